/*
 * Static helpers for emptiness checks, for copying properties into a new object of another type,
 * and for building a tree from a flat list of TreeNode items.
 */
package com.branovik.base.core.utils;

import com.branovik.base.core.domain.tree.TreeNode;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 对象工具
 */
public final class BeanUtil {
    private BeanUtil() {
    }

    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        // Blank text counts as empty, so two spaces trim to nothing and give true; numbers and
        // booleans fall through to false.
        if (value instanceof CharSequence text) {
            return text.toString().trim().isEmpty();
        }
        if (value instanceof Collection<?> collection) {
            return collection.isEmpty();
        }
        if (value instanceof Map<?, ?> map) {
            return map.isEmpty();
        }
        if (value.getClass().isArray()) {
            return Array.getLength(value) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    /**
     * 按同名属性复制成另一类型的对象
     */
    public static <V> V copyProperties(Object source, Class<V> clazz) {
        if (source == null) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor; if there is none, the reflective
            // failure is wrapped in IllegalStateException.
            V target = clazz.getDeclaredConstructor().newInstance();
            org.springframework.beans.BeanUtils.copyProperties(source, target);
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("无法创建 " + clazz.getName(), e);
        }
    }

    /**
     * 列表组装成树：上级不在列表中的节点为根，顺序保持列表中的顺序
     */
    public static <T extends TreeNode<T>> List<T> listToTree(List<T> list) {
        Map<String, T> byId = new LinkedHashMap<>();
        // The map is filled first, so a parent listed after its child is still found; with
        // duplicate ids the later node wins.
        list.forEach(node -> byId.put(node.getId(), node));
        List<T> roots = new ArrayList<>();
        for (T node : list) {
            T parent = node.getParentId() == null ? null : byId.get(node.getParentId());
            // A missing or unknown parent id, or a node naming itself as parent, makes a root.
            // Example: A(1, null), B(2, 1), C(3, 9) gives roots [A, C], and A's children are [B].
            if (parent == null || parent == node) {
                roots.add(node);
                continue;
            }
            // An existing children list is appended to, not replaced.
            if (parent.getChildren() == null) {
                parent.setChildren(new ArrayList<>());
            }
            parent.getChildren().add(node);
        }
        return roots;
    }
}
