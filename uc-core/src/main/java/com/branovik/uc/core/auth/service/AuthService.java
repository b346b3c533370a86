/*
 * Signs a caller in on behalf of another service. The account and password go through Spring
 * Security's AuthenticationManager, which throws on a bad pair. The authenticated principal, cast
 * to AuthUserDetailsImpl, is turned into a JWT.
 */
package com.branovik.uc.core.auth.service;

import com.branovik.base.auth.handler.JwtTokenHandler;
import com.branovik.base.auth.model.userdetails.AuthUserDetailsImpl;
import com.branovik.base.auth.param.AuthResponseEntity;
import com.branovik.base.core.context.BaseContext;
import com.branovik.uc.core.auth.dto.LoginDTO;

import jakarta.annotation.Resource;

import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.stereotype.Service;

/**
 * 给其他服务的登录：校验账号密码并生成 token
 */
@Service
public class AuthService {
    @Resource
    private AuthenticationManager authenticationManager;
    @Resource
    private JwtTokenHandler jwtTokenHandler;
    @Resource
    private BaseContext baseContext;

    /**
     * 账号或密码错误时抛出 AuthenticationException
     */
    public AuthResponseEntity createAuthenticationJwtToken(LoginDTO loginDTO) {
        AuthUserDetailsImpl user = (AuthUserDetailsImpl) authenticationManager.authenticate(
                new UsernamePasswordAuthenticationToken(loginDTO.getAccount(), loginDTO.getPassword())).getPrincipal();
        // The token is generated for the temporary tenant id from BaseContext. The handler's
        // expiration and the user are returned alongside it.
        return new AuthResponseEntity(jwtTokenHandler.generateToken(user, baseContext.getTempTenantId()),
                jwtTokenHandler.getExpiration(), user);
    }
}
