/*
 * Registers the process-role manager as a Spring bean. It adds nothing of its own, so its
 * behaviour is whatever BaseManagerImpl provides over ProcessRoleDao.
 */
package com.branovik.uc.core.processrole.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.processrole.dao.ProcessRoleDao;
import com.branovik.uc.core.processrole.manager.ProcessRoleManager;
import com.branovik.uc.core.processrole.model.ProcessRole;

import org.springframework.stereotype.Service;

@Service
public class ProcessRoleManagerImpl extends BaseManagerImpl<ProcessRoleDao, ProcessRole> implements ProcessRoleManager {
}
