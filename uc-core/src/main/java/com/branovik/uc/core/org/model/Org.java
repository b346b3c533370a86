/*
 * Holds one row of table uc_org: each field is bound to a column by @TableField, and id by
 * @TableId with ASSIGN_ID, so MyBatis-Plus fills the id on insert when it is null. Getters and
 * setters only pass values through, with no checks or defaults. Every field, including boxed
 * Integer and Long counts and flags, can therefore be null when the column is null or the field
 * was never set. setUpdateTime is the one exception: it writes the inherited updatedTime instead
 * of a field of its own. Other code reads these rows through OrgDao, for example OrgPostConvert
 * reading the name.
 */
package com.branovik.uc.core.org.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

import java.time.LocalDateTime;

/**
 * 组织
 */
@TableName("uc_org")
public class Org extends AutoFillModel<Org> {
    /**
     * If instances are serialized, Java compares this value on reading them back, so changing it
     * makes previously written forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    /**
     * 组织名称
     */
    @TableField("NAME_")
    protected String name;

    /**
     * 组织编码
     */
    @TableField("CODE_")
    protected String code;

    /**
     * 上级组织id，顶级组织为 0
     */
    @TableField("PARENT_ID_")
    protected String parentId;

    /**
     * 维度id
     */
    @TableField("DEM_ID_")
    protected String demId;

    /**
     * 组织id路径，例如 维度id.上级id.本组织id.
     */
    @TableField("PATH_")
    protected String path;

    /**
     * 组织名称路径，例如 /总部/销售部
     */
    @TableField("PATH_NAME_")
    protected String pathName;

    /**
     * 排序号
     */
    @TableField("ORDER_NO_")
    protected Long orderNo;

    /**
     * 级别
     */
    @TableField("GRADE_")
    protected String grade;

    /**
     * 组织限编用户数量(0:不受限制)
     */
    @TableField("LIMIT_NUM_")
    protected Integer limitNum;

    /**
     * 组织现编用户数量
     */
    @TableField("NOW_NUM_")
    protected Integer nowNum;

    /**
     * 是否允许超过限编(0:允许；1:不允许)
     */
    @TableField("EXCEED_LIMIT_NUM_")
    protected Integer exceedLimitNum;

    /**
     * 是否在选择器显示
     */
    @TableField("SHOW_STATUS_")
    protected String showStatus;

    /**
     * 是否删除（冻结）：1 是，0 否
     */
    @TableField("IS_DELE_")
    protected String isDelete;

    /**
     * 状态
     */
    @TableField("STATUS_")
    protected String status;

    /**
     * 单位类型
     */
    @TableField("TYPE_")
    protected String type;

    /**
     * 单位简称
     */
    @TableField("ABBREVIATION_")
    protected String abbreviation;

    /**
     * 统一信用代码
     */
    @TableField("CREDIT_CODE_")
    protected String creditCode;

    /**
     * 外文名称
     */
    @TableField("FOREIGN_NAME_")
    protected String foreignName;

    /**
     * 外文简称
     */
    @TableField("FOREIGN_ABBREVIATION_")
    protected String foreignAbbreviation;

    /**
     * 机构描述
     */
    @TableField("ORG_DESCRIPTION_")
    protected String orgDescription;

    /**
     * 简称
     */
    @TableField("FOR_SHORT_")
    protected String forShort;

    /**
     * 数据区域
     */
    @TableField("DATA_AREA_")
    protected String dataArea;

    /**
     * 国家编码
     */
    @TableField("NATIONAL_CODE_")
    protected String nationalCode;

    /**
     * 省份
     */
    @TableField("PROVINCE_")
    protected String province;

    /**
     * 类型引用
     */
    @TableField("TYPE_REF_")
    protected String typeRef;

    /**
     * 类别引用
     */
    @TableField("CATEGORY_REF_")
    protected String categoryRef;

    /**
     * 代号
     */
    @TableField("CODE_WORD_")
    protected String codeWord;

    /**
     * 描述
     */
    @TableField("DESCRIPTION_")
    protected String description;

    /**
     * 职责
     */
    @TableField("DUTY_")
    protected String duty;

    /**
     * 序号
     */
    @TableField("SERIAL_NUMBER_")
    protected String serialNumber;

    /**
     * 绩效
     */
    @TableField("PERFORMANCE_")
    protected String performance;

    /**
     * 工作描述
     */
    @TableField("WORK_DESCRIPTION_")
    protected String workDescription;

    /**
     * 电话
     */
    @TableField("PHONE_")
    protected String phone;

    /**
     * 邮箱
     */
    @TableField("EMAIL_")
    protected String email;

    /**
     * 地址
     */
    @TableField("ADDRESS_")
    protected String address;

    /**
     * 组织类型
     */
    @TableField("ORG_TYPE_")
    protected String orgType;

    /**
     * 上报时间
     */
    @TableField("REPORT_TIME_")
    protected LocalDateTime reportTime;

    /**
     * 是否有效
     */
    @TableField("IS_VALID_")
    protected Integer isValid;

