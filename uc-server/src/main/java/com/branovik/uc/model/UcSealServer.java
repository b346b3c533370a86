/*
 * Holds the connection settings for an external seal service: a gateway address, the app key,
 * secret and site id assigned by that service, and one request address for each seal operation
 * (file upload and download, several seal lookups, keyword, coordinate and cross-page signing, and
 * verification). MyBatis-Plus persists it through the column names in the field annotations, and
 * Jackson serializes it under the @JsonProperty keys. The id is generated on insert, and the
 * creator and updater columns are marked for automatic fill on insert or update. toString masks
 * the secret so the object can be logged without exposing it.
 */
package com.branovik.uc.model;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <pre>
 * 描述：UC_SEAL_SERVER实体类定义
 * </pre>
 */
@ApiModel(value ="UcSealServer对象", description ="印章系统信息")
public class UcSealServer extends BaseModel<UcSealServer> {

   /**
    * Fixed serialization version for the serializable base type; changing it makes copies
    * serialized with the old value unreadable.
    */
   private static final long serialVersionUID = 1L;

   /** 主键 ID_ */
    @TableId(value = "ID_",type = IdType.ASSIGN_ID)
    @JsonProperty("id")
    private String id;

    /** 印章系统网关地址 SEAL_GATEWAY_ADDRESS_ */
    @ApiModelProperty("印章系统网关地址")
    @TableField(value = "SEAL_GATEWAY_ADDRESS_")
    @JsonProperty("sealGatewayAddress")
    private String sealGatewayAddress;

    /** 印章服务标识 SEAL_SERVICE_IDENTIFICATION_ */
    @ApiModelProperty("印章服务标识")
    @TableField(value = "SEAL_SERVICE_IDENTIFICATION_")
    @JsonProperty("sealServiceIdentification")
    private String sealServiceIdentification;

    /** 注册系统所分配的appkey APP_KEY_ */
    @ApiModelProperty("注册系统所分配的appkey")
    @TableField(value = "APP_KEY_")
    @JsonProperty("appKey")
    private String appKey;

    /** 密钥 APP_SECRET_ */
    @ApiModelProperty("密钥")
    @TableField(value = "APP_SECRET_")
    @JsonProperty("appSecret")
    private String appSecret;

    /** 分配各个业务系统的id SITE_ID_ */
    @ApiModelProperty("分配各个业务系统的id")
    @TableField(value = "SITE_ID_")
    @JsonProperty("siteId")
    private String siteId;

    /** 文件上传的请求地址 SEAL_FILE_UPLOAD_REQUEST_ADDRESS_ */
    @ApiModelProperty("文件上传的请求地址")
    @TableField(value = "SEAL_FILE_UPLOAD_REQUEST_ADDRESS_")
    @JsonProperty("sealFileUploadRequestAddress")
    private String sealFileUploadRequestAddress;

    /** 文件下载的请求地址 SEAL_DOWNLOAD_FILE_REQUEST_ADDRESS_ */
    @ApiModelProperty("文件下载的请求地址")
    @TableField(value = "SEAL_DOWNLOAD_FILE_REQUEST_ADDRESS_")
    @JsonProperty("sealDownloadFileRequestAddress")
    private String sealDownloadFileRequestAddress;

    /** 获取印章请求的地址（通过用户标识） GET_SEAL_BY_USER_REQUEST_ADDRESS_ */
    @ApiModelProperty("获取印章请求的地址（通过用户标识）")
    @TableField(value = "GET_SEAL_BY_USER_REQUEST_ADDRESS_")
    @JsonProperty("getSealByUserRequestAddress")
    private String getSealByUserRequestAddress;

    /** 分页获取印章的请求地址（通过用户标识） GET_SEAL_BY_USER_PAGE_REQUEST_ADDRESS_ */
    @ApiModelProperty("分页获取印章的请求地址（通过用户标识）")
    @TableField(value = "GET_SEAL_BY_USER_PAGE_REQUEST_ADDRESS_")
    @JsonProperty("getSealByUserPageRequestAddress")
    private String getSealByUserPageRequestAddress;

