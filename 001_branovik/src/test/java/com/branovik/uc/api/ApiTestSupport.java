package com.branovik.uc.api;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

import com.branovik.uc.JobTestSupport;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Calls 001's own endpoints with a token of the given account (the administrator by default).
 */
abstract class ApiTestSupport extends JobTestSupport {
    static final HttpMethod GET = HttpMethod.GET;
    static final HttpMethod POST = HttpMethod.POST;
    static final HttpMethod DELETE = HttpMethod.DELETE;

    String token;

    @BeforeEach
    void logIn() throws Exception {
        token = adminToken();
    }

    /** Sends the body (a JSON string or an object to serialise) and reads the JSON answer. */
    JsonNode call(HttpMethod method, String path, Object body) throws Exception {
        MockHttpServletRequestBuilder request = request(method, path).header(HttpHeaders.AUTHORIZATION, "Bearer " + token);
        if (body != null) {
            request.contentType(MediaType.APPLICATION_JSON).content(body instanceof String text ? text : json.writeValueAsString(body));
        }
        String answer = mvc.perform(request).andReturn().getResponse().getContentAsString();
        return answer.isEmpty() ? json.nullNode() : json.readTree(answer);
    }

    JsonNode call(HttpMethod method, String path) throws Exception {
        return call(method, path, null);
    }

    /** Adds a user through the users API and answers its id. */
    String addUser(String account, String password) throws Exception {
        return call(POST, "/uc/users/v1/user/addMore", "{\"user\":{\"account\":\"" + account + "\",\"fullname\":\"" + account
                + "\",\"password\":\"" + password + "\"}}").get("value").asText();
    }

    /** The rows of a query on the entity's own /query endpoint. */
    JsonNode rows(String base, String property, String value) throws Exception {
        return call(POST, base + "query", "{\"querys\":[{\"property\":\"" + property + "\",\"value\":\"" + value + "\"}]}").get("rows");
    }
}
