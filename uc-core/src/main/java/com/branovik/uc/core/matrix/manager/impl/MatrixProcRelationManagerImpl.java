/*
 * Generic persistence for matrix-process links with no added logic; MatrixManagerImpl queries it
 * so that matrices used by a process are not removed.
 */
package com.branovik.uc.core.matrix.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.matrix.dao.MatrixProcRelationDao;
import com.branovik.uc.core.matrix.manager.MatrixProcRelationManager;
import com.branovik.uc.core.matrix.model.MatrixProcRelation;

import org.springframework.stereotype.Service;

@Service
public class MatrixProcRelationManagerImpl extends BaseManagerImpl<MatrixProcRelationDao, MatrixProcRelation> implements MatrixProcRelationManager {
}
