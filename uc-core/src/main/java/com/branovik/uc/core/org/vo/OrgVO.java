/*
 * Carries an organization record for forms, lists and tree views. It holds identity and placement
 * (parent, dimension, id and name paths, order number), headcount limits, status flags and, for
 * tree responses, a recursive list of child OrgVO nodes. Only name and code are constrained, as
 * non-blank, and OrgMoreInfoVO cascades validation into it. Every accessor simply stores or
 * returns its field, so paths, counts and children are never computed or kept consistent here.
 */
package com.branovik.uc.core.org.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import jakarta.validation.constraints.NotBlank;

import java.util.List;

/**
 * 组织视图对象
 */
public class OrgVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    protected String id;

    /**
     * 组织名称
     */
    @NotBlank(message = "组织名称不能为空")
    protected String name;

    /**
     * 组织编码
     */
    @NotBlank(message = "组织编码不能为空")
    protected String code;

    /**
     * 上级组织id，顶级组织为 0
     */
    protected String parentId;

    /**
     * 维度id
     */
    protected String demId;

    /**
     * 组织id路径
     */
    protected String path;

    /**
     * 组织名称路径
     */
    protected String pathName;

    /**
     * 排序号
     */
    protected Long orderNo;

    /**
     * 级别
     */
    protected String grade;

    /**
     * 组织限编用户数量(0:不受限制)
     */
    protected Integer limitNum;

    /**
     * 组织现编用户数量
     */
    protected Integer nowNum;

    /**
     * 是否允许超过限编(0:允许；1:不允许)
     */
    protected Integer exceedLimitNum;

    /**
     * 是否在选择器显示
     */
    protected String showStatus;

    /**
     * 是否删除（冻结）
     */
    protected String isDelete;

    /**
     * 状态
     */
    protected String status;

    /**
     * 单位类型
     */
    protected String type;

    /**
     * 描述
     */
    protected String description;

    /**
     * 下级组织（组织树）
     */
    protected List<OrgVO> children;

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

    public String getDemId() {
        return demId;
    }

    public void setDemId(String demId) {
        this.demId = demId;
    }

    /**
     * path and pathName are stored as given. This class does not build them from parentId, and it
     * does not check that they match each other or the actual parents.
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public Long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * limitNum, nowNum and exceedLimitNum are only data here. Setting nowNum above limitNum is not
     * rejected, and exceedLimitNum is not checked in this class. For example, limitNum 5 with
     * nowNum 7 still passes validation because these fields have no constraints.
     */
    public Integer getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(Integer limitNum) {
        this.limitNum = limitNum;
    }

    public Integer getNowNum() {
        return nowNum;
    }

    public void setNowNum(Integer nowNum) {
        this.nowNum = nowNum;
    }

    public Integer getExceedLimitNum() {
        return exceedLimitNum;
    }

    public void setExceedLimitNum(Integer exceedLimitNum) {
        this.exceedLimitNum = exceedLimitNum;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    /**
     * isDelete and status are separate String flags, and neither one affects the other here.
     */
    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * children holds the exact list it is given, with no copy. Later changes to that list show up
     * in the tree, and a null value stays null rather than becoming an empty list.
     */
    public List<OrgVO> getChildren() {
        return children;
    }

    public void setChildren(List<OrgVO> children) {
        this.children = children;
    }
}
