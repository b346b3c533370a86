/*
 * Supplies fixed in-memory users for running without the user-center service: a static initializer
 * builds three anonymous BaseUser instances and registers them by account in a shared map, and
 * getByAccount looks them up there. Nothing is persisted, so the map lives only as long as the
 * loaded class.
 */
package com.branovik.uc.feign.client.mock;

import com.branovik.uc.feign.client.model.BaseUser;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * @Description 模拟数据，提供模拟的用户数据
 */
public class UserMock {

    /**
     * 模拟用户数据
     * 不持久化保存
     */
    private static Map<String, BaseUser> users = new HashMap<>();

    static {
        // Only admin gets isAdmin true; ids run from 1 to 3 in order.
        BaseUser admin = buildUser("1", "admin", "超级管理员（mock）", true);
        BaseUser ybyh = buildUser("2", "ybyh", "一般用户（mock）", false);
        BaseUser other = buildUser("3", "other", "其他用户（mock）", false);

        // Keys match each user's account, so a lookup by account finds that user.
        users.put("admin", admin);
        users.put("ybyh", ybyh);
        users.put("other", other);
    }

    /**
     * 构造模拟用户数据
     */
    private static BaseUser buildUser(String id, String account, String fullname, boolean isAdmin) {
        // Each anonymous BaseUser closes over these arguments, so its getters return fixed values.
        return new BaseUser() {
            @Override
            public String getUserId() {
                return id;
            }

            @Override
            public String getFullname() {
                return fullname;
            }

            @Override
            public String getAccount() {
                return account;
            }


            @Override
            public String getEmail() {
                // Email, mobile, status, group ids and authorities all return null, and callers
                // must allow for that.
                return null;
            }

            @Override
            public String getMobile() {
                return null;
            }

            @Override
            public boolean isAdmin() {
                return isAdmin;
            }

            @Override
            public Integer getStatus() {
                return null;
            }

            @Override
            public String getTenantId() {
                // Every mock user shares tenant id "-1".
                return "-1";
            }

            @Override
            public List<String> getGroupIds() {
                return null;
            }

            @Override
            public Collection<? extends GrantedAuthority> getAuthorities() {
                return null;
            }

            @Override
            public String getPassword() {
                return "JAvlGPq9JyTdtvBO6x2llnRI1+gxwIyPqCKAn3THIKk=";
            }

            @Override
            public String getUsername() {
                return account;
            }

            // All account-state checks return true, so mock users are never expired, locked or
            // disabled.
            @Override
            public boolean isAccountNonExpired() {
                return true;
            }

            @Override
            public boolean isAccountNonLocked() {
                return true;
            }

            @Override
            public boolean isCredentialsNonExpired() {
                return true;
            }

            @Override
            public boolean isEnabled() {
                return true;
            }
        };
    }

    /**
     * 根据用户账户返回模拟的用户信息
     *
     * @param account 用户账号
     * @return 用户领域模型
     */
    public static UserDetails getByAccount(String account) {
        // Unknown accounts fall back to the non-admin "other" user, and so does null, since
        // HashMap accepts a null key. This never returns null; e.g. "guest" gives user id "3".
        return users.getOrDefault(account, users.get("other"));
    }
}
