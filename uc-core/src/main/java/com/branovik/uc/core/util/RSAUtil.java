/*
 * Decrypts client-side RSA ciphertext using a private key loaded once when the application starts.
 * Spring passes the configured key to the instance setter, which stores it in a static field so
 * that the static Decrypt can use it. Decrypt therefore works only after Spring has created this
 * bean.
 */
package com.branovik.uc.core.util;

import com.branovik.base.core.common.exception.bean.BaseException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * RSA 解密：前端用公钥加密（RSA/ECB/PKCS1Padding，Base64 编码）的密码，用配置 uc.rsa.private-key 的私钥（PKCS#8，Base64）解密
 */
@Component
public class RSAUtil {
    private static PrivateKey privateKey;

    @Value("${uc.rsa.private-key}")
    public void setPrivateKey(String key) throws GeneralSecurityException {
        // All whitespace is stripped so that a key pasted with line breaks still decodes, since
        // the basic Base64 decoder rejects whitespace. A malformed key throws here and makes bean
        // creation fail.
        byte[] der = Base64.getDecoder().decode(key.replaceAll("\\s", ""));
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    }

    /**
     * 解密 Base64 编码的密文；空值原样返回
     */
    public static String Decrypt(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        try {
            // A new Cipher is created on each call because Cipher instances hold state and cannot
            // be shared across threads.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            // With a 2048-bit key the ciphertext is 256 bytes, and PKCS#1 padding limits the
            // plaintext to 245 bytes. Invalid Base64 or a wrong key ends in the BaseException
            // below.
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new BaseException("密码解密失败，请使用公钥加密后再提交");
        }
    }
}
