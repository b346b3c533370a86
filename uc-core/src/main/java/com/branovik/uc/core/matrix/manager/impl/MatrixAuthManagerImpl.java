/*
 * Manages which users administer a relationship matrix. Assignment checks that the matrix exists,
 * splits the comma-separated user ids and skips users already assigned. Each new user gets one row
 * with account and full name copied from the user record. Removal deletes by user ids, within one
 * matrix or, when no matrix id is given, across every matrix.
 */
package com.branovik.uc.core.matrix.manager.impl;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.matrix.dao.MatrixAuthDao;
import com.branovik.uc.core.matrix.dao.MatrixDao;
import com.branovik.uc.core.matrix.manager.MatrixAuthManager;
import com.branovik.uc.core.matrix.model.MatrixAuth;
import com.branovik.uc.core.matrix.params.MatrixAuthAddParam;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.dao.UserDao;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
public class MatrixAuthManagerImpl extends BaseManagerImpl<MatrixAuthDao, MatrixAuth> implements MatrixAuthManager {

    @Resource
    private MatrixDao matrixDao;

    @Resource
    private UserDao userDao;

    @Override
    public PageList<MatrixAuth> queryByMatrixId(QueryFilter<MatrixAuth> queryFilter) {
        // The matrix id is expected among the filter's own conditions; nothing is added here.
        return query(queryFilter);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> saveMatrixAuth(MatrixAuthAddParam param) {
        // A blank id is rejected before selectById is called, and a missing matrix gives a failure
        // result instead of an exception.
        if (!StringUtils.hasText(param.getMatrixId()) || matrixDao.selectById(param.getMatrixId()) == null) {
            return new CommonResult<>(false, "关系矩阵不存在");
        }
        List<String> userIds = split(param.getUserIds());
        if (userIds.isEmpty()) {
            return new CommonResult<>(false, "请选择用户");
        }
        // Only users already assigned to this matrix are collected, so assigning the same user
        // again adds no second row.
        Set<String> existing = lambdaQuery().eq(MatrixAuth::getMatrixId, param.getMatrixId()).in(MatrixAuth::getUserId, userIds)
                .list().stream().map(MatrixAuth::getUserId).collect(Collectors.toSet());
        List<MatrixAuth> auths = new ArrayList<>();
        // Ids that match no user are not returned by the lookup and are dropped without any
        // message.
        for (User user : userDao.selectByIds(userIds)) {
            if (!existing.contains(user.getId())) {
                MatrixAuth auth = new MatrixAuth();
                auth.setMatrixId(param.getMatrixId());
                auth.setUserId(user.getId());
                auth.setAccount(user.getAccount());
                auth.setFullname(user.getFullname());
                auths.add(auth);
            }
        }
        saveBatch(auths);
        return new CommonResult<>(true, "分配成功");
    }

    @Override
    public CommonResult<String> removeMatrixAuth(String matrixId, String userIds) {
        List<String> ids = split(userIds);
        if (ids.isEmpty()) {
            return new CommonResult<>(false, "请选择用户");
        }
        // The matrix condition applies only when matrixId has text, so a blank matrixId removes
        // these users' rows from all matrices.
        lambdaUpdate().eq(StringUtils.hasText(matrixId), MatrixAuth::getMatrixId, matrixId).in(MatrixAuth::getUserId, ids).remove();
        return new CommonResult<>(true, "移除成功");
    }

    /**
     * Splits on commas, trims, then drops blanks and duplicates; for example " a, ,b,a" gives [a,
     * b], and null gives an empty list.
     */
    private static List<String> split(String ids) {
        return ids == null ? new ArrayList<>() : Arrays.stream(ids.split(",")).map(String::trim).filter(StringUtils::hasText).distinct().toList();
    }
}
