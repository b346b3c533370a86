/*
 * Maintains relationship matrices, their ordered column definitions and their data rows, each row
 * being one JSON object keyed by column code. A matrix starts as draft, needs columns to be
 * published, and only a published matrix accepts data through batchSaveData. Reads decode the JSON
 * into maps and add user names for user-typed columns. Removal skips matrices linked to a process
 * and otherwise also clears columns, data and administrators. Import takes two calls: importCheck
 * parses the XML and parks it in memory under a random file id, then importSave consumes that
 * entry and writes it.
 */
package com.branovik.uc.core.matrix.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.enums.entity.QueryOP;
import com.branovik.base.core.utils.BeanUtil;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.QueryField;
import com.branovik.uc.core.matrix.dao.MatrixColumnDao;
import com.branovik.uc.core.matrix.dao.MatrixDao;
import com.branovik.uc.core.matrix.dao.MatrixDataDao;
import com.branovik.uc.core.matrix.manager.MatrixAuthManager;
import com.branovik.uc.core.matrix.manager.MatrixManager;
import com.branovik.uc.core.matrix.manager.MatrixProcRelationManager;
import com.branovik.uc.core.matrix.model.Matrix;
import com.branovik.uc.core.matrix.model.MatrixAuth;
import com.branovik.uc.core.matrix.model.MatrixColumn;
import com.branovik.uc.core.matrix.model.MatrixData;
import com.branovik.uc.core.matrix.model.MatrixProcRelation;
import com.branovik.uc.core.matrix.vo.MatrixImportSaveVo;
import com.branovik.uc.core.matrix.vo.MatrixVo;
import com.branovik.uc.dao.UserDao;
import com.fasterxml.jackson.core.JsonProcessingException;

import jakarta.annotation.Resource;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

@Service
public class MatrixManagerImpl extends BaseManagerImpl<MatrixDao, Matrix> implements MatrixManager {
    /**
     * Key under which a row's database id travels in the maps passed in and returned.
     */
    private static final String ID = "id";

    /** 导入前校验后暂存的矩阵，键为文件 id */
    private final Map<String, List<ImportMatrix>> importCache = new ConcurrentHashMap<>();

    @Resource
    private MatrixColumnDao matrixColumnDao;

    @Resource
    private MatrixDataDao matrixDataDao;

    /**
     * Used by batchRemove to delete the administrator rows of removed matrices.
     */
    @Resource
    private MatrixAuthManager matrixAuthManager;

    /**
     * Links matrices to processes; batchRemove leaves any matrix that appears here.
     */
    @Resource
    private MatrixProcRelationManager matrixProcRelationManager;

    @Resource
    private UserDao userDao;

    /** 导入的矩阵：矩阵（含列定义）与数据行的 JSON */
    private record ImportMatrix(Matrix matrix, List<String> rows) {
    }

    @Override
    public Matrix getByAlias(String code) {
        // The first match is taken if several rows share the code; columns are loaded separately
        // because they are not stored in the matrix table.
        Matrix matrix = lambdaQuery().eq(Matrix::getCode, code).list().stream().findFirst().orElse(null);
        if (matrix != null) {
            matrix.setColumns(getColumns(matrix.getId()));
        }
        return matrix;
    }

