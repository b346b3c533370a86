/*
 * Converts between the UcSystemEventTaskHi model and its UcSystemEventTaskHiVO view object, in
 * both directions, as a Spring bean. Each single-object method copies each listed field through
 * matching getters and setters. The params byte array is always duplicated rather than shared. The
 * list methods iterate and delegate each element to the single-object method, so null and hook
 * behaviour match. Only toDTO invokes the interface's two enrichDTO hooks, first before copying
 * and then after, and both are empty in the interface as shown.
 */
package com.branovik.uc.event.mapstruct;

import com.branovik.uc.event.model.UcSystemEventTaskHi;
import com.branovik.uc.event.vo.UcSystemEventTaskHiVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Being a Spring component lets callers inject it by the UcSystemEventTaskHiConvert interface
 * type.
 */
@Component
public class UcSystemEventTaskHiConvertImpl implements UcSystemEventTaskHiConvert {

    /**
     * A null source returns null instead of an empty VO. Otherwise every listed field is handed to
     * the VO setter exactly as the getter returned it, except params, which is cloned below.
     */
    @Override
    public UcSystemEventTaskHiVO toVO(UcSystemEventTaskHi ucSystemEventTaskHi) {
        if ( ucSystemEventTaskHi == null ) {
            return null;
        }

        UcSystemEventTaskHiVO ucSystemEventTaskHiVO = new UcSystemEventTaskHiVO();

        ucSystemEventTaskHiVO.setId( ucSystemEventTaskHi.getId() );
        ucSystemEventTaskHiVO.setTenantId( ucSystemEventTaskHi.getTenantId() );
        ucSystemEventTaskHiVO.setRev( ucSystemEventTaskHi.getRev() );
        ucSystemEventTaskHiVO.setCreatedBy( ucSystemEventTaskHi.getCreatedBy() );
        ucSystemEventTaskHiVO.setCreatedTime( ucSystemEventTaskHi.getCreatedTime() );
        ucSystemEventTaskHiVO.setUpdatedBy( ucSystemEventTaskHi.getUpdatedBy() );
        ucSystemEventTaskHiVO.setUpdatedTime( ucSystemEventTaskHi.getUpdatedTime() );
        ucSystemEventTaskHiVO.setUpdatedByOrgId( ucSystemEventTaskHi.getUpdatedByOrgId() );
        ucSystemEventTaskHiVO.setCreatedByOrgId( ucSystemEventTaskHi.getCreatedByOrgId() );
        ucSystemEventTaskHiVO.setCreatedByName( ucSystemEventTaskHi.getCreatedByName() );
        ucSystemEventTaskHiVO.setUpdatedByName( ucSystemEventTaskHi.getUpdatedByName() );
        ucSystemEventTaskHiVO.setSystemEventId( ucSystemEventTaskHi.getSystemEventId() );
        ucSystemEventTaskHiVO.setSystemCode( ucSystemEventTaskHi.getSystemCode() );
        ucSystemEventTaskHiVO.setSystemName( ucSystemEventTaskHi.getSystemName() );
        ucSystemEventTaskHiVO.setEventName( ucSystemEventTaskHi.getEventName() );
        ucSystemEventTaskHiVO.setCallbackUrl( ucSystemEventTaskHi.getCallbackUrl() );
        ucSystemEventTaskHiVO.setRetryCount( ucSystemEventTaskHi.getRetryCount() );
        ucSystemEventTaskHiVO.setRetryInterval( ucSystemEventTaskHi.getRetryInterval() );
        // Arrays.copyOf gives the VO its own array of the same length, so mutating one side's
        // bytes cannot affect the other. A null array leaves the VO's params untouched, and a
        // zero-length array becomes a new zero-length array.
        byte[] params = ucSystemEventTaskHi.getParams();
        if ( params != null ) {
            ucSystemEventTaskHiVO.setParams( Arrays.copyOf( params, params.length ) );
        }
        ucSystemEventTaskHiVO.setFinishTime( ucSystemEventTaskHi.getFinishTime() );
        ucSystemEventTaskHiVO.setNextRetryTime( ucSystemEventTaskHi.getNextRetryTime() );
        ucSystemEventTaskHiVO.setMsgId( ucSystemEventTaskHi.getMsgId() );
        ucSystemEventTaskHiVO.setStatus( ucSystemEventTaskHi.getStatus() );

        return ucSystemEventTaskHiVO;
    }

