/*
 * Stand-in for the sign-in providers the user center calls (not the real services): one plain HTTP server that answers,
 * in each provider's own request and answer shape, the calls the service makes. Paths are prefixed per provider:
 * /cas (ticket and OAuth2 sign-in server), /qyapi (WeChat Work), /wxapi (WeChat official account and mini-program),
 * /dingtalk (DingTalk), /feishu (Feishu). A code "CODE_<userid>" (ticket "ST-<userid>") stands for that provider user;
 * any other code is refused. App secrets must be "stub-secret". The directory holds three departments and two users
 * (zhangsan, lisi). Start: java stubs/sso-provider/src/main/java/com/branovik/stub/sso/SsoProviderStub.java [port]
 */
package com.branovik.stub.sso;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class SsoProviderStub {
    /**
     * Every provider here checks its secret against this one value and never reads the app id
     * (corpid, appid, app_id, client_id). The real providers match each secret to its own app.
     */
    static final String SECRET = "stub-secret";
    /**
     * Each token call hands out this same token, and it never expires, although the WeChat and
     * DingTalk answers state expires_in 7200. Real providers issue changing tokens that do expire.
     */
    static final String TOKEN = "TOKEN";
    /** id, name, parent ("" = the provider's root department) */
    static final String[][] DEPTS = {{"2", "研发部", ""}, {"3", "测试组", "2"}};
    /** userid, name, mobile, email, departments (first = main) */
    static final String[][] USERS = {
            {"zhangsan", "张三", "13800000001", "zhangsan@example.com", "2"},
            {"lisi", "李四", "13800000002", "lisi@example.com", "3,2"}};
    static final String ROOT_NAME = "替身公司";

    private SsoProviderStub() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18911;
        start(port);
        System.out.println("sso-provider stand-in listening on port " + port);
    }

    /** Starts the server; port 0 takes a free port (see getAddress().getPort()). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", SsoProviderStub::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            String bearer = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replace("Bearer ", "");
            answer = answer(path, q, body, bearer);
        } catch (RuntimeException e) {
            answer = "{\"errcode\":500,\"errmsg\":\"" + e + "\"}";
        }
        int status = answer == null ? 404 : 200;
        byte[] bytes = (answer == null ? "{\"errcode\":404,\"errmsg\":\"no such call\"}" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer to a call, or null for an unknown path. */
    static String answer(String path, Map<String, String> q, String body, String bearer) {
        switch (path) {
            // sign-in server: CAS ticket validation and OAuth2 code flow
            case "/cas/p3/serviceValidate": {
                // Answers in JSON whatever is asked, whereas a CAS server answers serviceValidate
                // in XML unless format=JSON is sent. The service parameter is ignored, and a
                // ticket validates any number of times, unlike CAS, where a service ticket is good
                // for one validation.
                String user = user(q.get("ticket"), "ST-");
                return user == null
                        ? "{\"serviceResponse\":{\"authenticationFailure\":{\"code\":\"INVALID_TICKET\",\"description\":\"未识别的票据\"}}}"
                        : "{\"serviceResponse\":{\"authenticationSuccess\":{\"user\":\"" + user + "\"}}}";
            }
            case "/cas/oauth2.0/accessToken": {
                String user = user(q.get("code"), "CODE_");
                if (!SECRET.equals(q.get("client_secret"))) {
                    return "{\"errcode\":401,\"error\":\"invalid_client\"}";
                }
                return user == null ? "{\"errcode\":400,\"error\":\"invalid_grant\"}" : "{\"access_token\":\"AT_" + user + "\"}";
            }
            case "/cas/oauth2.0/profile": {
                String user = user(q.get("access_token"), "AT_");
                return user == null ? "{\"errcode\":401,\"error\":\"expired_accessToken\"}" : "{\"id\":\"" + user + "\"}";
            }
            // WeChat Work
            case "/qyapi/cgi-bin/gettoken":
                return weixinToken(q.get("corpsecret"));
            case "/qyapi/cgi-bin/auth/getuserinfo":
                return weixinCheck(q, () -> weixinUser(q.get("code"), "userid"));
            case "/qyapi/cgi-bin/department/list":
                return weixinCheck(q, () -> ok("department", depts("1").stream().map(d -> String.format(
                        "{\"id\":%s,\"name\":\"%s\",\"parentid\":%s,\"order\":1}", d[0], d[1], d[2].isEmpty() ? "0" : d[2]))));
            case "/qyapi/cgi-bin/user/list":
                return weixinCheck(q, () -> ok("userlist", users(q.get("department_id")).map(u -> String.format(
                        "{\"userid\":\"%s\",\"name\":\"%s\",\"mobile\":\"%s\",\"email\":\"%s\",\"department\":[%s]}",
                        u[0], u[1], u[2], u[3], u[4]))));
            // WeChat official account (web authorisation) and mini-program
            case "/wxapi/sns/oauth2/access_token":
            case "/wxapi/sns/jscode2session":
                // The appid is not read, and a code works any number of times, unlike WeChat,
                // where a login code is valid for one use.
                if (!SECRET.equals(q.get("secret"))) {
                    return "{\"errcode\":40125,\"errmsg\":\"invalid appsecret\"}";
                }
                return weixinUser(q.containsKey("js_code") ? q.get("js_code") : q.get("code"), "openid");
            // DingTalk
            case "/dingtalk/gettoken":
                return weixinToken(q.get("appsecret"));
            case "/dingtalk/topapi/v2/user/getuserinfo":
                return weixinCheck(q, () -> {
                    String user = user(field(body, "code"), "CODE_");
                    return user == null ? "{\"errcode\":40078,\"errmsg\":\"不存在的临时授权码\"}"
                            : "{\"errcode\":0,\"result\":{\"userid\":\"" + user + "\"}}";
                });
            case "/dingtalk/sns/getuserinfo_bycode": {
                // The accessKey is not read, and the signature is checked with the fixed SECRET
                // rather than with the secret of the app that accessKey names.
                if (!sign(q.get("timestamp")).equals(q.get("signature"))) {
                    return "{\"errcode\":853001,\"errmsg\":\"签名校验失败\"}";
                }
                String user = user(field(body, "tmp_auth_code"), "CODE_");
                return user == null ? "{\"errcode\":40078,\"errmsg\":\"不存在的临时授权码\"}"
                        : "{\"errcode\":0,\"user_info\":{\"unionid\":\"UNION_" + user + "\",\"nick\":\"" + user + "\"}}";
            }
            case "/dingtalk/topapi/user/getbyunionid":
                return weixinCheck(q, () -> {
                    String user = user(field(body, "unionid"), "UNION_");
                    return user == null ? "{\"errcode\":60121,\"errmsg\":\"找不到该用户\"}"
                            : "{\"errcode\":0,\"result\":{\"userid\":\"" + user + "\"}}";
                });
            case "/dingtalk/topapi/v2/department/get":
                return weixinCheck(q, () -> "{\"errcode\":0,\"result\":{\"dept_id\":1,\"name\":\"" + ROOT_NAME + "\"}}");
            case "/dingtalk/topapi/v2/department/listsub":
                return weixinCheck(q, () -> "{\"errcode\":0,\"result\":[" + depts("1").stream()
                        .filter(d -> field(body, "dept_id").equals(d[2]))
                        .map(d -> String.format("{\"dept_id\":%s,\"name\":\"%s\",\"parent_id\":%s}", d[0], d[1], d[2]))
                        .collect(Collectors.joining(",")) + "]}");
            case "/dingtalk/topapi/v2/user/list":
                // Cursor and size in the body are ignored: the whole list comes back as one page
                // with has_more false, where DingTalk pages by cursor.
                return weixinCheck(q, () -> "{\"errcode\":0,\"result\":{\"has_more\":false,\"next_cursor\":0,\"list\":["
                        + users(field(body, "dept_id")).map(u -> String.format(
                        "{\"userid\":\"%s\",\"name\":\"%s\",\"mobile\":\"%s\",\"email\":\"%s\",\"dept_id_list\":[%s]}",
                        u[0], u[1], u[2], u[3], u[4])).collect(Collectors.joining(",")) + "]}}");
            // Feishu
            case "/feishu/open-apis/auth/v3/tenant_access_token/internal":
                return SECRET.equals(field(body, "app_secret")) ? "{\"code\":0,\"tenant_access_token\":\"" + TOKEN + "\"}"
                        : "{\"code\":10014,\"msg\":\"app secret invalid\"}";
            case "/feishu/open-apis/authen/v2/oauth/token": {
                String user = user(field(body, "code"), "CODE_");
                if (!SECRET.equals(field(body, "client_secret"))) {
                    return "{\"code\":20002,\"error\":\"invalid_client\",\"error_description\":\"app secret invalid\"}";
                }
                return user == null ? "{\"code\":20003,\"error\":\"invalid_grant\",\"error_description\":\"invalid code\"}"
                        : "{\"code\":0,\"access_token\":\"UTOKEN_" + user + "\",\"token_type\":\"Bearer\"}";
            }
            case "/feishu/open-apis/authen/v1/user_info": {
                String user = user(bearer, "UTOKEN_");
                return user == null ? "{\"code\":20005,\"msg\":\"invalid access token\"}"
                        : "{\"code\":0,\"data\":{\"user_id\":\"" + user + "\",\"name\":\"" + user + "\"}}";
            }
            case "/feishu/open-apis/contact/v3/departments/0":
                return feishuCheck(bearer, "{\"code\":0,\"data\":{\"department\":{\"department_id\":\"0\",\"name\":\"" + ROOT_NAME + "\"}}}");
            // Only department 0 has these Feishu paths, so any other department id gets the 404
            // answer, while Feishu serves every department. Page tokens are ignored.
            case "/feishu/open-apis/contact/v3/departments/0/children":
                return feishuCheck(bearer, feishuItems(depts("0").stream().map(d -> String.format(
                        "{\"department_id\":\"%s\",\"name\":\"%s\",\"parent_department_id\":\"%s\"}", d[0], d[1], d[2]))));
            case "/feishu/open-apis/contact/v3/users/find_by_department":
                return feishuCheck(bearer, feishuItems(users(q.get("department_id")).map(u -> String.format(
                        "{\"user_id\":\"%s\",\"name\":\"%s\",\"mobile\":\"%s\",\"email\":\"%s\",\"department_ids\":[%s]}",
                        u[0], u[1], u[2], u[3], quoted(u[4])))));
            default:
                return null;
        }
    }

    /** The user id a code/ticket stands for, or null. */
    private static String user(String code, String prefix) {
        return code != null && code.startsWith(prefix) && code.length() > prefix.length() ? code.substring(prefix.length()) : null;
    }

    private static String weixinToken(String secret) {
        return SECRET.equals(secret) ? "{\"errcode\":0,\"errmsg\":\"ok\",\"access_token\":\"" + TOKEN + "\",\"expires_in\":7200}"
                : "{\"errcode\":40001,\"errmsg\":\"invalid credential\"}";
    }

    private static String weixinUser(String code, String field) {
        String user = user(code, "CODE_");
        return user == null ? "{\"errcode\":40029,\"errmsg\":\"invalid code\"}"
                : "{\"errcode\":0,\"errmsg\":\"ok\",\"" + field + "\":\"" + user + "\",\"session_key\":\"SK\"}";
    }

    private static String weixinCheck(Map<String, String> q, java.util.function.Supplier<String> answer) {
        return TOKEN.equals(q.get("access_token")) ? answer.get() : "{\"errcode\":40014,\"errmsg\":\"invalid access_token\"}";
    }

    private static String feishuCheck(String bearer, String answer) {
        return TOKEN.equals(bearer) ? answer : "{\"code\":99991663,\"msg\":\"Invalid access token for authorization\"}";
    }

    private static String ok(String field, java.util.stream.Stream<String> items) {
        return "{\"errcode\":0,\"errmsg\":\"ok\",\"" + field + "\":[" + items.collect(Collectors.joining(",")) + "]}";
    }

    private static String feishuItems(java.util.stream.Stream<String> items) {
        return "{\"code\":0,\"data\":{\"has_more\":false,\"items\":[" + items.collect(Collectors.joining(",")) + "]}}";
    }

    /** The departments with the root written as the given id, root first. */
    private static List<String[]> depts(String root) {
        List<String[]> depts = new ArrayList<>();
        depts.add(new String[] {root, ROOT_NAME, ""});
        for (String[] d : DEPTS) {
            depts.add(new String[] {d[0], d[1], d[2].isEmpty() ? root : d[2]});
        }
        return root.equals("0") ? depts.subList(1, depts.size()) : depts;
    }

    /** Users that belong to the department. */
    private static java.util.stream.Stream<String[]> users(String dept) {
        return java.util.Arrays.stream(USERS).filter(u -> List.of(u[4].split(",")).contains(dept));
    }

    private static String quoted(String list) {
        return java.util.Arrays.stream(list.split(",")).map(s -> "\"" + s + "\"").collect(Collectors.joining(","));
    }

    private static String sign(String timestamp) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(String.valueOf(timestamp).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A field of a flat JSON object (string or number), or "". */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}]*)").matcher(json);
        return m.find() ? m.group(1) : "";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
