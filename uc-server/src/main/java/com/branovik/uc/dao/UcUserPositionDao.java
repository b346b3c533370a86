/*
 * Provides a MyBatis-Plus mapper for user-position links, with hand-written selects. getByParms
 * skips rows whose IS_DELE_ is '1' and needs the map keys positionId and userId. getUserByPosition
 * inner-joins uc_user and uc_position, so a link whose user or position row is missing is dropped.
 * It returns each row as a map keyed by the SQL aliases.
 */
package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.uc.model.UcUserPosition;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 用户职位关系 DAO接口
 */
public interface UcUserPositionDao extends BaseMapper<UcUserPosition> {
    /**
     * Each alias maps an upper-case column to the entity's camelCase property, so a new field
     * needs an alias added here.
     */
    String COLUMNS = "ID_ id, POSITION_ID_ positionId, USER_ID_ userId, IS_DELE_ isDelete, VERSION_ version";

    /**
     * The wrapper's customSqlSegment supplies its own WHERE keyword, so an empty wrapper returns
     * every row, deleted ones included.
     */
    @Select("SELECT " + COLUMNS + " FROM UC_USER_POSITION ${ew.customSqlSegment}")
    IPage<UcUserPosition> queryByParams(IPage<UcUserPosition> page, @Param("ew") Wrapper<UcUserPosition> wrapper);

    /**
     * 职位（positionId）与用户（userId）的有效关系
     */
    @Select("SELECT " + COLUMNS + " FROM UC_USER_POSITION WHERE IS_DELE_ <> '1' AND POSITION_ID_ = #{positionId} AND USER_ID_ = #{userId}")
    List<UcUserPosition> getByParms(Map<String, String> params);

    /**
     * 职位人员（别名 ucUserPosition 用户职位关系、u 用户、ucPosition 职位）
     */
    @Select("SELECT ucUserPosition.ID_ id, u.ID_ userId, u.ACCOUNT_ account, u.FULLNAME_ fullname, u.MOBILE_ mobile, u.EMAIL_ email,"
            + " ucPosition.ID_ positionId, ucPosition.NAME_ positionName, ucPosition.CODE_ positionCode"
            + " FROM UC_USER_POSITION ucUserPosition"
            + " INNER JOIN uc_user u ON u.ID_ = ucUserPosition.USER_ID_"
            + " INNER JOIN uc_position ucPosition ON ucPosition.ID_ = ucUserPosition.POSITION_ID_ ${ew.customSqlSegment}")
    IPage<HashMap<String, Object>> getUserByPosition(IPage<UcUserPosition> page, @Param("ew") Wrapper<UcUserPosition> wrapper);
}
