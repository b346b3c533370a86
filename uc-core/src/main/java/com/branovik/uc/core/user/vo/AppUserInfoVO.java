package com.branovik.uc.core.user.vo;

/**
 * 当前登录用户的信息
 */
public class AppUserInfoVO extends UserMoreInfoVO {
}
