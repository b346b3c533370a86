/*
 * Holds the input for activating a user account: user id, security question and answer, mobile,
 * email and ID card number, on top of the fields inherited from UserPwdObject. When a caller
 * validates the object, the Bean Validation annotations reject blank required values with the
 * messages shown.
 */
package com.branovik.uc.params.user;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Email;
import javax.validation.constraints.NotBlank;

@ApiModel
public class UserActivateVo extends UserPwdObject{
	
	@ApiModelProperty(name = "userId", notes = "用户Id", required = true)
	@NotBlank(message = "用户Id不能为空！")
	private String userId;
	
	@ApiModelProperty(name = "userQuestion", notes = "用户密保问题", required = true)
	@NotBlank(message = "用户密保问题不能为空！")
	private String userQuestion;
	
	@ApiModelProperty(name = "userSulotion", notes = "用户密保问题答案", required = true)
	@NotBlank(message = "用户密保问题答案不能为空！")
	private String userSulotion;
	
	@ApiModelProperty(name = "mobile", notes = "用户手机号码", required = true)
	@NotBlank(message = "用户手机号码不能为空！")
	private String mobile;
	
	@ApiModelProperty(name = "email", notes = "用户邮箱", required = true)
	@Email(message = "用户邮箱格式错误！")
	private String email;
	
	/**
	 * No validation constraint applies here, so any idCard value, null included, passes
	 * validation.
	 */
	@ApiModelProperty(name = "idCard", notes = "用户身份证号码", required = true)
	private String idCard;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserQuestion() {
		return userQuestion;
	}

	public void setUserQuestion(String userQuestion) {
		this.userQuestion = userQuestion;
	}

	public String getUserSulotion() {
		return userSulotion;
	}

	public void setUserSulotion(String userSulotion) {
		this.userSulotion = userSulotion;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}
}