    /**
     * 是否存在服刑人员
     */
    @TableField("EXIST_CRIMINAL_")
    protected Integer existCriminal;

    /**
     * 限编人数（男）
     */
    @TableField("LIMIT_NUM_MAN_")
    protected Integer limitNumMan;

    /**
     * 限编人数（女）
     */
    @TableField("LIMIT_NUM_WOMAN_")
    protected Integer limitNumWoman;

    /**
     * 现编人数（男）
     */
    @TableField("NOW_NUM_MAN_")
    protected Integer nowNumMan;

    /**
     * 现编人数（女）
     */
    @TableField("NOW_NUM_WOMAN_")
    protected Integer nowNumWoman;

    /**
     * 服刑人员性别
     */
    @TableField("CRIMINAL_SEX_")
    protected Integer criminalSex;

    /**
     * 版本号
     */
    @TableField("VERSION_")
    protected Integer version;

    /**
     * 是否虚拟组织
     */
    @TableField("IS_VIRTUAL_")
    protected Integer isVirtual;

    /**
     * 是否涉密
     */
    @TableField("IS_SECRET_")
    protected Integer isSecret;

    /**
     * 是否特殊组织
     */
    @TableField("IS_SPECIAL_")
    protected Integer isSpecial;

    /**
     * 是否前台显示
     */
    @TableField("IS_SHOW_FRONT_")
    protected Integer isShowFront;

    /**
     * 区域总经理助理
     */
    @TableField("AREA_GM_ASSISTANT_")
    protected String areaGeneralManagerAssistant;

    /**
     * 区域常务副总经理
     */
    @TableField("AREA_PA_GM_")
    protected String areaPAGeneralManager;

    /**
     * 区域总经理
     */
    @TableField("AREA_GM_")
    protected String areaGeneralManager;

    /**
     * 大区总经理助理
     */
    @TableField("REGION_GM_ASSISTANT_")
    protected String regionGeneralManagerAssistant;

    /**
     * 大区常务副总经理
     */
    @TableField("REGION_PA_GM_")
    protected String regionPAGeneralManager;

    /**
     * 大区总经理
     */
    @TableField("REGION_GM_")
    protected String regionGeneralManager;

    /**
     * 业务实体
     */
    @TableField("BUSINESS_ENTITIES_")
    protected String businessEntities;

    /**
     * 业务实体编码
     */
    @TableField("BUSINESS_ENTITIES_CODE_")
    protected String businessEntitiesCode;

    /**
     * 部门费用
     */
    @TableField("DEPARTMENTAL_COSTS_")
    protected String departmentalCosts;

    /**
     * 薪资编码
     */
    @TableField("EMPPAY_CODE_")
    protected String emppayCode;

    /**
     * 更新时间，同 updatedTime
     */
    public void setUpdateTime(LocalDateTime updateTime) {
        // There is no matching getUpdateTime, so the name updateTime can only be written. A copy
        // that reads updateTime from an Org finds nothing, and readers must use the inherited
        // updatedTime.
        this.updatedTime = updateTime;
    }

    /**
     * Null on an unsaved object until the insert assigns it. The managers pass this value to
     * OrgDao.selectById to test whether an org exists.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * OrgPostConvert copies this into a post view's orgName, so a null name gives a null orgName.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Plain stored text. Nothing in this class keeps codes unique.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * A string, so the top-level marker described on the field must be compared with equals, not
     * as a number.
     */
    public String getParentId() {
        return parentId;
    }

    /**
     * Only parentId changes. path, pathName and demId are stored separately, so moving an org
     * means updating them as well.
     */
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
     * Each id in the path is followed by a dot. If paths are matched by prefix, that trailing dot
     * keeps d.b. from matching d.bc. while still matching d.b.x.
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

    /**
     * Not rebuilt from name. Renaming an org leaves this and the names stored in descendants'
     * pathName unchanged unless they are set too.
     */
    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    /**
     * May be null. Unboxing it for sorting, for example with comparingLong on the raw getter,
     * would throw a NullPointerException.
     */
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
     * Because 0 means no limit, a limit check must test for 0 before comparing. With limitNum 0
     * and nowNum 5 the org is within limit; with limitNum 4 and nowNum 5 it is over.
     */
    public Integer getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(Integer limitNum) {
        this.limitNum = limitNum;
    }

    /**
     * A stored count, not derived here. OrgUserManagerImpl adds and removes member rows without
     * touching it.
     */
    public Integer getNowNum() {
        return nowNum;
    }

    public void setNowNum(Integer nowNum) {
        this.nowNum = nowNum;
    }

    /**
     * The encoding is 0 to allow going over limitNum and 1 to forbid it, and null matches neither
     * case.
     */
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
     * A String, so it must be compared with the text "1". An Integer 1 never equals it.
     */
    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Free text in this class; no values are enforced on it.
     */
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

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getForeignName() {
        return foreignName;
    }

    public void setForeignName(String foreignName) {
        this.foreignName = foreignName;
    }

    public String getForeignAbbreviation() {
        return foreignAbbreviation;
    }

    public void setForeignAbbreviation(String foreignAbbreviation) {
        this.foreignAbbreviation = foreignAbbreviation;
    }

