/*
 * Forwards seal operations to the external seal system configured in the first uc_seal_server row.
 * Each public method loads that configuration with sealServer, then builds a POST through request
 * from the gateway address plus an operation path, the appKey header and an optional x-tif-uuid
 * header. All methods except downloadFile read the JSON answer through call, which maps code "0"
 * to success. downloadFile returns the raw response bytes instead.
 */
package com.branovik.uc.core.user.manager.impl;

import cn.hutool.core.util.StrUtil;

import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.user.dao.ElectronicSealDao;
import com.branovik.uc.core.user.manager.ElectronicSealManager;
import com.branovik.uc.core.user.model.ElectronicSeal;
import com.branovik.uc.dao.UcSealServerDao;
import com.branovik.uc.model.UcSealServer;
import com.branovik.uc.params.seal.CoordinateSealVo;
import com.branovik.uc.params.seal.KeywordSealVo;
import com.branovik.uc.params.seal.OpenSeamSealVo;
import com.branovik.uc.params.seal.PageSealVo;
import com.branovik.uc.params.seal.SealConditionVo;
import com.branovik.uc.params.seal.VerifySealVo;

import jakarta.annotation.Resource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestClient;
import org.springframework.web.multipart.MultipartFile;

/**
 * 电子签章处理实现；签章文件的上传、印章查询、签章与验签交给 uc_seal_server 配置的印章系统
 */
@Service("electronicSealManager")
public class ElectronicSealManagerImpl extends BaseManagerImpl<ElectronicSealDao, ElectronicSeal> implements ElectronicSealManager {
    @Resource
    UcSealServerDao ucSealServerDao;

    @Override
    public CommonResult<String> fileUpload(MultipartFile file, String xTifUuid) {
        UcSealServer server = sealServer();
        MultiValueMap<String, Object> parts = new LinkedMultiValueMap<>();
        // The anonymous resource overrides getFilename so that the multipart part carries the
        // uploaded file's original name. A plain ByteArrayResource has no filename, so the part
        // would go out without one.
        parts.add("file", new ByteArrayResource(fileBytes(file)) {
            @Override
            public String getFilename() {
                return file.getOriginalFilename();
            }
        });
        CommonResult<Map<String, Object>> result = call(server, server.getSealFileUploadRequestAddress(), xTifUuid, MediaType.MULTIPART_FORM_DATA, parts);
        if (!result.getState()) {
            return new CommonResult<>(false, result.getMessage());
        }
        // The document path is taken from data.documentPath of the answer. When data is not a map
        // the value is null. A map without that key gives the text "null", because String.valueOf
        // turns a null object into that string.
        Object data = result.getValue().get("data");
        return new CommonResult<>(true, "上传成功", data instanceof Map<?, ?> map ? String.valueOf(map.get("documentPath")) : null);
    }

    @Override
    public byte[] downloadFile(String documentPath, String xTifUuid) {
        UcSealServer server = sealServer();
        return request(server, server.getSealDownloadFileRequestAddress(), xTifUuid, MediaType.APPLICATION_JSON, Map.of("documentPath", documentPath))
                .exchange((req, res) -> {
                    // The body is read in full before the status check, so the text of an error
                    // response can be put into the exception message. A 2xx response returns the
                    // bytes unchanged.
                    byte[] body = res.getBody().readAllBytes();
                    if (!res.getStatusCode().is2xxSuccessful()) {
                        throw new BaseException("文件下载失败：" + new String(body, StandardCharsets.UTF_8));
                    }
                    return body;
                });
    }

    @Override
    public CommonResult<Map<String, Object>> getSealByUserId(String xTifUuid) {
        UcSealServer server = sealServer();
        // The same x-tif-uuid value is sent both as the header and as the userId field of the
        // body.
        return call(server, server.getGetSealByUserRequestAddress(), xTifUuid, MediaType.APPLICATION_JSON, Map.of("userId", xTifUuid));
    }

    @Override
    public CommonResult<Map<String, Object>> getSealByOutUserId(PageSealVo pageSealVo) {
        UcSealServer server = sealServer();
        // The out-user id goes into the x-tif-uuid header, and the whole page object is sent as
        // the JSON body.
        return call(server, server.getGetSealByUserPageRequestAddress(), pageSealVo.getOutUserId(), MediaType.APPLICATION_JSON, pageSealVo);
    }

    @Override
    public CommonResult<Map<String, Object>> findSealByDeptIdAndSealMsg(SealConditionVo sealConditionVo) {
        UcSealServer server = sealServer();
        return call(server, server.getGetSealByDeptMsgRequestAddress(), sealConditionVo.getxTifUuid(), MediaType.APPLICATION_JSON, sealConditionVo);
    }

