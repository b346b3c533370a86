/*
 * Holds per-unit statistics on user activation and login. The raw counts are plain fields, while
 * the unactivated count and the three rate getters return a value set through their setter when
 * there is one, and otherwise work it out from the counts. Each rate getter rounds its result to
 * two decimals by formatting it with String.format and parsing it back, and it does this to set
 * values as well as derived ones.
 */
package com.branovik.uc.model;

import io.swagger.annotations.ApiModelProperty;

public class UserLoginStatiVO {
    
    @ApiModelProperty("单位路径")
    private String path;
    
    @ApiModelProperty("单位名字")
    private String unitName;
    
    @ApiModelProperty("总用户")
    private Long totalNum;
    
    @ApiModelProperty("激活数")
    private Long actNum;
    
    @ApiModelProperty("未激活数")
    private Long unActNum;
    
    /**
     * When set, this replaces the rate that would otherwise be computed from actNum and totalNum.
     */
    @ApiModelProperty("激活率")
    private Double actNumRate;
    
    /**
     * Counts logins and feeds the per-user average in getUserAveNum, while loginUserNum feeds the
     * login rate in getLoginNumRate.
     */
    @ApiModelProperty("登录数")
    private Long loginNum;
    
    @ApiModelProperty("登录率")
    private Double loginNumRate;
    
    @ApiModelProperty("登录用户数")
    private Long loginUserNum;
    
    @ApiModelProperty("用户平均登录次数")
    private Double userAveNum;

    
    public String getPath() {
        return path;
    }

    
    public void setPath(String path) {
        this.path = path;
    }

    
    public String getUnitName() {
        return unitName;
    }

    
    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    
    public Long getTotalNum() {
        return totalNum;
    }

    
    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    
    /**
     * A value set through the setter always wins. Otherwise this returns 0 when totalNum is null,
     * and totalNum minus actNum in all other cases, e.g. 10 - 7 = 3 (a null actNum counts as 0).
     */
    public Long getUnActNum() {
        if(unActNum!=null) {
            return unActNum;
        }
        if(totalNum==null) {
            return 0L;
        }
        return actNum==null?totalNum:totalNum-actNum;
    }

    
    public void setUnActNum(Long unActNum) {
        this.unActNum = unActNum;
    }

    
    public Double getActNumRate() {
        // A stored rate is still rounded, so a stored 66.666 comes back as 66.67.
        if(actNumRate!=null) {
            return Double.parseDouble(String.format("%.2f", actNumRate));
        }
        // With no activated users the rate is 0, and this branch returns before totalNum is read.
        if(actNum==null||actNum==0) {
            return 0D;
        }
        // Gives activated users as a percentage of all users, so 7 of 10 gives 70.0 after
        // rounding.
        double num = Double.parseDouble(actNum+"")/Double.parseDouble(totalNum+"")*100;
        return Double.parseDouble(String.format("%.2f", num));
    }

    
    public void setActNumRate(Double actNumRate) {
        this.actNumRate = actNumRate;
    }

    
    /**
     * This is the share of users who logged in, as a percentage of totalNum. For example, 3 of 8
     * gives 37.5. A null loginUserNum, or no users in total, gives 0.
     */
    public Double getLoginNumRate() {
        // As with the other rates, a set value overrides the derived one but still goes through
        // the same two-decimal rounding.
        if(loginNumRate!=null) {
            return Double.parseDouble(String.format("%.2f", loginNumRate));
        }
        if(loginUserNum==null||totalNum==null||totalNum==0) {
            return 0D;
        }
        return Double.parseDouble(String.format("%.2f", Double.parseDouble(loginUserNum+"")/totalNum*100));
    }

    
    public void setLoginNumRate(Double loginNumRate) {
        this.loginNumRate = loginNumRate;
    }

    
    public Long getActNum() {
        return actNum;
    }

    
    public void setActNum(Long actNum) {
        this.actNum = actNum;
    }

    
    public Long getLoginNum() {
        return loginNum;
    }

    
    public void setLoginNum(Long loginNum) {
        this.loginNum = loginNum;
    }

    
    public Long getLoginUserNum() {
        return loginUserNum;
    }

    
    public void setLoginUserNum(Long loginUserNum) {
        this.loginUserNum = loginUserNum;
    }

    
    public Double getUserAveNum() {
        // A value set through setUserAveNum takes precedence and is rounded to two decimals.
        if(userAveNum !=null) {
            return Double.parseDouble(String.format("%.2f", userAveNum));
        }
        // Guards the division below, so a missing login count or no activated users gives an
        // average of 0.
        if(loginNum==null||actNum==null||actNum==0) {
            return 0D;
        }
        // Divides by activated users rather than all users, so 15 logins over 4 activated users
        // gives 3.75.
        return Double.parseDouble(String.format("%.2f", Double.parseDouble(loginNum+"")/actNum));
    }

    
    public void setUserAveNum(Double userAveNum) {
        this.userAveNum = userAveNum;
    }
            
}
