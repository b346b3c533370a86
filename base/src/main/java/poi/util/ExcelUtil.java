/*
 * Converts entity lists to and from single-sheet xlsx files using each class's own non-static
 * fields. Export writes one header row of field names, then one row per entity with values as
 * text, and streams the workbook to the HTTP response as a download. Import reads the first sheet,
 * maps header cells to fields by exact name, and parses each data row's cell text into the field's
 * type.
 */
package poi.util;

import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.web.multipart.MultipartFile;

/**
 * 实体列表与 Excel（xlsx）互转：首行是字段名，其后每行一个实体
 */
public final class ExcelUtil {
    private ExcelUtil() {
    }

    /**
     * ignoreFields is a comma-separated list of field names compared exactly, so "a, b" ignores
     * "a" and " b" but not "b"; null ignores nothing.
     */
    public static <T> void exportData(HttpServletResponse response, String ignoreFields, List<T> data, Class<T> clazz)
            throws IOException, IllegalAccessException {
        List<String> ignored = Arrays.asList(ignoreFields == null ? new String[0] : ignoreFields.split(","));
        List<Field> fields = new ArrayList<>();
        for (Field field : columns(clazz)) {
            if (!ignored.contains(field.getName())) {
                fields.add(field);
            }
        }
        try (Workbook workbook = new XSSFWorkbook()) {
            // Sheet and file are both named after the class's simple name, e.g. User gives sheet
            // "User" and file "User.xlsx".
            Sheet sheet = workbook.createSheet(clazz.getSimpleName());
            Row header = sheet.createRow(0);
            for (int i = 0; i < fields.size(); i++) {
                header.createCell(i).setCellValue(fields.get(i).getName());
            }
            for (int r = 0; r < data.size(); r++) {
                Row row = sheet.createRow(r + 1);
                for (int i = 0; i < fields.size(); i++) {
                    // Every value is written as a string cell via toString, so numbers and dates
                    // come out as text; null values leave the cell absent.
                    Object value = fields.get(i).get(data.get(r));
                    if (value != null) {
                        row.createCell(i).setCellValue(value.toString());
                    }
                }
            }
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            // The filename is URL-encoded as UTF-8 so non-ASCII class names survive the header.
            response.setHeader("Content-Disposition", "attachment;filename="
                    + URLEncoder.encode(clazz.getSimpleName() + ".xlsx", StandardCharsets.UTF_8));
            // Written before the workbook is closed; the response stream itself is left open.
            workbook.write(response.getOutputStream());
        }
    }

    /**
     * The class needs an accessible no-argument constructor; fields whose names match no header
     * keep their defaults.
     */
    public static <T> List<T> resolveData(MultipartFile file, Class<T> clazz) throws IOException, ReflectiveOperationException {
        Map<String, Field> byName = new HashMap<>();
        for (Field field : columns(clazz)) {
            byName.put(field.getName(), field);
        }
        List<T> result = new ArrayList<>();
        DataFormatter formatter = new DataFormatter();
        try (InputStream in = file.getInputStream(); Workbook workbook = new XSSFWorkbook(in)) {
            Sheet sheet = workbook.getSheetAt(0);
            Row header = sheet.getRow(0);
            // A sheet without a header row yields an empty list.
            if (header == null) {
                return result;
            }
            // getLastRowNum is the last row index, so the loop is inclusive; missing rows inside
            // the range are skipped and produce no entity.
            for (int r = 1; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                if (row == null) {
                    continue;
                }
                // Rows that exist but are blank still produce an entity, left with default values.
                T entity = clazz.getDeclaredConstructor().newInstance();
                for (Cell cell : header) {
                    // DataFormatter returns cell text as displayed, so a numeric header or value
                    // is read the way the sheet shows it.
                    Field field = byName.get(formatter.formatCellValue(cell));
                    Cell valueCell = row.getCell(cell.getColumnIndex());
                    String text = valueCell == null ? "" : formatter.formatCellValue(valueCell);
                    // Unknown header columns and empty cells are skipped, so an empty cell never
                    // overwrites a default with null.
                    if (field != null && !text.isEmpty()) {
                        field.set(entity, convert(text, field.getType()));
                    }
                }
                result.add(entity);
            }
        }
        return result;
    }

    /**
     * Only fields declared on the class itself are used, not inherited ones, which for an
     * AutoFillModel subclass leaves out the audit columns; static fields such as serialVersionUID
     * are excluded.
     */
    private static List<Field> columns(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                // Made accessible so private fields can be read and written by reflection.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * Parses the text into the field type; malformed text throws, e.g. "1.5" for an Integer field
     * throws NumberFormatException, which ends the whole import.
     */
    private static Object convert(String text, Class<?> type) {
        if (type == Integer.class || type == int.class) {
            return Integer.valueOf(text);
        }
        if (type == Long.class || type == long.class) {
            return Long.valueOf(text);
        }
        if (type == BigDecimal.class) {
            return new BigDecimal(text);
        }
        if (type == Boolean.class || type == boolean.class) {
            // Boolean.valueOf gives true only for "true" in any case; anything else, such as
            // "yes", becomes false.
            return Boolean.valueOf(text);
        }
        if (type == LocalDateTime.class) {
            // Expects ISO-8601 text; other formats throw DateTimeParseException.
            return LocalDateTime.parse(text);
        }
        if (type == LocalDate.class) {
            return LocalDate.parse(text);
        }
        // Any other type gets the raw text.
        return text;
    }
}
