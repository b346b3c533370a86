/*
 * Registers the Spring service wsBusSystemManager, which gives WsBusSystem rows the inherited
 * BaseManagerImpl operations through WsBusSystemDao and adds nothing of its own.
 */
package com.branovik.uc.event.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.event.dao.WsBusSystemDao;
import com.branovik.uc.event.manager.WsBusSystemManager;
import com.branovik.uc.event.model.WsBusSystem;

import org.springframework.stereotype.Service;

@Service("wsBusSystemManager")
public class WsBusSystemManagerImpl extends BaseManagerImpl<WsBusSystemDao, WsBusSystem>implements WsBusSystemManager{
}
