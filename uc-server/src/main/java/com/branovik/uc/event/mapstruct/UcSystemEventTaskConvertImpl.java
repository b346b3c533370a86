/*
 * Converts between the UcSystemEventTask model and its UcSystemEventTaskVO view object, in both
 * directions, as a Spring bean. The single-object methods copy each listed field through matching
 * getters and setters. The params byte array gets a fresh copy, so source and target never share
 * it. The collection methods loop and delegate each element to the single-object method, so null
 * handling and hooks behave the same for lists. Only the VO-to-model direction calls the
 * interface's enrichDTO hooks: the two-argument one before any field is set and the one-argument
 * one after all are set.
 */
package com.branovik.uc.event.mapstruct;

import com.branovik.uc.event.model.UcSystemEventTask;
import com.branovik.uc.event.vo.UcSystemEventTaskVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component so callers can inject it through the UcSystemEventTaskConvert
 * type instead of constructing it.
 */
@Component
public class UcSystemEventTaskConvertImpl implements UcSystemEventTaskConvert {

    /**
     * A null task returns null rather than an empty VO, so callers must null-check the result.
     * Otherwise a new VO is built, and each value is passed to its setter exactly as the getter
     * returned it, apart from params.
     */
    @Override
    public UcSystemEventTaskVO toVO(UcSystemEventTask ucSystemEventTask) {
        if ( ucSystemEventTask == null ) {
            return null;
        }

        UcSystemEventTaskVO ucSystemEventTaskVO = new UcSystemEventTaskVO();

        ucSystemEventTaskVO.setId( ucSystemEventTask.getId() );
        ucSystemEventTaskVO.setTenantId( ucSystemEventTask.getTenantId() );
        ucSystemEventTaskVO.setRev( ucSystemEventTask.getRev() );
        ucSystemEventTaskVO.setCreatedBy( ucSystemEventTask.getCreatedBy() );
        ucSystemEventTaskVO.setCreatedTime( ucSystemEventTask.getCreatedTime() );
        ucSystemEventTaskVO.setUpdatedBy( ucSystemEventTask.getUpdatedBy() );
        ucSystemEventTaskVO.setUpdatedTime( ucSystemEventTask.getUpdatedTime() );
        ucSystemEventTaskVO.setUpdatedByOrgId( ucSystemEventTask.getUpdatedByOrgId() );
        ucSystemEventTaskVO.setCreatedByOrgId( ucSystemEventTask.getCreatedByOrgId() );
        ucSystemEventTaskVO.setCreatedByName( ucSystemEventTask.getCreatedByName() );
        ucSystemEventTaskVO.setUpdatedByName( ucSystemEventTask.getUpdatedByName() );
        ucSystemEventTaskVO.setSystemEventId( ucSystemEventTask.getSystemEventId() );
        ucSystemEventTaskVO.setSystemCode( ucSystemEventTask.getSystemCode() );
        ucSystemEventTaskVO.setSystemName( ucSystemEventTask.getSystemName() );
        ucSystemEventTaskVO.setEventName( ucSystemEventTask.getEventName() );
        ucSystemEventTaskVO.setCallbackUrl( ucSystemEventTask.getCallbackUrl() );
        ucSystemEventTaskVO.setRetryCount( ucSystemEventTask.getRetryCount() );
        ucSystemEventTaskVO.setRetryInterval( ucSystemEventTask.getRetryInterval() );
        // Arrays.copyOf clones the array, so changing bytes in the VO later leaves the task
        // untouched. A null array leaves the VO's params unset. A zero-length array yields a new
        // zero-length array.
        byte[] params = ucSystemEventTask.getParams();
        if ( params != null ) {
            ucSystemEventTaskVO.setParams( Arrays.copyOf( params, params.length ) );
        }
        ucSystemEventTaskVO.setFinishTime( ucSystemEventTask.getFinishTime() );
        ucSystemEventTaskVO.setNextRetryTime( ucSystemEventTask.getNextRetryTime() );
        ucSystemEventTaskVO.setMsgId( ucSystemEventTask.getMsgId() );
        ucSystemEventTaskVO.setStatus( ucSystemEventTask.getStatus() );

        return ucSystemEventTaskVO;
    }

