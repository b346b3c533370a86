/*
 * Row in uc_sync_call_log for a single outbound call. It holds the target URL, the operation name
 * and type, the raw request and response bodies, any exception text, the receiving system's code
 * and name, start and end times, a status and a duration. Every field is a plain value with no
 * logic, so the writer decides what goes into each.
 */
package com.branovik.uc.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

/**
 * 同步调用日志：每次向同步系统推送的请求与结果（耗时单位纳秒）
 */
@TableName("uc_sync_call_log")
public class UcSyncCallLog extends UcBaseModel<UcSyncCallLog> {
    private static final long serialVersionUID = 1L;

    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * The full address actually called, stored as text so it can be compared later with the
     * configured endpoints.
     */
    @TableField("URL_")
    private String url;

    @TableField("OPE_NAME_")
    private String opeName;

    @TableField("OPE_TYPE_")
    private String opeType;

    /**
     * Bodies are kept as the exact strings set on the object; this class neither truncates nor
     * parses them.
     */
    @TableField("REQUEST_BODY_")
    private String requestBody;

    @TableField("RESPONSE_BODY_")
    private String responseBody;

    /**
     * Holds exception text as a string rather than an object, so only the message or trace the
     * writer chose survives.
     */
    @TableField("EXCEPTION_")
    private String exception;

    @TableField("SYS_CODE_")
    private String sysCode;

    @TableField("SYS_NAME_")
    private String sysName;

    /**
     * LocalDateTime has no zone, so start and end are only comparable when both were taken in the
     * same zone.
     */
    @TableField("START_TIME_")
    private LocalDateTime startTime;

    @TableField("END_TIME_")
    private LocalDateTime endTime;

    /**
     * Boxed Integer; the codes it can hold are defined by the writer, and null is possible.
     */
    @TableField("STATUS_")
    private Integer status;

    /**
     * Long is needed because a duration in nanoseconds passes Integer's limit after about 2.1
     * seconds; for example, a 1.5 s call is stored as 1500000000 and a 3 s call as 3000000000,
     * which fits only in a Long.
     */
    @TableField("DURATION_")
    private Long duration;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOpeName() {
        return opeName;
    }

    public void setOpeName(String opeName) {
        this.opeName = opeName;
    }

    public String getOpeType() {
        return opeType;
    }

    public void setOpeType(String opeType) {
        this.opeType = opeType;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public LocalDateTime getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalDateTime startTime) {
        this.startTime = startTime;
    }

    public LocalDateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalDateTime endTime) {
        this.endTime = endTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }
}
