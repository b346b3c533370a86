/*
 * Turns the current security strategy into two lists of risky users. Each list method reads the
 * latest strategy, uses 3 for a missing strategy or null threshold, asks LoginLogManager for
 * matching account names, and loads those users ordered by account. getSecurityRisk only counts
 * both lists, so every call repeats the strategy lookup and both log queries.
 */
package com.branovik.uc.core.security.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.branovik.uc.core.security.manager.LoginLogManager;
import com.branovik.uc.core.security.manager.SecurityStrategyManager;
import com.branovik.uc.core.security.model.SecurityStrategy;
import com.branovik.uc.core.security.service.SecurityCenterService;
import com.branovik.uc.core.security.vo.SecurityRiskVO;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.dao.UserDao;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 安全中心；没有安全策略时密码强度等级取 3、登录失败次数取 3
 */
@Service("securityCenterService")
public class SecurityCenterServiceImpl implements SecurityCenterService {
    /**
     * Used when there is no strategy row or its pwdLevel is null.
     */
    private static final int DEFAULT_PWD_LEVEL = 3;
    /**
     * Used when there is no strategy row or its loginFailCount is null.
     */
    private static final int DEFAULT_LOGIN_FAIL_COUNT = 3;

    @Resource
    private LoginLogManager loginLogManager;
    @Resource
    private SecurityStrategyManager securityStrategyManager;
    @Resource
    private UserDao userDao;

    @Override
    public SecurityRiskVO getSecurityRisk() {
        SecurityRiskVO risk = new SecurityRiskVO();
        risk.setAbnormalAccountCount(getAbnormalAccounts().size());
        risk.setPasswordLevelLowAccountCount(getPasswordLevelLowAccounts().size());
        return risk;
    }

    @Override
    public List<User> getAbnormalAccounts() {
        SecurityStrategy strategy = securityStrategyManager.getCurrent();
        // For example, loginFailCount null gives 3 and loginFailCount 5 gives 5; the strategy is
        // read again on each call, so the latest update applies at once.
        int failCount = strategy == null || strategy.getLoginFailCount() == null ? DEFAULT_LOGIN_FAIL_COUNT
                : strategy.getLoginFailCount();
        return users(loginLogManager.getAbnormalAccounts(failCount));
    }

    @Override
    public List<User> getPasswordLevelLowAccounts() {
        SecurityStrategy strategy = securityStrategyManager.getCurrent();
        // For example, pwdLevel 4 makes every account whose last recorded level is 1 to 3 weak.
        int pwdLevel = strategy == null || strategy.getPwdLevel() == null ? DEFAULT_PWD_LEVEL : strategy.getPwdLevel();
        return users(loginLogManager.getPasswordLevelLowAccounts(pwdLevel));
    }

    private List<User> users(List<String> accounts) {
        // Skips the user query when no account matches and returns a new mutable empty list.
        if (accounts.isEmpty()) {
            return new ArrayList<>();
        }
        // Accounts with no matching user row drop out, so the list can be shorter than the account
        // names the log returned.
        return userDao.selectList(new LambdaQueryWrapper<User>().in(User::getAccount, accounts).orderByAsc(User::getAccount));
    }
}