    /** 获取印章请求的地址（通过印章编码、印章名称、印章所属部门id） GET_SEAL_BY_DEPT_MSG_REQUEST_ADDRESS_ */
    @ApiModelProperty("获取印章请求的地址（通过印章编码、印章名称、印章所属部门id）")
    @TableField(value = "GET_SEAL_BY_DEPT_MSG_REQUEST_ADDRESS_")
    @JsonProperty("getSealByDeptMsgRequestAddress")
    private String getSealByDeptMsgRequestAddress;

    /** 获取印章请求的地址（通过subAppkey） GET_SEAL_BY_SUBAPPKEY_REQUEST_ADDRESS_ */
    @ApiModelProperty("获取印章请求的地址（通过subAppkey）")
    @TableField(value = "GET_SEAL_BY_SUBAPPKEY_REQUEST_ADDRESS_")
    @JsonProperty("getSealBySubappkeyRequestAddress")
    private String getSealBySubappkeyRequestAddress;

    /** 关键字签章的请求地址 SEAL_KEYWORD_SIGN_REQUEST_ADDRESS_ */
    @ApiModelProperty("关键字签章的请求地址")
    @TableField(value = "SEAL_KEYWORD_SIGN_REQUEST_ADDRESS_")
    @JsonProperty("sealKeywordSignRequestAddress")
    private String sealKeywordSignRequestAddress;

    /** 坐标签章的请求地址 SEAL_COORDINATE_SIGN_REQUEST_ADDRESS_ */
    @ApiModelProperty("坐标签章的请求地址")
    @TableField(value = "SEAL_COORDINATE_SIGN_REQUEST_ADDRESS_")
    @JsonProperty("sealCoordinateSignRequestAddress")
    private String sealCoordinateSignRequestAddress;

    /** 骑缝签章的请求地址 SEAL_OPENSEAM_SIGN_REQUEST_ADDRESS_ */
    @ApiModelProperty("骑缝签章的请求地址")
    @TableField(value = "SEAL_OPENSEAM_SIGN_REQUEST_ADDRESS_")
    @JsonProperty("sealOpenseamSignRequestAddress")
    private String sealOpenseamSignRequestAddress;

    /** 验证签章的请求地址 SEAL_VERIFY_REQUEST_ADDRESS_ */
    @ApiModelProperty("验证签章的请求地址")
    @TableField(value = "SEAL_VERIFY_REQUEST_ADDRESS_")
    @JsonProperty("sealVerifyRequestAddress")
    private String sealVerifyRequestAddress;

    /** 创建人 CREATE_BY_ */
    @ApiModelProperty("创建人")
    @TableField(value = "CREATE_BY_",updateStrategy = FieldStrategy.NOT_NULL, fill = FieldFill.INSERT)
    @JsonProperty("createBy")
    private String createBy;

    /** 创建时间 CREATE_TIME_ */
    @ApiModelProperty("创建时间")
    @TableField(value = "CREATE_TIME_",updateStrategy = FieldStrategy.NOT_NULL, fill = FieldFill.INSERT)
    @JsonProperty("createTime")
    private LocalDateTime createTime;

    /** 创建人组织ID CREATE_ORG_ID_ */
    @ApiModelProperty("创建人组织ID")
    @TableField(value = "CREATE_ORG_ID_",updateStrategy = FieldStrategy.NOT_NULL, fill = FieldFill.INSERT)
    @JsonProperty("createOrgId")
    private String createOrgId;

    /** 更新人 UPDATE_BY_ */
    @ApiModelProperty("更新人")
    @TableField(value = "UPDATE_BY_",updateStrategy = FieldStrategy.NOT_NULL, fill = FieldFill.UPDATE)
    @JsonProperty("updateBy")
    private String updateBy;

