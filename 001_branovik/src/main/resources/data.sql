INSERT IGNORE INTO uc_user (ID_, ACCOUNT_, FULLNAME_, PASSWORD_, STATUS_, USER_TYPE_, IS_DELE_, CREATE_TIME_, UPDATE_TIME_)
VALUES ('1', 'admin', '系统管理员', '$2a$10$hGcrwi3GEuRNT.cV60lNwuGSYHMmaRLqNYgBy0xS9lURDSW.u/ija', 1, 'admin', '0', NOW(), NOW());
INSERT IGNORE INTO uc_matrix_type (ID_, NAME_, CODE_, PARENT_ID_, SN_, CREATE_TIME_, UPDATE_TIME_)
VALUES ('1', '默认分类', 'default', '0', 1, NOW(), NOW());
