/*
 * Flat view of one organization unit for API responses; most of its fields are filled from an Org
 * by the static changeVo. Every field has a plain get/set pair, and changeVo holds the only logic.
 * changeVo copies values field by field and turns Org's report time into a "yyyy-MM-dd HH:mm:ss"
 * string. It returns an empty instance rather than null when it gets no Org, so callers can always
 * use the result. A new instance starts with isValid 1 and isDelete "0"; every other field starts
 * as null.
 */
package com.branovik.uc.params.org;

import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.time.DateFormatUtil;
import com.branovik.uc.core.org.model.Org;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

public class UnitVo {

    /**
     * 组织Id
     */
    @ApiModelProperty(name = "Id", notes = "组织Id", required = true)
    private String Id;

    /**
     * 组织名称
     */
    @ApiModelProperty(name = "name", notes = "组织名称", required = true)
    private String name;

    /**
     * 组织代码
     */
    @ApiModelProperty(name = "code", notes = "组织代码", required = true)
    private String code;

    /**
     * 父组织Id。
     */
    @ApiModelProperty(name = "parentId", notes = "父组织id", example = "0")
    private String parentId;

    /**
     * 级别。
     */
    @ApiModelProperty(name = "grade", notes = "级别")
    private String grade;

    /**
     * 维度Id。
     */
    @ApiModelProperty(name = "demId", notes = "维度id", required = true)
    private String demId;
    /**
     * 排序号。
     */
    @ApiModelProperty(name = "orderNo", notes = "排序号")
    private Long orderNo;

    /**
     * 路径。
     */
    @ApiModelProperty(name = "path", notes = "路径")
    protected String path;

    /**
     * 组织路径名。
     */
    @ApiModelProperty(name = "pathName", notes = "组织路径名")
    protected String pathName;

    /**
     * 简称。
     */
    @ApiModelProperty(name = "简称")
    protected String forShort;

    /**
     * 是否有效，1有效，0无效。
     */
    @ApiModelProperty(name = "是否有效，1有效，0无效")
    protected Integer isValid = 1;

    /**
     * 设计最大人数-男
     */
    @ApiModelProperty(name = "设计最大人数-男")
    protected Integer limitNumMan;

    /**
     * 设计最大人数-女。
     */
    @ApiModelProperty(name = "设计最大人数-女")
    protected Integer limitNumWoman;

    /**
     * 实际最大人数-男。
     */
    @ApiModelProperty(name = "实际最大人数-男")
    protected Integer nowNumMan;

    /**
     * 实际最大人数-女。
     */
    @ApiModelProperty(name = "实际最大人数-女")
    protected Integer nowNumWoman;

    /**
     * 国标码。
     */
    @ApiModelProperty(name = "国标码")
    protected String nationalCode;

    /**
     * 所在省份。
     */
    @ApiModelProperty(name = "所在省份")
    protected String province;

    /**
     * 关押罪犯性别，0:女，1:男
     */
    @ApiModelProperty(name = "关押罪犯性别，0女，1男")
    protected Integer criminalSex;

    /**
     * 上报时间。
     */
    @ApiModelProperty(name = "上报时间")
    protected String reportTime;

    /**
     * 单位类型。
     */
    @ApiModelProperty(name = "单位类型")
    protected String typeRef;

    /**
     * 单位分类。
     */
    @ApiModelProperty(name = "单位分类")
    protected String categoryRef;

    /**
     * 单位代码。
     */
    @ApiModelProperty(name = "单位代码")
    protected String codeWord;

    /**
     * 是否已删除 0：未删除 1：已删除
     */
    @ApiModelProperty(name = "isDelete", notes = "是否已删除 0：未删除 1：已删除")
    protected String isDelete = "0";

    /**
     * 版本号
     */
    @ApiModelProperty(name = "version", notes = "版本号")
    protected Integer version;
    /**
     * （单位、部门）描述
     */
    @ApiModelProperty(name = "（单位、部门）描述")
    protected String description;
    /**
     * （单位、部门）职责
     */
    @ApiModelProperty(name = "（单位、部门）职责")
    protected String duty;
    /**
     * 是否虚拟组织(0：否，1：是)
     */
    @ApiModelProperty(name = "是否虚拟组织(0：否，1：是)")
    protected Integer isVirtual;
    /**
     * 流水号
     */
    @ApiModelProperty(name = "流水号")
    protected String serialNumber;

    /**
     * 组织电话
     */
    @ApiModelProperty(name = "phone", notes = "组织电话")
    protected String phone;
    /**
     * 组织邮箱
     */
    @ApiModelProperty(name = "email", notes = "组织邮箱")
    protected String email;
    /**
     * 组织地址
     */
    @ApiModelProperty(name = "address", notes = "组织地址")
    protected String address;
    /**
     * 组织类型：用来区分单位（unit）、部门（depart）、分监区（area）
     */
    @ApiModelProperty(name = "orgType", notes = "组织类型：用来区分单位（unit）、部门（depart）、分监区（area）")
    protected String orgType;

    /**
     * 是否专班组织。0：否，1：是
     */
    @ApiModelProperty(name = "isSpecial", notes = "是否专班组织。0：否，1：是")
    protected Integer isSpecial;

