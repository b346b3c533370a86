/*
 * Maps one row of uc_user to an entity read and written through MyBatis-Plus, covering login
 * identity such as account, password, status and a two-step secret, contact details, and HR
 * records of internship, probation and contract. Each field binds to an upper-case column ending
 * in an underscore. The IS_DELE_ flag makes deletes logical, and setUpdateTime writes the
 * inherited updatedTime. Incoming JSON can set the password but output leaves it out.
 */
package com.branovik.uc.core.user.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * 用户
 */
@TableName(value = "uc_user", autoResultMap = true)
public class User extends AutoFillModel<User> {
    /**
     * A fixed serial version keeps serialized User objects readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    /** 状态：正常 */
    public static final Integer STATUS_NORMAL = 1;

    /**
     * ASSIGN_ID makes MyBatis-Plus generate the id on insert when it is null; getUserId exposes
     * the same value.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    @TableField("ACCOUNT_")
    protected String account;

    @TableField("FULLNAME_")
    protected String fullname;

    /**
     * WRITE_ONLY lets Jackson read a password from incoming JSON but leaves it out of serialized
     * output; Java code still sees it through getPassword.
     */
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    @TableField("PASSWORD_")
    protected String password;

    /**
     * Checked against STATUS_NORMAL, which is 1; compare as STATUS_NORMAL.equals(status) so a null
     * status gives false instead of an exception.
     */
    @TableField("STATUS_")
    protected Integer status;

    @TableField("USER_TYPE_")
    protected String userType;

    @TableField("MOBILE_")
    protected String mobile;

    @TableField("EMAIL_")
    protected String email;

    @TableField("SEX_")
    protected String sex;

    @TableField("ID_CARD_")
    protected String idCard;

    @TableField("PHOTO_")
    protected String photo;

    @TableField("ADDRESS_")
    protected String address;

    @TableField("USER_NUMBER_")
    protected String userNumber;

    /**
     * The field is named from but maps to column FROM_, so the generated SQL names that column and
     * never the FROM keyword.
     */
    @TableField("FROM_")
    protected String from;

    @TableField("OPEN_ID_")
    protected String openId;

    /**
     * A column separate from updatedTime, so it changes only when code sets it explicitly.
     */
    @TableField("PWD_CREATE_TIME_")
    protected LocalDateTime pwdCreateTime;

    @TableField("GROUP_ID_")
    protected String groupId;

    @TableField("TWO_VERIFY_SECRET_")
    protected String twoVerifySecret;

    @TableField("EDUCATION_")
    protected String education;

    @TableField("JOB_STATUS_")
    protected String jobStatus;

    @TableField("TYPE_EMPLOYMENT_")
    protected String typeEmployment;

    @TableField("POLITICS_")
    protected String politics;

    /**
     * Period fields such as this one, probationPeriod and contractPeriod are free strings; the
     * matching start and end dates live in separate LocalDate fields further down.
     */
    @TableField("INTERNSHIP_PERIOD_")
    protected String internshipPeriod;

    @TableField("PROBATION_PERIOD_")
    protected String probationPeriod;

    @TableField("TYPEOF_CONTRACT_")
    protected String typeofContract;

    @TableField("CONTRACT_SIGNING_UNIT_")
    protected String contractSIgningUnit;

    @TableField("CONTRACT_ATTRIBUTE_")
    protected String contractAttribute;

    @TableField("CONTRACT_CODE_")
    protected String contractCode;

    @TableField("CONTRACT_PERIOD_")
    protected String contractPeriod;

    @TableField("BANK_NAME_")
    protected String bankName;

    @TableField("BANK_NO_")
    protected String bankNo;

    /**
     * Date fields from here on use LocalDate with no time of day, unlike pwdCreateTime, which
     * keeps one.
     */
    @TableField("ENTRY_DATE_")
    protected LocalDate entryDate;

    @TableField("BIRTHDAY_")
    protected LocalDate birthday;

    @TableField("INTERNSHIP_STARTDATE_")
    protected LocalDate internshipStartdate;

    /**
     * The bean property is spelled endofInternShip; it pairs with internshipStartdate.
     */
    @TableField("ENDOF_INTERNSHIP_")
    protected LocalDate endofInternShip;

    @TableField("TRIAL_START_DATE_")
    protected LocalDate trialStartDate;

    @TableField("TRIAL_END_DATE_")
    protected LocalDate trialEndDate;

