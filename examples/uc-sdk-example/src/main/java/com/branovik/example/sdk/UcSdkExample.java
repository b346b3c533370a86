package com.branovik.example.sdk;

import com.branovik.uc.sdk.feign.UcFeignClient;
import com.branovik.uc.sdk.feign.dto.UserDTO;
import com.branovik.uc.sdk.feign.service.UcSdkService;

import jakarta.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 用 SDK 调用运行中的用户中心：UcSdkService 用业务系统的编码和秘钥取得（并缓存）系统 token，UcFeignClient 带着它取用户
 */
@SpringBootApplication
public class UcSdkExample implements CommandLineRunner {
    @Resource
    private UcSdkService ucSdkService;
    @Resource
    private UcFeignClient ucFeignClient;

    @Value("${example.account}")
    private String account;

    public static void main(String[] args) {
        SpringApplication.run(UcSdkExample.class, args);
    }

    @Override
    public void run(String... args) throws Exception {
        for (int call = 1; call <= 2; call++) {
            String[] token = new String[1];
            UserDTO user = ucSdkService.execute(account, () -> {
                token[0] = UcSdkService.getThreadToken();
                return ucFeignClient.getByAccount(account);
            });
            System.out.println("call " + call + ": system token " + abbreviate(token[0]));
            System.out.println("call " + call + ": user " + user);
        }
    }

    private static String abbreviate(String token) {
        return token == null ? null : "..." + token.substring(Math.max(0, token.length() - 16));
    }
}
