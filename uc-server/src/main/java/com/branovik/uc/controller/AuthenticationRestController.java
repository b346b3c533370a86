/*
 * Serves the login HTTP endpoints: password login, captcha image, SSO code exchanges for several
 * providers, QR scan login, SSO settings, token refresh and sign-out. The captcha endpoint goes to
 * CaptchaManager. Every other endpoint delegates to AuthenticationService and returns its result
 * unchanged, and the controller keeps no state of its own. scanLogin is the only method that does
 * work first: it may set a temporary tenant on the BaseContext bean before delegating. The login
 * log annotation is on the password and SSO login endpoints, not on scan login, refresh or
 * sign-out.
 */
package com.branovik.uc.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.annotation.LogType;
import com.branovik.base.core.context.BaseContext;
import com.branovik.base.exception.CertificateException;
import com.branovik.base.jwt.JwtAuthenticationRequest;
import com.branovik.base.manager.CaptchaManager;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.utils.AppUtil;
import com.branovik.base.util.StringUtil;
import com.branovik.uc.service.AuthenticationService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Map;
import java.util.Optional;

import org.apache.http.client.ClientProtocolException;
import org.springframework.http.ResponseEntity;
import org.springframework.security.core.AuthenticationException;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 描述：登录认证 处理器
 * </pre>
 */
@RestController
@Tag(name = "认证接口")
@ApiGroup(group = "group_uc")
public class AuthenticationRestController {

	@Resource
    AuthenticationService authenticationService;
	/**
	 * Used only by the captcha endpoint.
	 */
	@Resource
	private CaptchaManager captchaManager;

