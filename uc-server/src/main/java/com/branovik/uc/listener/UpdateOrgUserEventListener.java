/*
 * Pushes a changed user, org, job or post to each configured sync system over HTTP and logs every
 * attempted call. On a pool thread it switches to the tenant's data source and loads a sync view
 * of the record by event type. It then posts that view as JSON to the URL each UcSyncSettings row
 * holds for that type. Finally it saves one UcSyncCallLog per call in a single batch and restores
 * the data source.
 */
package com.branovik.uc.listener;

import com.baomidou.dynamic.datasource.toolkit.DynamicDataSourceContextHolder;
import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.util.AuthenticationUtil;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.TenantDatasourceUtil;
import com.branovik.uc.dao.OrgDao;
import com.branovik.uc.dao.OrgPostDao;
import com.branovik.uc.dao.UserDao;
import com.branovik.uc.manager.UcSyncCallLogManager;
import com.branovik.uc.manager.UcSyncSettingsManager;
import com.branovik.uc.core.org.model.Org;
import com.branovik.uc.core.org.model.OrgJob;
import com.branovik.uc.core.org.model.OrgPost;
import com.branovik.uc.model.UcSyncCallLog;
import com.branovik.uc.model.UcSyncSettings;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.vo.sim.SimJobVo;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import javax.annotation.Resource;

