/*
 * One node of the matrix category tree. It has the same fields as MatrixType plus a list of child
 * nodes of the same type, so a tree of any depth can be built from it.
 */
package com.branovik.uc.core.matrix.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 关系矩阵分类树节点
 */
public class MatrixTypeTreeVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String code;
    private String parentId;
    private Integer sn;
    /**
     * Starts as an empty mutable ArrayList, so a builder can add children without a null check.
     * setChildren can still replace it with null.
     */
    private List<MatrixTypeTreeVo> children = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public Integer getSn() {
        return sn;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }

    public List<MatrixTypeTreeVo> getChildren() {
        return children;
    }

    public void setChildren(List<MatrixTypeTreeVo> children) {
        this.children = children;
    }
}
