/*
 * Keeps one certificate binding per user in UserCa records. saveUserCa first looks up the user's
 * existing binding and any binding that already holds the certificate number, rejecting a number
 * bound to another user. It then either creates a new record or updates the existing one in place.
 * Both lookups are single-row queries on one column.
 */
package com.branovik.uc.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.google.common.base.Objects;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.dao.UserCaDao;
import com.branovik.uc.exception.BaseException;
import com.branovik.uc.manager.UserCaManager;
import com.branovik.uc.model.UserCa;

import java.time.LocalDateTime;

import org.springframework.stereotype.Service;

@Service("userCaManager")
public class UserCaManagerImpl extends BaseManagerImpl<UserCaDao, UserCa> implements UserCaManager {
    @Override
    public void saveUserCa(UserCa userCa) {
        UserCa one = getByUserId(userCa.getUserId());
        UserCa byCertNo = getByCertNo(userCa.getCertNo());

        // Objects.equal tolerates nulls; re-saving a user's own certificate passes, but binding a
        // number held by user B to user A throws before any write.
        if(byCertNo != null && !Objects.equal(userCa.getUserId(), byCertNo.getUserId())) {
            throw new BaseException("该证书已绑定了其他用户，不能再次绑定！");
        }

        if(one == null) {
            userCa.setBindTime(LocalDateTime.now());

            create(userCa);
        } else {
            // Only bind time, certificate number and subject CN are copied onto the existing
            // record; other fields of the incoming userCa are ignored.
            one.setBindTime(LocalDateTime.now());
            one.setCertNo(userCa.getCertNo());
            one.setSubjectCn(userCa.getSubjectCn());

            update(one);
        }
    }

    @Override
    public UserCa getByUserId(String userId) {
        LambdaQueryWrapper<UserCa> query = Wrappers.lambdaQuery();
        query.eq(UserCa::getUserId, userId);
        return this.getOne(query);
    }

    public UserCa getByCertNo(String certNo) {
        LambdaQueryWrapper<UserCa> query = Wrappers.lambdaQuery();
        query.eq(UserCa::getCertNo, certNo);
        return this.getOne(query);
    }
}
