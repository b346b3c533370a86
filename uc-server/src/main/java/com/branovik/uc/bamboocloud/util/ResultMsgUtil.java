package com.branovik.uc.bamboocloud.util;

import com.banboocloud.Codec.BamboocloudFacade;
import com.branovik.base.core.utils.AppUtil;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.base.util.StringUtil;
import com.branovik.uc.bamboocloud.config.PushConf;
import com.branovik.uc.exception.BaseException;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the reply for pushed requests: a JSON map encrypted with the configured key and type.
 */
public class ResultMsgUtil {

    private static final Logger logger = LoggerFactory.getLogger(ResultMsgUtil.class);

    /**
     * @param uid          uid内容
     * @param bimRequestId requestId
     * @param resultCode   结果编码
     * @param message      响应消息
     * @return 组装返回的结果，并加密
     * @description：组装返回的结果，并加密
     */
    public static String buildResultMsg(String uid, String bimRequestId, String resultCode, String message) {
        String mapJson;
        try {
            // Looked up from the application context on each call because the method is static.
            PushConf pushConf  = AppUtil.getBean(PushConf.class);
            Map<String, Object> schema = new HashMap<>();
            // The uid key is left out when uid is null or empty, as in the user-delete reply.
            if (StringUtil.isNotEmpty(uid)) {
                schema.put("uid", uid);
            }
            schema.put("bimRequestId", bimRequestId);
            schema.put("resultCode", resultCode);
            schema.put("message", message);
            mapJson = JsonUtil.toJson(schema);
            // The plaintext JSON is logged before it is encrypted.
            logger.info("response---json--{}", mapJson);
            mapJson = BamboocloudFacade.encrypt(mapJson, pushConf.getEncryptkey() , pushConf.getEncrypttype());
            return mapJson;
        } catch (Exception e) {
            throw new BaseException("对象转换为json字符串报错");
        }
    }

}
