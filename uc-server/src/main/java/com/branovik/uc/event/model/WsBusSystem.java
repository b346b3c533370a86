/*
 * Maps four columns of uc_bus_system onto a serializable bean for MyBatis-Plus: id, system code,
 * system name and secret key. Each column is upper case with a trailing underscore, so every field
 * needs an explicit mapping instead of the default camel-to-underscore rule.
 */
package com.branovik.uc.event.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

/**
 * 业务系统（订阅事件并通过 WebSocket 接收事件的外部系统）
 */
@TableName("uc_bus_system")
public class WsBusSystem implements Serializable {
    /**
     * Changing this breaks deserialization of instances that were serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ID_ is the primary key, so selectById and updateById match on this column.
     */
    @TableId("ID_")
    protected String id;

    @TableField("SYSTEM_CODE_")
    protected String systemCode;

    @TableField("SYSTEM_NAME_")
    protected String systemName;

    /**
     * The getter returns this key as stored, so any code that serializes this bean exposes it.
     */
    @TableField("SYSTEM_SECRET_KEY_")
    protected String systemSecretKey;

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

    public String getSystemSecretKey() {
        return systemSecretKey;
    }

    public void setSystemSecretKey(String systemSecretKey) {
        this.systemSecretKey = systemSecretKey;
    }
}
