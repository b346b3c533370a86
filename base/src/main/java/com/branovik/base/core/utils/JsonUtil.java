/*
 * Wraps one shared Jackson ObjectMapper that converts between JSON text, tree nodes and Java
 * objects, and adds null-tolerant readers for single fields. The mapper handles java.time types
 * and ignores unknown properties, so extra JSON fields do not break binding. toBean, toJsonString
 * and toJsonNode rethrow Jackson errors as UncheckedIOException, while toJson, toMap and
 * listToArrayNode declare IOException.
 */
package com.branovik.base.core.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;

/**
 * JSON 工具
 */
public final class JsonUtil {
    /**
     * Shared by every method and handed out by getMapper, so a configuration change made through
     * getMapper affects all callers.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper().registerModule(new JavaTimeModule())
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private JsonUtil() {
    }

    public static ObjectMapper getMapper() {
        return MAPPER;
    }

    public static <T> T toBean(String json, Class<T> clazz) {
        try {
            return MAPPER.readValue(json, clazz);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String toJson(Object value) throws IOException {
        return MAPPER.writeValueAsString(value);
    }

    public static String toJsonString(Object value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static <V> Map<String, V> toMap(String json) throws IOException {
        return MAPPER.readValue(json, new TypeReference<Map<String, V>>() {
        });
    }

    public static ArrayNode listToArrayNode(List<?> list) throws IOException {
        return MAPPER.valueToTree(list);
    }

    /**
     * 字符串按 JSON 解析，其它对象转换成 JSON 节点
     */
    public static JsonNode toJsonNode(Object value) {
        try {
            // A String is parsed as JSON text, so the text {"a":1} gives an object node; any other
            // value is converted from its properties.
            return value instanceof String text ? MAPPER.readTree(text) : MAPPER.valueToTree(value);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String getString(JsonNode node, String field) {
        return getString(node, field, null);
    }

    public static String getString(JsonNode node, String field, String defaultValue) {
        JsonNode value = node == null ? null : node.get(field);
        // A missing field and an explicit JSON null both give the default; other values, numbers
        // included, come back as their text.
        return value == null || value.isNull() ? defaultValue : value.asText();
    }

    public static Integer getInt(ObjectNode node, String field) {
        JsonNode value = node == null ? null : node.get(field);
        // A missing or null field gives null; a non-numeric value gives 0 through Jackson's asInt.
        return value == null || value.isNull() ? null : value.asInt();
    }

    /**
     * 按以点分隔的路径取节点
     */
    public static JsonNode getByPath(JsonNode node, String path) {
        JsonNode current = node;
        // Each dot-separated part steps one level down, and once a level is missing the result
        // stays null. Example: path a.b on {"a":{"b":2}} gives the node 2.
        for (String part : path.split("\\.")) {
            current = current == null ? null : current.get(part);
        }
        return current;
    }
}
