package com.branovik.uc.core.security.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.utils.BeanUtil;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.security.dao.SecurityStrategyDao;
import com.branovik.uc.core.security.manager.SecurityStrategyManager;
import com.branovik.uc.core.security.model.SecurityStrategy;
import com.branovik.uc.core.security.vo.SecurityStrategyVO;

import org.springframework.stereotype.Service;

/**
 * 安全策略配置
 */
@Service("securityStrategyManager")
public class SecurityStrategyManagerImpl extends BaseManagerImpl<SecurityStrategyDao, SecurityStrategy>
        implements SecurityStrategyManager {

    @Override
    public SecurityStrategy getSecurityStrategy(String id) {
        SecurityStrategy strategy = get(id);
        if (strategy == null) {
            throw new BaseException("安全策略不存在: " + id);
        }
        return strategy;
    }

    @Override
    public void createStrategy(SecurityStrategyVO securityStrategyVO) {
        if (securityStrategyVO.getPwdLevel() == null || securityStrategyVO.getLoginFailCount() == null) {
            throw new BaseException("密码强度等级和登录失败次数不能为空");
        }
        check(securityStrategyVO);
        SecurityStrategy strategy = BeanUtil.copyProperties(securityStrategyVO, SecurityStrategy.class);
        strategy.setId(null);
        save(strategy);
    }

    @Override
    public void updateStrategy(SecurityStrategyVO securityStrategyVO) {
        getSecurityStrategy(securityStrategyVO.getId());
        check(securityStrategyVO);
        updateById(BeanUtil.copyProperties(securityStrategyVO, SecurityStrategy.class));
    }

    private static void check(SecurityStrategyVO vo) {
        if (vo.getPwdLevel() != null && (vo.getPwdLevel() < 1 || vo.getPwdLevel() > 4)) {
            throw new BaseException("密码强度等级应为1-4");
        }
        if (vo.getLoginFailCount() != null && vo.getLoginFailCount() < 1) {
            throw new BaseException("登录失败次数应大于0");
        }
    }

    @Override
    public SecurityStrategy getCurrent() {
        return getOne(new LambdaQueryWrapper<SecurityStrategy>().orderByDesc(SecurityStrategy::getUpdatedTime)
                .orderByDesc(SecurityStrategy::getId).last("LIMIT 1"));
    }
}