    /**
     * VO-to-model conversion. It follows the same null rule as toVO but is the only direction that
     * runs the enrichDTO hooks, so code added to them applies here and in toDTOs.
     */
    @Override
    public UcSystemEventTaskHi toDTO(UcSystemEventTaskHiVO ucSystemEventTaskHiVO) {
        if ( ucSystemEventTaskHiVO == null ) {
            return null;
        }

        UcSystemEventTaskHi ucSystemEventTaskHi = new UcSystemEventTaskHi();

        // Called before any setter, so values it places in fields that are copied below are
        // replaced by the VO's values. Only fields the mapping leaves alone keep what this hook
        // writes.
        enrichDTO( ucSystemEventTaskHiVO, ucSystemEventTaskHi );

        ucSystemEventTaskHi.setCreatedBy( ucSystemEventTaskHiVO.getCreatedBy() );
        ucSystemEventTaskHi.setCreatedByOrgId( ucSystemEventTaskHiVO.getCreatedByOrgId() );
        ucSystemEventTaskHi.setCreatedTime( ucSystemEventTaskHiVO.getCreatedTime() );
        ucSystemEventTaskHi.setUpdatedBy( ucSystemEventTaskHiVO.getUpdatedBy() );
        ucSystemEventTaskHi.setUpdatedByOrgId( ucSystemEventTaskHiVO.getUpdatedByOrgId() );
        ucSystemEventTaskHi.setUpdatedTime( ucSystemEventTaskHiVO.getUpdatedTime() );
        ucSystemEventTaskHi.setId( ucSystemEventTaskHiVO.getId() );
        ucSystemEventTaskHi.setTenantId( ucSystemEventTaskHiVO.getTenantId() );
        ucSystemEventTaskHi.setRev( ucSystemEventTaskHiVO.getRev() );
        ucSystemEventTaskHi.setCreatedByName( ucSystemEventTaskHiVO.getCreatedByName() );
        ucSystemEventTaskHi.setUpdatedByName( ucSystemEventTaskHiVO.getUpdatedByName() );
        ucSystemEventTaskHi.setSystemEventId( ucSystemEventTaskHiVO.getSystemEventId() );
        ucSystemEventTaskHi.setSystemCode( ucSystemEventTaskHiVO.getSystemCode() );
        ucSystemEventTaskHi.setSystemName( ucSystemEventTaskHiVO.getSystemName() );
        ucSystemEventTaskHi.setEventName( ucSystemEventTaskHiVO.getEventName() );
        ucSystemEventTaskHi.setCallbackUrl( ucSystemEventTaskHiVO.getCallbackUrl() );
        ucSystemEventTaskHi.setRetryCount( ucSystemEventTaskHiVO.getRetryCount() );
        ucSystemEventTaskHi.setRetryInterval( ucSystemEventTaskHiVO.getRetryInterval() );
        // The model receives a copy, not the VO's own array, so later changes to the VO do not
        // alter the model. A null array is skipped.
        byte[] params = ucSystemEventTaskHiVO.getParams();
        if ( params != null ) {
            ucSystemEventTaskHi.setParams( Arrays.copyOf( params, params.length ) );
        }
        ucSystemEventTaskHi.setFinishTime( ucSystemEventTaskHiVO.getFinishTime() );
        ucSystemEventTaskHi.setNextRetryTime( ucSystemEventTaskHiVO.getNextRetryTime() );
        ucSystemEventTaskHi.setMsgId( ucSystemEventTaskHiVO.getMsgId() );
        ucSystemEventTaskHi.setStatus( ucSystemEventTaskHiVO.getStatus() );

        // Called after all setters, so it sees the fully populated model and anything it sets is
        // what the caller receives.
        enrichDTO( ucSystemEventTaskHi );

        return ucSystemEventTaskHi;
    }

    /**
     * Null input yields null, while empty input yields an empty list. Output order follows the
     * collection's iteration order, and null elements map to null entries. For example, a
     * two-element list [x, null] gives [voX, null].
     */
    @Override
    public List<UcSystemEventTaskHiVO> toVOs(Collection<UcSystemEventTaskHi> ucSystemEventTaskHis) {
        if ( ucSystemEventTaskHis == null ) {
            return null;
        }

        List<UcSystemEventTaskHiVO> list = new ArrayList<UcSystemEventTaskHiVO>( ucSystemEventTaskHis.size() );
        for ( UcSystemEventTaskHi ucSystemEventTaskHi : ucSystemEventTaskHis ) {
            list.add( toVO( ucSystemEventTaskHi ) );
        }

        return list;
    }

    /**
     * Mirrors toVOs for the reverse direction. Each element goes through toDTO and therefore
     * through both enrichDTO hooks, and the list is presized to the input's size.
     */
    @Override
    public List<UcSystemEventTaskHi> toDTOs(Collection<UcSystemEventTaskHiVO> ucSystemEventTaskHiVOs) {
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
