/*
 * Turns a user search request into a query filter on User: each of the four identity fields that
 * is filled in adds one exact-match condition, joined with AND to whatever the base QueryParam
 * filter already holds.
 */
package com.branovik.uc.params.org;

import com.branovik.base.core.enums.entity.FieldRelation;
import com.branovik.base.query.QueryField;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.enums.entity.QueryOP;
import com.branovik.base.query.QueryParam;
import com.branovik.base.util.BeanUtils;
import com.branovik.uc.core.user.model.User;

import io.swagger.annotations.ApiModelProperty;

public class UserSync extends QueryParam<User> {

	@ApiModelProperty(name = "id", notes="用户id")
	private String id;

	@ApiModelProperty(name = "account", notes="警号")
	private String account;

	@ApiModelProperty(name = "fullname", notes="用户姓名")
	private String fullname;
	
	@ApiModelProperty(name = "idCard", notes="身份证号")
	private String idCard;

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

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}
	
	@Override
	public QueryFilter<User> toQueryFilter(){
		QueryFilter<User> filter = super.toQueryFilter();
		if(BeanUtils.isNotEmpty(id)) {
			filter.withQuery(new QueryField("id", id, QueryOP.EQUAL, FieldRelation.AND));
		}
		if(BeanUtils.isNotEmpty(account)) {
			filter.withQuery(new QueryField("account", account, QueryOP.EQUAL, FieldRelation.AND));
		}
		if(BeanUtils.isNotEmpty(fullname)) {
			filter.withQuery(new QueryField("fullname", fullname, QueryOP.EQUAL, FieldRelation.AND));
		}
		if(BeanUtils.isNotEmpty(idCard)) {
			filter.withQuery(new QueryField("idCard", idCard, QueryOP.EQUAL, FieldRelation.AND));
		}
		return filter;
	}
}
