package com.branovik.base.manager;

import java.util.Map;

/**
 * 图形验证码
 */
public interface CaptchaManager {

    /**
     * 生成验证码图片，返回 base64 编码的图片
     */
    Map<String, String> generateImage();
}