    /**
     * The service builds the whole ResponseEntity, status included. The checked exceptions
     * declared here are not caught, so they reach Spring's exception handling.
     */
    @LogType(value = "登录日志")
    @RequestMapping(value = "/auth", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @Operation(summary = "登录系统", description = "登录系统")
    public ResponseEntity<?> createAuthenticationToken(@RequestBody JwtAuthenticationRequest authenticationRequest) throws AuthenticationException, CertificateException, InvalidKeySpecException, NoSuchAlgorithmException {
        return authenticationService.createAuthenticationToken(authenticationRequest);
    }

    /**
     * 生成图形验证码
     *
     * @return
     */
    @RequestMapping(value = "/auth/captcha", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @Operation(summary = "获取图形验证码", description = "获取图形验证码")
    public Map<String, String> getCaptchaImage() {
        // The map from the captcha manager is serialized straight to the JSON body, and this
        // endpoint carries no log annotation.
        return captchaManager.generateImage();
    }

    /**
     * SSO登录系统
     *
     * @param ticket
     * @param service
     * @return
     * @throws AuthenticationException
     * @throws ClientProtocolException
     * @throws IOException
     */
    @LogType(value = "登录日志")
    @RequestMapping(value = "/sso/auth", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @Operation(summary = "登录系统-单点登录", description = "登录系统-单点登录")
    public ResponseEntity<?> ssoAuth(@RequestParam Optional<String> ticket, @RequestParam Optional<String> code, @RequestParam Optional<String> ssoMode, @RequestParam String service) throws AuthenticationException, ClientProtocolException, IOException {
        // Only service is required, so Spring rejects a request without it before this runs. When
        // ticket, code and ssoMode are absent they arrive as empty Optionals, and the service
        // chooses among them.
        return authenticationService.ssoAuth(ticket, code, ssoMode, service);
    }

    /**
     * 微信单点登录
     *
     * @param code
     * @return
     * @throws AuthenticationException
     * @throws ClientProtocolException
     * @throws IOException
     */
    @LogType(value = "登录日志")
    @RequestMapping(value = "/sso/weixin", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @Operation(summary = "企业微信应用进入手机端-单点登录", description = "企业微信应用进入手机端-单点登录")
    public ResponseEntity<?> ssoWeixin(@RequestParam Optional<String> code) throws AuthenticationException, ClientProtocolException, IOException {
        // An absent code is passed on as an empty Optional rather than failing the request, and
        // the service decides what that means. The code-based SSO endpoints below follow the same
        // pattern.
        return authenticationService.ssoWeixin(code);
    }

    /**
     * 微信公众号单点登录
     *
     * @param code
     * @return
     * @throws AuthenticationException
     * @throws ClientProtocolException
     * @throws IOException
     */
    @LogType(value = "登录日志")
    @RequestMapping(value = "/sso/weixinPublic", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @Operation(summary = "微信公众号进入手机端", description = "微信公众号进入手机端")
    public ResponseEntity<?> weixinPublic(@RequestParam Optional<String> code) throws AuthenticationException, ClientProtocolException, IOException {
        // Same shape as the endpoint above, but routed to the service's public-account handler.
        return authenticationService.ssoWeixinPublic(code);
    }

    /**
     * 钉钉单点登录
     *
     * @param code
     * @return
     * @throws AuthenticationException
     * @throws ClientProtocolException
     * @throws IOException
     */
    @LogType(value = "登录日志")
    @RequestMapping(value = "/sso/dingTalk", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @Operation(summary = "钉钉进入手机端", description = "钉钉进入手机端")
    public ResponseEntity<?> dingTalk(@RequestParam Optional<String> code) throws AuthenticationException, ClientProtocolException, IOException {
        // Routes the code, possibly empty, to the service's ssoDingTalk handler.
        return authenticationService.ssoDingTalk(code);
    }

    /**
     * 小程序登陆凭证校验
     *
     * @param code
     * @return
     * @throws AuthenticationException
     * @throws ClientProtocolException
     * @throws IOException
     */
    @LogType(value = "登录日志")
    @RequestMapping(value = "/sso/miniprogram", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @Operation(summary = "小程序登陆凭证校验", description = "小程序登录凭证校验")
    public CommonResult<?> miniprogram(@RequestParam Optional<String> code) throws AuthenticationException, ClientProtocolException, IOException {
        // Unlike the other SSO endpoints, this one returns the service's CommonResult as the body
        // instead of a ResponseEntity.
        return authenticationService.ssoMiniprogram(code);
    }

    /**
     * 飞书应用登录
     *
     * @param code
     * @return
     * @throws AuthenticationException
     * @throws ClientProtocolException
     * @throws IOException
     */
    @LogType(value = "登录日志")
    @RequestMapping(value = "/sso/flybook", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @Operation(summary = "飞书应用进入手机端-单点登录", description = "飞书应用进入手机端-单点登录")
    public ResponseEntity<?> ssoFlyBook(@RequestParam Optional<String> code) throws AuthenticationException, ClientProtocolException, IOException {
        // Routes the Optional code unchanged to ssoFlyBook.
        return authenticationService.ssoFlyBook(code);
    }

    /**
     * 企微等扫码授权登录
     *
     * @param code
     * @return
     */
    @RequestMapping(value = "/auth/scanLogin", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @Operation(summary = "企微钉钉App扫码登录PC端", description = "企微钉钉App扫码登录PC端")
    public CommonResult<?> scanLogin(@RequestParam("code") Optional<String> code, @RequestParam("type") Optional<String> type,
									 @Parameter(name = "redirectUri", description = "飞书前端回调地址") @RequestParam(value = "redirectUri", required = false) String redirectUri,
									 @Parameter(name = "tenantId", description = "当前租户ID") @RequestParam(value = "tenantId", required = false) String tenantId) {
        // The tenant is set only for a non-empty tenantId. It is stored as a temporary tenant on
        // the BaseContext bean before the service call, so the scan login runs with that tenant.
        // When no tenantId is given, the context is left as it is.
        if(StringUtil.isNotEmpty(tenantId)){
            BaseContext context = AppUtil.getBean(BaseContext.class);
            context.setTempTenantId(tenantId);
        }
        // type and code are passed through as Optionals. redirectUri may be null because it is not
        // required.
        return authenticationService.scanLogin(code, type,redirectUri);
    }


    @RequestMapping(value = "/sso/info", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @Operation(summary = "单点登录配置", description = "单点登录配置")
    public ResponseEntity<Map<String, Object>> isUseCas(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Whatever map getSsoInfo returns is sent with status 200.
        return ResponseEntity.ok(authenticationService.getSsoInfo());
    }

	@RequestMapping(value = "/refresh", method = RequestMethod.GET)
	@Operation(summary = "刷新token", description = "刷新token")
	public ResponseEntity<?> refreshAndGetAuthenticationToken(HttpServletRequest request) {
		// The service works from the raw request and builds the full response itself.
		return authenticationService.refreshAndGetAuthenticationToken(request);
	}

	@RequestMapping(value = "/signout", method = RequestMethod.GET)
	@Operation(summary = "退出登录", description = "使token的状态失效,必须设置jwt.single和jwt.stricky均为true")
	public CommonResult<String> signout(HttpServletRequest request) {
		// signOut runs first, so if it throws, the success message is never returned.
		this.authenticationService.signOut(request);
		return CommonResult.ok().message("退出成功");
	}

}