    @TableField("CONTRACT_START_")
    protected LocalDate contractStart;

    @TableField("CONTRACT_END_")
    protected LocalDate contractEnd;

    /**
     * TableLogic makes MyBatis-Plus turn deletes into updates that set IS_DELE_ to "1" and add
     * IS_DELE_ = "0" to the queries it generates, so deleted users stay in the table but drop out
     * of those reads. The "0" default means a new User is saved as not deleted.
     */
    @TableLogic(value = "0", delval = "1")
    @TableField("IS_DELE_")
    protected String isDelete = "0";

    /**
     * 用户id，同 id
     */
    public String getUserId() {
        // No field or setter backs this, so serialized JSON carries a userId property equal to id.
        return id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    /**
     * UserConvert.toVO nulls this only on the view copy; the entity keeps its value.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Boxed and possibly null; see STATUS_NORMAL for the normal value.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public LocalDateTime getPwdCreateTime() {
        return pwdCreateTime;
    }

    public void setPwdCreateTime(LocalDateTime pwdCreateTime) {
        this.pwdCreateTime = pwdCreateTime;
    }

    /**
     * Uses the string values "0" and "1" that the TableLogic annotation names, not a boolean or
     * number.
     */
    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTwoVerifySecret() {
        return twoVerifySecret;
    }

    public void setTwoVerifySecret(String twoVerifySecret) {
        this.twoVerifySecret = twoVerifySecret;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    public String getTypeEmployment() {
        return typeEmployment;
    }

    public void setTypeEmployment(String typeEmployment) {
        this.typeEmployment = typeEmployment;
    }

    public String getPolitics() {
        return politics;
    }

    public void setPolitics(String politics) {
        this.politics = politics;
    }

    public String getInternshipPeriod() {
        return internshipPeriod;
    }

    public void setInternshipPeriod(String internshipPeriod) {
        this.internshipPeriod = internshipPeriod;
    }

    public String getProbationPeriod() {
        return probationPeriod;
    }

    public void setProbationPeriod(String probationPeriod) {
        this.probationPeriod = probationPeriod;
    }

    public String getTypeofContract() {
        return typeofContract;
    }

    public void setTypeofContract(String typeofContract) {
        this.typeofContract = typeofContract;
    }

    public String getContractSIgningUnit() {
        return contractSIgningUnit;
    }

    public void setContractSIgningUnit(String contractSIgningUnit) {
        this.contractSIgningUnit = contractSIgningUnit;
    }

    public String getContractAttribute() {
        return contractAttribute;
    }

    public void setContractAttribute(String contractAttribute) {
        this.contractAttribute = contractAttribute;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getContractPeriod() {
        return contractPeriod;
    }

    public void setContractPeriod(String contractPeriod) {
        this.contractPeriod = contractPeriod;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public LocalDate getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(LocalDate entryDate) {
        this.entryDate = entryDate;
    }

    public LocalDate getBirthday() {
        return birthday;
    }

    public void setBirthday(LocalDate birthday) {
        this.birthday = birthday;
    }

    public LocalDate getInternshipStartdate() {
        return internshipStartdate;
    }

    public void setInternshipStartdate(LocalDate internshipStartdate) {
        this.internshipStartdate = internshipStartdate;
    }

    public LocalDate getEndofInternShip() {
        return endofInternShip;
    }

    public void setEndofInternShip(LocalDate endofInternShip) {
        this.endofInternShip = endofInternShip;
    }

    public LocalDate getTrialStartDate() {
        return trialStartDate;
    }

    public void setTrialStartDate(LocalDate trialStartDate) {
        this.trialStartDate = trialStartDate;
    }

    public LocalDate getTrialEndDate() {
        return trialEndDate;
    }

    public void setTrialEndDate(LocalDate trialEndDate) {
        this.trialEndDate = trialEndDate;
    }

    /**
     * The class does not relate contractStart to contractEnd or contractPeriod; each is stored as
     * given.
     */
    public LocalDate getContractStart() {
        return contractStart;
    }

    public void setContractStart(LocalDate contractStart) {
        this.contractStart = contractStart;
    }

    public LocalDate getContractEnd() {
        return contractEnd;
    }

    public void setContractEnd(LocalDate contractEnd) {
        this.contractEnd = contractEnd;
    }

    /**
     * 更新时间，同 updatedTime
     */
    public void setUpdateTime(LocalDateTime updateTime) {
        this.updatedTime = updateTime;
    }
}
