package com.branovik.base.datasource;

import org.springframework.stereotype.Component;

/**
 * 数据源上下文
 */
@Component
public class DatabaseContext {
}
