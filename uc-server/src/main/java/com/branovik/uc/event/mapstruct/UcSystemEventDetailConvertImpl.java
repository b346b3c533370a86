/*
 * Copies system event detail records between UcSystemEventDetail and UcSystemEventDetailVO, singly
 * or as collections. Thirteen fields move in each direction, including systemEventId alongside
 * eventName. The VO-to-UcSystemEventDetail path wraps its copy in the interface's before and after
 * hooks, which toVO never calls.
 */
package com.branovik.uc.event.mapstruct;

import com.branovik.uc.event.model.UcSystemEventDetail;
import com.branovik.uc.event.vo.UcSystemEventDetailVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 *
 *
 * 系统事件详情Convert 接口实现类
 */
@Component
public class UcSystemEventDetailConvertImpl implements UcSystemEventDetailConvert {
    @Override
    public UcSystemEventDetailVO toVO(UcSystemEventDetail param) {
        // Null in, null out; no empty VO is built.
        if ( param == null ) {
            return null;
        }

        UcSystemEventDetailVO ucSystemEventDetailVO = new UcSystemEventDetailVO();

        ucSystemEventDetailVO.setId( param.getId() );
        ucSystemEventDetailVO.setTenantId( param.getTenantId() );
        ucSystemEventDetailVO.setRev( param.getRev() );
        ucSystemEventDetailVO.setCreatedBy( param.getCreatedBy() );
        ucSystemEventDetailVO.setCreatedTime( param.getCreatedTime() );
        ucSystemEventDetailVO.setUpdatedBy( param.getUpdatedBy() );
        ucSystemEventDetailVO.setUpdatedTime( param.getUpdatedTime() );
        ucSystemEventDetailVO.setUpdatedByOrgId( param.getUpdatedByOrgId() );
        ucSystemEventDetailVO.setCreatedByOrgId( param.getCreatedByOrgId() );
        ucSystemEventDetailVO.setCreatedByName( param.getCreatedByName() );
        ucSystemEventDetailVO.setUpdatedByName( param.getUpdatedByName() );
        // systemEventId is copied like any other value, with no check that it refers to an
        // existing event.
        ucSystemEventDetailVO.setSystemEventId( param.getSystemEventId() );
        ucSystemEventDetailVO.setEventName( param.getEventName() );

        return ucSystemEventDetailVO;
    }

    @Override
    public UcSystemEventDetail toDTO(UcSystemEventDetailVO param) {
        if ( param == null ) {
            return null;
        }

        UcSystemEventDetail ucSystemEventDetail = new UcSystemEventDetail();

        // Called on a blank target before the setters, so any field it sets that is also copied
        // below ends up with the source value.
        enrichDTO( param, ucSystemEventDetail );

        ucSystemEventDetail.setCreatedBy( param.getCreatedBy() );
        ucSystemEventDetail.setCreatedByOrgId( param.getCreatedByOrgId() );
        ucSystemEventDetail.setCreatedTime( param.getCreatedTime() );
        ucSystemEventDetail.setUpdatedBy( param.getUpdatedBy() );
        ucSystemEventDetail.setUpdatedByOrgId( param.getUpdatedByOrgId() );
        ucSystemEventDetail.setUpdatedTime( param.getUpdatedTime() );
        ucSystemEventDetail.setId( param.getId() );
        ucSystemEventDetail.setTenantId( param.getTenantId() );
        ucSystemEventDetail.setRev( param.getRev() );
        ucSystemEventDetail.setCreatedByName( param.getCreatedByName() );
        ucSystemEventDetail.setUpdatedByName( param.getUpdatedByName() );
        ucSystemEventDetail.setSystemEventId( param.getSystemEventId() );
        ucSystemEventDetail.setEventName( param.getEventName() );

        // Sees the finished object, so it is the place for adjustments that must stick.
        enrichDTO( ucSystemEventDetail );

        return ucSystemEventDetail;
    }

    @Override
    public List<UcSystemEventDetailVO> toVOs(Collection<UcSystemEventDetail> params) {
        // Null gives null, and an empty collection gives an empty list.
        if ( params == null ) {
            return null;
        }

        // Preallocated to the input size. Items keep iterator order, and null items become null
        // entries.
        List<UcSystemEventDetailVO> list = new ArrayList<UcSystemEventDetailVO>( params.size() );
        for ( UcSystemEventDetail ucSystemEventDetail : params ) {
            list.add( toVO( ucSystemEventDetail ) );
        }

        return list;
    }

    @Override
    public List<UcSystemEventDetail> toDTOs(Collection<UcSystemEventDetailVO> params) {
        if ( params == null ) {
            return null;
        }

        // Each element passes through toDTO, so both hooks run once per element; three inputs mean
        // six hook calls.
        List<UcSystemEventDetail> list = new ArrayList<UcSystemEventDetail>( params.size() );
        for ( UcSystemEventDetailVO ucSystemEventDetailVO : params ) {
            list.add( toDTO( ucSystemEventDetailVO ) );
        }

        return list;
    }
}
