package com.branovik.uc.api;

import com.branovik.uc.org.OrgTestSupport;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * Calls the project's own endpoints with a token of the given account (the administrator by default), as the org tests do.
 */
abstract class ApiTestSupport extends OrgTestSupport {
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