    /**
     * This reverse mapping wraps the field copies in the enrichDTO hooks, which toVO does not, so
     * logic placed in them runs on every conversion to the model, including each element of
     * toDTOs.
     */
    @Override
    public UcSystemEventTask toDTO(UcSystemEventTaskVO ucSystemEventTaskVO) {
        if ( ucSystemEventTaskVO == null ) {
            return null;
        }

        UcSystemEventTask ucSystemEventTask = new UcSystemEventTask();

        // This hook runs before any field is copied, so anything it writes to a field set below is
        // overwritten by the VO's value.
        enrichDTO( ucSystemEventTaskVO, ucSystemEventTask );

        ucSystemEventTask.setCreatedBy( ucSystemEventTaskVO.getCreatedBy() );
        ucSystemEventTask.setCreatedByOrgId( ucSystemEventTaskVO.getCreatedByOrgId() );
        ucSystemEventTask.setCreatedTime( ucSystemEventTaskVO.getCreatedTime() );
        ucSystemEventTask.setUpdatedBy( ucSystemEventTaskVO.getUpdatedBy() );
        ucSystemEventTask.setUpdatedByOrgId( ucSystemEventTaskVO.getUpdatedByOrgId() );
        ucSystemEventTask.setUpdatedTime( ucSystemEventTaskVO.getUpdatedTime() );
        ucSystemEventTask.setId( ucSystemEventTaskVO.getId() );
        ucSystemEventTask.setTenantId( ucSystemEventTaskVO.getTenantId() );
        ucSystemEventTask.setRev( ucSystemEventTaskVO.getRev() );
        ucSystemEventTask.setCreatedByName( ucSystemEventTaskVO.getCreatedByName() );
        ucSystemEventTask.setUpdatedByName( ucSystemEventTaskVO.getUpdatedByName() );
        ucSystemEventTask.setSystemEventId( ucSystemEventTaskVO.getSystemEventId() );
        ucSystemEventTask.setSystemCode( ucSystemEventTaskVO.getSystemCode() );
        ucSystemEventTask.setSystemName( ucSystemEventTaskVO.getSystemName() );
        ucSystemEventTask.setEventName( ucSystemEventTaskVO.getEventName() );
        ucSystemEventTask.setCallbackUrl( ucSystemEventTaskVO.getCallbackUrl() );
        ucSystemEventTask.setRetryCount( ucSystemEventTaskVO.getRetryCount() );
        ucSystemEventTask.setRetryInterval( ucSystemEventTaskVO.getRetryInterval() );
        // The array is cloned here too, so later edits to the VO's bytes do not leak into the
        // model. A null array leaves the model's params unset.
        byte[] params = ucSystemEventTaskVO.getParams();
        if ( params != null ) {
            ucSystemEventTask.setParams( Arrays.copyOf( params, params.length ) );
        }
        ucSystemEventTask.setFinishTime( ucSystemEventTaskVO.getFinishTime() );
        ucSystemEventTask.setNextRetryTime( ucSystemEventTaskVO.getNextRetryTime() );
        ucSystemEventTask.setMsgId( ucSystemEventTaskVO.getMsgId() );
        ucSystemEventTask.setStatus( ucSystemEventTaskVO.getStatus() );

        // This hook runs last, after every listed field is set, so it can read the completed task
        // and its changes survive into the returned object.
        enrichDTO( ucSystemEventTask );

        return ucSystemEventTask;
    }

    /**
     * A null collection yields null and an empty one yields an empty list. The list is presized to
     * the input size and keeps iteration order, and a null element becomes a null entry because
     * toVO returns null for it. For example, [a, null, b] becomes [voA, null, voB].
     */
    @Override
    public List<UcSystemEventTaskVO> toVOs(Collection<UcSystemEventTask> ucSystemEventTasks) {
        if ( ucSystemEventTasks == null ) {
            return null;
        }

        List<UcSystemEventTaskVO> list = new ArrayList<UcSystemEventTaskVO>( ucSystemEventTasks.size() );
        for ( UcSystemEventTask ucSystemEventTask : ucSystemEventTasks ) {
            list.add( toVO( ucSystemEventTask ) );
        }

        return list;
    }

    /**
     * Works the same way as toVOs in the other direction: null in gives null out, and null
     * elements stay null entries. Each non-null element passes through both enrichDTO hooks via
     * toDTO.
     */
    @Override
    public List<UcSystemEventTask> toDTOs(Collection<UcSystemEventTaskVO> ucSystemEventTaskVOs) {
        if ( ucSystemEventTaskVOs == null ) {
            return null;
        }

        List<UcSystemEventTask> list = new ArrayList<UcSystemEventTask>( ucSystemEventTaskVOs.size() );
        for ( UcSystemEventTaskVO ucSystemEventTaskVO : ucSystemEventTaskVOs ) {
            list.add( toDTO( ucSystemEventTaskVO ) );
        }

        return list;
    }
}
