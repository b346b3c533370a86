/*
 * Declares the authentication contract: turning login credentials, SSO tickets or
 * identity-provider authorization codes into tokens, refreshing a token, reporting SSO
 * organization info and signing out. Most methods answer with a Spring ResponseEntity, but the
 * mini-program and scan-login paths return CommonResult, so callers must handle both shapes.
 */
package com.branovik.uc.service;

import com.branovik.base.exception.CertificateException;
import com.branovik.base.jwt.JwtAuthenticationRequest;
import com.branovik.base.core.common.response.CommonResult;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Map;
import java.util.Optional;

import org.apache.http.client.ClientProtocolException;
import org.springframework.http.ResponseEntity;
import org.springframework.security.core.AuthenticationException;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

public interface AuthenticationService {

	/**
	 * Callers must handle the key-spec, algorithm and certificate exceptions as well as
	 * authentication failures.
	 */
	ResponseEntity<?> createAuthenticationToken(@RequestBody JwtAuthenticationRequest authenticationRequest)
			throws AuthenticationException, CertificateException, InvalidKeySpecException, NoSuchAlgorithmException;

	/**
	 * Only service is required. A missing ticket, code or ssoMode arrives as an empty Optional, so each
	 * implementation must handle the empty case itself.
	 */
	ResponseEntity<?> ssoAuth(@RequestParam Optional<String> ticket,@RequestParam Optional<String> code,@RequestParam Optional<String> ssoMode,@RequestParam String service) throws AuthenticationException, ClientProtocolException, IOException;

	/**
	 * Single-provider counterpart of ssoAuth: only an optional code is passed, and the
	 * implementation must handle an empty Optional.
	 */
	ResponseEntity<?> ssoWeixin(@RequestParam Optional<String> code) throws AuthenticationException, ClientProtocolException, IOException;

	ResponseEntity<?> ssoWeixinPublic(@RequestParam Optional<String> code) throws AuthenticationException, ClientProtocolException, IOException;

	ResponseEntity<?> ssoDingTalk(@RequestParam Optional<String> code) throws AuthenticationException, ClientProtocolException, IOException;

	/**
	 * Unlike the other SSO methods, this one wraps its answer in CommonResult instead of
	 * ResponseEntity.
	 */
	CommonResult<?> ssoMiniprogram(@RequestParam Optional<String> code) throws AuthenticationException, ClientProtocolException, IOException;

	ResponseEntity<?> ssoFlyBook(@RequestParam Optional<String> code) throws AuthenticationException, ClientProtocolException, IOException;
	
	/**
	 * @param code 扫码授权后平台给出的授权码
	 * @param type 身份提供方类型：企业微信 weixin；钉钉 dingTalk；飞书 flybook
	 * @param redirectUri 飞书前端回调地址
	 */
	CommonResult<?> scanLogin(@RequestParam("code") Optional<String> code ,@RequestParam("type")  Optional<String> type, String redirectUri);
	
	/**
	 * @description: 获取当前sso信息
	 * @return 返回组织code和组织名称
	 */
	Map<String, Object> getSsoInfo();

	/**
	 * Takes the raw servlet request rather than a token, so the implementation has to locate the
	 * current token.
	 */
	ResponseEntity<?> refreshAndGetAuthenticationToken(HttpServletRequest request);
	
	/**
	 * Returns nothing, so a failed sign-out can only surface as an exception.
	 */
	void signOut(HttpServletRequest request);

}
