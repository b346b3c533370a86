/*
 * Maps users of this system to their accounts on an outside platform named by the type path
 * segment, with lookups delegated to UserUniteManager. One endpoint returns full mapping records
 * for a list of user ids; the other takes accounts and reduces the matches to their mapped user
 * ids.
 */
package com.branovik.uc.runtime.controller.feign;

import cn.hutool.core.collection.CollUtil;

import com.branovik.uc.core.identityprovider.manager.UserUniteManager;
import com.branovik.uc.core.identityprovider.vo.UserUniteVO;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户映射管理
 */
@RestController
@RequestMapping("/uc/feign/userUnites/v1")
public class UserUniteFeignController {
    @Resource
    private UserUniteManager userUniteManager;

    /**
     * 根据用户ID集合获取用户集合信息
     * @param userIds 用户id集合
     * @param type 平台类型
     * @return 用户集合信息
     */
    @PostMapping("/unites/id/{type}")
    public List<UserUniteVO> getByUserIds(@RequestBody List<String> userIds,  @PathVariable("type") String type){
        // userIds arrive as a JSON array in the body and type comes from the path; the manager's
        // list is returned unchanged.
        return userUniteManager.getByUserIds(userIds,type);
    }

    /**
     * 根据账号集合获取映射用户id集合
     * @param userAccounts 用户账号集合
     * @param type 平台类型
     * @return 映射用户id集合
     */
    @PostMapping("/unites/account/{type}")
    public List<String> getByUserAccounts(@RequestBody List<String> userAccounts,@PathVariable("type") String type){
        List<UserUniteVO> unites = userUniteManager.getByUserAccounts(userAccounts,type);
        // CollUtil.isEmpty covers both a null and an empty list, so callers get a non-null,
        // possibly empty list.
        if(CollUtil.isEmpty(unites)){
            return new ArrayList<>();
        }
        // Keeps only each mapping's uniteUserId, in the manager's order, without removing
        // duplicates or nulls, so two accounts mapped to one id yield that id twice.
        return unites.stream().map(UserUniteVO::getUniteUserId).collect(Collectors.toList());
    }
}
