package com.branovik.uc.runtime.controller.processrole;

import com.branovik.uc.core.processrole.manager.ProcessRoleManager;
import com.branovik.uc.core.processrole.model.ProcessRole;
import com.branovik.uc.runtime.controller.common.UcBaseController;

import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 流程角色管理控制器
 * 
 *
 */
@RestController
@RequestMapping("/uc/processRole/v1")
@Tag(name = "流程角色管理控制器")
public class ProcessRoleController extends UcBaseController<ProcessRoleManager, ProcessRole> {



}