    /**
     * 是否显示门户端。0：否，1：是
     */
    @ApiModelProperty(name = "isShowFront", notes = "是否显示门户端。0：否，1：是")
    protected Integer isShowFront;

    /**
     * 创建时间
     */
    @ApiModelProperty(name = "创建时间", notes = "创建时间")
    private LocalDateTime createTime;

    /**
     * 更新时间
     */
    @ApiModelProperty(name = "更新时间", notes = "更新时间")
    private LocalDateTime updateTime;

    /**
     * 是否关押罪犯，1是，0否
     */
    @ApiModelProperty(name = "existCriminal", notes = "是否关押罪犯，1是，0否")
    private Integer existCriminal;

    /**
     * Backed by the field named Id with a capital I; the accessors still use the usual getId and
     * setId form.
     */
    public String getId() {
        return Id;
    }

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

    /**
     * orderNo is a Long, while the count fields such as limitNumMan are Integer; changeVo passes
     * Org's value straight through.
     */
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

    /**
     * Returns 1 on a new instance until it is set. changeVo always overwrites it with Org's value,
     * even a null one, so the default survives only when changeVo returns early on an empty Org.
     */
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

    public String getNationalCode() {
        return nationalCode;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public Integer getCriminalSex() {
        return criminalSex;
    }

    public void setCriminalSex(Integer criminalSex) {
        this.criminalSex = criminalSex;
    }

    /**
     * Held as text rather than a time type. changeVo fills it in the form four-digit year,
     * two-digit month and day, then the hour on a 0–23 clock, minutes and seconds. It stays null
     * when Org has no report time.
     */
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

    /**
     * Starts as the string "0", not a number. Like isValid, the default remains only on the
     * early-return path of changeVo.
     */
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

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public Integer getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(Integer isSpecial) {
        this.isSpecial = isSpecial;
    }

    /**
     * changeVo does not set this field, so after conversion it is null unless a caller sets it
     * afterwards.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    /**
     * Also not filled by changeVo; it stays null unless set separately.
     */
    public LocalDateTime getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(LocalDateTime updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getIsShowFront() {
        return isShowFront;
    }

    public void setIsShowFront(Integer isShowFront) {
        this.isShowFront = isShowFront;
    }

    /**
     * Not filled by changeVo either, so it stays null after conversion.
     */
    public Integer getExistCriminal() {
        return existCriminal;
    }

    public void setExistCriminal(Integer existCriminal) {
        this.existCriminal = existCriminal;
    }

    /**
     * 由组织对象转换为单位信息对象
     *
     * @param oldVo 组织对象
     * @return 单位信息对象，组织为空时返回空对象
     */
    public static UnitVo changeVo(Org oldVo) {
        // Created before the emptiness check, so both return paths give a non-null object.
        UnitVo newVo = new UnitVo();
        // A null Org, or anything else BeanUtils.isEmpty accepts, yields a blank instance. Its
        // only non-null fields are the defaults isValid 1 and isDelete "0".
        if (BeanUtils.isEmpty(oldVo)) {
            return newVo;
        }
        // From here on, values are copied one by one through matching getters and setters and
        // assigned exactly as Org returns them. A null in Org therefore replaces any default on
        // this side.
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
        // Unconditional, so the default 1 is replaced even when Org holds null.
        newVo.setIsValid(oldVo.getIsValid());
        newVo.setLimitNumMan(oldVo.getLimitNumMan());
        newVo.setLimitNumWoman(oldVo.getLimitNumWoman());
        newVo.setNowNumMan(oldVo.getNowNumMan());
        newVo.setNowNumWoman(oldVo.getNowNumWoman());
        newVo.setNationalCode(oldVo.getNationalCode());
        newVo.setProvince(oldVo.getProvince());
        newVo.setCriminalSex(oldVo.getCriminalSex());
        // Formatting is attempted only when Org has a report time; otherwise reportTime is left
        // null and not formatted.
        if (BeanUtils.isNotEmpty(oldVo.getReportTime())) {
            // HH is the 0–23 hour, so an afternoon time of 3:07:09 pm appears as 15:07:09 in the
            // time part of the string.
            newVo.setReportTime(DateFormatUtil.format(oldVo.getReportTime(), "yyyy-MM-dd HH:mm:ss"));
        }
        newVo.setTypeRef(oldVo.getTypeRef());
        newVo.setCategoryRef(oldVo.getCategoryRef());
        newVo.setCodeWord(oldVo.getCodeWord());
        // The default "0" is replaced here by Org's value, which may be null.
        newVo.setIsDelete(oldVo.getIsDelete());
        newVo.setVersion(oldVo.getVersion());
        newVo.setDescription(oldVo.getDescription());
        newVo.setDuty(oldVo.getDuty());
        newVo.setIsVirtual(oldVo.getIsVirtual());
        newVo.setSerialNumber(oldVo.getSerialNumber());
        newVo.setPhone(oldVo.getPhone());
        newVo.setEmail(oldVo.getEmail());
        newVo.setAddress(oldVo.getAddress());
        newVo.setOrgType(oldVo.getOrgType());
        newVo.setIsSpecial(oldVo.getIsSpecial());
        newVo.setIsShowFront(oldVo.getIsShowFront());
        // createTime, updateTime and existCriminal are not copied, so they are still null in the
        // returned object.
        return newVo;
    }

}
