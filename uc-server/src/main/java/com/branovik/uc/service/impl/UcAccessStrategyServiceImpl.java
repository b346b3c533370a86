/*
 * Looks up roles for a codes string through RoleManager and converts them to a Jackson ArrayNode.
 * @Primary makes Spring choose this bean when several AccessStrategyService implementations exist.
 */
package com.branovik.uc.service.impl;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.branovik.base.service.AccessStrategyService;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.uc.core.role.manager.RoleManager;
import com.branovik.uc.core.role.model.Role;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：访问策略服务接口，获取角色涮选条件
 * </pre>
 */
@Service
@Primary
public class UcAccessStrategyServiceImpl  implements AccessStrategyService {
    @Resource
    RoleManager roleManager;

    /**
     * 根据加签拼接的字符串取出用户对应角色.
     *
     * @param codes 需要滤掉的角色别名
     * @return roles 返回角色集合
     */
    @Override
    public ArrayNode getRolesByCodes(String codes) {
        List<Role> rolesByCodes = roleManager.getRolesByCodes(codes);
        try {
            // A null role list yields null rather than an empty array.
            return rolesByCodes == null ? null : JsonUtil.listToArrayNode(rolesByCodes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when the conversion throws IOException, so callers get null both for that
        // failure and for a null list.
        return null;
    }
}
