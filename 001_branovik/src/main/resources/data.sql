INSERT IGNORE INTO uc_user (ID_, ACCOUNT_, FULLNAME_, PASSWORD_, STATUS_, USER_TYPE_, IS_DELE_, CREATE_TIME_, UPDATE_TIME_)
VALUES ('1', 'admin', '系统管理员', '$2a$10$hGcrwi3GEuRNT.cV60lNwuGSYHMmaRLqNYgBy0xS9lURDSW.u/ija', 1, 'admin', '0', NOW(), NOW());
INSERT IGNORE INTO uc_subsystem (ID_, NAME_, CODE_, ENABLED_, DESCRIPTION_, SN_, CREATE_TIME_, UPDATE_TIME_)
VALUES ('1', '用户中心', 'uc', 1, '用户中心本身', 1, NOW(), NOW());
INSERT IGNORE INTO uc_subsystem_server (ID_, SYS_CODE_, NAME_, CODE_, ENABLED_, DESCRIPTION_, CREATE_TIME_, UPDATE_TIME_)
VALUES ('1', 'uc', '用户中心服务', 'uc', 1, '用户中心的后端服务', NOW(), NOW());