    @Override
    public boolean isCodeExist(String code, String id) {
        // With a blank id any matrix with the code counts, as for a new matrix or an import; with
        // an id that matrix is excluded, so an update may keep its own code.
        return lambdaQuery().eq(Matrix::getCode, code).ne(StringUtils.hasText(id), Matrix::getId, id).count() > 0;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveMatrix(MatrixVo matrixVo) {
        Matrix matrix = BeanUtil.copyProperties(matrixVo, Matrix.class);
        // An id means update and must name an existing matrix; otherwise an exception is thrown.
        if (StringUtils.hasText(matrix.getId())) {
            if (getById(matrix.getId()) == null) {
                throw new BaseException("关系矩阵不存在");
            }
            updateById(matrix);
        } else {
            // A new matrix always starts as draft, whatever status the input carries, so data
            // cannot be saved until it is published.
            matrix.setStatus(Matrix.STATUS_DRAFT);
            save(matrix);
        }
        // A null column list leaves the stored columns untouched, while an empty list deletes them
        // all.
        if (matrixVo.getColumns() != null) {
            saveColumns(matrix.getId(), matrixVo.getColumns());
        }
    }

    @Override
    public void publish(String id) {
        Matrix matrix = getExisting(id);
        // Publishing needs at least one column because stored data keeps only column codes.
        if (getColumns(id).isEmpty()) {
            throw new BaseException("关系矩阵[" + matrix.getCode() + "]没有列定义，不能发布");
        }
        matrix.setStatus(Matrix.STATUS_PUBLISHED);
        updateById(matrix);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchSaveData(String matrixId, List<Map<String, Object>> data) {
        Matrix matrix = getExisting(matrixId);
        // The Integer constant is compared with equals, so a null status counts as unpublished.
        if (!Matrix.STATUS_PUBLISHED.equals(matrix.getStatus())) {
            throw new BaseException("关系矩阵[" + matrix.getCode() + "]未发布，不能维护数据");
        }
        // Column codes in sn order decide which keys are kept and in what order they are
        // serialized.
        List<String> codes = getColumns(matrixId).stream().map(MatrixColumn::getCode).toList();
        for (Map<String, Object> row : data) {
            Map<String, Object> values = new LinkedHashMap<>();
            // Keys outside the column codes are dropped and missing codes get a null entry; for
            // columns a and b and the row {id=7, a=1, x=2} the map is {a=1, b=null}.
            codes.forEach(code -> values.put(code, row.get(code)));
            MatrixData matrixData = new MatrixData();
            matrixData.setMatrixId(matrixId);
            matrixData.setData(JsonUtil.toJsonString(values));
            // A non-blank id updates that row; the MATRIX_ID_ condition means an id from another
            // matrix matches nothing, and no insert follows.
            Object id = row.get(ID);
            if (id != null && StringUtils.hasText(id.toString())) {
                matrixDataDao.update(matrixData, new QueryWrapper<MatrixData>().eq("ID_", id).eq("MATRIX_ID_", matrixId));
            } else {
                matrixDataDao.insert(matrixData);
            }
        }
    }

    @Override
    public PageList<Map<String, Object>> getDataWithUcData(String matrixId, QueryFilter<Matrix> queryFilter) {
        // Throws early when the matrix does not exist.
        getExisting(matrixId);
        QueryWrapper<MatrixData> wrapper = new QueryWrapper<MatrixData>().eq("MATRIX_ID_", matrixId);
        // Each query field filters on the value stored under its property in the JSON text, with
        // path and value bound as parameters; LIKE wraps the value in percent signs and every
        // other operation becomes equality, e.g. property region, value north gives
        // JSON_VALUE(DATA_, '$."region"') = 'north'.
        for (QueryField field : queryFilter.getQuerys()) {
            String path = "$.\"" + field.getProperty() + "\"";
            if (field.getOperation() == QueryOP.LIKE) {
                wrapper.apply("JSON_VALUE(DATA_, {0}) LIKE {1}", path, "%" + field.getValue() + "%");
            } else {
                wrapper.apply("JSON_VALUE(DATA_, {0}) = {1}", path, field.getValue());
            }
        }
        // Ordering by id gives a fixed order across pages.
        wrapper.orderByAsc("ID_");
        PageBean pageBean = queryFilter.getPageBean();
        PageList<MatrixData> page;
        // Without a page bean all matching rows come back in one list.
        if (pageBean == null) {
            page = new PageList<>(matrixDataDao.selectList(wrapper));
        } else {
            // A null showTotal counts as true, so the total is counted unless showTotal is exactly
            // FALSE.
            IPage<MatrixData> iPage = new Page<>(pageBean.getPage(), pageBean.getPageSize(), !Boolean.FALSE.equals(pageBean.getShowTotal()));
            page = new PageList<>(matrixDataDao.selectPage(iPage, wrapper));
        }
        // Rows are decoded first because fillUserNames reads and adds to the decoded maps.
        PageList<Map<String, Object>> result = page.transRowsType(this::toRow);
        fillUserNames(getColumns(matrixId), result.getRows());
        return result;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> batchRemove(String[] ids) {
        // Matrices referenced by any process relation are gathered once each and kept.
        List<String> used = matrixProcRelationManager.lambdaQuery().in(MatrixProcRelation::getMatrixId, Arrays.asList(ids)).list()
                .stream().map(MatrixProcRelation::getMatrixId).distinct().toList();
        // For ids [m1, m2] where only m2 is used, m1 with its columns, data and administrators is
        // deleted and the result still fails naming m2's code; the deletions stay because nothing
        // is thrown.
        List<String> free = Arrays.stream(ids).filter(id -> !used.contains(id)).toList();
        if (!free.isEmpty()) {
            removeByIds(free);
            matrixColumnDao.delete(new QueryWrapper<MatrixColumn>().in("MATRIX_ID_", free));
            matrixDataDao.delete(new QueryWrapper<MatrixData>().in("MATRIX_ID_", free));
            matrixAuthManager.lambdaUpdate().in(MatrixAuth::getMatrixId, free).remove();
        }
        if (!used.isEmpty()) {
            String codes = listByIds(used).stream().map(Matrix::getCode).collect(Collectors.joining(","));
            return new CommonResult<>(false, "别名为[" + codes + "]的关系矩阵已被流程使用，不能删除");
        }
        return new CommonResult<>(true, "删除成功");
    }

    @Override
    public void export(HttpServletResponse response, String ids) throws IOException {
        Document document = newBuilder().newDocument();
        Element root = document.createElement("matrices");
        document.appendChild(root);
        // The ids are split on commas without trimming.
        for (Matrix matrix : listByIds(Arrays.asList(ids.split(",")))) {
            Element element = document.createElement("matrix");
            setAttributes(element, "name", matrix.getName(), "code", matrix.getCode(), "description", matrix.getDescription(),
                    "status", matrix.getStatus());
            for (MatrixColumn column : getColumns(matrix.getId())) {
                Element columnElement = document.createElement("column");
                setAttributes(columnElement, "name", column.getName(), "code", column.getCode(), "type", column.getType(),
                        "dataType", column.getDataType(), "sn", column.getSn());
                element.appendChild(columnElement);
            }
            // Rows are written in id order as their stored JSON text.
            for (MatrixData data : matrixDataDao.selectList(new QueryWrapper<MatrixData>().eq("MATRIX_ID_", matrix.getId()).orderByAsc("ID_"))) {
                Element row = document.createElement("row");
                row.setTextContent(data.getData());
                element.appendChild(row);
            }
            root.appendChild(element);
        }
        // Headers are set before any output, as they cannot change once the response body is
        // committed.
        response.setContentType("application/xml;charset=UTF-8");
        response.setHeader("Content-Disposition", "attachment;filename=matrix.xml");
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, StandardCharsets.UTF_8.name());
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(new DOMSource(document), new StreamResult(response.getOutputStream()));
        } catch (TransformerException e) {
            // Wrapped as IOException to fit the method's declared exception.
            throw new IOException(e);
        }
    }

    @Override
    public CommonResult<String> importCheck(MultipartFile file, String typeId, String typeName) throws IOException {
        if (file == null || file.isEmpty()) {
            return new CommonResult<>(false, "请选择要导入的xml文件");
        }
        List<ImportMatrix> matrices = new ArrayList<>();
        // A DOCTYPE in the upload makes parse throw SAXException (see newBuilder), which is
        // returned as a format error, as is any row that is not valid JSON.
        try (InputStream in = file.getInputStream()) {
            NodeList elements = newBuilder().parse(in).getDocumentElement().getElementsByTagName("matrix");
            for (int i = 0; i < elements.getLength(); i++) {
                matrices.add(readMatrix((Element) elements.item(i), typeId, typeName));
            }
        } catch (SAXException | JsonProcessingException e) {
            return new CommonResult<>(false, "xml文件格式错误：" + e.getMessage());
        }
        // A file with no matrix, or with any matrix lacking a code, is rejected as a whole and
        // nothing is cached.
        if (matrices.isEmpty() || matrices.stream().anyMatch(item -> !StringUtils.hasText(item.matrix().getCode()))) {
            return new CommonResult<>(false, "xml文件中没有关系矩阵或关系矩阵缺少别名");
        }
        // The parsed matrices are parked under a new random id, which is returned as the result
        // value for importSave.
        String fileId = UUID.randomUUID().toString();
        importCache.put(fileId, matrices);
        // Codes already in use do not fail the check; they are only named in the message, and
        // importSave's cover flag decides what happens to them.
        String exists = matrices.stream().map(item -> item.matrix().getCode()).filter(code -> isCodeExist(code, null))
                .collect(Collectors.joining(","));
        return new CommonResult<>(true, exists.isEmpty() ? "校验通过" : "别名为[" + exists + "]的关系矩阵已存在", fileId);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> importSave(MatrixImportSaveVo matrixImportSaveVo) {
        // Removing instead of reading makes each file id usable once; a repeated call, or a null
        // id, gets the not-found result.
        List<ImportMatrix> matrices = importCache.remove(String.valueOf(matrixImportSaveVo.getFileId()));
        if (matrices == null) {
            return new CommonResult<>(false, "导入文件不存在或已导入，请重新上传");
        }
        List<String> skipped = new ArrayList<>();
        for (ImportMatrix item : matrices) {
            Matrix matrix = item.matrix();
            // Matching against stored matrices is by code only.
            Matrix existing = lambdaQuery().eq(Matrix::getCode, matrix.getCode()).list().stream().findFirst().orElse(null);
            if (existing == null) {
                save(matrix);
            } else if (Boolean.TRUE.equals(matrixImportSaveVo.getCover())) {
                matrix.setId(existing.getId());
                updateById(matrix);
                matrixDataDao.delete(new QueryWrapper<MatrixData>().eq("MATRIX_ID_", matrix.getId()));
            } else {
                // Without cover an existing code is skipped entirely, columns and rows included,
                // and listed in the message.
                skipped.add(matrix.getCode());
                continue;
            }
            // Imported rows are stored as their original JSON text, without the column filtering
            // batchSaveData applies.
            saveColumns(matrix.getId(), matrix.getColumns());
            for (String row : item.rows()) {
                MatrixData data = new MatrixData();
                data.setMatrixId(matrix.getId());
                data.setData(row);
                matrixDataDao.insert(data);
            }
        }
        return new CommonResult<>(true, skipped.isEmpty() ? "导入成功" : "导入成功，已存在未覆盖的别名：" + String.join(",", skipped));
    }

    @Override
    public void dataRemove(String matrixId, String[] ids) {
        // Both conditions must match, so ids of rows in another matrix are not deleted.
        matrixDataDao.delete(new QueryWrapper<MatrixData>().eq("MATRIX_ID_", matrixId).in("ID_", Arrays.asList(ids)));
    }

    @Override
    public PageList<Matrix> listDetail(QueryFilter<Matrix> queryFilter) {
        // Columns are fetched with one query per matrix on the page.
        PageList<Matrix> page = query(queryFilter);
        page.getRows().forEach(matrix -> matrix.setColumns(getColumns(matrix.getId())));
        return page;
    }

    private Matrix getExisting(String id) {
        Matrix matrix = getById(id);
        if (matrix == null) {
            throw new BaseException("关系矩阵不存在");
        }
        return matrix;
    }

    /**
     * This sn order is the column order used for data keys, export and detail lists.
     */
    private List<MatrixColumn> getColumns(String matrixId) {
        return matrixColumnDao.selectList(new QueryWrapper<MatrixColumn>().eq("MATRIX_ID_", matrixId).orderByAsc("SN_"));
    }

    private void saveColumns(String matrixId, List<MatrixColumn> columns) {
        // All columns of the matrix are deleted first, then each given column is inserted as a new
        // row.
        matrixColumnDao.delete(new QueryWrapper<MatrixColumn>().eq("MATRIX_ID_", matrixId));
        int sn = 1;
        for (MatrixColumn column : columns) {
            // Clearing the id stops an id from the caller or the XML from being reused on insert.
            column.setId(null);
            column.setMatrixId(matrixId);
            // A missing sn takes the column's 1-based position and a given sn is kept; for sn
            // values [5, null, null] the result is 5, 2, 3.
            if (column.getSn() == null) {
                column.setSn(sn);
            }
            sn++;
            matrixColumnDao.insert(column);
        }
    }

    private Map<String, Object> toRow(MatrixData data) {
        Map<String, Object> row = new LinkedHashMap<>();
        // The database id goes in first, under the same key batchSaveData reads to decide on an
        // update.
        row.put(ID, data.getId());
        try {
            row.putAll(JsonUtil.toMap(data.getData()));
        } catch (IOException e) {
            // One undecodable row fails the whole read, with that row's id in the message.
            throw new BaseException("关系矩阵数据格式错误：" + data.getId());
        }
        return row;
    }

    /**
     * 用户类型的列：按列值中的用户 id 带出姓名，放在“列编码 + Name”中
     */
    private void fillUserNames(List<MatrixColumn> columns, List<Map<String, Object>> rows) {
        // User-typed columns hold one or more user ids separated by commas.
        List<String> userColumns = columns.stream().filter(column -> MatrixColumn.DATA_TYPE_USER.equals(column.getDataType()))
                .map(MatrixColumn::getCode).toList();
        // Ids from every row and user column are gathered so all names come from a single lookup.
        List<String> userIds = rows.stream().flatMap(row -> userColumns.stream().map(row::get)).filter(value -> value != null)
                .flatMap(value -> Arrays.stream(value.toString().split(","))).map(String::trim).filter(StringUtils::hasText)
                .distinct().toList();
        if (userIds.isEmpty()) {
            return;
        }
        Map<String, String> names = new HashMap<>();
        userDao.selectByIds(userIds).forEach(user -> names.put(user.getId(), user.getFullname()));
        for (Map<String, Object> row : rows) {
            for (String code : userColumns) {
                Object value = row.get(code);
                if (value != null) {
                    // Ids keep their order and unknown ones become empty strings; for "u1,u9"
                    // where only u1 exists, the Name entry is u1's full name followed by a comma
                    // and nothing.
                    row.put(code + "Name", Arrays.stream(value.toString().split(",")).map(String::trim)
                            .map(id -> names.getOrDefault(id, "")).collect(Collectors.joining(",")));
                }
            }
        }
    }

    private static DocumentBuilder newBuilder() throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // With disallow-doctype-decl on, any input carrying a DOCTYPE declaration fails to
            // parse; secure processing applies the parser's processing limits.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            return factory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new IOException(e);
        }
    }

