/*
 * MyBatis-Plus entity for table uc_bytearray that stores one file as a name plus its raw bytes in
 * columns NAME_ and BYTES_.
 */
package com.branovik.uc.core.bytearray.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 二进制文件（头像、签章图片）
 */
@TableName("uc_bytearray")
public class Bytearray extends AutoFillModel<Bytearray> {
    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID makes MyBatis-Plus generate the id on insert when none is set.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /** 文件名 */
    @TableField("NAME_")
    private String name;

    /** 文件内容 */
    @TableField("BYTES_")
    private byte[] bytes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller's changes to it show in the entity.
     */
    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
