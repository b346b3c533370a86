/*
 * Copies system event field definitions between UcSystemEventField and UcSystemEventFieldVO,
 * singly or in bulk. Fifteen values move each way: the shared audit and tenant fields,
 * systemEventId, and the entityType, fieldName and fieldMappingName trio. The collection methods
 * delegate to the single-object ones. Only toDTO invokes the interface's hooks, first on the empty
 * target and then on the filled one.
 */
package com.branovik.uc.event.mapstruct;

import com.branovik.uc.event.model.UcSystemEventField;
import com.branovik.uc.event.vo.UcSystemEventFieldVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 *
 *
 * 系统事件字段Convert 接口实现类
 */
@Component
public class UcSystemEventFieldConvertImpl implements UcSystemEventFieldConvert {
    @Override
    public UcSystemEventFieldVO toVO(UcSystemEventField param) {
        // A null source returns null instead of an empty VO.
        if ( param == null ) {
            return null;
        }

        UcSystemEventFieldVO ucSystemEventFieldVO = new UcSystemEventFieldVO();

        ucSystemEventFieldVO.setId( param.getId() );
        ucSystemEventFieldVO.setTenantId( param.getTenantId() );
        ucSystemEventFieldVO.setRev( param.getRev() );
        ucSystemEventFieldVO.setCreatedBy( param.getCreatedBy() );
        ucSystemEventFieldVO.setCreatedTime( param.getCreatedTime() );
        ucSystemEventFieldVO.setUpdatedBy( param.getUpdatedBy() );
        ucSystemEventFieldVO.setUpdatedTime( param.getUpdatedTime() );
        ucSystemEventFieldVO.setUpdatedByOrgId( param.getUpdatedByOrgId() );
        ucSystemEventFieldVO.setCreatedByOrgId( param.getCreatedByOrgId() );
        ucSystemEventFieldVO.setCreatedByName( param.getCreatedByName() );
        ucSystemEventFieldVO.setUpdatedByName( param.getUpdatedByName() );
        ucSystemEventFieldVO.setSystemEventId( param.getSystemEventId() );
        // entityType, fieldName and fieldMappingName pass through unchanged. Nothing here pairs
        // fieldName with fieldMappingName or validates either one.
        ucSystemEventFieldVO.setEntityType( param.getEntityType() );
        ucSystemEventFieldVO.setFieldName( param.getFieldName() );
        ucSystemEventFieldVO.setFieldMappingName( param.getFieldMappingName() );

        return ucSystemEventFieldVO;
    }

    @Override
    public UcSystemEventField toDTO(UcSystemEventFieldVO param) {
        if ( param == null ) {
            return null;
        }

        UcSystemEventField ucSystemEventField = new UcSystemEventField();

        // Runs before the copy, so values it places in fields copied below are replaced. Only
        // other fields keep what it sets.
        enrichDTO( param, ucSystemEventField );

        ucSystemEventField.setCreatedBy( param.getCreatedBy() );
        ucSystemEventField.setCreatedByOrgId( param.getCreatedByOrgId() );
        ucSystemEventField.setCreatedTime( param.getCreatedTime() );
        ucSystemEventField.setUpdatedBy( param.getUpdatedBy() );
        ucSystemEventField.setUpdatedByOrgId( param.getUpdatedByOrgId() );
        ucSystemEventField.setUpdatedTime( param.getUpdatedTime() );
        ucSystemEventField.setId( param.getId() );
        ucSystemEventField.setTenantId( param.getTenantId() );
        ucSystemEventField.setRev( param.getRev() );
        ucSystemEventField.setCreatedByName( param.getCreatedByName() );
        ucSystemEventField.setUpdatedByName( param.getUpdatedByName() );
        ucSystemEventField.setSystemEventId( param.getSystemEventId() );
        ucSystemEventField.setEntityType( param.getEntityType() );
        ucSystemEventField.setFieldName( param.getFieldName() );
        ucSystemEventField.setFieldMappingName( param.getFieldMappingName() );

        // Runs on the complete object, so it can derive or override values after the copy.
        enrichDTO( ucSystemEventField );

        return ucSystemEventField;
    }

    @Override
    public List<UcSystemEventFieldVO> toVOs(Collection<UcSystemEventField> params) {
        // A null collection gives null, and an empty one gives an empty list.
        if ( params == null ) {
            return null;
        }

        // Sized up front. Output follows iterator order, with a null element turned into a null
        // entry.
        List<UcSystemEventFieldVO> list = new ArrayList<UcSystemEventFieldVO>( params.size() );
        for ( UcSystemEventField ucSystemEventField : params ) {
            list.add( toVO( ucSystemEventField ) );
        }

        return list;
    }

    @Override
    public List<UcSystemEventField> toDTOs(Collection<UcSystemEventFieldVO> params) {
        if ( params == null ) {
            return null;
        }

        // Like toVOs but through toDTO, so each element triggers both hooks.
        List<UcSystemEventField> list = new ArrayList<UcSystemEventField>( params.size() );
        for ( UcSystemEventFieldVO ucSystemEventFieldVO : params ) {
            list.add( toDTO( ucSystemEventFieldVO ) );
        }

        return list;
    }
}
