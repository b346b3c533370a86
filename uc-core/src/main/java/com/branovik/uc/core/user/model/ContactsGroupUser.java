/*
 * Entity for one membership row in uc_contacts_group_user, pairing a contacts group's id with a
 * user's id and a number used to order the members; the same user can appear in several groups
 * through separate rows.
 */
package com.branovik.uc.core.user.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 常用联系人组别中的用户
 */
@TableName("uc_contacts_group_user")
public class ContactsGroupUser extends AutoFillModel<ContactsGroupUser> {
    private static final long serialVersionUID = 1L;

    /**
     * Generated by MyBatis-Plus on insert when left null; it identifies the membership row, not
     * the user.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /** 组别id */
    @TableField("CONTACTS_GROUP_ID_")
    private String contactsGroupId;

    /** 用户id */
    @TableField("USER_ID_")
    private String userId;

    /** 排序 */
    @TableField("SORT_")
    private Integer sort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContactsGroupId() {
        return contactsGroupId;
    }

    public void setContactsGroupId(String contactsGroupId) {
        this.contactsGroupId = contactsGroupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A boxed Integer, so a row may have no sort value; code that orders members must handle null
     * before comparing.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
