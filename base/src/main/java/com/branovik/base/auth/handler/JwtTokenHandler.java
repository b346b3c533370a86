/*
 * Issues and reads HMAC-signed JWTs for users and business systems, all signed with one key from
 * the configured secret. getToken strips the configured prefix from the configured header.
 * getClaims then verifies signature and expiry, and rejects tokens recorded by invalidate in an
 * in-memory map held by this bean only, so sign-outs are lost on restart. User tokens carry the
 * account as subject plus a tenant claim. Business system tokens add busSystem and systemName
 * claims and are honoured only on configured paths.
 */
package com.branovik.base.auth.handler;

import com.branovik.base.auth.model.BusSystem;
import com.branovik.base.auth.properties.JwtConfigProperty;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import jakarta.annotation.Resource;
import jakarta.servlet.http.HttpServletRequest;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.SecretKey;

import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.stereotype.Component;
import org.springframework.util.AntPathMatcher;

/**
 * 生成、解析、刷新与注销 JWT
 */
@Component
public class JwtTokenHandler {
    public static final String CLAIM_TENANT = "tenant";
    public static final String CLAIM_BUS_SYSTEM = "busSystem";
    public static final String CLAIM_SYSTEM_NAME = "systemName";
    private static final AntPathMatcher PATH_MATCHER = new AntPathMatcher();

    /** 已注销的 token 及其过期时间 */
    private final Map<String, Date> signedOut = new ConcurrentHashMap<>();

    @Resource
    private JwtConfigProperty jwtConfig;

    public String generateToken(UserDetails userDetails) {
        return generateToken(userDetails, null);
    }

    public String generateToken(UserDetails userDetails, String tenantCode) {
        return generateToken(userDetails.getUsername(), tenantCode);
    }

    /**
     * Every token gets a random UUID as its id, so two tokens issued in the same second still
     * differ. Expiration is in seconds: with the default 7200 the token expires 7,200,000 ms, two
     * hours, after now.
     */
    public String generateToken(String subject, String tenantCode) {
        Date now = new Date();
        return Jwts.builder()
                .id(UUID.randomUUID().toString())
                .subject(subject)
                .claim(CLAIM_TENANT, tenantCode)
                .issuedAt(now)
                .expiration(new Date(now.getTime() + jwtConfig.getExpiration() * 1000))
                .signWith(key())
                .compact();
    }

    /**
     * 业务系统 token：主题为系统编码
     */
    public String generateBusSystemToken(BusSystem busSystem) {
        Date now = new Date();
        return Jwts.builder()
                .id(UUID.randomUUID().toString())
                .subject(busSystem.getSystemCode())
                .claim(CLAIM_BUS_SYSTEM, busSystem.getId())
                .claim(CLAIM_SYSTEM_NAME, busSystem.getSystemName())
                .claim(CLAIM_TENANT, busSystem.getTenantCode())
                .issuedAt(now)
                .expiration(new Date(now.getTime() + jwtConfig.getBusSystemExpiration() * 1000))
                .signWith(key())
                .compact();
    }

    /**
     * 请求所带业务系统 token 中的业务系统；只在接受业务系统 token 的地址上取得，否则返回 null
     */
    public BusSystem getBusSystem(HttpServletRequest request) {
        Claims claims = getClaims(getToken(request));
        // Strips the context path so patterns match application-relative paths, e.g. context /app
        // and URI /app/api/x give /api/x.
        String path = request.getRequestURI().substring(request.getContextPath().length());
        // With the default empty busSystemPaths, noneMatch is true, so no path accepts business
        // system tokens.
        if (claims == null || claims.get(CLAIM_BUS_SYSTEM) == null
                || Arrays.stream(jwtConfig.getBusSystemPaths()).noneMatch(pattern -> PATH_MATCHER.match(pattern, path))) {
            return null;
        }
        return new BusSystem(claims.get(CLAIM_BUS_SYSTEM, String.class), claims.getSubject(),
                claims.get(CLAIM_SYSTEM_NAME, String.class), claims.get(CLAIM_TENANT, String.class));
    }

    /**
     * 解析有效且未注销的 token，否则返回 null
     */
    public Claims getClaims(String token) {
        // A signed-out token is refused before any parsing, even while its signature and expiry
        // are still valid.
        if (token == null || signedOut.containsKey(token)) {
            return null;
        }
        try {
            // Bad signatures, malformed or empty tokens and expired tokens all raise exceptions
            // caught below, so callers only ever see null.
            return Jwts.parser().verifyWith(key()).build().parseSignedClaims(token).getPayload();
        } catch (JwtException | IllegalArgumentException e) {
            return null;
        }
    }

    public String getUsernameFromToken(String token) {
        Claims claims = getClaims(token);
        // Business system tokens also carry a subject, the system code, so they are screened out
        // here and never treated as an account name.
        return claims == null || claims.get(CLAIM_BUS_SYSTEM) != null ? null : claims.getSubject();
    }

    public String refreshToken(String token) {
        Claims claims = getClaims(token);
        // Only subject and tenant carry over into a fresh token with a new id and expiry. The old
        // token stays valid until it expires or is invalidated.
        return claims == null ? null : generateToken(claims.getSubject(), claims.get(CLAIM_TENANT, String.class));
    }

    public void invalidate(String token) {
        Claims claims = getClaims(token);
        if (claims != null) {
            Date now = new Date();
            // Entries whose expiry has passed are dropped first, since parsing rejects those
            // tokens anyway; pruning happens only when a token is invalidated.
            signedOut.values().removeIf(expiration -> expiration.before(now));
            signedOut.put(token, claims.getExpiration());
        }
    }

    /**
     * 从请求头中取出 token
     */
    public String getToken(HttpServletRequest request) {
        String header = request.getHeader(jwtConfig.getHeader());
        if (header == null || !header.startsWith(jwtConfig.getTokenHead())) {
            return null;
        }
        // The prefix check is case-sensitive: with head "Bearer ", the header "Bearer abc " yields
        // "abc", while "bearer abc" yields null.
        return header.substring(jwtConfig.getTokenHead().length()).trim();
    }

    public long getExpiration() {
        return jwtConfig.getExpiration();
    }

    private SecretKey key() {
        // The key is rebuilt from the secret's UTF-8 bytes on every call. Keys.hmacShaKeyFor
        // rejects secrets shorter than 32 bytes, and a missing secret fails here.
        return Keys.hmacShaKeyFor(jwtConfig.getSecret().getBytes(StandardCharsets.UTF_8));
    }
}
