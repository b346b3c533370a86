package com.banboocloud.Codec;

import java.util.Locale;

/**
 * Stand-in for the IDaaS vendor's codec entry point (the vendor jar is not served): encrypts and decrypts the
 * provisioning messages with the cipher the settings name. SM4 is the one the service is set up with.
 */
public final class BamboocloudFacade {
    private BamboocloudFacade() {
    }

    public static String encrypt(String plainText, String key, String type) {
        return cipher(type).encrypt(plainText, key);
    }

    public static String decrypt(String cipherText, String key, String type) {
        return cipher(type).decrypt(cipherText, key);
    }

    private static Sm4Cipher cipher(String type) {
        if (type != null && "SM4".equals(type.trim().toUpperCase(Locale.ROOT))) {
            return new Sm4Cipher();
        }
        throw new IllegalArgumentException("unsupported cipher type: " + type);
    }
}
