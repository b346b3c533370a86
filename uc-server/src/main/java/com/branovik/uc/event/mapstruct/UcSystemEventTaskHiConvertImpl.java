package com.branovik.uc.event.mapstruct;

import com.branovik.uc.event.model.UcSystemEventTaskHi;
import com.branovik.uc.event.vo.UcSystemEventTaskHiVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Spring bean that implements UcSystemEventTaskHiConvert. Every field is copied into a new object,
 * and the source argument is never modified.
 */
@Component
public class UcSystemEventTaskHiConvertImpl implements UcSystemEventTaskHiConvert {

    @Override
    public UcSystemEventTaskHiVO toVO(UcSystemEventTaskHi ucSystemEventTaskHi) {
        // A null history record yields null rather than an empty VO.
        if ( ucSystemEventTaskHi == null ) {
            return null;
        }

        UcSystemEventTaskHiVO ucSystemEventTaskHiVO_ = new UcSystemEventTaskHiVO();

        ucSystemEventTaskHiVO_.setId( ucSystemEventTaskHi.getId() );
        ucSystemEventTaskHiVO_.setTenantId( ucSystemEventTaskHi.getTenantId() );
        ucSystemEventTaskHiVO_.setRev( ucSystemEventTaskHi.getRev() );
        ucSystemEventTaskHiVO_.setCreatedBy( ucSystemEventTaskHi.getCreatedBy() );
        ucSystemEventTaskHiVO_.setCreatedTime( ucSystemEventTaskHi.getCreatedTime() );
        ucSystemEventTaskHiVO_.setUpdatedBy( ucSystemEventTaskHi.getUpdatedBy() );
        ucSystemEventTaskHiVO_.setUpdatedTime( ucSystemEventTaskHi.getUpdatedTime() );
        ucSystemEventTaskHiVO_.setUpdatedByOrgId( ucSystemEventTaskHi.getUpdatedByOrgId() );
        ucSystemEventTaskHiVO_.setCreatedByOrgId( ucSystemEventTaskHi.getCreatedByOrgId() );
        ucSystemEventTaskHiVO_.setCreatedByName( ucSystemEventTaskHi.getCreatedByName() );
        ucSystemEventTaskHiVO_.setUpdatedByName( ucSystemEventTaskHi.getUpdatedByName() );
        ucSystemEventTaskHiVO_.setSystemEventId( ucSystemEventTaskHi.getSystemEventId() );
        ucSystemEventTaskHiVO_.setSystemCode( ucSystemEventTaskHi.getSystemCode() );
        ucSystemEventTaskHiVO_.setSystemName( ucSystemEventTaskHi.getSystemName() );
        ucSystemEventTaskHiVO_.setEventName( ucSystemEventTaskHi.getEventName() );
        ucSystemEventTaskHiVO_.setCallbackUrl( ucSystemEventTaskHi.getCallbackUrl() );
        ucSystemEventTaskHiVO_.setRetryCount( ucSystemEventTaskHi.getRetryCount() );
        ucSystemEventTaskHiVO_.setRetryInterval( ucSystemEventTaskHi.getRetryInterval() );
        // The params array is cloned, so the history VO and the entity never share a buffer. A
        // write into one array therefore does not show up in the other. A null array skips
        // setParams entirely.
        byte[] params = ucSystemEventTaskHi.getParams();
        if ( params != null ) {
            ucSystemEventTaskHiVO_.setParams( Arrays.copyOf( params, params.length ) );
        }
        ucSystemEventTaskHiVO_.setFinishTime( ucSystemEventTaskHi.getFinishTime() );
        ucSystemEventTaskHiVO_.setNextRetryTime( ucSystemEventTaskHi.getNextRetryTime() );
        ucSystemEventTaskHiVO_.setMsgId( ucSystemEventTaskHi.getMsgId() );
        ucSystemEventTaskHiVO_.setStatus( ucSystemEventTaskHi.getStatus() );

        return ucSystemEventTaskHiVO_;
    }

