/*
 * Issues JWTs for password and single sign-on logins, and refreshes and revokes them. Password
 * login goes through Spring's AuthenticationManager. Each SSO path asks IdentityProviderClient for
 * the external user id; login then maps it through the UserUnite binding to a local user, reloads
 * that user through UserDetailsService and signs the same kind of token. The entity and result
 * wrappers turn BaseException and IOException from those paths into a 401 response or an error
 * CommonResult. Every token is stamped with the temporary tenant id from baseContext.
 */
package com.branovik.uc.service.impl;

import com.branovik.base.auth.handler.JwtTokenHandler;
import com.branovik.base.auth.model.userdetails.AuthUserDetailsImpl;
import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.context.BaseContext;
import com.branovik.base.jwt.JwtAuthenticationRequest;
import com.branovik.base.jwt.JwtAuthenticationResponse;
import com.branovik.uc.core.identityprovider.client.IdentityProviderClient;
import com.branovik.uc.core.identityprovider.config.IdentityProviderProperties;
import com.branovik.uc.core.identityprovider.manager.IdentityProviderManager;
import com.branovik.uc.core.identityprovider.manager.UserUniteManager;
import com.branovik.uc.core.identityprovider.model.IdentityProvider;
import com.branovik.uc.core.identityprovider.model.UserUnite;
import com.branovik.uc.core.identityprovider.vo.IdentityProviderVO;
import com.branovik.uc.core.user.manager.UserManager;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.service.AuthenticationService;

import jakarta.annotation.Resource;
import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 账号密码登录、单点登录（身份提供方的用户经绑定关系对应到用户）、刷新与注销 token
 */
@Service
public class AuthenticationServiceImpl implements AuthenticationService {
    /**
     * Used both for a scan type outside SCAN_TYPES and for a type with no enabled provider, so the
     * two cases look the same to the client.
     */
    private static final String SSO_NOT_CONFIGURED = "未配置该单点登录方式";
    /**
     * The only types scanLogin accepts; any other value, or none at all, is refused before any
     * provider lookup.
     */
    private static final List<String> SCAN_TYPES = List.of(IdentityProvider.TYPE_WEIXIN, IdentityProvider.TYPE_DING_TALK,
            IdentityProvider.TYPE_FLYBOOK);

    @Resource
    private AuthenticationManager authenticationManager;
    @Resource
    private JwtTokenHandler jwtTokenHandler;
    @Resource
    private BaseContext baseContext;
    @Resource
    private IdentityProviderManager identityProviderManager;
    @Resource
    private IdentityProviderClient identityProviderClient;
    @Resource
    private IdentityProviderProperties ssoProperties;
    @Resource
    private UserUniteManager userUniteManager;
    @Resource
    private UserManager userManager;
    @Resource
    private UserDetailsService userDetailsService;

    @Override
    public ResponseEntity<?> createAuthenticationToken(JwtAuthenticationRequest authenticationRequest) {
        Authentication authentication;
        try {
            authentication = authenticationManager.authenticate(new UsernamePasswordAuthenticationToken(
                    authenticationRequest.getAccount(), authenticationRequest.getPassword()));
        } catch (AuthenticationException e) {
            // Each AuthenticationException gets the same 401 text, so the reply does not reveal
            // whether the account or the password failed.
            return ResponseEntity.status(HttpStatus.UNAUTHORIZED).body(new CommonResult<>(false, "账号或密码错误"));
        }
        // The cast relies on the principal being an AuthUserDetailsImpl; any other UserDetails
        // type would throw ClassCastException here.
        AuthUserDetailsImpl user = (AuthUserDetailsImpl) authentication.getPrincipal();
        return ResponseEntity.ok(response(user, jwtTokenHandler.generateToken(user, baseContext.getTempTenantId())));
    }

    /**
     * Builds the reply every login path returns: the token, the user's names and id, the handler's
     * expiration value, a true flag and an empty map.
     */
    private JwtAuthenticationResponse response(AuthUserDetailsImpl user, String token) {
        return new JwtAuthenticationResponse(token, user.getFullname(), user.getAccount(), user.getUserId(),
                jwtTokenHandler.getExpiration(), true, new HashMap<>());
    }

