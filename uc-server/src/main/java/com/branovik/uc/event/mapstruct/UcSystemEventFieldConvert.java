/*
 * Declares the Spring-managed mapper between UcSystemEventField and UcSystemEventFieldVO, for
 * single objects and collections.
 */
package com.branovik.uc.event.mapstruct;

import com.branovik.uc.event.model.UcSystemEventField;
import com.branovik.uc.event.vo.UcSystemEventFieldVO;

import java.util.Collection;
import java.util.List;

import org.mapstruct.AfterMapping;
import org.mapstruct.BeforeMapping;
import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;

/**
 *
 *
 * 系统事件字段Convert 接口
 */
@Mapper(componentModel = "spring")
public interface UcSystemEventFieldConvert {
    UcSystemEventFieldVO toVO(UcSystemEventField param);

    UcSystemEventField toDTO(UcSystemEventFieldVO param);

    List<UcSystemEventFieldVO> toVOs(Collection<UcSystemEventField> params);

    List<UcSystemEventField> toDTOs(Collection<UcSystemEventFieldVO> params);

    /**
     * toDTO in UcSystemEventFieldConvertImpl calls this with both objects before copying and calls
     * the target-only overload after. Both bodies are empty, so conversion is a plain field copy.
     */
    @BeforeMapping
    default void enrichDTO(UcSystemEventFieldVO from, @MappingTarget UcSystemEventField to) {

    }

    @AfterMapping
    default void enrichDTO(@MappingTarget UcSystemEventField to) {

    }
}
