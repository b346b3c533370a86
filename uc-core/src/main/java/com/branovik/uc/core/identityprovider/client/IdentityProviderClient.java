/*
 * Talks to external identity providers over HTTP. It turns a login code or ticket into the
 * provider's user id, and reads a provider's whole department and user directory. Public methods
 * choose endpoints by provider type, fetch an access token first where one is needed, and build
 * parameters with query, which drops null values. Every request goes through get or post into
 * execute, which sends it on one shared HttpClient, parses the JSON body and throws BaseException
 * on an error code or a failing status. text then extracts a required field from the answer.
 */
package com.branovik.uc.core.identityprovider.client;

import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.uc.core.identityprovider.config.IdentityProviderProperties;
import com.branovik.uc.core.identityprovider.model.IdentityProvider;
import com.fasterxml.jackson.databind.JsonNode;

import jakarta.annotation.Resource;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.springframework.stereotype.Component;

/**
 * 调用身份提供方的接口：授权码或票据换成平台的用户id，读取通讯录的部门和用户
 */
@Component
public class IdentityProviderClient {
    /**
     * Created once with the component and reused for every request; each response is closed inside
     * execute.
     */
    private final CloseableHttpClient httpClient = HttpClients.createDefault();

    @Resource
    private IdentityProviderProperties properties;

    /** 外部通讯录的部门，顶级部门的 parentId 为 null */
    public record Dept(String id, String name, String parentId) {
    }

    /** 外部通讯录的用户，deptIds 的第一个为主部门 */
    public record Member(String userId, String name, String mobile, String email, List<String> deptIds) {
    }

    /** 外部通讯录 */
    public record Directory(List<Dept> depts, Collection<Member> members) {
    }

    /**
     * 应用内免登、网页授权或小程序登录的授权码换成平台的用户id
     */
    public String getUserIdByCode(IdentityProvider provider, String code, String redirectUri) throws IOException {
        // Each branch returns one field of the provider's answer. WEIXIN_PUBLIC and MINIPROGRAM
        // return an openid rather than a userid, and redirectUri is sent only by FLYBOOK and SSO.
        switch (provider.getType()) {
            case IdentityProvider.TYPE_WEIXIN:
                return text(get(properties.getWeixinUrl() + "/cgi-bin/auth/getuserinfo", null,
                        query("access_token", weixinToken(provider), "code", code)), "userid");
            case IdentityProvider.TYPE_WEIXIN_PUBLIC:
                return text(get(properties.getWeixinPublicUrl() + "/sns/oauth2/access_token", null, query("appid", provider.getAppKey(),
                        "secret", provider.getAppSecret(), "code", code, "grant_type", "authorization_code")), "openid");
            case IdentityProvider.TYPE_MINIPROGRAM:
                return text(get(properties.getWeixinPublicUrl() + "/sns/jscode2session", null, query("appid", provider.getAppKey(),
                        "secret", provider.getAppSecret(), "js_code", code, "grant_type", "authorization_code")), "openid");
            case IdentityProvider.TYPE_DING_TALK:
                // The access token travels in the query string and the code in the JSON body.
                return text(post(properties.getDingTalkUrl() + "/topapi/v2/user/getuserinfo", null,
                        query("access_token", dingTalkToken(provider)), query("code", code)), "result.userid");
            case IdentityProvider.TYPE_FLYBOOK:
                // FLYBOOK needs two calls. The code and app credentials are posted as JSON to get
                // a user access token, which is then sent as a Bearer header to read data.user_id.
                String userToken = text(post(properties.getFlybookUrl() + "/open-apis/authen/v2/oauth/token", null, query(),
                        query("grant_type", "authorization_code", "client_id", provider.getAppKey(), "client_secret",
                                provider.getAppSecret(), "code", code, "redirect_uri", redirectUri)), "access_token");
                return text(get(properties.getFlybookUrl() + "/open-apis/authen/v1/user_info", userToken, query()), "data.user_id");
            case IdentityProvider.TYPE_SSO:
                // SSO puts its parameters in the query string with a null body, so post attaches
                // no entity. It then reads id from the profile.
                String accessToken = text(post(properties.getServerUrl() + "/oauth2.0/accessToken", null, query("grant_type",
                        "authorization_code", "client_id", provider.getAppKey(), "client_secret", provider.getAppSecret(),
                        "code", code, "redirect_uri", redirectUri), null), "access_token");
                return text(get(properties.getServerUrl() + "/oauth2.0/profile", null, query("access_token", accessToken)), "id");
            default:
                throw new BaseException("不支持的身份提供方类型：" + provider.getType());
        }
    }

