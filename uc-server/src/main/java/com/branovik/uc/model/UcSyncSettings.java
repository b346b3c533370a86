/*
 * Entity for uc_sync_settings with one row per receiving system, keyed by its code and name. It
 * holds a separate endpoint for each kind of change and a header string, so a sender can choose
 * the URL by change type and attach the headers.
 */
package com.branovik.uc.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 数据同步设置：接收用户、组织、职务、岗位变更的系统与地址
 */
@TableName("uc_sync_settings")
public class UcSyncSettings extends UcBaseModel<UcSyncSettings> {
    private static final long serialVersionUID = 1L;

    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * Identifies the receiving system; nothing here makes it unique.
     */
    @TableField("SYSTEM_CODE_")
    private String systemCode;

    @TableField("SYSTEM_NAME_")
    private String systemName;

    /**
     * One address per kind of change (users, organisations, jobs, positions), so each kind can be
     * routed to a different endpoint of the same system.
     */
    @TableField("UC_URL_")
    private String ucUrl;

    @TableField("ORG_URL_")
    private String orgUrl;

    @TableField("JOB_URL_")
    private String jobUrl;

    @TableField("POS_URL_")
    private String posUrl;

    /**
     * Stored as a single string, so how headers are encoded and split is left to whoever reads
     * this field.
     */
    @TableField("HEADERS_")
    private String headers;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getUcUrl() {
        return ucUrl;
    }

    public void setUcUrl(String ucUrl) {
        this.ucUrl = ucUrl;
    }

    public String getOrgUrl() {
        return orgUrl;
    }

    public void setOrgUrl(String orgUrl) {
        this.orgUrl = orgUrl;
    }

    public String getJobUrl() {
        return jobUrl;
    }

    public void setJobUrl(String jobUrl) {
        this.jobUrl = jobUrl;
    }

    public String getPosUrl() {
        return posUrl;
    }

    public void setPosUrl(String posUrl) {
        this.posUrl = posUrl;
    }

    public String getHeaders() {
        return headers;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }
}
