package com.branovik.uc.role;

import com.branovik.uc.JobTestSupport;
import com.fasterxml.jackson.databind.JsonNode;

import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Calls for the role, menu and interface tests: JSON in and out with a bearer token.
 */
abstract class RoleMenuTestSupport extends JobTestSupport {
    private String admin;

    protected String admin() throws Exception {
        if (admin == null) {
            admin = adminToken();
        }
        return admin;
    }

    protected JsonNode call(MockHttpServletRequestBuilder request, String token) throws Exception {
        byte[] body = mvc.perform(request.header(HttpHeaders.AUTHORIZATION, "Bearer " + token)).andReturn()
                .getResponse().getContentAsByteArray();
        return json.readTree(body);
    }

    protected JsonNode get(String url) throws Exception {
        return call(MockMvcRequestBuilders.get(url), admin());
    }

    protected JsonNode post(String url, String body) throws Exception {
        return call(MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON)
                .content(body), admin());
    }

    /** Adds a role through the API and answers its id. */
    protected String addRole(String code) throws Exception {
        post("/uc/roles/v1/role/add", "{\"name\":\"角色" + code + "\",\"code\":\"" + code + "\"}");
        return get("/uc/roles/v1/role/detail/" + code).get("id").asText();
    }

    /** Saves a menu through the API and answers its id. */
    protected String saveMenu(String sysCode, String alias, String parentId, int sn, String extra) throws Exception {
        post("/uc/sysMenus/v1/sysMenu/save", "{\"name\":\"菜单" + alias + "\",\"alias\":\"" + alias + "\",\"sysCode\":\"" + sysCode
                + "\",\"sn\":" + sn + (parentId == null ? "" : ",\"parentId\":\"" + parentId + "\"") + extra + "}");
        return get("/uc/sysMenus/v1/sysMenu/detailWithMethod/" + alias).get("id").asText();
    }

    /** Records the service's own interfaces and answers the id of the one at url. */
    protected String interfaceId(String url) throws Exception {
        get("/uc/sysInterfaces/v1/sysInterface/init");
        return post("/uc/sysInterfaces/v1/query", "{\"querys\":[{\"property\":\"url\",\"value\":\"" + url + "\"}]}")
                .at("/rows/0/id").asText();
    }
}