    /**
     * 统一身份认证登录：cas 方式校验票据，oauth2 方式用授权码换用户；未给出方式时按设置
     */
    @Override
    public ResponseEntity<?> ssoAuth(Optional<String> ticket, Optional<String> code, Optional<String> ssoMode, String service) {
        return entity(() -> {
            // Refuses before reading code or ticket when no TYPE_SSO provider is enabled.
            IdentityProvider provider = provider(IdentityProvider.TYPE_SSO);
            // A requested mode wins only if it has text; for example, Optional.of(" ") falls back
            // to the configured mode because hasText treats whitespace as empty.
            String mode = ssoMode.filter(StringUtils::hasText).orElse(ssoProperties.getMode());
            // Any mode other than MODE_OAUTH2 takes the ticket branch, and only the argument of
            // the branch taken is required, so a missing code is fine in ticket mode.
            String userId = IdentityProviderProperties.MODE_OAUTH2.equals(mode)
                    ? identityProviderClient.getUserIdByCode(provider, required(code, "缺少授权码"), service)
                    : identityProviderClient.getUserIdByTicket(required(ticket, "缺少票据"), service);
            return login(provider, userId);
        });
    }

    @Override
    public ResponseEntity<?> ssoWeixin(Optional<String> code) {
        // Each platform method uses the same code flow and differs only in the provider type it
        // passes.
        return entity(() -> codeLogin(IdentityProvider.TYPE_WEIXIN, code));
    }

    @Override
    public ResponseEntity<?> ssoWeixinPublic(Optional<String> code) {
        return entity(() -> codeLogin(IdentityProvider.TYPE_WEIXIN_PUBLIC, code));
    }

    @Override
    public ResponseEntity<?> ssoDingTalk(Optional<String> code) {
        return entity(() -> codeLogin(IdentityProvider.TYPE_DING_TALK, code));
    }

    @Override
    public CommonResult<?> ssoMiniprogram(Optional<String> code) {
        // Wrapped by result instead of entity, so a refusal comes back as CommonResult.error
        // rather than as a 401 response.
        return result(() -> codeLogin(IdentityProvider.TYPE_MINIPROGRAM, code));
    }

    @Override
    public ResponseEntity<?> ssoFlyBook(Optional<String> code) {
        return entity(() -> codeLogin(IdentityProvider.TYPE_FLYBOOK, code));
    }

    /**
     * 企业微信、钉钉、飞书扫码登录：type 为身份提供方类型，飞书换取 token 时带上前端回调地址
     */
    @Override
    public CommonResult<?> scanLogin(Optional<String> code, Optional<String> type, String redirectUri) {
        return result(() -> {
            // A missing type cannot match SCAN_TYPES, so it is refused like an unknown one.
            String providerType = type.orElse("");
            if (!SCAN_TYPES.contains(providerType)) {
                throw new BaseException(SSO_NOT_CONFIGURED);
            }
            IdentityProvider provider = provider(providerType);
            // Unlike codeLogin, the caller's redirectUri is passed to the client together with the
            // code.
            return login(provider, identityProviderClient.getUserIdByScanCode(provider, required(code, "缺少授权码"), redirectUri));
        });
    }

    /**
     * 前端登录页需要的单点登录设置：是否启用统一身份认证、它的方式和登录地址，以及启用的身份提供方（不含密钥）
     */
    @Override
    public Map<String, Object> getSsoInfo() {
        Map<String, Object> info = new HashMap<>();
        // The list holds only enabled providers, so enable is true when a TYPE_SSO provider is
        // enabled, whatever the mode settings say.
        List<IdentityProvider> providers = identityProviderManager.getEnabledList();
        info.put("enable", providers.stream().anyMatch(provider -> IdentityProvider.TYPE_SSO.equals(provider.getType())));
        info.put("ssoMode", ssoProperties.getMode());
        // The path depends on the configured mode, not the request: MODE_OAUTH2 appends
        // /oauth2.0/authorize to the server URL and any other mode appends /login.
        info.put("ssoUrl", ssoProperties.getServerUrl() + (IdentityProviderProperties.MODE_OAUTH2.equals(ssoProperties.getMode())
                ? "/oauth2.0/authorize" : "/login"));
        // Each provider is copied into an IdentityProviderVO, so only the fields that type
        // declares reach the login page.
        info.put("providers", providers.stream().map(provider -> provider.copyProperties(IdentityProviderVO.class)).toList());
        return info;
    }

