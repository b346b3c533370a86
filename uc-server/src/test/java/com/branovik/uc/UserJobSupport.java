package com.branovik.uc;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Helpers of the user job tests: JSON calls with a token, passwords encrypted as a caller does, users made through addMore.
 */
abstract class UserJobSupport extends JobTestSupport {
    @Value("${uc.rsa.private-key}")
    String privateKey;

    private String admin;

    String admin() throws Exception {
        if (admin == null) {
            admin = adminToken();
        }
        return admin;
    }

    /** Sends the request with the token (and the body as JSON when given) and reads the answer. */
    JsonNode call(MockHttpServletRequestBuilder request, String token, String body) throws Exception {
        request.header(HttpHeaders.AUTHORIZATION, "Bearer " + token);
        if (body != null) {
            request.contentType(MediaType.APPLICATION_JSON).content(body);
        }
        String answer = mvc.perform(request).andReturn().getResponse().getContentAsString();
        return answer.isEmpty() ? null : json.readTree(answer);
    }

    /** Encrypts with the public key that belongs to the configured private key (RSA/ECB/PKCS1Padding, Base64). */
    String encrypt(String text) throws Exception {
        KeyFactory factory = KeyFactory.getInstance("RSA");
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, factory.generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** Saves an org under the parent ("0" for a top-level org) and answers its id. */
    String saveOrg(String code, String parentId) throws Exception {
        return call(post("/uc/orgs/v1/org/saveMore"), admin(), "{\"org\":{\"name\":\"组织" + code + "\",\"code\":\"" + code
                + "\",\"parentId\":\"" + parentId + "\"}}").get("value").asText();
    }

    /** Saves a post of the org and answers its id. */
    String savePost(String orgId, String code) throws Exception {
        return call(post("/uc/orgPosts/v1/orgPost/save"), admin(), "{\"orgId\":\"" + orgId + "\",\"posName\":\"岗位" + code
                + "\",\"code\":\"" + code + "\"}").get("value").asText();
    }

    /** Adds a user through addMore (extra is more JSON of the body, e.g. roles) and answers its id. */
    String addUser(String account, String password, String extra) throws Exception {
        String body = "{\"user\":{\"account\":\"" + account + "\",\"fullname\":\"姓名" + account + "\",\"password\":\"" + password
                + "\",\"mobile\":\"m" + account + "\"}" + (extra == null ? "" : "," + extra) + "}";
        return call(post("/uc/users/v1/user/addMore"), admin(), body).get("value").asText();
    }
}