    /**
     * 扫码登录的授权码换成平台的用户id：钉钉扫码先取 unionid 再换成用户id，其它平台同授权码登录
     */
    public String getUserIdByScanCode(IdentityProvider provider, String code, String redirectUri) throws IOException {
        // Only DING_TALK has a separate scan flow; every other type reuses getUserIdByCode.
        if (!IdentityProvider.TYPE_DING_TALK.equals(provider.getType())) {
            return getUserIdByCode(provider, code, redirectUri);
        }
        // One millisecond timestamp is both sent and signed, so the signature matches the
        // timestamp that goes out with it.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String unionId = text(post(properties.getDingTalkUrl() + "/sns/getuserinfo_bycode", null, query("accessKey",
                provider.getAppKey(), "timestamp", timestamp, "signature", sign(timestamp, provider.getAppSecret())),
                query("tmp_auth_code", code)), "user_info.unionid");
        // The unionid from the first call is exchanged for the user id using the app access token.
        return text(post(properties.getDingTalkUrl() + "/topapi/user/getbyunionid", null,
                query("access_token", dingTalkToken(provider)), query("unionid", unionId)), "result.userid");
    }

    /**
     * 统一身份认证的票据换成用户id（CAS 协议的票据校验）
     */
    public String getUserIdByTicket(String ticket, String service) throws IOException {
        JsonNode response = get(properties.getServerUrl() + "/p3/serviceValidate", null,
                query("ticket", ticket, "service", service, "format", "JSON")).path("serviceResponse");
        JsonNode success = response.path("authenticationSuccess");
        // Without authenticationSuccess the ticket is rejected, and the message carries the
        // failure description, which is empty when none was given.
        if (success.isMissingNode()) {
            throw new BaseException("票据无效：" + response.path("authenticationFailure").path("description").asText());
        }
        return text(success, "user");
    }

    /**
     * 读取企业微信、钉钉或飞书的通讯录
     */
    public Directory getDirectory(IdentityProvider provider) throws IOException {
        List<Dept> depts = new ArrayList<>();
        // Members are keyed by user id in insertion order. putIfAbsent keeps the record from the
        // first department that listed a user, so each user appears once.
        Map<String, Member> members = new LinkedHashMap<>();
        switch (provider.getType()) {
            case IdentityProvider.TYPE_WEIXIN -> {
                String token = weixinToken(provider);
                String url = properties.getWeixinUrl();
                for (JsonNode dept : get(url + "/cgi-bin/department/list", null, query("access_token", token)).path("department")) {
                    // A parentid of 0 is stored as null, which makes that department top-level.
                    String parentId = dept.path("parentid").asText();
                    depts.add(new Dept(dept.path("id").asText(), dept.path("name").asText(), "0".equals(parentId) ? null : parentId));
                }
                for (Dept dept : depts) {
                    for (JsonNode user : get(url + "/cgi-bin/user/list", null, query("access_token", token, "department_id", dept.id()))
                            .path("userlist")) {
                        members.putIfAbsent(user.path("userid").asText(), member(user, "userid", "department"));
                    }
                }
            }
            case IdentityProvider.TYPE_DING_TALK -> {
                String token = dingTalkToken(provider);
                String url = properties.getDingTalkUrl();
                // Starts from department 1, which is fetched on its own and stored with a null
                // parent.
                JsonNode root = post(url + "/topapi/v2/department/get", null, query("access_token", token), query("dept_id", 1)).path("result");
                depts.add(new Dept(root.path("dept_id").asText(), root.path("name").asText(), null));
                // This is a breadth-first walk. The loop re-reads depts.size() on each pass, so
                // children appended by listsub are visited in turn until no more are added.
                // Department ids must parse as longs, or Long.valueOf throws
                // NumberFormatException.
                for (int i = 0; i < depts.size(); i++) {
                    for (JsonNode dept : post(url + "/topapi/v2/department/listsub", null, query("access_token", token),
                            query("dept_id", Long.valueOf(depts.get(i).id()))).path("result")) {
                        depts.add(new Dept(dept.path("dept_id").asText(), dept.path("name").asText(), dept.path("parent_id").asText()));
                    }
                }
                for (Dept dept : depts) {
                    JsonNode page;
                    long cursor = 0;
                    // Users are paged 100 at a time per department. The cursor starts at 0 and
                    // takes next_cursor from each page, and the loop stops when has_more is false
                    // or absent.
                    do {
                        page = post(url + "/topapi/v2/user/list", null, query("access_token", token),
                                query("dept_id", Long.valueOf(dept.id()), "cursor", cursor, "size", 100)).path("result");
                        for (JsonNode user : page.path("list")) {
                            members.putIfAbsent(user.path("userid").asText(), member(user, "userid", "dept_id_list"));
                        }
                        cursor = page.path("next_cursor").asLong();
                    } while (page.path("has_more").asBoolean());
                }
            }
            case IdentityProvider.TYPE_FLYBOOK -> {
                // FLYBOOK uses an app-level tenant token, sent later as a Bearer header rather
                // than as a query parameter.
                String token = text(post(properties.getFlybookUrl() + "/open-apis/auth/v3/tenant_access_token/internal", null, query(),
                        query("app_id", provider.getAppKey(), "app_secret", provider.getAppSecret())), "tenant_access_token");
                String url = properties.getFlybookUrl() + "/open-apis/contact/v3";
                // The root is read only for its name and is stored under id 0 with a null parent.
                // Children come from one paged listing under 0 with fetch_child set to true, and
                // there is no further walk.
                JsonNode root = get(url + "/departments/0", token, query("department_id_type", "department_id")).path("data").path("department");
                depts.add(new Dept("0", root.path("name").asText(), null));
                for (JsonNode dept : flybookPages(url + "/departments/0/children", token, "fetch_child", "true")) {
                    depts.add(new Dept(dept.path("department_id").asText(), dept.path("name").asText(),
                            dept.path("parent_department_id").asText()));
                }
                for (Dept dept : depts) {
                    for (JsonNode user : flybookPages(url + "/users/find_by_department", token, "department_id", dept.id())) {
                        members.putIfAbsent(user.path("user_id").asText(), member(user, "user_id", "department_ids"));
                    }
                }
            }
            default -> throw new BaseException("该身份提供方没有通讯录：" + provider.getType());
        }
        return new Directory(depts, members.values());
    }

    /**
     * A token is fetched anew on each call; getDirectory reuses one token across all its requests.
     */
    private String weixinToken(IdentityProvider provider) throws IOException {
        return text(get(properties.getWeixinUrl() + "/cgi-bin/gettoken", null,
                query("corpid", provider.getCorpId(), "corpsecret", provider.getAppSecret())), "access_token");
    }

    private String dingTalkToken(IdentityProvider provider) throws IOException {
        return text(get(properties.getDingTalkUrl() + "/gettoken", null,
                query("appkey", provider.getAppKey(), "appsecret", provider.getAppSecret())), "access_token");
    }

    /**
     * 飞书分页接口的全部条目
     */
    private List<JsonNode> flybookPages(String url, String token, String name, String value) throws IOException {
        // The first request has a null page token, which query drops. Each page's page_token is
        // sent with the next request, and asText(null) turns a missing token back into null. Items
        // from all pages are gathered in order until has_more is false or absent.
        List<JsonNode> items = new ArrayList<>();
        JsonNode data;
        String pageToken = null;
        do {
            data = get(url, token, query(name, value, "department_id_type", "department_id", "user_id_type", "user_id",
                    "page_size", 50, "page_token", pageToken)).path("data");
            data.path("items").forEach(items::add);
            pageToken = data.path("page_token").asText(null);
        } while (data.path("has_more").asBoolean());
        return items;
    }

    private static Member member(JsonNode user, String idField, String deptField) {
        // Department ids come from the array named by deptField, in the provider's order. A
        // missing mobile or email becomes null, while a missing name becomes an empty string.
        List<String> deptIds = new ArrayList<>();
        user.path(deptField).forEach(dept -> deptIds.add(dept.asText()));
        return new Member(user.path(idField).asText(), user.path("name").asText(), user.path("mobile").asText(null),
                user.path("email").asText(null), deptIds);
    }

    /**
     * 钉钉扫码登录的签名：以应用密钥对时间戳做 HmacSHA256 后 Base64
     */
    private static String sign(String timestamp, String secret) {
        try {
            // Any GeneralSecurityException is rethrown unchecked, so the signature step adds no
            // checked exception to its callers.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(timestamp.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 成对的参数名和值，值为 null 的参数不带
     */
    private static Map<String, Object> query(Object... pairs) {
        Map<String, Object> params = new LinkedHashMap<>();
        // Even positions are names and odd positions are values, and a trailing name with no value
        // is ignored. Example: query("code", "c1", "page_token", null) gives {code=c1}. Insertion
        // order is kept.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                params.put((String) pairs[i], pairs[i + 1]);
            }
        }
        return params;
    }

    private static String text(JsonNode node, String path) {
        // The path goes to JsonUtil.getByPath as written, for example result.userid. A null node,
        // null text or blank text all throw with the path named, so callers never receive an empty
        // id.
        JsonNode found = JsonUtil.getByPath(node, path);
        String value = found == null ? null : found.asText(null);
        if (value == null || value.isBlank()) {
            throw new BaseException("身份提供方没有返回 " + path);
        }
        return value;
    }

    private JsonNode get(String url, String bearer, Map<String, Object> query) throws IOException {
        return execute(new HttpGet(uri(url, query)), bearer);
    }

    private JsonNode post(String url, String bearer, Map<String, Object> query, Map<String, Object> body) throws IOException {
        HttpPost post = new HttpPost(uri(url, query));
        // A null body sends no entity. Otherwise the map is serialized as JSON, so body parameters
        // go out as JSON rather than as form fields.
        if (body != null) {
            post.setEntity(new StringEntity(JsonUtil.toJson(body), ContentType.APPLICATION_JSON));
        }
        return execute(post, bearer);
    }

    private static String uri(String url, Map<String, Object> query) throws IOException {
        try {
            URIBuilder builder = new URIBuilder(url);
            // Values become text through String.valueOf, so numbers such as the cursor and page
            // size are sent as decimal text; query has already removed nulls.
            query.forEach((name, value) -> builder.addParameter(name, String.valueOf(value)));
            return builder.build().toString();
        } catch (URISyntaxException e) {
            // The URI error is wrapped so that callers handle only IOException.
            throw new IOException(e);
        }
    }

    /**
     * 发出请求并读取 JSON 应答；平台以 errcode（微信、钉钉）或 code（飞书）不为 0 表示失败
     */
    private JsonNode execute(HttpRequestBase request, String bearer) throws IOException {
        if (bearer != null) {
            request.setHeader("Authorization", "Bearer " + bearer);
        }
        try (CloseableHttpResponse response = httpClient.execute(request)) {
            // The body is parsed before the status is checked, so a body that is not JSON fails in
            // readTree rather than with the message below.
            JsonNode node = JsonUtil.getMapper().readTree(EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8));
            // errcode wins when present, then code, then 0. Example: {"code":5,"msg":"m"} gives 5
            // and throws with m, while {"errcode":0} passes unless the status is 400 or higher.
            // The message falls back from errmsg to msg to the whole JSON text.
            int error = node.path("errcode").asInt(node.path("code").asInt(0));
            if (error != 0 || response.getStatusLine().getStatusCode() >= 400) {
                throw new BaseException("身份提供方拒绝了请求：" + node.path("errmsg").asText(node.path("msg").asText(node.toString())));
            }
            return node;
        }
    }
}
