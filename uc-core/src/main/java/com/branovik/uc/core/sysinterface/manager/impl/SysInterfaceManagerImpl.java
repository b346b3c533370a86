/*
 * Registers this service's own Spring MVC request mappings as SysInterface rows, under the system
 * code read from spring.application.name. init first loads the url and request-type pairs already
 * stored for that code. It then walks every handler method and queues a new row for each pair not
 * yet seen. Adding each pair to the same set while walking keeps a pair that appears twice from
 * being queued twice. New rows are stored with one batch save, and existing rows are never changed
 * or removed.
 */
package com.branovik.uc.core.sysinterface.manager.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.sysinterface.dao.SysInterfaceDao;
import com.branovik.uc.core.sysinterface.manager.SysInterfaceManager;
import com.branovik.uc.core.sysinterface.model.SysInterface;

import io.swagger.v3.oas.annotations.Operation;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.mvc.method.RequestMappingInfo;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/**
 * 系统接口 业务处理实现
 */
@Service("sysInterfaceManager")
public class SysInterfaceManagerImpl extends BaseManagerImpl<SysInterfaceDao, SysInterface> implements SysInterfaceManager {
    /**
     * Used to fetch the request mapping handler bean when init runs.
     */
    @Resource
    ApplicationContext applicationContext;

    /** 本服务所属系统的编码 */
    @Value("${spring.application.name}")
    String sysCode;

    /**
     * init can be run again without creating duplicates: with 10 mappings of which 7 are stored,
     * the first call adds 3 and a second call adds 0.
     */
    @Override
    public CommonResult<String> init() {
        Set<String> known = list(Wrappers.<SysInterface>lambdaQuery().eq(SysInterface::getSysCode, sysCode)).stream()
                .map(item -> key(item.getUrl(), item.getRequestType())).collect(Collectors.toSet());
        // The bean is fetched by the name requestMappingHandlerMapping, which Spring MVC uses for
        // its standard annotation mapping. Handlers registered in other mappings are not seen.
        RequestMappingHandlerMapping mapping = applicationContext.getBean("requestMappingHandlerMapping", RequestMappingHandlerMapping.class);
        List<SysInterface> added = new ArrayList<>();
        mapping.getHandlerMethods().forEach((info, method) -> {
            // The request type is computed once per mapping, so every url pattern of that mapping
            // gets the same request type.
            String requestType = requestType(info);
            // A mapping can list several url patterns. Copying them into a TreeSet visits them in
            // sorted order, so the rows for one mapping are queued in a fixed order.
            for (String url : new TreeSet<>(info.getPatternValues())) {
                // Set.add returns false for a pair that is already stored or already queued. The
                // same set therefore serves both as the duplicate check and as the record of what
                // was queued.
                if (known.add(key(url, requestType))) {
                    SysInterface item = new SysInterface();
                    item.setName(name(method));
                    item.setUrl(url);
                    item.setRequestType(requestType);
                    item.setSysCode(sysCode);
                    added.add(item);
                }
            }
        });
        // All new rows are written after the walk ends, so nothing is stored if the walk throws.
        saveBatch(added);
        // The count is the number of url and request-type pairs added, not the number of handler
        // methods: one method mapped to two urls adds 2.
        return CommonResult.ok().message("初始化完成，新增" + added.size() + "个接口");
    }

    private static String requestType(RequestMappingInfo info) {
        // The HTTP methods are turned into enum names, sorted and joined with commas. So POST and
        // GET declared in either order both give "GET,POST". A mapping with no method condition
        // gives an empty request type.
        return info.getMethodsCondition().getMethods().stream().map(Enum::name).sorted().collect(Collectors.joining(","));
    }

    private static String name(HandlerMethod method) {
        Operation operation = method.getMethodAnnotation(Operation.class);
        // Uses the OpenAPI @Operation summary when it is present and not empty, and otherwise the
        // Java method name. For example, a method getUser with no summary is stored as getUser.
        return operation != null && !operation.summary().isEmpty() ? operation.summary() : method.getMethod().getName();
    }

    private static String key(String url, String requestType) {
        // Keys built from stored rows and from live mappings must take this same form, or stored
        // pairs would not be recognised and would be added again.
        return url + " " + requestType;
    }
}
