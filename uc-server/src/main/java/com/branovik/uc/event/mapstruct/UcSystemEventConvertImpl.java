/*
 * Copies system event records between UcSystemEvent and UcSystemEventVO, one at a time or as
 * collections. The list methods loop over the single-object methods, so all null handling and
 * field lists live in toVO and toDTO. Only the VO-to-UcSystemEvent direction runs the interface's
 * two hooks: the first before any field is set, the second after all twenty are set.
 */
package com.branovik.uc.event.mapstruct;

import com.branovik.uc.event.model.UcSystemEvent;
import com.branovik.uc.event.vo.UcSystemEventVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 *
 *
 * 系统事件Convert 接口实现类
 */
@Component
public class UcSystemEventConvertImpl implements UcSystemEventConvert {
    @Override
    public UcSystemEventVO toVO(UcSystemEvent param) {
        // A null source yields null rather than an empty VO, so callers must check the result.
        if ( param == null ) {
            return null;
        }

        UcSystemEventVO ucSystemEventVO = new UcSystemEventVO();

        // Each setter takes the getter's value as it is, with no renaming, defaulting or
        // conversion, so a null on the source stays null on the VO.
        ucSystemEventVO.setId( param.getId() );
        ucSystemEventVO.setTenantId( param.getTenantId() );
        ucSystemEventVO.setRev( param.getRev() );
        ucSystemEventVO.setCreatedBy( param.getCreatedBy() );
        ucSystemEventVO.setCreatedTime( param.getCreatedTime() );
        ucSystemEventVO.setUpdatedBy( param.getUpdatedBy() );
        ucSystemEventVO.setUpdatedTime( param.getUpdatedTime() );
        ucSystemEventVO.setUpdatedByOrgId( param.getUpdatedByOrgId() );
        ucSystemEventVO.setCreatedByOrgId( param.getCreatedByOrgId() );
        ucSystemEventVO.setCreatedByName( param.getCreatedByName() );
        ucSystemEventVO.setUpdatedByName( param.getUpdatedByName() );
        ucSystemEventVO.setEventName( param.getEventName() );
        ucSystemEventVO.setCallbackUrl( param.getCallbackUrl() );
        ucSystemEventVO.setSystemCode( param.getSystemCode() );
        ucSystemEventVO.setSystemName( param.getSystemName() );
        ucSystemEventVO.setRemark( param.getRemark() );
        ucSystemEventVO.setIsRetry( param.getIsRetry() );
        ucSystemEventVO.setRetryCount( param.getRetryCount() );
        ucSystemEventVO.setRetryInterval( param.getRetryInterval() );
        ucSystemEventVO.setIsEnable( param.getIsEnable() );

        return ucSystemEventVO;
    }

    @Override
    public UcSystemEvent toDTO(UcSystemEventVO param) {
        if ( param == null ) {
            return null;
        }

        UcSystemEvent ucSystemEvent = new UcSystemEvent();

        // Runs before any setter, so anything the hook writes to a field listed below is
        // overwritten by the source value. Only fields not copied here keep what it sets.
        enrichDTO( param, ucSystemEvent );

        ucSystemEvent.setCreatedBy( param.getCreatedBy() );
        ucSystemEvent.setCreatedByOrgId( param.getCreatedByOrgId() );
        ucSystemEvent.setCreatedTime( param.getCreatedTime() );
        ucSystemEvent.setUpdatedBy( param.getUpdatedBy() );
        ucSystemEvent.setUpdatedByOrgId( param.getUpdatedByOrgId() );
        ucSystemEvent.setUpdatedTime( param.getUpdatedTime() );
        ucSystemEvent.setId( param.getId() );
        ucSystemEvent.setTenantId( param.getTenantId() );
        ucSystemEvent.setRev( param.getRev() );
        ucSystemEvent.setCreatedByName( param.getCreatedByName() );
        ucSystemEvent.setUpdatedByName( param.getUpdatedByName() );
        ucSystemEvent.setEventName( param.getEventName() );
        ucSystemEvent.setCallbackUrl( param.getCallbackUrl() );
        ucSystemEvent.setSystemCode( param.getSystemCode() );
        ucSystemEvent.setSystemName( param.getSystemName() );
        ucSystemEvent.setRemark( param.getRemark() );
        ucSystemEvent.setIsRetry( param.getIsRetry() );
        ucSystemEvent.setRetryCount( param.getRetryCount() );
        ucSystemEvent.setRetryInterval( param.getRetryInterval() );
        ucSystemEvent.setIsEnable( param.getIsEnable() );

        // Runs last, on the fully populated object, so changes made here are the ones returned.
        enrichDTO( ucSystemEvent );

        return ucSystemEvent;
    }

    @Override
    public List<UcSystemEventVO> toVOs(Collection<UcSystemEvent> params) {
        // A null collection gives null, while an empty one gives an empty list.
        if ( params == null ) {
            return null;
        }

        // Sized to the input so the list does not grow while it fills. Order follows the
        // collection's iterator, and a null element maps to a null entry, e.g. [a, null, b]
        // becomes [voA, null, voB].
        List<UcSystemEventVO> list = new ArrayList<UcSystemEventVO>( params.size() );
        for ( UcSystemEvent ucSystemEvent : params ) {
            list.add( toVO( ucSystemEvent ) );
        }

        return list;
    }

    @Override
    public List<UcSystemEvent> toDTOs(Collection<UcSystemEventVO> params) {
        if ( params == null ) {
            return null;
        }

        // Same shape as toVOs, but each element goes through toDTO and so through both hooks.
        List<UcSystemEvent> list = new ArrayList<UcSystemEvent>( params.size() );
        for ( UcSystemEventVO ucSystemEventVO : params ) {
            list.add( toDTO( ucSystemEventVO ) );
        }

        return list;
    }
}