    private JwtAuthenticationResponse codeLogin(String type, Optional<String> code) throws IOException {
        IdentityProvider provider = provider(type);
        // Passes null as the last argument; only the oauth2 SSO path supplies a service value.
        return login(provider, identityProviderClient.getUserIdByCode(provider, required(code, "缺少授权码"), null));
    }

    private IdentityProvider provider(String type) {
        // A provider that is disabled and one that does not exist both come back null and get the
        // same refusal.
        IdentityProvider provider = identityProviderManager.getEnabledByType(type);
        if (provider == null) {
            throw new BaseException(SSO_NOT_CONFIGURED);
        }
        return provider;
    }

    private static String required(Optional<String> value, String message) {
        // Blank counts as missing: Optional.of("  ") throws BaseException with the message just as
        // Optional.empty() does.
        return value.filter(StringUtils::hasText).orElseThrow(() -> new BaseException(message));
    }

    /**
     * 平台用户经绑定关系找到用户，签发与账号密码登录相同的 token
     */
    private JwtAuthenticationResponse login(IdentityProvider provider, String uniteUserId) {
        // The binding is matched on the external id together with the provider type, so the same
        // external id under another platform does not match.
        UserUnite unite = userUniteManager.getByUniteUserId(uniteUserId, provider.getType());
        // No binding and a binding whose user is not found both lead to the same "not bound"
        // refusal.
        User user = unite == null ? null : userManager.get(unite.getUserId());
        if (user == null) {
            throw new BaseException("该" + provider.getName() + "账号未绑定用户");
        }
        // Reloading by account gives the same roles and enabled state as a password login; a
        // missing account throws UsernameNotFoundException, which entity and result do not catch.
        AuthUserDetailsImpl details = (AuthUserDetailsImpl) userDetailsService.loadUserByUsername(user.getAccount());
        // SSO does not go through AuthenticationManager, so the enabled check is done here by
        // hand.
        if (!details.isEnabled()) {
            throw new BaseException("账号已停用");
        }
        // The token is built exactly as in password login, so downstream code cannot tell the two
        // apart.
        return response(details, jwtTokenHandler.generateToken(details, baseContext.getTempTenantId()));
    }

    /**
     * 单点登录被拒绝（未配置、授权码无效、未绑定、平台无法访问）时答 401
     */
    private ResponseEntity<?> entity(SsoLogin login) {
        try {
            return ResponseEntity.ok(login.run());
        } catch (BaseException | IOException e) {
            // Only BaseException and IOException become a 401; any other runtime exception
            // propagates to the caller.
            return ResponseEntity.status(HttpStatus.UNAUTHORIZED).body(new CommonResult<>(false, refusal(e)));
        }
    }

    private CommonResult<?> result(SsoLogin login) {
        try {
            return CommonResult.success(login.run());
        } catch (BaseException | IOException e) {
            return CommonResult.error(refusal(e));
        }
    }

    private static String refusal(Exception e) {
        // IOException messages get a prefix marking the provider as unreachable; BaseException
        // messages pass through unchanged.
        return e instanceof IOException ? "身份提供方无法访问：" + e.getMessage() : e.getMessage();
    }

    /**
     * Like Supplier but allowed to throw IOException, so the client's network calls can run inside
     * entity and result.
     */
    private interface SsoLogin {
        JwtAuthenticationResponse run() throws IOException;
    }

    @Override
    public ResponseEntity<?> refreshAndGetAuthenticationToken(HttpServletRequest request) {
        // refreshToken gets whatever getToken read from the request, and a null result is treated
        // as an invalid token below.
        String token = jwtTokenHandler.refreshToken(jwtTokenHandler.getToken(request));
        // The user comes from baseContext, separately from the refreshed token.
        AuthUserDetailsImpl user = baseContext.getCurrentUser();
        // Either a failed refresh or no current user gives the same 401 reply.
        if (token == null || user == null) {
            return ResponseEntity.status(HttpStatus.UNAUTHORIZED).body(new CommonResult<>(false, "token无效"));
        }
        return ResponseEntity.ok(response(user, token));
    }

    @Override
    public void signOut(HttpServletRequest request) {
        // Invalidates the token read from the request and reports nothing back to the caller.
        jwtTokenHandler.invalidate(jwtTokenHandler.getToken(request));
    }
}
