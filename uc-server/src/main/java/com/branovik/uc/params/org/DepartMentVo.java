/*
 * Carries one organization or department record for API responses, with a Swagger description on
 * each field and plain getters and setters around it. The static changeVo builds an instance from
 * an Org model. It creates a fresh object first and returns it untouched when BeanUtils reports
 * the Org as empty. Otherwise it copies each matching property and turns the report time into
 * text. The isValid and isDelete defaults survive only on objects built directly or from an empty
 * Org, and no state is shared between instances.
 */
package com.branovik.uc.params.org;

import com.baomidou.mybatisplus.annotation.TableField;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.time.DateFormatUtil;
import com.branovik.uc.core.org.model.Org;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 *
 * <pre>
 * 描述： 提供组织数据
 * </pre>
 */
public class DepartMentVo {

    /**
     * The field is capitalized, but it is read and written through getId and setId.
     */
    @ApiModelProperty(name = "Id", notes = "组织Id", required = true)
    private String Id;
    /**
     * Marked required in the API model, like Id and code, but nothing in this class checks that,
     * so a null name passes through changeVo and the setter unchanged.
     */
    @ApiModelProperty(name = "name", notes = "组织名称", required = true)
    private String name;
    @ApiModelProperty(name = "code", notes = "组织代码", required = true)
    private String code;// 组织代码 唯一标识
    @ApiModelProperty(name = "parentId", notes = "父组织id", example = "0")
    private String parentId;// 父节点
    @ApiModelProperty(name = "grade", notes = "级别")
    private String grade; // 级别
    @ApiModelProperty(name = "demId", notes = "维度id", required = true)
    private String demId; //维度id
    /**
     * A Long, unlike the Integer counters and flags further down; changeVo passes Org.getOrderNo
     * straight into setOrderNo, so the two types must stay compatible or the copy will not
     * compile.
     */
    @ApiModelProperty(name = "orderNo", notes = "排序号")
    private Long orderNo;
    /**
     * From here on most fields are protected, so a subclass can read them directly, whereas Id
     * through orderNo, createTime and updateTime are private and reachable only through their
     * accessors.
     */
    @ApiModelProperty(name = "path", notes = "路径")
    protected String path;
    @ApiModelProperty(name = "pathName", notes = "组织路径名")
    protected String pathName;
    @ApiModelProperty("简称")
    protected String forShort;
    /**
     * A new instance starts as valid (1) and not deleted ("0"). changeVo replaces both defaults
     * with whatever the Org holds, including null.
     */
    @ApiModelProperty("是否有效，1有效，0无效")
    protected Integer isValid = 1;
    /**
     * The design limits and the current counts come in male and female pairs of Integer. Any of
     * the four may be null, and no total is derived here, so a caller that adds a pair together
     * must handle null first.
     */
    @ApiModelProperty("设计最大人数-男")
    protected Integer limitNumMan;
    @ApiModelProperty("设计最大人数-女")
    protected Integer limitNumWoman;
    @ApiModelProperty("实际最大人数-男")
    protected Integer nowNumMan;
    @ApiModelProperty("实际最大人数-女")
    protected Integer nowNumWoman;
    @ApiModelProperty("管理数据范围")
    protected String dataArea;
    /**
     * Kept as text here. changeVo fills it from the Org date in the yyyy-MM-dd HH:mm:ss pattern.
     */
    @ApiModelProperty("上报时间")
    protected String reportTime;
    /**
     * typeRef, categoryRef and codeWord are plain strings copied one to one by changeVo, with no
     * lookup or check in this class.
     */
    @ApiModelProperty("部门类型")
    protected String typeRef;
    @ApiModelProperty("部门类别")
    protected String categoryRef;
    @ApiModelProperty("部门代码")
    protected String codeWord;
    /**
     * Unlike the other flags, which are Integer, this one is a String, so compare it with "0" or
     * "1" rather than with numbers.
     */
    @ApiModelProperty(name = "isDelete", notes = "是否已删除 0：未删除 1：已删除")
    protected String isDelete = "0";
    /**
     * Copied as it stands by changeVo; this class never increments, compares or checks it.
     */
    @ApiModelProperty(name = "version", notes = "版本号")
    protected Integer version;

