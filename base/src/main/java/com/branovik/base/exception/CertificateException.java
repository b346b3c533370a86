/*
 * Checked exception, so callers must catch or declare it; it is separate from the JDK class of the
 * same name.
 */
package com.branovik.base.exception;

/**
 * 证书或许可校验失败
 */
public class CertificateException extends Exception {
    private static final long serialVersionUID = 1L;

    public CertificateException(String message) {
        super(message);
    }
}
