/*
 * Describes one frequent-contacts group: its id, its name, the id of the user who created and owns
 * it, and its creation time.
 */
package com.branovik.uc.core.user.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;
import java.time.LocalDateTime;

/**
 * 常用联系人组别
 */
public class ContactsGroupVo extends BaseVO {
    private String id;

    /** 组名 */
    private String name;

    /** 所有人（创建人id） */
    private String createdBy;

    /** 创建时间 */
    private LocalDateTime createdTime;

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

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * The creation time has no time zone or offset, so a reader must know which clock produced it.
     */
    public LocalDateTime getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(LocalDateTime createdTime) {
        this.createdTime = createdTime;
    }
}