    @ApiModelProperty("（单位、部门）描述")
    protected String description;
    @ApiModelProperty("（单位、部门）职责")
    protected String duty;
    /**
     * Integer flags such as this one, isSecret, isSpecial and existCriminal have no initializer,
     * so they stay null until set, unlike isValid, which starts at 1.
     */
    @ApiModelProperty("是否虚拟组织(0：否，1：是)")
    protected Integer isVirtual;
    @ApiModelProperty("流水号")
    protected String serialNumber;
    @ApiModelProperty(name = "performance", notes = "绩效")
    protected String performance;
    @ApiModelProperty(name = "workDescription", notes = "工作流程描述")
    protected String workDescription;
    /**
     * The column name and JSON name are pinned explicitly, so renaming the field does not change
     * either one.
     */
    @ApiModelProperty(name = "isSecret", notes = "是否保密。0：否，1：是")
    @TableField(value = "IS_SECRET_")
    @JsonProperty("isSecret")
    protected Integer isSecret;
    //电话
    @ApiModelProperty(name = "phone", notes = "组织电话")
    protected String phone;
    //邮箱
    @ApiModelProperty(name = "email", notes = "组织邮箱")
    protected String email;
    //地址
    @ApiModelProperty(name = "address", notes = "组织地址")
    protected String address;
    @ApiModelProperty(name = "isSpecial", notes = "是否专班组织。0：否，1：是")
    protected Integer isSpecial;
    /**
     * changeVo never sets this or updateTime, so both stay null on converted objects.
     */
    @ApiModelProperty(name = "创建时间", notes = "创建时间")
    private LocalDateTime createTime;
    @ApiModelProperty(name = "更新时间", notes = "更新时间")
    private LocalDateTime updateTime;

    /**
     * Another Integer flag with no default. changeVo copies it right after isValid, and a null in
     * the Org stays null here.
     */
    @ApiModelProperty("是否关押罪犯，1是，0否")
    protected Integer existCriminal;
    /**
     * Stored as free text. Nothing in this class limits it to the three values named in the notes,
     * so any string from the Org is kept as given.
     */
    @ApiModelProperty(name = "orgType", notes = "组织类型：用来区分单位（unit）、部门（depart）、分监区（area）")
    protected String orgType;

    public String getId() {
        return Id;
    }

    /**
     * The parameter is lower-case id and the field is capital Id, so this plain assignment reaches
     * the field without this. If either name were changed to match the other, the line would
     * assign the parameter to itself and leave the field unchanged.
     */
    public void setId(String id) {
        Id = id;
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

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getDemId() {
        return demId;
    }

    public void setDemId(String demId) {
        this.demId = demId;
    }

    public Long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public String getForShort() {
        return forShort;
    }

    public void setForShort(String forShort) {
        this.forShort = forShort;
    }

    public Integer getIsValid() {
        return isValid;
    }

    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
    }

    public Integer getLimitNumMan() {
        return limitNumMan;
    }

    public void setLimitNumMan(Integer limitNumMan) {
        this.limitNumMan = limitNumMan;
    }

    public Integer getLimitNumWoman() {
        return limitNumWoman;
    }

    public void setLimitNumWoman(Integer limitNumWoman) {
        this.limitNumWoman = limitNumWoman;
    }

    public Integer getNowNumMan() {
        return nowNumMan;
    }

    public void setNowNumMan(Integer nowNumMan) {
        this.nowNumMan = nowNumMan;
    }

    public Integer getNowNumWoman() {
        return nowNumWoman;
    }

    public void setNowNumWoman(Integer nowNumWoman) {
        this.nowNumWoman = nowNumWoman;
    }

    public String getDataArea() {
        return dataArea;
    }

