/*
 * Builds the matrix category tree from one query over all categories, linking each category under
 * its parent and returning the top-level ones.
 */
package com.branovik.uc.core.matrix.manager.impl;

import com.branovik.base.core.utils.BeanUtil;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.matrix.dao.MatrixTypeDao;
import com.branovik.uc.core.matrix.manager.MatrixTypeManager;
import com.branovik.uc.core.matrix.model.MatrixType;
import com.branovik.uc.core.matrix.vo.MatrixTypeTreeVo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class MatrixTypeManagerImpl extends BaseManagerImpl<MatrixTypeDao, MatrixType> implements MatrixTypeManager {

    @Override
    public List<MatrixTypeTreeVo> getTypes() {
        Map<String, MatrixTypeTreeVo> nodes = new LinkedHashMap<>();
        // Sorting by sn then id fixes sibling order, since the LinkedHashMap keeps insertion order
        // and children are appended in that order.
        lambdaQuery().orderByAsc(MatrixType::getSn).orderByAsc(MatrixType::getId).list()
                .forEach(type -> nodes.put(type.getId(), BeanUtil.copyProperties(type, MatrixTypeTreeVo.class)));
        List<MatrixTypeTreeVo> roots = new ArrayList<>();
        for (MatrixTypeTreeVo node : nodes.values()) {
            // All nodes are mapped before linking, so a parent that comes later is still found; a
            // null parentId, or one naming no loaded category, makes the node a root.
            MatrixTypeTreeVo parent = node.getParentId() == null ? null : nodes.get(node.getParentId());
            if (parent == null) {
                roots.add(node);
            } else {
                parent.getChildren().add(node);
            }
        }
        return roots;
    }
}
