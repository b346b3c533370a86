package com.branovik.uc.manager;

/**
 * 用户下属
 */
public interface UserUnderManager {
}
