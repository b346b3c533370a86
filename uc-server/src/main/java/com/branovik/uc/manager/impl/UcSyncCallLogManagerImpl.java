/*
 * Keeps sync call log records and can resend a logged call. A resend reads the log and builds JSON
 * headers, adding any extra headers stored in the sync settings for the log's system code. It then
 * posts the saved request body to the saved URL and writes the new outcome and timing back onto
 * the same record.
 */
package com.branovik.uc.manager.impl;

import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.base.util.StringUtil;
import com.branovik.uc.dao.UcSyncCallLogDao;
import com.branovik.uc.manager.UcSyncCallLogManager;
import com.branovik.uc.manager.UcSyncSettingsManager;
import com.branovik.uc.model.UcSyncCallLog;
import com.branovik.uc.model.UcSyncSettings;

import jakarta.annotation.Resource;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestTemplate;

/**
 * 同步调用日志 处理实现类
 */
@Service
public class UcSyncCallLogManagerImpl extends BaseManagerImpl<UcSyncCallLogDao, UcSyncCallLog> implements UcSyncCallLogManager {
    /**
     * Source of the extra headers for a resend, matched on the log's system code.
     */
    @Resource
    UcSyncSettingsManager ucSyncSettingsManager;
    /**
     * HTTP client used for the resend POST.
     */
    @Resource
    RestTemplate restTemplate;

    @Override
    public UcSyncCallLog getDetail(String id) {
        return get(id);
    }

    @Override
    @Transactional
    public void createOrUpdate(UcSyncCallLog entity) {
        saveOrUpdate(entity);
    }

    /**
     * 把日志中的请求体按原地址、带同步系统设置的请求头再推送一次，结果记回这条日志
     */
    @Override
    public void rePush(String id) throws IOException {
        UcSyncCallLog log = get(id);
        // An unknown id fails with a business exception before any request is sent.
        if (log == null) {
            throw new BaseException("同步调用日志不存在");
        }
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // With no settings row, or with empty headers, only the JSON content type is sent.
        UcSyncSettings settings = ucSyncSettingsManager.lambdaQuery().eq(UcSyncSettings::getSystemCode, log.getSysCode()).last("LIMIT 1").one();
        if (settings != null && StringUtil.isNotEmpty(settings.getHeaders())) {
            Map<String, String> headerMap = JsonUtil.toMap(settings.getHeaders());
            // Headers from settings are added rather than set, so a Content-Type in the settings
            // sits alongside the JSON one.
            headerMap.forEach(headers::add);
        }
        log.setStartTime(LocalDateTime.now());
        // Outcome fields are reset first, so a failed resend does not keep the previous success,
        // response or error.
        log.setStatus(0);
        log.setResponseBody(null);
        log.setException(null);
        try {
            ResponseEntity<String> response = restTemplate.postForEntity(log.getUrl(), new HttpEntity<>(log.getRequestBody(), headers), String.class);
            // Only status 200 marks success (1) and stores the body; any other result leaves
            // status at 0.
            if (response.getStatusCode().value() == 200) {
                log.setStatus(1);
                log.setResponseBody(response.getBody());
            }
        } catch (Exception e) {
            // Any exception from the call is recorded as its message instead of being thrown.
            log.setException(e.getMessage());
        } finally {
            log.setEndTime(LocalDateTime.now());
            // Duration is stored in nanoseconds: a start at 10:00:00.000 and an end at
            // 10:00:01.500 give 1500000000.
            log.setDuration(Duration.between(log.getStartTime(), log.getEndTime()).toNanos());
            // Runs in finally, so the record is updated whether the call succeeded, failed or
            // threw.
            updateById(log);
        }
    }
}
