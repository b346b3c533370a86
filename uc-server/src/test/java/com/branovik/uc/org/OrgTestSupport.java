package com.branovik.uc.org;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

import com.branovik.uc.JobTestSupport;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Calls the org endpoints as the administrator and builds the org data the tests start from.
 */
public abstract class OrgTestSupport extends JobTestSupport {
    protected static final HttpMethod GET = HttpMethod.GET;
    protected static final HttpMethod POST = HttpMethod.POST;
    protected static final HttpMethod DELETE = HttpMethod.DELETE;

    protected String token;

    @BeforeEach
    void logIn() throws Exception {
        token = adminToken();
    }

    /** Sends the body (a JSON string or an object to serialise) and reads the JSON answer. */
    protected JsonNode call(HttpMethod method, String path, Object body) throws Exception {
        MockHttpServletRequestBuilder request = request(method, path).header(HttpHeaders.AUTHORIZATION, "Bearer " + token);
        if (body != null) {
            request.contentType(MediaType.APPLICATION_JSON).content(body instanceof String text ? text : json.writeValueAsString(body));
        }
        String answer = mvc.perform(request).andReturn().getResponse().getContentAsString();
        return answer.isEmpty() ? json.nullNode() : json.readTree(answer);
    }

    protected JsonNode call(HttpMethod method, String path) throws Exception {
        return call(method, path, null);
    }

    /** Saves an org under the parent ("0" for a top-level org) and answers its id. */
    protected String saveOrg(String name, String code, String parentId) throws Exception {
        return call(POST, "/uc/orgs/v1/org/saveMore", Map.of("org", Map.of("name", name, "code", code, "parentId", parentId)))
                .get("value").asText();
    }
}
