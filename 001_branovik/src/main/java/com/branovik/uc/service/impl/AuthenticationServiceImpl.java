package com.branovik.uc.service.impl;

import com.branovik.base.auth.handler.JwtTokenHandler;
import com.branovik.base.auth.model.userdetails.AuthUserDetailsImpl;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.context.BaseContext;
import com.branovik.base.jwt.JwtAuthenticationRequest;
import com.branovik.base.jwt.JwtAuthenticationResponse;
import com.branovik.uc.service.AuthenticationService;

import jakarta.annotation.Resource;
import jakarta.servlet.http.HttpServletRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.stereotype.Service;

/**
 * 账号密码登录、刷新与注销 token；单点登录方式在未配置身份源时拒绝登录
 */
@Service
public class AuthenticationServiceImpl implements AuthenticationService {
    private static final String SSO_NOT_CONFIGURED = "未配置该单点登录方式";

    @Resource
    private AuthenticationManager authenticationManager;
    @Resource
    private JwtTokenHandler jwtTokenHandler;
    @Resource
    private BaseContext baseContext;

    @Override
    public ResponseEntity<?> createAuthenticationToken(JwtAuthenticationRequest authenticationRequest) {
        Authentication authentication;
        try {
            authentication = authenticationManager.authenticate(new UsernamePasswordAuthenticationToken(
                    authenticationRequest.getAccount(), authenticationRequest.getPassword()));
        } catch (AuthenticationException e) {
            return ResponseEntity.status(HttpStatus.UNAUTHORIZED).body(new CommonResult<>(false, "账号或密码错误"));
        }
        AuthUserDetailsImpl user = (AuthUserDetailsImpl) authentication.getPrincipal();
        return ResponseEntity.ok(response(user, jwtTokenHandler.generateToken(user, baseContext.getTempTenantId())));
    }

    private JwtAuthenticationResponse response(AuthUserDetailsImpl user, String token) {
        return new JwtAuthenticationResponse(token, user.getFullname(), user.getAccount(), user.getUserId(),
                jwtTokenHandler.getExpiration(), true, new HashMap<>());
    }

    @Override
    public ResponseEntity<?> ssoAuth(Optional<String> code, Optional<String> state, Optional<String> corpId, String type) {
        return ssoRefused();
    }

    @Override
    public ResponseEntity<?> ssoWeixin(Optional<String> code) {
        return ssoRefused();
    }

    @Override
    public ResponseEntity<?> ssoWeixinPublic(Optional<String> code) {
        return ssoRefused();
    }

    @Override
    public ResponseEntity<?> ssoDingTalk(Optional<String> code) {
        return ssoRefused();
    }

    @Override
    public CommonResult<?> ssoMiniprogram(Optional<String> code) {
        return CommonResult.error(SSO_NOT_CONFIGURED);
    }

    @Override
    public ResponseEntity<?> ssoFlyBook(Optional<String> code) {
        return ssoRefused();
    }

    @Override
    public CommonResult<?> scanLogin(Optional<String> code, Optional<String> type, String source) {
        return CommonResult.error(SSO_NOT_CONFIGURED);
    }

    @Override
    public Map<String, Object> getSsoInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("enable", false);
        return info;
    }

    private ResponseEntity<?> ssoRefused() {
        return ResponseEntity.status(HttpStatus.UNAUTHORIZED).body(new CommonResult<>(false, SSO_NOT_CONFIGURED));
    }

    @Override
    public ResponseEntity<?> refreshAndGetAuthenticationToken(HttpServletRequest request) {
        String token = jwtTokenHandler.refreshToken(jwtTokenHandler.getToken(request));
        AuthUserDetailsImpl user = baseContext.getCurrentUser();
        if (token == null || user == null) {
            return ResponseEntity.status(HttpStatus.UNAUTHORIZED).body(new CommonResult<>(false, "token无效"));
        }
        return ResponseEntity.ok(response(user, token));
    }

    @Override
    public void signOut(HttpServletRequest request) {
        jwtTokenHandler.invalidate(jwtTokenHandler.getToken(request));
    }
}