    public String getOrgDescription() {
        return orgDescription;
    }

    public void setOrgDescription(String orgDescription) {
        this.orgDescription = orgDescription;
    }

    public String getForShort() {
        return forShort;
    }

    public void setForShort(String forShort) {
        this.forShort = forShort;
    }

    /**
     * Plain text column; the setter accepts any value, including null.
     */
    public String getDataArea() {
        return dataArea;
    }

    public void setDataArea(String dataArea) {
        this.dataArea = dataArea;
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

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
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

    /**
     * LocalDateTime carries no time zone, so the stored value is read back as it was written.
     */
    public LocalDateTime getReportTime() {
        return reportTime;
    }

    public void setReportTime(LocalDateTime reportTime) {
        this.reportTime = reportTime;
    }

    /**
     * Boxed flag: compare with Integer.valueOf(1).equals(...), as OrgRoleManagerImpl does for its
     * own flag, so a null value reads as not set and does not throw.
     */
    public Integer getIsValid() {
        return isValid;
    }

    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
    }

    /**
     * Boxed flag like isValid; null is possible and must be handled before unboxing.
     */
    public Integer getExistCriminal() {
        return existCriminal;
    }

    public void setExistCriminal(Integer existCriminal) {
        this.existCriminal = existCriminal;
    }

    /**
     * The four male and female limit and current counts are separate columns. Setting them does
     * not update limitNum or nowNum, and nothing here checks that they add up.
     */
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

    /**
     * Boxed Integer with no range check; any value, or null, is stored as given.
     */
    public Integer getCriminalSex() {
        return criminalSex;
    }

    public void setCriminalSex(Integer criminalSex) {
        this.criminalSex = criminalSex;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * Boxed flag. The isSecret, isSpecial and isShowFront flags that follow have the same null
     * handling.
     */
    public Integer getIsVirtual() {
        return isVirtual;
    }

    public void setIsVirtual(Integer isVirtual) {
        this.isVirtual = isVirtual;
    }

    public Integer getIsSecret() {
        return isSecret;
    }

    public void setIsSecret(Integer isSecret) {
        this.isSecret = isSecret;
    }

    public Integer getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(Integer isSpecial) {
        this.isSpecial = isSpecial;
    }

    public Integer getIsShowFront() {
        return isShowFront;
    }

    public void setIsShowFront(Integer isShowFront) {
        this.isShowFront = isShowFront;
    }

    /**
     * The area and region manager fields are plain text columns; each setter assigns only its own
     * field.
     */
    public String getAreaGeneralManagerAssistant() {
        return areaGeneralManagerAssistant;
    }

    public void setAreaGeneralManagerAssistant(String areaGeneralManagerAssistant) {
        this.areaGeneralManagerAssistant = areaGeneralManagerAssistant;
    }

    public String getAreaPAGeneralManager() {
        return areaPAGeneralManager;
    }

    public void setAreaPAGeneralManager(String areaPAGeneralManager) {
        this.areaPAGeneralManager = areaPAGeneralManager;
    }

    public String getAreaGeneralManager() {
        return areaGeneralManager;
    }

    public void setAreaGeneralManager(String areaGeneralManager) {
        this.areaGeneralManager = areaGeneralManager;
    }

    public String getRegionGeneralManagerAssistant() {
        return regionGeneralManagerAssistant;
    }

    public void setRegionGeneralManagerAssistant(String regionGeneralManagerAssistant) {
        this.regionGeneralManagerAssistant = regionGeneralManagerAssistant;
    }

    public String getRegionPAGeneralManager() {
        return regionPAGeneralManager;
    }

    public void setRegionPAGeneralManager(String regionPAGeneralManager) {
        this.regionPAGeneralManager = regionPAGeneralManager;
    }

    public String getRegionGeneralManager() {
        return regionGeneralManager;
    }

    public void setRegionGeneralManager(String regionGeneralManager) {
        this.regionGeneralManager = regionGeneralManager;
    }

    /**
     * Stored apart from businessEntitiesCode; setting one does not change the other.
     */
    public String getBusinessEntities() {
        return businessEntities;
    }

    public void setBusinessEntities(String businessEntities) {
        this.businessEntities = businessEntities;
    }

    public String getBusinessEntitiesCode() {
        return businessEntitiesCode;
    }

    public void setBusinessEntitiesCode(String businessEntitiesCode) {
        this.businessEntitiesCode = businessEntitiesCode;
    }

    /**
     * Text column. Any numeric meaning has to be parsed by callers.
     */
    public String getDepartmentalCosts() {
        return departmentalCosts;
    }

    public void setDepartmentalCosts(String departmentalCosts) {
        this.departmentalCosts = departmentalCosts;
    }

    /**
     * Bound to column EMPPAY_CODE_. The bean property name is emppayCode, with a lowercase p after
     * emp, which copy targets must match.
     */
    public String getEmppayCode() {
        return emppayCode;
    }

    public void setEmppayCode(String emppayCode) {
        this.emppayCode = emppayCode;
    }
}
