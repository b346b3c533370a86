package com.branovik.uc.service;

import org.springframework.http.ResponseEntity;

public interface VisitorAuthService {


    /**
     * 微信小程序授权
     *
     * @param code
     * @return
     * @throws Exception
     */
    ResponseEntity<?> authByWXCode(String code) throws Exception;

    /**
     * 手机验证码授权
     *
     * @param mobile
     * @param code
     * @return
     * @throws Exception
     */
    ResponseEntity<?> authBySmsCode(String mobile, String code) throws Exception;

    /**
     * 直接链接访问
     *
     * @return
     * @throws Exception
     */
    ResponseEntity<?> authByLink() throws Exception;

    /**
     * 发送验证码
     * @param mobile
     * @return
     */
    String sendSmsCode(String mobile);

}
