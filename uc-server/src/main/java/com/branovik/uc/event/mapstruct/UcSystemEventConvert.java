/*
 * Declares the Spring-managed mapper between UcSystemEvent and UcSystemEventVO, for single objects
 * and for collections.
 */
package com.branovik.uc.event.mapstruct;

import com.branovik.uc.event.model.UcSystemEvent;
import com.branovik.uc.event.vo.UcSystemEventVO;

import java.util.Collection;
import java.util.List;

import org.mapstruct.AfterMapping;
import org.mapstruct.BeforeMapping;
import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;

/**
 *
 *
 * 系统事件Convert 接口
 */
@Mapper(componentModel = "spring")
public interface UcSystemEventConvert {
    UcSystemEventVO toVO(UcSystemEvent param);

    UcSystemEvent toDTO(UcSystemEventVO param);

    List<UcSystemEventVO> toVOs(Collection<UcSystemEvent> params);

    List<UcSystemEvent> toDTOs(Collection<UcSystemEventVO> params);

    /**
     * UcSystemEventConvertImpl.toDTO calls this before copying any field and calls the target-only
     * overload after copying. Both bodies are empty, so any logic added here must expect its
     * pre-copy writes to copied fields to be overwritten.
     */
    @BeforeMapping
    default void enrichDTO(UcSystemEventVO from, @MappingTarget UcSystemEvent to) {

    }

    @AfterMapping
    default void enrichDTO(@MappingTarget UcSystemEvent to) {

    }
}
