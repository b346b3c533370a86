/*
 * Manages links between users and positions, stored as UcUserPosition rows, on top of the generic
 * base manager and its mapper. Assignment works in three steps. It resolves a position by code and
 * resolves each comma-separated account to a user. It then batch-saves only the links that do not
 * already exist. Removal logically deletes links by id and reports which ids were not found. The
 * paged queries pass a page bean and a wrapper built from the QueryFilter to mapper methods, then
 * wrap the result in a PageList.
 */
package com.branovik.uc.manager.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.query.PageBean;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.query.QueryField;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.enums.entity.QueryOP;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.uc.dao.UcUserPositionDao;
import com.branovik.uc.exception.BranovikHttpStatus;
import com.branovik.uc.manager.UcPositionManager;
import com.branovik.uc.manager.UcUserPositionManager;
import com.branovik.uc.core.user.manager.UserManager;
import com.branovik.uc.model.UcPosition;
import com.branovik.uc.model.UcUserPosition;
import com.branovik.uc.core.user.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * <pre>
 * 描述：UC_USER_POSITION 业务接口实现
 * </pre>
 */
@Service
public class UcUserPositionManagerImpl extends BaseManagerImpl<UcUserPositionDao, UcUserPosition> implements UcUserPositionManager {

    @Autowired
    UcPositionManager ucPositionManager;

    @Autowired
    UserManager userManager;

    @Autowired
    @Lazy
    UcUserPositionManager ucUserPositionManager;

    @Override
    public UcUserPosition getDetail(String id) {
        return get(id);
    }

    @Override
    @Transactional
    public void createOrUpdate(UcUserPosition ucUserPosition) {
        saveOrUpdate(ucUserPosition);
    }

    @Override
    public PageList<UcUserPosition> getUserPositionPage(QueryFilter queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        copyQuerysInParams(queryFilter);
        // Paging comes from the filter's page bean and conditions from a wrapper built for the
        // model class; the resulting IPage is wrapped as a PageList.
        IPage<UcUserPosition> query = baseMapper.queryByParams(convert2IPage(pageBean), convert2Wrapper(queryFilter, currentModelClass()));

        return new PageList<>(query);
    }

    /**
     * 为用户分配职位
     * @param accounts 用户账号
     * @param postCode 职位code
     * @return
     * @throws Exception
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> saveUserPosition(String accounts, String postCode) throws Exception {
        // Both arguments are required; a missing one throws before any lookup or write.
        if (StringUtil.isEmpty(accounts)) {
            throw new RuntimeException(BranovikHttpStatus.REUIRED.description() + "用户帐号accounts必填！");
        }
        if (StringUtil.isEmpty(postCode)) {
            throw new RuntimeException(BranovikHttpStatus.REUIRED.description() + "职位代码postCode必填！");
        }

        // Accounts are comma-separated, so "zs,ls" gives two user lookups, while the position is
        // resolved once and shared by all of them.
        String[] accountArr = accounts.split(",");

        UcPosition ucPosition = ucPositionManager.getByCode(postCode);
        // An unknown position code throws before any account is checked.
        if (BeanUtils.isEmpty(ucPosition)) {
            throw new RuntimeException(String.format("根据职位代码【%s】没有找到对应的职位信息！", postCode));
        }

        List<UcUserPosition> ucUserPositionList = new ArrayList<>();
        for (String account : accountArr) {
            User user = userManager.getByAccount(account);
            // An unknown account throws before saveBatch runs, so one bad account means no link is
            // saved for the other accounts either.
            if (BeanUtils.isEmpty(user)) {
                throw new RuntimeException("根据输入的用户帐号【" + account + "】没有找到对应的用户");
            }

            Map<String, String> map =new HashMap<>();
            map.put("positionId", ucPosition.getId());
            map.put("userId", user.getId());

            // Links are looked up by positionId and userId, and an account that already holds the
            // position is skipped; for example, assigning "zs,ls" when zs is already linked adds
            // only the ls link.
            List<UcUserPosition> positionUserList = ucUserPositionManager.getPositionUser(map);
            if (BeanUtils.isEmpty(positionUserList)) {
                UcUserPosition ucUserPosition = new UcUserPosition();
                ucUserPosition.setId(UniqueIdUtil.getSuid());
                ucUserPosition.setPositionId(ucPosition.getId());
                ucUserPosition.setUserId(user.getId());

                ucUserPositionList.add(ucUserPosition);
            }
        }

        // All new links are written in a single batch call once every account has been resolved.
        ucUserPositionManager.saveBatch(ucUserPositionList);

        return new CommonResult<String>(true, "添加成功", "");
    }

    /**
     * 根据职位id和用户id获取职位用户关系数据
     * @param params 职位id和用户id
     * @return
     */
    @Override
    public List<UcUserPosition> getPositionUser(Map<String,String> params){
        // The map goes to the mapper's getByParms as-is; saveUserPosition fills it with the keys
        // positionId and userId.
        return baseMapper.getByParms(params);
    }

    /**
     * 通过职位获取对应职位的系统用户数据
     * @param queryFilter
     * @return
     * @throws Exception
     */
    @Override
    public PageList<HashMap<String, Object>> getUserByPosition(QueryFilter queryFilter) throws Exception{

        // Three conditions drop rows whose relation, user or position record (aliases
        // ucUserPosition, u, ucPosition) has IS_DELE_ equal to "1". They are added before the
        // wrapper is built, so they reach the mapper's getUserByPosition.
        queryFilter.withQuery(new QueryField("ucUserPosition.IS_DELE_", "1", QueryOP.NOT_EQUAL))
                .withQuery(new QueryField("u.IS_DELE_", "1", QueryOP.NOT_EQUAL))
                .withQuery(new QueryField("ucPosition.IS_DELE_", "1", QueryOP.NOT_EQUAL));
        PageBean pageBean = queryFilter.getPageBean();
        IPage<UcUserPosition> convert2iPage = convert2IPage(pageBean);
        IPage<HashMap<String, Object>> userByPosition = baseMapper.getUserByPosition(convert2iPage, this.convert2Wrapper(queryFilter, UcUserPosition.class));

        return new PageList<>(userByPosition);
    }

    /**
     * 删除对应的职位用户关系数据
     * @param ids
     * @return
     * @throws Exception
     */
    @Override
    public CommonResult<String> delPositionUser(String ids) throws Exception{

        if(StringUtil.isEmpty(ids)){
            throw new RuntimeException("id值不能为空！");
        }

        String[] positionUserIds = ids.split(",");

        Boolean isDele = true;

        StringBuilder str = new StringBuilder();
        // Each id is checked first; missing ids are collected with a full-width comma separator
        // and clear isDele. For example, ids "a,b" with b missing give isDele false and a message
        // naming "b，".
        for (String id:positionUserIds){
            UcUserPosition ucUserPosition = ucUserPositionManager.getById(id);
            if(BeanUtils.isEmpty(ucUserPosition)){
                isDele = false;
                str.append(id);
                str.append("，");
            }
        }
        String msg = StringUtil.isEmpty(str.toString()) ? "用户取消加入成功！" : "部分用户取消加入成功，id为：" + str.toString() + "的数据不存在！";

        // Every given id is passed to the logical delete, including the missing ones, and the
        // result reports success only when all ids existed.
        ucUserPositionManager.LogicDeleteByIdsWithFill(positionUserIds);

        return new CommonResult<String>(isDele, msg, "");
    }

}
