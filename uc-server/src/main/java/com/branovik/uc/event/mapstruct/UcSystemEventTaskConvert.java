/*
 * Declares the Spring-managed mapper between UcSystemEventTask and UcSystemEventTaskVO, with
 * single and collection conversions.
 */
package com.branovik.uc.event.mapstruct;

import com.branovik.uc.event.model.UcSystemEventTask;
import com.branovik.uc.event.vo.UcSystemEventTaskVO;

import java.util.Collection;
import java.util.List;

import org.mapstruct.AfterMapping;
import org.mapstruct.BeforeMapping;
import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;

/**
 *
 *
 * 系统对外事件任务Convert 接口
 */
@Mapper(componentModel = "spring")
public interface UcSystemEventTaskConvert {
    UcSystemEventTaskVO toVO(UcSystemEventTask param);

    UcSystemEventTask toDTO(UcSystemEventTaskVO param);

    List<UcSystemEventTaskVO> toVOs(Collection<UcSystemEventTask> params);

    List<UcSystemEventTask> toDTOs(Collection<UcSystemEventTaskVO> params);

    /**
     * MapStruct runs this before mappings that produce a UcSystemEventTask, and runs the
     * target-only overload after them. Both bodies are empty, so they change nothing.
     */
    @BeforeMapping
    default void enrichDTO(UcSystemEventTaskVO from, @MappingTarget UcSystemEventTask to) {

    }

    @AfterMapping
    default void enrichDTO(@MappingTarget UcSystemEventTask to) {

    }
}
