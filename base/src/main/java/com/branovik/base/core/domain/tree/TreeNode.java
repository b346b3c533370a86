/*
 * Node contract used by BeanUtil.listToTree; the self-bound type keeps every child the same
 * concrete type as its parent.
 */
package com.branovik.base.core.domain.tree;

import java.util.List;

/**
 * 可组装成树的节点：按 id 与 parentId 挂接下级
 */
public interface TreeNode<T extends TreeNode<T>> {

    String getId();

    String getParentId();

    List<T> getChildren();

    void setChildren(List<T> children);
}
