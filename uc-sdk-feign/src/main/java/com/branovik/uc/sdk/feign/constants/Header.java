/*
 * Names of the x-eip request headers for app id, signature, timestamp and nonce.
 */
package com.branovik.uc.sdk.feign.constants;

public interface Header {

	public static final String PAAS_ID_HEADER_NAME = "x-eip-appid";

	public static final String SIGNATURE_HEADER_NAME = "x-eip-signature";

	public static final String TIMESTAMP_HEADER_NAME = "x-eip-timestamp";
	
	public static final String NONCE_HEADER_NAME = "x-eip-nonce";
	
}