    /** 更新时间 UPDATE_TIME_ */
    @ApiModelProperty("更新时间")
    @TableField(value = "UPDATE_TIME_",updateStrategy = FieldStrategy.NOT_NULL, fill = FieldFill.UPDATE)
    @JsonProperty("updateTime")
    private LocalDateTime updateTime;

    /** 租户ID TENANT_ID_ */
    @TableField(value = "TENANT_ID_")
    @JsonProperty("tenantId")
    private String tenantId;

    /**
     * The id carries IdType.ASSIGN_ID, so MyBatis-Plus generates an id on insert while this is
     * still null; a value set beforehand is kept.
     */
    public String getId() {
        return id;
    }

    public void setId(String id){
        this.id = id;
    }

    /**
     * Base address of the seal gateway; within this class, setting it leaves each per-operation
     * request address unchanged, since every operation has its own column.
     */
    public String getSealGatewayAddress() {
        return sealGatewayAddress;
    }

    public void setSealGatewayAddress(String sealGatewayAddress){
        this.sealGatewayAddress = sealGatewayAddress;
    }

    public String getSealServiceIdentification() {
        return sealServiceIdentification;
    }

    public void setSealServiceIdentification(String sealServiceIdentification){
        this.sealServiceIdentification = sealServiceIdentification;
    }