    public void setDataArea(String dataArea) {
        this.dataArea = dataArea;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getTypeRef() {
        return typeRef;
    }

    public void setTypeRef(String typeRef) {
        this.typeRef = typeRef;
    }

    public String getCategoryRef() {
        return categoryRef;
    }

    public void setCategoryRef(String categoryRef) {
        this.categoryRef = categoryRef;
    }

    public String getCodeWord() {
        return codeWord;
    }

    public void setCodeWord(String codeWord) {
        this.codeWord = codeWord;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public Integer getIsVirtual() {
        return isVirtual;
    }

    public void setIsVirtual(Integer isVirtual) {
        this.isVirtual = isVirtual;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(Integer isSpecial) {
        this.isSpecial = isSpecial;
    }

    public String getPerformance() {
        return performance;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    public String getWorkDescription() {
        return workDescription;
    }

    public void setWorkDescription(String workDescription) {
        this.workDescription = workDescription;
    }

    public Integer getIsSecret() {
        return isSecret;
    }

    public void setIsSecret(Integer isSecret) {
        this.isSecret = isSecret;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(LocalDateTime updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getExistCriminal() {
        return existCriminal;
    }

    public void setExistCriminal(Integer existCriminal) {
        this.existCriminal = existCriminal;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    /**
     * Builds a DepartMentVo from an Org by copying fields one to one.
     */
    public static DepartMentVo changeVo(Org oldVo) {
        // Created before the empty check so that the empty case still returns a non-null object
        // carrying isValid 1 and isDelete "0" rather than null.
        DepartMentVo newVo = new DepartMentVo();
        // When BeanUtils.isEmpty treats the Org as empty, none of the copies below run, and the
        // caller gets the defaults alone.
        if (BeanUtils.isEmpty(oldVo)) {
            return newVo;
        }
        // Each setter below writes a different field, so the order of these copies does not change
        // the result; a new field added to both classes needs its own line here, or it stays at
        // its default.
        newVo.setId(oldVo.getId());
        newVo.setCode(oldVo.getCode());
        newVo.setDemId(oldVo.getDemId());
        newVo.setGrade(oldVo.getGrade());
        newVo.setName(oldVo.getName());
        newVo.setOrderNo(oldVo.getOrderNo());
        newVo.setParentId(oldVo.getParentId());
        newVo.setPath(oldVo.getPath());
        newVo.setPathName(oldVo.getPathName());
        newVo.setForShort(oldVo.getForShort());
        // Overwrites the default of 1 even when the Org value is null.
        newVo.setIsValid(oldVo.getIsValid());
        newVo.setExistCriminal(oldVo.getExistCriminal());
        newVo.setLimitNumMan(oldVo.getLimitNumMan());
        newVo.setLimitNumWoman(oldVo.getLimitNumWoman());
        newVo.setNowNumMan(oldVo.getNowNumMan());
        newVo.setNowNumWoman(oldVo.getNowNumWoman());
        // dataArea is copied as plain text; any scope rules it encodes are not read here.
        newVo.setDataArea(oldVo.getDataArea());
        // When the Org has no report time, reportTime is left null and the formatter is never
        // called.
        if (BeanUtils.isNotEmpty(oldVo.getReportTime()))
            newVo.setReportTime(DateFormatUtil.format(oldVo.getReportTime(), "yyyy-MM-dd HH:mm:ss"));
        // Unlike reportTime, these reference fields are copied with no emptiness check, so an
        // empty or null value overwrites nothing but the null already there.
        newVo.setTypeRef(oldVo.getTypeRef());
        newVo.setCategoryRef(oldVo.getCategoryRef());
        newVo.setCodeWord(oldVo.getCodeWord());
        // Overwrites the default "0" even when the Org value is null.
        newVo.setIsDelete(oldVo.getIsDelete());
        newVo.setVersion(oldVo.getVersion());
        newVo.setDescription(oldVo.getDescription());
        newVo.setDuty(oldVo.getDuty());
        newVo.setIsVirtual(oldVo.getIsVirtual());
        newVo.setSerialNumber(oldVo.getSerialNumber());
        newVo.setPerformance(oldVo.getPerformance());
        newVo.setWorkDescription(oldVo.getWorkDescription());
        // Copied through the plain getter and setter; the column and JSON names pinned on the
        // field play no part in this in-memory copy.
        newVo.setIsSecret(oldVo.getIsSecret());
        newVo.setPhone(oldVo.getPhone());
        newVo.setEmail(oldVo.getEmail());
        newVo.setAddress(oldVo.getAddress());
        // orgType and isSpecial are copied last, with no check, the same way as the fields above.
        newVo.setOrgType(oldVo.getOrgType());
        newVo.setIsSpecial(oldVo.getIsSpecial());
        // Each call returns a new object, so later setter calls on it change only this instance
        // and leave the Org's fields as they were.
        return newVo;
    }
}