import org.springframework.context.ApplicationListener;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class UpdateOrgUserEventListener implements ApplicationListener<UpdateOrgUserEvent> {

    @Resource
    UserDao userDao;
    @Resource
    OrgDao orgDao;
    @Resource
    OrgPostDao orgPostDao;
    @Resource
    UcSyncSettingsManager syncSettingsManager;
    @Resource
    RestTemplate restTemplate;
    @Resource
    UcSyncCallLogManager ucSyncCallLogManager;
    @Resource(name = "asyncExecutor")
    Executor executorService;

    @Override
    public void onApplicationEvent(UpdateOrgUserEvent event) {
        // Runs on the asyncExecutor pool, so the publisher does not wait for the HTTP pushes. The
        // tenant code is read on the publisher's thread, which carries the request.
        String tenantDataSourceAlias = AuthenticationUtil.getCurrentTenantCode();
        executorService.execute(() -> {
            try {
                // With a blank tenant code there is no switch here and no poll in the finally
                // block, so the pool thread keeps whatever data source its context already
                // selects.
                if (StringUtil.isNotEmpty(tenantDataSourceAlias)) {
                    TenantDatasourceUtil.switchDataSource(tenantDataSourceAlias);
                }
                // 处理事件逻辑
                UpdateOrgUserEventSource source = (UpdateOrgUserEventSource) event.getSource();
                String type = source.getType();
                Object value = null;
                // The type picks both the loader here and the settings URL below. An unknown type
                // leaves value null, so the task stops at the emptiness check without pushing or
                // logging. Users, orgs and posts are re-read by id, while a job is wrapped as it
                // arrived in the event.
                if (Objects.equals(type, "user")) {
                    User user = (User) source.getValue();
                    value = userDao.getUserSyncById(user.getId());
                } else if (Objects.equals(type, "org")) {
                    Org org = (Org) source.getValue();
                    value = orgDao.getOrgSyncById(org.getId());
                } else if (Objects.equals(type, "job")) {
                    OrgJob orgJob = (OrgJob) source.getValue();
                    value = new SimJobVo(orgJob);
                } else if (Objects.equals(type, "post")) {
                    OrgPost orgPost = (OrgPost) source.getValue();
                    value = orgPostDao.getPostSyncById(orgPost.getId());
                }

                if (BeanUtils.isEmpty(value)) {
                    return;
                }

                // 推送到所有已配置的同步系统
                List<UcSyncSettings> list = syncSettingsManager.list();
                // With no settings rows nothing is pushed and no log batch is written.
                if (list.isEmpty()) {
                    return;
                }

                List<UcSyncCallLog> logList = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    UcSyncSettings ucSyncSettings = list.get(i);
                    String url = "";
                    if (Objects.equals(type, "user")) {
                        url = ucSyncSettings.getUcUrl();
                    } else if (Objects.equals(type, "org")) {
                        url = ucSyncSettings.getOrgUrl();
                    } else if (Objects.equals(type, "job")) {
                        url = ucSyncSettings.getJobUrl();
                    } else if (Objects.equals(type, "post")) {
                        url = ucSyncSettings.getPosUrl();
                    }
                    // A system with no URL for this type is skipped and gets no log entry.
                    if (StringUtil.isEmpty(url))
                        continue;
                    String requestJson = JsonUtil.toJsonString(value);

                    HttpHeaders headers = new HttpHeaders();
                    headers.setContentType(MediaType.APPLICATION_JSON);
                    Map<String, String> headerMap = null;
                    // Custom headers come from a JSON object on the settings row. If parsing
                    // fails, the trace is printed and the request goes out with only the JSON
                    // content type.
                    if (StringUtil.isNotEmpty(ucSyncSettings.getHeaders())) {
                        try {
                            headerMap = JsonUtil.toMap(ucSyncSettings.getHeaders());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (headerMap != null && !headerMap.isEmpty()) {
                            headerMap.forEach((k, v) -> {
                                headers.add(k, v);
                            });
                        }
                    }
                    HttpEntity<?> entity = new HttpEntity<>(requestJson, headers);


                    UcSyncCallLog ucSyncCallLog = new UcSyncCallLog();
                    ucSyncCallLog.setUrl(url);
                    ucSyncCallLog.setOpeName(type);
                    ucSyncCallLog.setOpeType("1");
                    ucSyncCallLog.setRequestBody(requestJson);
                    ucSyncCallLog.setStartTime(LocalDateTime.now());
                    // Status starts at 0, and only a 200 reply raises it to 1, so failed calls and
                    // any other reply stay at 0 in the log.
                    ucSyncCallLog.setStatus(0);
                    ucSyncCallLog.setSysCode(ucSyncSettings.getSystemCode());
                    ucSyncCallLog.setSysName(ucSyncSettings.getSystemName());
                    try {
                        // value is also passed as the URI variables argument, which only matters
                        // if the URL has template placeholders.
                        ResponseEntity<JsonNode> response = restTemplate.exchange(url, HttpMethod.POST, entity, JsonNode.class,
                                value);
                        int code = response.getStatusCode().value();
                        // Only 200 counts as success: a 201 or 204, for example, keeps status 0
                        // and stores no response body.
                        if (200 == code) {
                            ucSyncCallLog.setStatus(1);
                            ucSyncCallLog.setResponseBody(JsonUtil.toJson(response.getBody()));
                        }
                    } catch (Exception e) {
                        // A failed call stores just the exception message and does not stop the
                        // loop, so the remaining systems are still tried.
                        ucSyncCallLog.setException(e.getMessage());
                    } finally {
                        // This runs for success and failure alike, so every attempted call gets an
                        // end time, a duration in nanoseconds and a place in the batch.
                        ucSyncCallLog.setEndTime(LocalDateTime.now());
                        ucSyncCallLog.setDuration(Duration.between(ucSyncCallLog.getStartTime(), ucSyncCallLog.getEndTime()).toNanos());
                        logList.add(ucSyncCallLog);
                    }

                }
                // Logs are saved only after every system has been called, in one batch; if no URL
                // matched, the list passed is empty.
                ucSyncCallLogManager.saveBatch(logList);
            } finally {
                // Pops the data source selected by the switch at the start of the task, keeping
                // the pooled thread's data source stack balanced for its next task. It also runs
                // when the task returns early.
                if (StringUtil.isNotEmpty(tenantDataSourceAlias)) {
                    DynamicDataSourceContextHolder.poll();
                }
            }

        });
    }
}
