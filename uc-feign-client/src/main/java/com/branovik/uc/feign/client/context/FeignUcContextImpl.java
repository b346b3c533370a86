/*
 * Supplies the current user's organisation data and identity groups to the base context by asking
 * the user-center Feign client on each call. Each org getter goes through getUserMainOrg. That
 * method calls the remote service only when the AuthenticationContext reports an authenticated
 * user with a non-blank account, and otherwise returns a new, empty OrgDTO. No result is cached,
 * so every getter call is its own remote request.
 */
package com.branovik.uc.feign.client.context;

import cn.hutool.core.util.StrUtil;

import com.branovik.base.core.context.AuthenticationContext;
import com.branovik.base.core.context.UcContext;
import com.branovik.base.core.context.UserIdentityGroup;
import com.branovik.uc.feign.client.dto.OrgDTO;
import com.branovik.uc.feign.client.restful.UserFeignClient;

import java.util.List;

public class FeignUcContextImpl implements UcContext {
    private final UserFeignClient userFeignClient;
    private final AuthenticationContext authenticationContext;

    public FeignUcContextImpl(UserFeignClient userFeignClient, AuthenticationContext authenticationContext) {
        this.userFeignClient = userFeignClient;
        this.authenticationContext = authenticationContext;
    }

    /**
     * 获取当前组织ID
     * <p>
     * 此方法通过调用getUserMainOrg方法来获取用户的主要组织信息，然后从中提取并返回组织ID
     *
     * @return 当前组织的ID
     */
    @Override
    public String getCurrentOrgId() {
        // 调用getUserMainOrg方法获取主要组织的信息，并从中提取ID
        return getUserMainOrg().getId();
    }


    /**
     * 获取当前用户的主组织
     *
     * @return 当前用户的主组织信息，未认证用户则返回空组织对象
     */
    private OrgDTO getUserMainOrg() {
        // 检查用户认证状态和账户信息，如果用户未认证或账户信息为空，则返回空组织对象
        if (authenticationContext.isAuthenticated() && StrUtil.isNotBlank(authenticationContext.getCurrentUserAccout())) {
            OrgDTO userMainOrg = userFeignClient.getUserMainOrg(authenticationContext.getCurrentUserAccout(), "");
            // A null reply falls through to the empty OrgDTO below. getCurrentOrgId,
            // getCurrentOrgCode and getCurrentOrgName then return whatever a freshly built OrgDTO
            // holds instead of throwing a NullPointerException.
            if (userMainOrg != null) {
                return userMainOrg;
            }
        }
        // 默认返回空组织对象
        return new OrgDTO();

    }


    /**
     * 获取当前用户的组织代码
     * <p>
     * 此方法通过调用getUserMainOrg()来获取当前用户所在的主组织信息，
     * 并从中提取组织代码这一信息。
     *
     * @return 当前用户的组织代码。
     */
    @Override
    public String getCurrentOrgCode() {
        // Reading both the id and the code makes two separate remote calls. The two values can
        // come from different replies if the user's main org changes between them.
        return getUserMainOrg().getCode();
    }

    /**
     * 获取当前用户的组织名称
     *
     * @return 当前用户的组织名称如果获取成功，则返回组织名称字符串；否则，可能返回null或空字符串。
     */
    @Override
    public String getCurrentOrgName() {
        return getUserMainOrg().getName();
    }

    @Override
    public List<String> getCurrentDeptIdAndChild() {
        return null;
    }

    @Override
    public List<String> getCustomDeptIds() {
        return null;
    }


    /**
     * 获取当前用户的身份组信息
     * <p>
     * 此方法通过用户Feign客户端获取当前用户的所有身份组信息
     *
     * @return 当前用户的所有身份组列表
     */
    @Override
    public List<UserIdentityGroup> getCurrentIdentitys() {
        // Unlike the org getters, this calls the client without checking authentication first.
        return userFeignClient.getCurrentIdentitys();
    }
}
