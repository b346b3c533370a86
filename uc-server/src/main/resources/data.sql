INSERT IGNORE INTO uc_user (ID_, ACCOUNT_, FULLNAME_, PASSWORD_, STATUS_, USER_TYPE_, IS_DELE_, CREATE_TIME_, UPDATE_TIME_)
VALUES ('1', 'admin', '系统管理员', '$2a$10$hGcrwi3GEuRNT.cV60lNwuGSYHMmaRLqNYgBy0xS9lURDSW.u/ija', 1, 'admin', '0', NOW(), NOW());
INSERT IGNORE INTO uc_matrix_type (ID_, NAME_, CODE_, PARENT_ID_, SN_, CREATE_TIME_, UPDATE_TIME_)
VALUES ('1', '默认分类', 'default', '0', 1, NOW(), NOW());
INSERT IGNORE INTO uc_visit_rule (ID_, NAME_, TYPE_, IP_, ENABLED_, DESCRIPTION_, CREATE_TIME_, UPDATE_TIME_)
VALUES ('1', '默认访问策略', 'allow', '0.0.0.0/0', 1, '允许所有地址访问', NOW(), NOW());
INSERT IGNORE INTO uc_demension (ID_, DEM_NAME_, CODE_, IS_DEFAULT_, DEM_DESC_, CREATE_TIME_, UPDATE_TIME_)
VALUES ('1', '默认维度', 'default', 1, '系统默认维度', NOW(), NOW());
INSERT IGNORE INTO uc_identity_provider (ID_, NAME_, TYPE_, CORP_ID_, AGENT_ID_, APP_KEY_, APP_SECRET_, ENABLED_, CREATE_TIME_, UPDATE_TIME_)
VALUES ('1', '统一身份认证', 'sso', NULL, NULL, 'uc', 'stub-secret', 1, NOW(), NOW()),
       ('2', '企业微信', 'weixin', 'stub-corp', '1000002', NULL, 'stub-secret', 1, NOW(), NOW()),
       ('3', '微信公众号', 'weixinPublic', NULL, NULL, 'stub-appid', 'stub-secret', 1, NOW(), NOW()),
       ('4', '微信小程序', 'miniprogram', NULL, NULL, 'stub-appid', 'stub-secret', 1, NOW(), NOW()),
       ('5', '钉钉', 'dingTalk', 'stub-corp', NULL, 'stub-appkey', 'stub-secret', 1, NOW(), NOW()),
       ('6', '飞书', 'flybook', NULL, NULL, 'stub-appid', 'stub-secret', 1, NOW(), NOW());
INSERT IGNORE INTO uc_subsystem (ID_, NAME_, CODE_, ENABLED_, DESCRIPTION_, SN_, CREATE_TIME_, UPDATE_TIME_)
VALUES ('1', '用户中心', 'uc', 1, '用户中心本身', 1, NOW(), NOW());
INSERT IGNORE INTO uc_subsystem_server (ID_, SYS_CODE_, NAME_, CODE_, ENABLED_, DESCRIPTION_, CREATE_TIME_, UPDATE_TIME_)
VALUES ('1', 'uc', '用户中心服务', 'uc', 1, '用户中心的后端服务', NOW(), NOW());

INSERT IGNORE INTO uc_pwd_strategy (ID_, NAME_, INIT_PWD_, PWD_RULE_, PWD_LENGTH_, ENABLE_, IS_DEFAULT_, IS_DELE_, CREATE_TIME_, UPDATE_TIME_)
VALUES ('1', '默认密码策略', 'Uc@123456', 3, 8, 1, 1, '0', NOW(), NOW());
INSERT IGNORE INTO uc_seal_server (ID_, SEAL_GATEWAY_ADDRESS_, SEAL_SERVICE_IDENTIFICATION_, APP_KEY_, APP_SECRET_, SITE_ID_,
  SEAL_FILE_UPLOAD_REQUEST_ADDRESS_, SEAL_DOWNLOAD_FILE_REQUEST_ADDRESS_, GET_SEAL_BY_USER_REQUEST_ADDRESS_,
  GET_SEAL_BY_USER_PAGE_REQUEST_ADDRESS_, GET_SEAL_BY_DEPT_MSG_REQUEST_ADDRESS_, SEAL_KEYWORD_SIGN_REQUEST_ADDRESS_,
  SEAL_COORDINATE_SIGN_REQUEST_ADDRESS_, SEAL_OPENSEAM_SIGN_REQUEST_ADDRESS_, SEAL_VERIFY_REQUEST_ADDRESS_, CREATE_TIME_, UPDATE_TIME_)
VALUES ('1', 'http://127.0.0.1:18090', 'uc', 'uc-seal-app', 'uc-seal-secret', 'uc', '/file/upload', '/file/download',
  '/seal/getByUser', '/seal/getByUserPage', '/seal/getByDeptMsg', '/sign/keyword', '/sign/coordinate', '/sign/openSeam',
  '/sign/verify', NOW(), NOW());
