/*
 * Around advice on every method annotated with LogType. It writes one LoginLog row per call,
 * whether the call returns or throws. It takes the account from a JwtAuthenticationRequest
 * argument and the client IP and URI from the current HTTP request, then runs the method. Success
 * means no exception, a 2xx status when the result is a ResponseEntity, and a true state when the
 * body is a CommonResult. On success the password strength level is recorded as well.
 */
package com.branovik.uc.core.security.aspect;

import com.branovik.base.annotation.LogType;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.utils.HttpUtil;
import com.branovik.base.jwt.JwtAuthenticationRequest;
import com.branovik.base.jwt.JwtAuthenticationResponse;
import com.branovik.uc.core.security.manager.LoginLogManager;
import com.branovik.uc.core.security.model.LoginLog;

import jakarta.annotation.Resource;
import jakarta.servlet.http.HttpServletRequest;

import java.time.LocalDateTime;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

/**
 * 处理 {@link LogType}：登录接口的每次尝试（成功或被拒绝）记一条登录日志
 */
@Aspect
@Component
public class LoginLogAspect {
    /**
     * The stored message is cut to this many characters.
     */
    private static final int MESSAGE_LENGTH = 500;

    @Resource
    private LoginLogManager loginLogManager;

    /**
     * Binding logType as a parameter makes the advice match methods carrying that annotation. The
     * annotation's values are not read here.
     */
    @Around("@annotation(logType)")
    public Object record(ProceedingJoinPoint joinPoint, LogType logType) throws Throwable {
        JwtAuthenticationRequest request = null;
        // If several arguments are JwtAuthenticationRequest, the last one is used.
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof JwtAuthenticationRequest authenticationRequest) {
                request = authenticationRequest;
            }
        }
        // The request may be null, and the URI line below allows for that.
        HttpServletRequest httpRequest = HttpUtil.getRequest();
        LoginLog loginLog = new LoginLog();
        loginLog.setLoginTime(LocalDateTime.now());
        loginLog.setIp(HttpUtil.getIpAddr(httpRequest));
        loginLog.setReqUrl(httpRequest == null ? null : httpRequest.getRequestURI());
        loginLog.setAccount(request == null ? null : request.getAccount());
        Object result;
        try {
            // If the method throws, a failed entry is written with the exception's message and the
            // same exception is rethrown unchanged. The caller sees no difference.
            result = joinPoint.proceed();
        } catch (Throwable e) {
            save(loginLog, false, e.getMessage());
            throw e;
        }
        boolean success = true;
        Object body = result;
        // A non-2xx ResponseEntity counts as failure. Its body is unwrapped so the checks below
        // look at the payload.
        if (result instanceof ResponseEntity<?> entity) {
            success = entity.getStatusCode().is2xxSuccessful();
            body = entity.getBody();
        }
        String message = null;
        if (body instanceof CommonResult<?> commonResult) {
            // A CommonResult counts as success only when getState is exactly TRUE. A null state
            // counts as failure.
            success = success && Boolean.TRUE.equals(commonResult.getState());
            message = commonResult.getMessage();
        } else if (body instanceof JwtAuthenticationResponse response) {
            // When the body is a token response, its account replaces the one taken from the
            // request.
            loginLog.setAccount(response.getAccount());
        }
        // The level is only set for successful logins that carried a request argument. Failed
        // attempts leave it null.
        if (success && request != null) {
            loginLog.setPwdLevel(passwordLevel(request.getPassword()));
        }
        // A message is stored only for failures, so successful entries have none.
        save(loginLog, success, success ? null : message);
        return result;
    }

    private void save(LoginLog loginLog, boolean success, String message) {
        loginLog.setStatus(success ? LoginLog.STATUS_SUCCESS : LoginLog.STATUS_FAIL);
        // A null message stays null. Longer text is cut so that exactly the first 500 characters
        // remain.
        if (message != null && message.length() > MESSAGE_LENGTH) {
            message = message.substring(0, MESSAGE_LENGTH);
        }
        loginLog.setMessage(message);
        // Writes the entry through the login log manager.
        loginLogManager.create(loginLog);
    }

    /**
     * 密码强度：不足 8 位为 1 级，否则按含有的字符种类（小写字母、大写字母、数字、其它字符）计 1-4 级
     */
    static int passwordLevel(String password) {
        // For example, "Abc12345" is 8 characters long and has lowercase, uppercase and digits but
        // no other character, so its level is 3. "abc" is shorter than 8, so its level is 1.
        if (password == null || password.length() < 8) {
            return 1;
        }
        int level = 0;
        // Each pattern adds one level when it is found anywhere in the password.
        for (String kind : new String[] {".*[a-z].*", ".*[A-Z].*", ".*\\d.*", ".*[^a-zA-Z\\d].*"}) {
            if (password.matches(kind)) {
                level++;
            }
        }
        return level;
    }
}
