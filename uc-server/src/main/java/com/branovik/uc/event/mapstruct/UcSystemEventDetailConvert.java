/*
 * Declares conversions between UcSystemEventDetail and UcSystemEventDetailVO, singly and over
 * collections, as a Spring-managed mapper.
 */
package com.branovik.uc.event.mapstruct;

import com.branovik.uc.event.model.UcSystemEventDetail;
import com.branovik.uc.event.vo.UcSystemEventDetailVO;

import java.util.Collection;
import java.util.List;

import org.mapstruct.AfterMapping;
import org.mapstruct.BeforeMapping;
import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;

/**
 *
 *
 * 系统事件详情Convert 接口
 */
@Mapper(componentModel = "spring")
public interface UcSystemEventDetailConvert {
    UcSystemEventDetailVO toVO(UcSystemEventDetail param);

    UcSystemEventDetail toDTO(UcSystemEventDetailVO param);

    List<UcSystemEventDetailVO> toVOs(Collection<UcSystemEventDetail> params);

    List<UcSystemEventDetail> toDTOs(Collection<UcSystemEventDetailVO> params);

    /**
     * UcSystemEventDetailConvertImpl.toDTO invokes this on the empty target before copying, so its
     * writes to copied fields are lost. The empty body does nothing.
     */
    @BeforeMapping
    default void enrichDTO(UcSystemEventDetailVO from, @MappingTarget UcSystemEventDetail to) {

    }

    @AfterMapping
    default void enrichDTO(@MappingTarget UcSystemEventDetail to) {

    }
}
