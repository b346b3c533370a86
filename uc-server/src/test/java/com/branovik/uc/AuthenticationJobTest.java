/*
 * Exercises the login lifecycle through MockMvc. A token from adminToken is refreshed, and the
 * fresh token signs out and is then refused. A wrong password yields 401 with no token. Protected
 * endpoints demand a token while the captcha endpoint does not.
 */
package com.branovik.uc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

class AuthenticationJobTest extends JobTestSupport {

    @Test
    void loginAnswersTokenThatRefreshesAndSignsOut() throws Exception {
        String token = adminToken();
        // Refresh must issue a different, non-blank token and still name the admin account in the
        // answer.
        JsonNode refreshed = read(mvc.perform(get("/refresh").header(HttpHeaders.AUTHORIZATION, "Bearer " + token))
                .andExpect(status().isOk()).andReturn());
        String fresh = refreshed.get("token").asText();
        assertThat(fresh).isNotBlank().isNotEqualTo(token);
        assertThat(refreshed.get("account").asText()).isEqualTo(ADMIN);

        // Sign-out answers state true. The next call with that same fresh token getting 401 shows
        // the token is no longer honoured.
        mvc.perform(get("/signout").header(HttpHeaders.AUTHORIZATION, "Bearer " + fresh))
                .andExpect(jsonPath("$.state").value(true));
        mvc.perform(post("/uc/syncLog/v1/list").header(HttpHeaders.AUTHORIZATION, "Bearer " + fresh)
                .contentType(MediaType.APPLICATION_JSON).content("{}")).andExpect(status().isUnauthorized());
    }

    @Test
    void wrongPasswordIsRefusedWithoutToken() throws Exception {
        // A refused login answers 401, and the body carries state false with no token field at
        // all.
        mvc.perform(post("/auth").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"account\":\"admin\",\"password\":\"wrong\"}"))
                .andExpect(status().isUnauthorized())
                .andExpect(jsonPath("$.state").value(false))
                .andExpect(jsonPath("$.token").doesNotExist());
    }

    @Test
    void endpointsNeedTokenButCaptchaDoesNot() throws Exception {
        // Without an Authorization header, both a protected list endpoint and refresh answer 401.
        // The captcha answers 200 with its image as a PNG data URL.
        mvc.perform(post("/uc/syncLog/v1/list").contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(status().isUnauthorized());
        mvc.perform(get("/refresh")).andExpect(status().isUnauthorized());
        mvc.perform(get("/auth/captcha")).andExpect(status().isOk())
                .andExpect(jsonPath("$.image").value(org.hamcrest.Matchers.startsWith("data:image/png;base64,")));
    }
}
