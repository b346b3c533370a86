package com.branovik.uc.core.user.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.LocalDateTime;

/**
 * 用户
 */
@TableName("uc_user")
public class User extends AutoFillModel<User> {
    private static final long serialVersionUID = 1L;

    /** 状态：正常 */
    public static final Integer STATUS_NORMAL = 1;

    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    @TableField("ACCOUNT_")
    protected String account;

    @TableField("FULLNAME_")
    protected String fullname;

    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    @TableField("PASSWORD_")
    protected String password;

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

    @TableField("FROM_")
    protected String from;

    @TableField("OPEN_ID_")
    protected String openId;

    @TableField("PWD_CREATE_TIME_")
    protected LocalDateTime pwdCreateTime;

    @TableLogic(value = "0", delval = "1")
    @TableField("IS_DELE_")
    protected String isDelete = "0";

    /**
     * 用户id，同 id
     */
    public String getUserId() {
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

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

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }
}
