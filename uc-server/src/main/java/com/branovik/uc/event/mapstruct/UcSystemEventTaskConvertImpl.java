package com.branovik.uc.event.mapstruct;

import com.branovik.uc.event.model.UcSystemEventTask;
import com.branovik.uc.event.vo.UcSystemEventTaskVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Spring bean. Each mapping copies fields one by one into a new object and never modifies its
 * source argument.
 */
@Component
public class UcSystemEventTaskConvertImpl implements UcSystemEventTaskConvert {

    @Override
    public UcSystemEventTaskVO toVO(UcSystemEventTask ucSystemEventTask) {
        // A null task maps to null, not an empty VO, so callers must check the result before using
        // it.
        if ( ucSystemEventTask == null ) {
            return null;
        }

        UcSystemEventTaskVO ucSystemEventTaskVO_ = new UcSystemEventTaskVO();

        ucSystemEventTaskVO_.setId( ucSystemEventTask.getId() );
        ucSystemEventTaskVO_.setTenantId( ucSystemEventTask.getTenantId() );
        ucSystemEventTaskVO_.setRev( ucSystemEventTask.getRev() );
        ucSystemEventTaskVO_.setCreatedBy( ucSystemEventTask.getCreatedBy() );
        ucSystemEventTaskVO_.setCreatedTime( ucSystemEventTask.getCreatedTime() );
        ucSystemEventTaskVO_.setUpdatedBy( ucSystemEventTask.getUpdatedBy() );
        ucSystemEventTaskVO_.setUpdatedTime( ucSystemEventTask.getUpdatedTime() );
        ucSystemEventTaskVO_.setUpdatedByOrgId( ucSystemEventTask.getUpdatedByOrgId() );
        ucSystemEventTaskVO_.setCreatedByOrgId( ucSystemEventTask.getCreatedByOrgId() );
        ucSystemEventTaskVO_.setCreatedByName( ucSystemEventTask.getCreatedByName() );
        ucSystemEventTaskVO_.setUpdatedByName( ucSystemEventTask.getUpdatedByName() );
        ucSystemEventTaskVO_.setSystemEventId( ucSystemEventTask.getSystemEventId() );
        ucSystemEventTaskVO_.setSystemCode( ucSystemEventTask.getSystemCode() );
        ucSystemEventTaskVO_.setSystemName( ucSystemEventTask.getSystemName() );
        ucSystemEventTaskVO_.setEventName( ucSystemEventTask.getEventName() );
        ucSystemEventTaskVO_.setCallbackUrl( ucSystemEventTask.getCallbackUrl() );
        ucSystemEventTaskVO_.setRetryCount( ucSystemEventTask.getRetryCount() );
        ucSystemEventTaskVO_.setRetryInterval( ucSystemEventTask.getRetryInterval() );
        // params is a byte array. Copying it means the VO and the task never share one buffer, so
        // later writes to either array leave the other unchanged. When the source array is null,
        // setParams is not called at all.
        byte[] params = ucSystemEventTask.getParams();
        if ( params != null ) {
            ucSystemEventTaskVO_.setParams( Arrays.copyOf( params, params.length ) );
        }
        ucSystemEventTaskVO_.setFinishTime( ucSystemEventTask.getFinishTime() );
        ucSystemEventTaskVO_.setNextRetryTime( ucSystemEventTask.getNextRetryTime() );
        ucSystemEventTaskVO_.setMsgId( ucSystemEventTask.getMsgId() );
        ucSystemEventTaskVO_.setStatus( ucSystemEventTask.getStatus() );

        return ucSystemEventTaskVO_;
    }

    @Override
    public UcSystemEventTask toDTO(UcSystemEventTaskVO ucSystemEventTaskVO) {
        if ( ucSystemEventTaskVO == null ) {
            return null;
        }

        UcSystemEventTask ucSystemEventTask_ = new UcSystemEventTask();

        // This two-argument hook runs before any field is copied. Anything it sets on a field
        // listed below is overwritten by the plain copy that follows.
        enrichDTO( ucSystemEventTaskVO, ucSystemEventTask_ );

        ucSystemEventTask_.setCreatedBy( ucSystemEventTaskVO.getCreatedBy() );
        ucSystemEventTask_.setCreatedByOrgId( ucSystemEventTaskVO.getCreatedByOrgId() );
        ucSystemEventTask_.setCreatedTime( ucSystemEventTaskVO.getCreatedTime() );
        ucSystemEventTask_.setUpdatedBy( ucSystemEventTaskVO.getUpdatedBy() );
        ucSystemEventTask_.setUpdatedByOrgId( ucSystemEventTaskVO.getUpdatedByOrgId() );
        ucSystemEventTask_.setUpdatedTime( ucSystemEventTaskVO.getUpdatedTime() );
        ucSystemEventTask_.setId( ucSystemEventTaskVO.getId() );
        ucSystemEventTask_.setTenantId( ucSystemEventTaskVO.getTenantId() );
        ucSystemEventTask_.setRev( ucSystemEventTaskVO.getRev() );
        ucSystemEventTask_.setCreatedByName( ucSystemEventTaskVO.getCreatedByName() );
        ucSystemEventTask_.setUpdatedByName( ucSystemEventTaskVO.getUpdatedByName() );
        ucSystemEventTask_.setSystemEventId( ucSystemEventTaskVO.getSystemEventId() );
        ucSystemEventTask_.setSystemCode( ucSystemEventTaskVO.getSystemCode() );
        ucSystemEventTask_.setSystemName( ucSystemEventTaskVO.getSystemName() );
        ucSystemEventTask_.setEventName( ucSystemEventTaskVO.getEventName() );
        ucSystemEventTask_.setCallbackUrl( ucSystemEventTaskVO.getCallbackUrl() );
        ucSystemEventTask_.setRetryCount( ucSystemEventTaskVO.getRetryCount() );
        ucSystemEventTask_.setRetryInterval( ucSystemEventTaskVO.getRetryInterval() );
        byte[] params = ucSystemEventTaskVO.getParams();
        if ( params != null ) {
            ucSystemEventTask_.setParams( Arrays.copyOf( params, params.length ) );
        }
        ucSystemEventTask_.setFinishTime( ucSystemEventTaskVO.getFinishTime() );
        ucSystemEventTask_.setNextRetryTime( ucSystemEventTaskVO.getNextRetryTime() );
        ucSystemEventTask_.setMsgId( ucSystemEventTaskVO.getMsgId() );
        ucSystemEventTask_.setStatus( ucSystemEventTaskVO.getStatus() );

        // This one-argument hook runs after every field is set, so it sees the final values and
        // may still change them before the task is returned.
        enrichDTO( ucSystemEventTask_ );

        return ucSystemEventTask_;
    }

    @Override
    public List<UcSystemEventTaskVO> toVOs(Collection<UcSystemEventTask> ucSystemEventTasks) {
        if ( ucSystemEventTasks == null ) {
            return null;
        }

        // The list is sized to the input, so one add per element never has to grow it. A null
        // element becomes a null entry, so the output keeps the input's size and iteration order.
        List<UcSystemEventTaskVO> list = new ArrayList<UcSystemEventTaskVO>( ucSystemEventTasks.size() );
        for ( UcSystemEventTask ucSystemEventTask : ucSystemEventTasks ) {
            list.add( toVO( ucSystemEventTask ) );
        }

        return list;
    }

    @Override
    public List<UcSystemEventTask> toDTOs(Collection<UcSystemEventTaskVO> ucSystemEventTaskVOs) {
        // A null collection maps to null, while an empty one maps to an empty list.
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
