package com.banboocloud.Codec;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Stand-in for the IDaaS vendor's SM4 codec (the vendor jar is not served): SM4 (GB/T 32907) in ECB mode with
 * PKCS#7 padding, done by BouncyCastle. The key is a 16-character text (its UTF-8 bytes are the 128-bit key);
 * the cipher text travels as hexadecimal.
 */
public class Sm4Cipher {
    private static final BouncyCastleProvider PROVIDER = new BouncyCastleProvider();
    private static final String TRANSFORMATION = "SM4/ECB/PKCS7Padding";

    public String encrypt(String plainText, String key) {
        byte[] data = run(Cipher.ENCRYPT_MODE, plainText.getBytes(StandardCharsets.UTF_8), key);
        return HexFormat.of().formatHex(data);
    }

    public String decrypt(String cipherText, String key) {
        byte[] data;
        try {
            data = HexFormat.of().parseHex(cipherText.trim());
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("cipher text is not hexadecimal", e);
        }
        return new String(run(Cipher.DECRYPT_MODE, data, key), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, byte[] data, String key) {
        byte[] keyBytes = key == null ? new byte[0] : key.getBytes(StandardCharsets.UTF_8);
        if (keyBytes.length != 16) {
            throw new IllegalArgumentException("SM4 key must be 16 bytes");
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION, PROVIDER);
            cipher.init(mode, new SecretKeySpec(keyBytes, "SM4"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("SM4 " + (mode == Cipher.ENCRYPT_MODE ? "encryption" : "decryption") + " failed", e);
        }
    }
}
