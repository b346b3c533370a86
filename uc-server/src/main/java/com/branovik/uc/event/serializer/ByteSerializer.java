/*
 * Serializes byte arrays with Jackson as UTF-8 text, replacing Jackson's default Base64 output.
 */
package com.branovik.uc.event.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 字节数组按 UTF-8 文本输出（事件参数以 UTF-8 存为字节）
 */
public class ByteSerializer extends JsonSerializer<byte[]> {
    @Override
    public void serialize(byte[] value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        // Bytes that are not valid UTF-8 become replacement characters, so such arrays cannot be
        // recovered from the output.
        gen.writeString(new String(value, StandardCharsets.UTF_8));
    }
}
