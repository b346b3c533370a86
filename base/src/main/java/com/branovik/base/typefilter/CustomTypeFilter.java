/*
 * Type filter for component scanning that matches classes annotated with Spring Boot's
 * AutoConfiguration.
 */
package com.branovik.base.typefilter;

import java.io.IOException;

import org.springframework.core.type.classreading.MetadataReader;
import org.springframework.core.type.classreading.MetadataReaderFactory;
import org.springframework.core.type.filter.TypeFilter;

/**
 * 组件扫描时排除的类：自动配置类由自动配置机制按条件加载，不由扫描加载
 */
public class CustomTypeFilter implements TypeFilter {
    /**
     * Compared by fully qualified name, so the annotation is found in class metadata without
     * loading the annotation class.
     */
    private static final String AUTO_CONFIGURATION = "org.springframework.boot.autoconfigure.AutoConfiguration";

    @Override
    public boolean match(MetadataReader metadataReader, MetadataReaderFactory metadataReaderFactory) throws IOException {
        // Checks only annotations placed directly on the class, read from its class file without
        // loading the class itself.
        return metadataReader.getAnnotationMetadata().hasAnnotation(AUTO_CONFIGURATION);
    }
}
