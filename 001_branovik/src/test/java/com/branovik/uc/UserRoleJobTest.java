package com.branovik.uc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.branovik.uc.core.user.dao.UserSelectorLogDao;
import com.branovik.uc.core.user.manager.UserParamManager;
import com.branovik.uc.core.user.model.UserParam;
import com.branovik.uc.core.user.model.UserSelectorLog;

import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class UserRoleJobTest extends UserJobSupport {
    @Autowired
    UserParamManager userParamManager;
    @Autowired
    UserSelectorLogDao userSelectorLogDao;

    @Test
    void userParamDetailAndSelectorLogKeepsSixMonths() throws Exception {
        UserParam param = new UserParam();
        param.setUserId("1");
        param.setCode("theme");
        param.setValue("dark");
        userParamManager.save(param);
        assertThat(call(get("/uc/userParams/v1/detail/" + param.getId()), admin(), null).get("value").asText()).isEqualTo("dark");

        UserSelectorLog old = new UserSelectorLog();
        old.setUserId("1");
        old.setType("user");
        old.setLogId(unique("old"));
        old.setCreatedTime(LocalDateTime.now().minusMonths(6).minusDays(1));
        userSelectorLogDao.insert(old);
        UserSelectorLog recent = new UserSelectorLog();
        recent.setUserId("1");
        recent.setType("user");
        recent.setLogId(unique("recent"));
        recent.setCreatedTime(LocalDateTime.now().minusMonths(5));
        userSelectorLogDao.insert(recent);
        call(post("/uc/userSelectorLog/v1/addLog/user"), admin(), "[\"1\"]");
        assertThat(userSelectorLogDao.selectById(old.getId())).isNull();
        assertThat(userSelectorLogDao.selectById(recent.getId())).isNotNull();
    }
}
