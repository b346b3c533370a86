/*
 * Declares the mapping between the UcSystemEventTaskHi model and its VO as a Spring-managed
 * mapper, with single-object and collection conversions. The two default enrichDTO methods are
 * empty hooks for the VO-to-model direction: one runs before the fields are copied, and the other
 * runs after.
 */
package com.branovik.uc.event.mapstruct;

import com.branovik.uc.event.model.UcSystemEventTaskHi;
import com.branovik.uc.event.vo.UcSystemEventTaskHiVO;

import java.util.Collection;
import java.util.List;

import org.mapstruct.AfterMapping;
import org.mapstruct.BeforeMapping;
import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;

@Mapper(componentModel = "spring")
public interface UcSystemEventTaskHiConvert {
    UcSystemEventTaskHiVO toVO(UcSystemEventTaskHi ucSystemEventTaskHi);

    UcSystemEventTaskHi toDTO(UcSystemEventTaskHiVO ucSystemEventTaskHiVO);

    List<UcSystemEventTaskHiVO> toVOs(Collection<UcSystemEventTaskHi> ucSystemEventTaskHis);

    List<UcSystemEventTaskHi> toDTOs(Collection<UcSystemEventTaskHiVO> ucSystemEventTaskHiVOs);

    /**
     * Filling in this hook affects only fields that the mapping does not overwrite afterwards.
     */
    @BeforeMapping
    default void enrichDTO(UcSystemEventTaskHiVO ucSystemEventTaskHiVO, @MappingTarget UcSystemEventTaskHi ucSystemEventTaskHi) {

    }

    @AfterMapping
    default void enrichDTO(@MappingTarget UcSystemEventTaskHi ucSystemEventTaskHi) {

    }
}
