/*
 * Describes one drag-and-drop reorder: the id of the user-organization record being dragged and
 * the id of the record it is dropped against.
 */
package com.branovik.uc.params.user;

import io.swagger.annotations.ApiModelProperty;

/**
 * <pre>
 *      描述：拖动排序VO
 * </pre>
 *
 */
public class UserSortVo {
	@ApiModelProperty("拖动的用户组织数据Id")
    private String orgUserId;
	@ApiModelProperty("拖动到某个位置的参照数据Id")
    private String referId;
	
	public String getOrgUserId() {
		return orgUserId;
	}

	public void setOrgUserId(String orgUserId) {
		this.orgUserId = orgUserId;
	}

	public String getReferId() {
		return referId;
	}

	public void setReferId(String referId) {
		this.referId = referId;
	}

}
