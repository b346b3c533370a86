package com.branovik.uc.manager.impl;

import com.branovik.uc.manager.UcGroupManager;

import org.springframework.stereotype.Service;

/**
 * 用户组
 */
@Service("ucGroupManager")
public class UcGroupManagerImpl implements UcGroupManager {
}
