/*
 * Maps a row of the uc_user_question table through MyBatis-Plus annotations, holding one security
 * question, its answer and the id of the user it belongs to. Only field accessors are defined
 * here, and the table and column annotations tie each field to its database column.
 */
package com.branovik.uc.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@TableName("uc_user_question")
@ApiModel(description = "用户密保问题表")
public class UserQuestion extends UcBaseModel<UserQuestion> {
	private static final long serialVersionUID = -3390031053071859598L;

	/**
	 * id
	 **/
    @TableId("ID_")
    @ApiModelProperty(name = "id", notes = "id" )
    protected String id;

	/**
	 * 密保问题
	 **/
    @TableField("USER_QUESTION_")
    @ApiModelProperty(name = "userQuestion", notes = "密保问题" )
    protected String userQuestion;

	/**
	 * 密保问题答案
	 **/
    @TableField("USER_SULOTION_")
    @ApiModelProperty(name = "userSulotion", notes = "密保问题答案" )
    protected String userSulotion;

    /**
     * Links the question row back to its user through the USER_ID_ column.
     */
    @TableField("USER_ID_")
	@ApiModelProperty(name = "userId",notes = "用户id")
	protected String userId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
