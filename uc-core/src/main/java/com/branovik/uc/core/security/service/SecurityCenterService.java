/*
 * Contract for the security center's figures: the two risk counts and the user lists behind them.
 */
package com.branovik.uc.core.security.service;

import com.branovik.uc.core.security.vo.SecurityRiskVO;
import com.branovik.uc.core.user.model.User;

import java.util.List;

/**
 * 安全中心：按生效的安全策略从登录日志和用户表计算安全风险
 */
public interface SecurityCenterService {

    /**
     * Returns both counts together in one object.
     */
    SecurityRiskVO getSecurityRisk();

    /**
     * 异常登录账号：自上次登录成功以来被拒绝次数达到策略的登录失败次数
     */
    List<User> getAbnormalAccounts();

    /**
     * 弱密码账号：最近一次账号密码登录时的密码强度低于策略的密码强度等级
     */
    List<User> getPasswordLevelLowAccounts();
}