    @Override
    public UcSystemEventTaskHi toDTO(UcSystemEventTaskHiVO ucSystemEventTaskHiVO) {
        if ( ucSystemEventTaskHiVO == null ) {
            return null;
        }

        UcSystemEventTaskHi ucSystemEventTaskHi_ = new UcSystemEventTaskHi();

        // The pre-mapping hook runs before the field copy. Values it places on any field copied
        // below are replaced by the VO's values, including nulls.
        enrichDTO( ucSystemEventTaskHiVO, ucSystemEventTaskHi_ );

        ucSystemEventTaskHi_.setCreatedBy( ucSystemEventTaskHiVO.getCreatedBy() );
        ucSystemEventTaskHi_.setCreatedByOrgId( ucSystemEventTaskHiVO.getCreatedByOrgId() );
        ucSystemEventTaskHi_.setCreatedTime( ucSystemEventTaskHiVO.getCreatedTime() );
        ucSystemEventTaskHi_.setUpdatedBy( ucSystemEventTaskHiVO.getUpdatedBy() );
        ucSystemEventTaskHi_.setUpdatedByOrgId( ucSystemEventTaskHiVO.getUpdatedByOrgId() );
        ucSystemEventTaskHi_.setUpdatedTime( ucSystemEventTaskHiVO.getUpdatedTime() );
        ucSystemEventTaskHi_.setId( ucSystemEventTaskHiVO.getId() );
        ucSystemEventTaskHi_.setTenantId( ucSystemEventTaskHiVO.getTenantId() );
        ucSystemEventTaskHi_.setRev( ucSystemEventTaskHiVO.getRev() );
        ucSystemEventTaskHi_.setCreatedByName( ucSystemEventTaskHiVO.getCreatedByName() );
        ucSystemEventTaskHi_.setUpdatedByName( ucSystemEventTaskHiVO.getUpdatedByName() );
        ucSystemEventTaskHi_.setSystemEventId( ucSystemEventTaskHiVO.getSystemEventId() );
        ucSystemEventTaskHi_.setSystemCode( ucSystemEventTaskHiVO.getSystemCode() );
        ucSystemEventTaskHi_.setSystemName( ucSystemEventTaskHiVO.getSystemName() );
        ucSystemEventTaskHi_.setEventName( ucSystemEventTaskHiVO.getEventName() );
        ucSystemEventTaskHi_.setCallbackUrl( ucSystemEventTaskHiVO.getCallbackUrl() );
        ucSystemEventTaskHi_.setRetryCount( ucSystemEventTaskHiVO.getRetryCount() );
        ucSystemEventTaskHi_.setRetryInterval( ucSystemEventTaskHiVO.getRetryInterval() );
        byte[] params = ucSystemEventTaskHiVO.getParams();
        if ( params != null ) {
            ucSystemEventTaskHi_.setParams( Arrays.copyOf( params, params.length ) );
        }
        ucSystemEventTaskHi_.setFinishTime( ucSystemEventTaskHiVO.getFinishTime() );
        ucSystemEventTaskHi_.setNextRetryTime( ucSystemEventTaskHiVO.getNextRetryTime() );
        ucSystemEventTaskHi_.setMsgId( ucSystemEventTaskHiVO.getMsgId() );
        ucSystemEventTaskHi_.setStatus( ucSystemEventTaskHiVO.getStatus() );

        // The post-mapping hook runs last and sees every copied field, so it is the place where a
        // value can still be overridden.
        enrichDTO( ucSystemEventTaskHi_ );

        return ucSystemEventTaskHi_;
    }

    @Override
    public List<UcSystemEventTaskHiVO> toVOs(Collection<UcSystemEventTaskHi> ucSystemEventTaskHis) {
        if ( ucSystemEventTaskHis == null ) {
            return null;
        }

        // The capacity matches the input size. Null elements are passed through as null entries,
        // so the result keeps the collection's size and iteration order.
        List<UcSystemEventTaskHiVO> list = new ArrayList<UcSystemEventTaskHiVO>( ucSystemEventTaskHis.size() );
        for ( UcSystemEventTaskHi ucSystemEventTaskHi : ucSystemEventTaskHis ) {
            list.add( toVO( ucSystemEventTaskHi ) );
        }

        return list;
    }

    @Override
    public List<UcSystemEventTaskHi> toDTOs(Collection<UcSystemEventTaskHiVO> ucSystemEventTaskHiVOs) {
        // A null collection returns null, while an empty collection returns an empty list.
        if ( ucSystemEventTaskHiVOs == null ) {
            return null;
        }

        List<UcSystemEventTaskHi> list = new ArrayList<UcSystemEventTaskHi>( ucSystemEventTaskHiVOs.size() );
        for ( UcSystemEventTaskHiVO ucSystemEventTaskHiVO : ucSystemEventTaskHiVOs ) {
            list.add( toDTO( ucSystemEventTaskHiVO ) );
        }

        return list;
    }
}
