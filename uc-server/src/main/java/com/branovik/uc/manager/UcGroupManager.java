package com.branovik.uc.manager;

/**
 * 用户组
 */
public interface UcGroupManager {
}
