package com.branovik.uc.manager.impl;

import com.branovik.uc.manager.UserUnderManager;

import org.springframework.stereotype.Service;

/**
 * 用户下属
 */
@Service("userUnderManager")
public class UserUnderManagerImpl implements UserUnderManager {
}
