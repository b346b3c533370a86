/*
 * Runs once per request and only fills the security context, never rejecting. A business system
 * token on an accepted path installs a BusSystem principal, and a user token installs the loaded
 * user. Requests left unauthenticated are turned away later by the authorization rules.
 */
package com.branovik.base.auth.security;

import com.branovik.base.auth.handler.JwtTokenHandler;
import com.branovik.base.auth.model.BusSystem;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.List;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * 从请求头的 Bearer token 中取出当前用户，或（在接受业务系统 token 的地址上）业务系统
 */
public class JwtAuthenticationFilter extends OncePerRequestFilter {
    private final JwtTokenHandler jwtTokenHandler;
    private final UserDetailsService userDetailsService;

    public JwtAuthenticationFilter(JwtTokenHandler jwtTokenHandler, UserDetailsService userDetailsService) {
        this.jwtTokenHandler = jwtTokenHandler;
        this.userDetailsService = userDetailsService;
    }

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        // Both lookups parse the same token. getUsernameFromToken returns null for tokens with a
        // busSystem claim, and getBusSystem returns null without one, so at most one branch below
        // can fire.
        String account = jwtTokenHandler.getUsernameFromToken(jwtTokenHandler.getToken(request));
        BusSystem busSystem = jwtTokenHandler.getBusSystem(request);
        if (busSystem != null && SecurityContextHolder.getContext().getAuthentication() == null) {
            // The system principal gets an empty authority list, so it passes plain authentication
            // checks but fails any authority check.
            SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(busSystem, null, List.of()));
        }
        if (account != null && SecurityContextHolder.getContext().getAuthentication() == null) {
            try {
                UserDetails user = userDetailsService.loadUserByUsername(account);
                // A disabled user is left unauthenticated rather than raising an error.
                if (user.isEnabled()) {
                    SecurityContextHolder.getContext().setAuthentication(
                            new UsernamePasswordAuthenticationToken(user, null, user.getAuthorities()));
                }
            } catch (UsernameNotFoundException e) {
                // If a valid token names an account that no longer exists, the whole context is
                // cleared and the request proceeds unauthenticated.
                SecurityContextHolder.clearContext();
            }
        }
        chain.doFilter(request, response);
    }
}
