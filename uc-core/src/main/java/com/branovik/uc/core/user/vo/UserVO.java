/*
 * Transfer form of a user record, read from and written to JSON by Jackson. The password is
 * write-only: a request body can set it, but serialized output leaves it out. Calendar days
 * (birthday, entry date) use LocalDate, while the password-set and creation times use
 * LocalDateTime, and none of these keep a time zone. The status flag is an Integer but the delete
 * flag is a String, so the two need different comparisons.
 */
package com.branovik.uc.core.user.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * 用户
 */
public class UserVO extends BaseVO {
    private String id;

    /** 账号 */
    private String account;

    /** 姓名 */
    private String fullname;

    /** 密码（只写） */
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String password;

    /** 状态：1 正常 */
    private Integer status;

    /** 用户类型 */
    private String userType;

    /** 手机号 */
    private String mobile;

    /** 邮箱 */
    private String email;

    /** 性别 */
    private String sex;

    /** 身份证号 */
    private String idCard;

    /** 头像（Bytearray id） */
    private String photo;

    /** 地址 */
    private String address;

    /** 工号 */
    private String userNumber;

    /** 来源 */
    private String from;

    private String groupId;

    /** 生日 */
    private LocalDate birthday;

    /** 入职日期 */
    private LocalDate entryDate;

    /** 学历 */
    private String education;

    /** 密码设置时间 */
    private LocalDateTime pwdCreateTime;

    /** 创建时间 */
    private LocalDateTime createdTime;

    /** 是否删除：1 已删除 */
    private String isDelete;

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
     * Because of WRITE_ONLY, Jackson skips this getter when it writes JSON. Java code still gets
     * the value, and so does any serializer or copier that ignores the annotation.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Only 1, meaning normal, is documented. Comparing with status == 1 unboxes the value and
     * throws on null, so Integer.valueOf(1).equals(status) is the form that handles null.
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

    /**
     * Per the field doc, the photo holds an id that refers to stored bytes, not the image data
     * itself.
     */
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

    /**
     * Jackson derives the JSON property name "from" from this getter, so clients use that key.
     */
    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public LocalDate getBirthday() {
        return birthday;
    }

    public void setBirthday(LocalDate birthday) {
        this.birthday = birthday;
    }

    public LocalDate getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(LocalDate entryDate) {
        this.entryDate = entryDate;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    /**
     * This is the time the current password was set, kept without a zone or offset.
     */
    public LocalDateTime getPwdCreateTime() {
        return pwdCreateTime;
    }

    public void setPwdCreateTime(LocalDateTime pwdCreateTime) {
        this.pwdCreateTime = pwdCreateTime;
    }

    public LocalDateTime getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(LocalDateTime createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * Unlike status, isDelete is a String, so the deleted mark is the text "1". Use
     * "1".equals(isDelete), because comparing it with the number 1 never matches.
     */
    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }
}
