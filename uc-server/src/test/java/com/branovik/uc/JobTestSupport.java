/*
 * Boots the whole application with MockMvc and gets bearer tokens by posting credentials to /auth,
 * just as an outside caller would. login builds the JSON body, requires a 200 answer, and reads
 * the token field through read. adminToken and asAdmin build on login, so each asAdmin call runs a
 * fresh admin login. unique gives per-run names, so rows left in the database by earlier runs do
 * not collide with new ones.
 */
package com.branovik.uc;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Runs the service itself against MariaDB and logs in through POST /auth like a caller.
 */
@SpringBootTest(classes = UcApplication.class)
@AutoConfigureMockMvc
public abstract class JobTestSupport {
    /**
     * These credentials must match an administrator account that already exists in the database;
     * if the login is refused, status().isOk() fails the calling test.
     */
    protected static final String ADMIN = "admin";
    protected static final String ADMIN_PASSWORD = "Admin@123";

    @Autowired
    protected MockMvc mvc;

    protected final ObjectMapper json = new ObjectMapper();

    protected String login(String account, String password) throws Exception {
        MvcResult result = mvc.perform(post("/auth").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"account\":\"" + account + "\",\"password\":\"" + password + "\"}"))
                .andExpect(status().isOk()).andReturn();
        return read(result).get("token").asText();
    }

    protected String adminToken() throws Exception {
        return login(ADMIN, ADMIN_PASSWORD);
    }

    /** Adds the administrator's bearer token to a request. */
    protected MockHttpServletRequestBuilder asAdmin(MockHttpServletRequestBuilder request) throws Exception {
        // Each call logs in again through adminToken, so a test that uses asAdmin adds one admin
        // login per request.
        return request.header(HttpHeaders.AUTHORIZATION, "Bearer " + adminToken());
    }

    protected JsonNode read(MvcResult result) throws Exception {
        return json.readTree(result.getResponse().getContentAsString());
    }

    /**
     * Appends the first eight characters of a random UUID string, which are always hex digits
     * because the first dash sits at index 8; for example, unique("sec") gives sec followed by
     * eight hex digits.
     */
    protected static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }
}
