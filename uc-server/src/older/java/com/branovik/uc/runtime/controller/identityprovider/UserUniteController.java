/*
 * Returns one user-to-external-directory relation record under /uc/userUnites/v1. It loads the
 * UserUnite entity through the baseService inherited from the generic BaseController and answers
 * with a UserUniteVO instead of the entity itself.
 */
package com.branovik.uc.runtime.controller.identityprovider;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.identityprovider.manager.UserUniteManager;
import com.branovik.uc.core.identityprovider.model.UserUnite;
import com.branovik.uc.core.identityprovider.vo.UserUniteVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户与外部通讯录关系表控制器
 *
 * @ClassName UserUniteController
 */
@RestController
@RequestMapping("/uc/userUnites/v1")
@Tag(name = "用户与外部通讯录关系表控制器")
public class UserUniteController extends BaseController<UserUniteManager, UserUnite> {

	/**
	 * 用户与外部通讯录关系表数据详情
	 *
	 * @param id 数据主键
	 * @return UserUniteVO
	 */
	@GetMapping("/detail/{id}")
	@Operation(summary = "用户与外部通讯录关系表数据详情", description = "用户与外部通讯录关系表数据详情")
	@Parameters({
			@Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH)
	})
	public UserUniteVO detail(@PathVariable String id) throws Exception {
		// The path id is used as the primary key for the lookup. If get returns null for an
		// unknown id, the next line throws instead of returning an empty body.
		UserUnite userUnite = baseService.get(id);
		// The response is the UserUniteVO that copyProperties produces from the loaded entity.
		return userUnite.copyProperties(UserUniteVO.class);
	}

}
