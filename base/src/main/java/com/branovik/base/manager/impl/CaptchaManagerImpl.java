/*
 * Builds a captcha image with noise lines through Hutool and returns it base64-encoded.
 */
package com.branovik.base.manager.impl;

import cn.hutool.captcha.CaptchaUtil;
import cn.hutool.captcha.LineCaptcha;

import com.branovik.base.manager.CaptchaManager;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 用 hutool 生成带干扰线的验证码图片
 */
@Service
public class CaptchaManagerImpl implements CaptchaManager {

    @Override
    public Map<String, String> generateImage() {
        // The arguments are width 120, height 40, 4 characters and 20 noise lines; the result map
        // holds only the image, under the key image.
        LineCaptcha captcha = CaptchaUtil.createLineCaptcha(120, 40, 4, 20);
        Map<String, String> result = new HashMap<>();
        result.put("image", captcha.getImageBase64Data());
        return result;
    }
}
