/*
 * Publishes login log records under /uc/loginLogs/v1; the class body is empty, so every endpoint
 * it serves is inherited from BaseController typed to LoginLogManager and LoginLog.
 */
package com.branovik.uc.runtime.controller.security;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.security.manager.LoginLogManager;
import com.branovik.uc.core.security.model.LoginLog;

import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "登录日志控制器")
@RestController
@RequestMapping("/uc/loginLogs/v1")
public class LoginLogController extends BaseController<LoginLogManager, LoginLog> {

}