    /**
     * The app key is printed as stored by toString; only the secret is masked.
     */
    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey){
        this.appKey = appKey;
    }

    /**
     * Returns the secret in plain form, unlike toString, which only shows whether one is set; keep
     * this value out of logs.
     */
    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret){
        this.appSecret = appSecret;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId){
        this.siteId = siteId;
    }

    public String getSealFileUploadRequestAddress() {
        return sealFileUploadRequestAddress;
    }

    public void setSealFileUploadRequestAddress(String sealFileUploadRequestAddress){
        this.sealFileUploadRequestAddress = sealFileUploadRequestAddress;
    }

    /**
     * Upload and download each have their own address column, so a record can hold one without the
     * other.
     */
    public String getSealDownloadFileRequestAddress() {
        return sealDownloadFileRequestAddress;
    }

    public void setSealDownloadFileRequestAddress(String sealDownloadFileRequestAddress){
        this.sealDownloadFileRequestAddress = sealDownloadFileRequestAddress;
    }

    public String getGetSealByUserRequestAddress() {
        return getSealByUserRequestAddress;
    }

    public void setGetSealByUserRequestAddress(String getSealByUserRequestAddress){
        this.getSealByUserRequestAddress = getSealByUserRequestAddress;
    }

    /**
     * Same doubled-prefix pattern as the by-user lookup; the paged lookup has a separate column
     * with its own address.
     */
    public String getGetSealByUserPageRequestAddress() {
        return getSealByUserPageRequestAddress;
    }

    public void setGetSealByUserPageRequestAddress(String getSealByUserPageRequestAddress){
        this.getSealByUserPageRequestAddress = getSealByUserPageRequestAddress;
    }

    public String getGetSealByDeptMsgRequestAddress() {
        return getSealByDeptMsgRequestAddress;
    }

    public void setGetSealByDeptMsgRequestAddress(String getSealByDeptMsgRequestAddress){
        this.getSealByDeptMsgRequestAddress = getSealByDeptMsgRequestAddress;
    }

    /**
     * Lookup by subAppkey has its own address column, independent of the appKey stored above.
     */
    public String getGetSealBySubappkeyRequestAddress() {
        return getSealBySubappkeyRequestAddress;
    }

    public void setGetSealBySubappkeyRequestAddress(String getSealBySubappkeyRequestAddress){
        this.getSealBySubappkeyRequestAddress = getSealBySubappkeyRequestAddress;
    }

    /**
     * Keyword, coordinate and cross-page signing each have their own address column, so setting
     * one leaves the other two as they were.
     */
    public String getSealKeywordSignRequestAddress() {
        return sealKeywordSignRequestAddress;
    }

    public void setSealKeywordSignRequestAddress(String sealKeywordSignRequestAddress){
        this.sealKeywordSignRequestAddress = sealKeywordSignRequestAddress;
    }

    public String getSealCoordinateSignRequestAddress() {
        return sealCoordinateSignRequestAddress;
    }

    public void setSealCoordinateSignRequestAddress(String sealCoordinateSignRequestAddress){
        this.sealCoordinateSignRequestAddress = sealCoordinateSignRequestAddress;
    }

    public String getSealOpenseamSignRequestAddress() {
        return sealOpenseamSignRequestAddress;
    }

    public void setSealOpenseamSignRequestAddress(String sealOpenseamSignRequestAddress){
        this.sealOpenseamSignRequestAddress = sealOpenseamSignRequestAddress;
    }

    public String getSealVerifyRequestAddress() {
        return sealVerifyRequestAddress;
    }

    public void setSealVerifyRequestAddress(String sealVerifyRequestAddress){
        this.sealVerifyRequestAddress = sealVerifyRequestAddress;
    }

    /**
     * createTime is filled on insert through FieldFill.INSERT, and its updateStrategy NOT_NULL
     * makes an update skip the column while this is null, so the stored creation time survives an
     * update built from a partial object.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime){
        this.createTime = createTime;
    }

    /**
     * createBy and createOrgId follow the same rule: filled on insert, and skipped by updates
     * while null.
     */
    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy){
        this.createBy = createBy;
    }

    public String getCreateOrgId() {
        return createOrgId;
    }

    public void setCreateOrgId(String createOrgId){
        this.createOrgId = createOrgId;
    }

    /**
     * updateTime uses FieldFill.UPDATE, so it is filled for update statements; under NOT_NULL it
     * is left out of the SET clause whenever it is null.
     */
    public LocalDateTime getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(LocalDateTime updateTime){
        this.updateTime = updateTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy){
        this.updateBy = updateBy;
    }

    /**
     * tenantId has no fill setting, so nothing in this class supplies it; it holds only what a
     * caller or a query sets.
     */
    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId){
        this.tenantId = tenantId;
    }

    /**
     * Returns the id as the primary key value the base class asks for through this override.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        // The secret prints as "******" when set and as "null" when not, so a record with
        // appSecret "abc" shows appSecret=******; every other field, the app key included, prints
        // as stored.
        return "UcSealServer{" +
            "id=" + id +
            ", sealGatewayAddress=" + sealGatewayAddress +
            ", sealServiceIdentification=" + sealServiceIdentification +
            ", appKey=" + appKey +
            ", appSecret=" + (appSecret == null ? null : "******") +
            ", siteId=" + siteId +
            ", sealFileUploadRequestAddress=" + sealFileUploadRequestAddress +
            ", sealDownloadFileRequestAddress=" + sealDownloadFileRequestAddress +
            ", getSealByUserRequestAddress=" + getSealByUserRequestAddress +
            ", getSealByUserPageRequestAddress=" + getSealByUserPageRequestAddress +
            ", getSealByDeptMsgRequestAddress=" + getSealByDeptMsgRequestAddress +
            ", getSealBySubappkeyRequestAddress=" + getSealBySubappkeyRequestAddress +
            ", sealKeywordSignRequestAddress=" + sealKeywordSignRequestAddress +
            ", sealCoordinateSignRequestAddress=" + sealCoordinateSignRequestAddress +
            ", sealOpenseamSignRequestAddress=" + sealOpenseamSignRequestAddress +
            ", sealVerifyRequestAddress=" + sealVerifyRequestAddress +
            ", createTime=" + createTime +
            ", createBy=" + createBy +
            ", createOrgId=" + createOrgId +
            ", updateTime=" + updateTime +
            ", updateBy=" + updateBy +
            ", tenantId=" + tenantId +
            "}";
    }
}