    /**
     * 按“属性名, 值”成对设置属性，值为空的不设置
     */
    private static void setAttributes(Element element, Object... namesAndValues) {
        // Arguments come as name, value pairs at even and odd indexes; a null value leaves the
        // attribute absent, which attribute() later reads back as null.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] != null) {
                element.setAttribute(namesAndValues[i].toString(), namesAndValues[i + 1].toString());
            }
        }
    }

    private static String attribute(Element element, String name) {
        // Tells a missing attribute, returned as null, apart from an empty one, since getAttribute
        // gives an empty string for both.
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    private static ImportMatrix readMatrix(Element element, String typeId, String typeName) throws JsonProcessingException {
        Matrix matrix = new Matrix();
        matrix.setName(attribute(element, "name"));
        matrix.setCode(attribute(element, "code"));
        matrix.setDescription(attribute(element, "description"));
        String status = attribute(element, "status");
        // A missing status imports as draft; otherwise the text is parsed as an integer.
        matrix.setStatus(status == null ? Matrix.STATUS_DRAFT : Integer.valueOf(status));
        // The category comes from the request, not from the XML.
        matrix.setTypeId(typeId);
        matrix.setTypeName(typeName);
        List<MatrixColumn> columns = new ArrayList<>();
        // getElementsByTagName searches all descendants, so column elements nested anywhere under
        // this matrix are collected in document order.
        NodeList columnElements = element.getElementsByTagName("column");
        for (int i = 0; i < columnElements.getLength(); i++) {
            Element columnElement = (Element) columnElements.item(i);
            MatrixColumn column = new MatrixColumn();
            column.setName(attribute(columnElement, "name"));
            column.setCode(attribute(columnElement, "code"));
            column.setType(attribute(columnElement, "type"));
            column.setDataType(attribute(columnElement, "dataType"));
            String sn = attribute(columnElement, "sn");
            // A missing sn stays null so that saveColumns assigns the position.
            column.setSn(sn == null ? null : Integer.valueOf(sn));
            columns.add(column);
        }
        matrix.setColumns(columns);
        List<String> rows = new ArrayList<>();
        NodeList rowElements = element.getElementsByTagName("row");
        for (int i = 0; i < rowElements.getLength(); i++) {
            String row = rowElements.item(i).getTextContent();
            // The parse only checks the row is valid JSON: the tree is discarded, the text is kept
            // as is, and a JsonProcessingException reaches importCheck as a format error.
            JsonUtil.getMapper().readTree(row);
            rows.add(row);
        }
        return new ImportMatrix(matrix, rows);
    }
}
