/*
 * Provides static helpers for an incoming push. They read the raw body, decrypt it with the
 * configured key and cipher type, and check the caller's account and password.
 */
package com.branovik.uc.bamboocloud.util;

import com.banboocloud.Codec.BamboocloudFacade;
import com.branovik.base.core.utils.AppUtil;
import com.branovik.uc.core.user.manager.UserManager;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 竹云推送请求的读取、解密与调用方校验
 */
public class BamboocloudUtils {

	/**
	 * 请求体原文
	 */
	public static String getRequestBody(HttpServletRequest request) throws IOException {
		// Reads the whole stream into memory and decodes it as UTF-8 before any decryption
		// happens.
		return new String(request.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/**
	 * 用推送配置的密钥和加密方式解密请求体
	 */
	public static String getPlaintext(String body, String key, String type) {
		return BamboocloudFacade.decrypt(body, key, type);
	}

	/**
	 * 调用方的账号和密码是否正确
	 */
	public static boolean checkUsernamePassword(String username, String password) {
		// The class is static and not a bean, so it fetches UserManager from the application
		// context on every call.
		return AppUtil.getBean(UserManager.class).checkUserPassword(username, password);
	}
}