    @Override
    public CommonResult<Map<String, Object>> dynamicSign(KeywordSealVo keywordSealVo) {
        UcSealServer server = sealServer();
        // A missing site id is taken from the server configuration and a missing timestamp from
        // the current epoch milliseconds. Both are written into the caller's object before it is
        // serialized.
        if (StrUtil.isEmpty(keywordSealVo.getSiteId())) {
            keywordSealVo.setSiteId(server.getSiteId());
        }
        if (keywordSealVo.getTimestamp() == null) {
            keywordSealVo.setTimestamp(System.currentTimeMillis());
        }
        return call(server, server.getSealKeywordSignRequestAddress(), keywordSealVo.getOutUserId(), MediaType.APPLICATION_JSON, keywordSealVo);
    }

    @Override
    public CommonResult<Map<String, Object>> coordinateSign(CoordinateSealVo coordinateSealVo) {
        UcSealServer server = sealServer();
        // Here the account id serves as the x-tif-uuid header.
        return call(server, server.getSealCoordinateSignRequestAddress(), coordinateSealVo.getAccountId(), MediaType.APPLICATION_JSON, coordinateSealVo);
    }

    @Override
    public CommonResult<Map<String, Object>> openSeamSign(OpenSeamSealVo openSeamSealVo) {
        UcSealServer server = sealServer();
        // Uses the same defaults as dynamicSign: the configured site id and the current time when
        // either is absent.
        if (StrUtil.isEmpty(openSeamSealVo.getSiteId())) {
            openSeamSealVo.setSiteId(server.getSiteId());
        }
        if (openSeamSealVo.getTimestamp() == null) {
            openSeamSealVo.setTimestamp(System.currentTimeMillis());
        }
        return call(server, server.getSealOpenseamSignRequestAddress(), openSeamSealVo.getOutUserId(), MediaType.APPLICATION_JSON, openSeamSealVo);
    }

    @Override
    public CommonResult<Map<String, Object>> verifySeal(VerifySealVo verifySealVo) {
        UcSealServer server = sealServer();
        return call(server, server.getSealVerifyRequestAddress(), verifySealVo.getxTifUuid(), MediaType.APPLICATION_JSON, verifySealVo);
    }

    /**
     * 印章系统的地址和密钥（uc_seal_server 的第一条）
     */
    private UcSealServer sealServer() {
        // selectList(null) reads all rows with no condition, and only the first is kept. A missing
        // row or an empty gateway address fails before any request is built.
        UcSealServer server = ucSealServerDao.selectList(null).stream().findFirst().orElse(null);
        if (server == null || StrUtil.isEmpty(server.getSealGatewayAddress())) {
            throw new BaseException("未配置印章系统");
        }
        return server;
    }

    private RestClient.RequestBodySpec request(UcSealServer server, String address, String xTifUuid, MediaType type, Object body) {
        // The URL is a plain concatenation of gateway address and operation path, so any
        // separating slash must already be in one of them.
        RestClient.RequestBodySpec spec = RestClient.create().post().uri(server.getSealGatewayAddress() + address)
                .header("appKey", server.getAppKey()).contentType(type);
        // The x-tif-uuid header is set only when a non-empty value is given.
        if (StrUtil.isNotEmpty(xTifUuid)) {
            spec.header("x-tif-uuid", xTifUuid);
        }
        spec.body(body);
        return spec;
    }

    /**
     * 请求印章系统：应答 code 为 "0" 时成功，应答整体作为结果的值；否则以应答的 message 失败
     */
    private CommonResult<Map<String, Object>> call(UcSealServer server, String address, String xTifUuid, MediaType type, Object body) {
        // exchange returns the response whatever its status, so an error response with a JSON body
        // is still parsed and judged by its code. An empty body becomes null.
        Map<String, Object> answer = request(server, address, xTifUuid, type, body).exchange((req, res) -> {
            byte[] content = res.getBody().readAllBytes();
            return content.length == 0 ? null : JsonUtil.toMap(new String(content, StandardCharsets.UTF_8));
        });
        if (answer == null) {
            return new CommonResult<>(false, "印章系统无应答");
        }
        // code is compared as text, so both the number 0 and the string "0" count as success. A
        // missing code becomes "null" and fails with the answer's message.
        if (!"0".equals(String.valueOf(answer.get("code")))) {
            return new CommonResult<>(false, String.valueOf(answer.get("message")));
        }
        // The whole answer map is returned as the value, so callers pick their data out of it
        // themselves.
        return new CommonResult<>(true, String.valueOf(answer.get("message")), answer);
    }

    private static byte[] fileBytes(MultipartFile file) {
        try {
            // A read failure surfaces as a BaseException with a fixed message instead of the
            // checked IOException.
            return file.getBytes();
        } catch (IOException e) {
            throw new BaseException("读取上传文件失败");
        }
    }
}
