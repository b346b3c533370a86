/*
 * Entity for a uc_sync_log row recording one master-data sync operation: who ran it, when, from
 * which ip and URL, its type, module and content. Callers build it either field by field or
 * through the eight-argument constructor, which never sets the id. The LOG_TYPE constants are the
 * type values defined here, but logType is a free String and nothing limits it to them. It extends
 * BaseModel directly, not UcBaseModel as the job entities do.
 */
package com.branovik.uc.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <pre>
 * 描述：SyncLog 实体对象
 * </pre>
 */
@ApiModel(value = "SyncLog", description = "主数据同步日志")
@TableName("uc_sync_log")
public class SyncLog extends BaseModel<SyncLog> {

    /**
     * An explicit serial version stops Java serialization from deriving one from the class
     * structure.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 日志类型用户
     */
    public static final String LOG_TYPE_USER = "user";
    /**
     * 日志类型组织
     */
    public static final String LOG_TYPE_ORG = "org";
    /**
     * 日志类型职务
     */
    public static final String LOG_TYPE_POST = "post";
    /**
     * 日志类型职务序列
     */
    public static final String LOG_TYPE_JOB_SEQUENCE = "jobSequence";
    /**
     * 日志类型职能线
     */
    public static final String LOG_TYPE_FUNCTIONALLINE = "functionalLine";
    /**
     * 编号
     */
    @ApiModelProperty(value = "编号")
    @TableId(value = "ID_")
    protected String id;

    /**
     * 操作名称
     */
    @ApiModelProperty(value = "操作名称")
    @TableField(value = "OPE_NAME_")
    protected String opeName;

    /**
     * 执行时间
     */
    @ApiModelProperty(value = "执行时间")
    @TableField(value = "EXECUTION_TIME_")
    protected LocalDateTime executionTime;

    /**
     * 执行人
     */
    @ApiModelProperty(value = "执行人")
    @TableField(value = "EXECUTOR_")
    protected String executor;

    /**
     * ip地址
     */
    @ApiModelProperty(value = "ip地址")
    @TableField(value = "IP_")
    protected String ip;

    /**
     * 日志类型
     */
    @ApiModelProperty(value = "日志类型")
    @TableField(value = "LOG_TYPE_")
    protected String logType;

    /**
     * 模块
     */
    @ApiModelProperty(value = "模块")
    @TableField(value = "MODULE_TYPE_")
    protected String moduleType;

    /**
     * 请求地址
     */
    @ApiModelProperty(value = "请求地址")
    @TableField(value = "REQ_URL_")
    protected String reqUrl;
    /**
     * 操作内容
     */
    @ApiModelProperty(value = "操作内容")
    @TableField(value = "OPE_CONTENT_")
    protected String opeContent;

    /**
     * Declared explicitly because adding the eight-argument constructor removes Java's implicit
     * no-arg one, which field-by-field construction needs.
     */
    public SyncLog() {
    }

    /**
     * 用于参数构造SyncLog对象
     *
     * @param opeName       操作名称
     * @param executionTime 执行时间
     * @param executor      执行人
     * @param ip            ip地址
     * @param logType       日志类型
     * @param moduleType    模块
     * @param reqUrl        请求地址
     * @param opeContent    操作内容
     */
    public SyncLog(String opeName, LocalDateTime executionTime, String executor, String ip, String logType, String moduleType, String reqUrl, String opeContent) {
        // Copies each argument straight to its field with no null check or validation, and id
        // stays null, so it must be set or generated before the row is identified.
        this.opeName = opeName;
        this.executionTime = executionTime;
        this.executor = executor;
        this.ip = ip;
        // Any string is accepted; passing SyncLog.LOG_TYPE_POST stores "post", and a misspelt type
        // is stored just the same.
        this.logType = logType;
        this.moduleType = moduleType;
        this.reqUrl = reqUrl;
        this.opeContent = opeContent;
    }

    /**
     * The ID_ key has no id type in its annotation, so generation follows the MyBatis-Plus global
     * setting.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setOpeName(String opeName) {
        this.opeName = opeName;
    }

    public String getOpeName() {
        return this.opeName;
    }

    /**
     * LocalDateTime carries no zone, so the stored time means whatever clock the caller used.
     */
    public void setExecutionTime(LocalDateTime executionTime) {
        this.executionTime = executionTime;
    }

    public LocalDateTime getExecutionTime() {
        return this.executionTime;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public String getExecutor() {
        return this.executor;
    }

    /**
     * The ip is plain text with no format check; IPv4 and IPv6 strings are stored alike.
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return this.ip;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getLogType() {
        return this.logType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getModuleType() {
        return this.moduleType;
    }

    public void setReqUrl(String reqUrl) {
        this.reqUrl = reqUrl;
    }

    public String getReqUrl() {
        return this.reqUrl;
    }

    /**
     * The content is unbounded in Java; its length limit, if any, is that of the OPE_CONTENT_
     * column.
     */
    public void setOpeContent(String opeContent) {
        this.opeContent = opeContent;
    }

    public String getOpeContent() {
        return this.opeContent;
    }

    @Override
    public String toString() {
        // ToStringBuilder prints the class name and identity hash, then the nine declared fields
        // in brackets, showing unset ones as <null>; inherited BaseModel fields are not included.
        return new ToStringBuilder(this)
                .append("id", this.id)
                .append("opeName", this.opeName)
                .append("executionTime", this.executionTime)
                .append("executor", this.executor)
                .append("ip", this.ip)
                .append("logType", this.logType)
                .append("moduleType", this.moduleType)
                .append("reqUrl", this.reqUrl)
                .append("opeContent", this.opeContent)
                .toString();
    }

}
