/*
 * Serves the push endpoints for schema, organization and user sync, plus a Basic-auth binding
 * check. Each POST handler passes its service call as a lambda to verifyAndCallback. That method
 * decrypts the body with PushConf's key and cipher type, parses the JSON into a map, checks
 * bimRemoteUser/bimRemotePwd against local accounts, and only then runs the lambda. The GET
 * binding endpoint instead reads credentials from the Authorization header and decrypts the
 * password with Sm4Cipher.
 */
package com.branovik.uc.bamboocloud.controller;

import com.banboocloud.Codec.BamboocloudFacade;
import com.banboocloud.Codec.Sm4Cipher;
import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.uc.bamboocloud.config.PushConf;
import com.branovik.uc.bamboocloud.service.SchemaService;
import com.branovik.uc.bamboocloud.service.SyncOrgService;
import com.branovik.uc.bamboocloud.service.SyncUserService;
import com.branovik.uc.bamboocloud.util.BamboocloudUtils;
import com.branovik.uc.bamboocloud.util.ResultMsgUtil;
import com.branovik.uc.core.user.manager.UserManager;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.annotation.Resource;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 
 *	@Description  竹云同步推送接口
 */
@RestController
@RequestMapping("/")
@Api(tags = "竹云SchemaService接口")
@ApiGroup(group = "group_uc")
public class IdaasController {

	private static final Logger logger = LoggerFactory.getLogger(IdaasController.class);

	@Resource
	SchemaService schemaService;
	@Resource
	SyncOrgService syncOrgService;
	@Resource
	SyncUserService syncUserService;
	@Resource
	UserManager userManager;
	@Resource
	PushConf pushConf;
	
	/**
	 * Every POST endpoint has this shape: the mapping name is the path the pushing system calls,
	 * and the lambda's returned string becomes the response body once decryption and the
	 * credential check pass.
	 */
	@PostMapping("SchemaService")
	@ApiOperation(value = "订阅推送字段信息")
	public String schemaService(HttpServletRequest request, HttpServletResponse reponse) throws IOException {
		return verifyAndCallback(request,(Map<String,Object> reqmap)->{
			return schemaService.schemaService(reqmap);
		});
	}
	/**
	 * 组织创建
	 */
	@PostMapping("OrgCreateService")
	public String orgCreateService(HttpServletRequest request, HttpServletResponse reponse) throws IOException {
		return verifyAndCallback(request,(Map<String,Object> reqmap)->{
			return syncOrgService.orgCreateService(reqmap);
		});
	}
	/**
	 * 组织更新
	 */
	@PostMapping("OrgUpdateService")
	public String orgUpdateService(HttpServletRequest request, HttpServletResponse reponse) throws IOException {
		return verifyAndCallback(request,(Map<String,Object> reqmap)->{
			return syncOrgService.orgUpdateService(reqmap);
		});
	}
	/**
	 * 组织删除
	 */
	@PostMapping("OrgDeleteService")
	public String orgDeleteService(HttpServletRequest request, HttpServletResponse reponse) throws IOException {
		return verifyAndCallback(request,(Map<String,Object> reqmap)->{
			return syncOrgService.orgDeleteService(reqmap);
		});
	}
	/**
	 * 创建用户
	 */
	@PostMapping("UserCreateService")
	public String userCreateService(HttpServletRequest request, HttpServletResponse reponse) throws IOException {
		return verifyAndCallback(request,(Map<String,Object> reqmap)->{
			return syncUserService.userCreateService(reqmap);
		});
	}
	/**
	 * 更新用户
	 */
	@PostMapping("UserUpdateService")
	public String userUpdateService(HttpServletRequest request, HttpServletResponse reponse) throws IOException {
		return verifyAndCallback(request,(Map<String,Object> reqmap)->{
			return syncUserService.userUpdateService(reqmap);
		});
	}
	/**
	 * 删除用户
	 */
	@PostMapping("UserDeleteService")
	public String userDeleteService(HttpServletRequest request, HttpServletResponse reponse) throws IOException {
		return verifyAndCallback(request,(Map<String,Object> reqmap)->{
			return syncUserService.userDeleteService(reqmap);
		});
	}
	
	/**
	 * 请求接口通用处理方法
	 * @param request
	 * @param callback
	 * @return
	 * @throws IOException
	 */
	private String verifyAndCallback(HttpServletRequest request,Function<Map<String,Object>, String> callback) throws IOException {
		// Both start empty so the catch block can still build a reply; if decryption or parsing
		// fails before bimRequestId is read, the error reply carries an empty request id.
		String result = "";
		String bimRequestId="";
		try {
			String bodyparam = BamboocloudUtils.getRequestBody(request);
			// The body arrives encrypted and is replaced by its plaintext using PushConf's key and
			// cipher type; any exception here ends in the catch below.
			bodyparam= BamboocloudUtils.getPlaintext(bodyparam,pushConf.getEncryptkey(),pushConf.getEncrypttype());
			@SuppressWarnings("unchecked")
			Map<String, Object> reqmap = JsonUtil.toBean(bodyparam, Map.class);
			//获取校验用户名和密码
			String username = (String)reqmap.get("bimRemoteUser");
			String password = (String)reqmap.get("bimRemotePwd");
			//bimRequestId用于通讯校验
			bimRequestId= (String)reqmap.get("bimRequestId");
			
			// Credentials travel inside the encrypted payload, so every push is checked against
			// local accounts before the service runs; a missing field is passed on as null.
			if(userManager.checkUserPassword(username, password)) {
				result = callback.apply(reqmap);
			} else {
				// A failed check returns a code "500" message through ResultMsgUtil instead of
				// throwing, so the catch block is not involved.
				result = ResultMsgUtil.buildResultMsg(null, bimRequestId, "500", "用户名或密码错误");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception lands here, including those thrown by the services, such as the
			// BaseException for an unknown org on update. It becomes an encrypted JSON reply with
			// resultCode 500, the request id and the exception message.
			Map<String, Object> schema = new HashMap<String, Object>();
			schema.put("bimRequestId", bimRequestId);
			schema.put("resultCode", 500);
			schema.put("message", e.getMessage());
			String mapJson = JsonUtil.toJson(schema);
			result= BamboocloudFacade.encrypt(mapJson, pushConf.getEncryptkey(), pushConf.getEncrypttype());
		}
		
		return result;
	}
	/**
	 * 接口：基础认证校验
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	@GetMapping("binding")
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// Failure sends 401 with a Basic challenge and forbids caching; success writes the single
		// line "true".
		if (!checkHeaderAuth(request, response)) {
			response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
			response.setHeader("Cache-Control", "no-store");
			response.setDateHeader("Expires", 0L);
			response.setHeader("WWW-authenticate", "Basic Realm=\"test\"");
		} else {
			response.setStatus(HttpServletResponse.SC_OK);
			response.getWriter().println("true");
		}
	}
	/**
	 * 校验账号密码
	 * @param request
	 * @param response
	 * @return
	 * @throws IOException
	 */
	private boolean checkHeaderAuth(HttpServletRequest request, HttpServletResponse response) throws IOException {
	     //从请求头获取登陆用户信息
		String auth = request.getHeader("Authorization");
		logger.info(String.format("get header Authorization present =:%s",auth != null));
	     // The length must exceed 6 because the first six characters, the "Basic " scheme prefix,
	     // are cut off to leave the Base64 token.
	     if (auth != null && auth.length() > 6) {
	    	 auth=auth.substring(6, auth.length());
	         // The MIME decoder is lenient and skips characters outside the Base64 alphabet, such
	         // as line breaks, instead of failing.
	         String decodedAuth =  new String(Base64.getMimeDecoder().decode(auth), StandardCharsets.UTF_8);
	         // Exactly one colon must separate user and password: "u:p" passes, "u:p:x" yields
	         // three parts, and "u:" yields one because split drops the trailing empty string;
	         // both of the latter are refused.
	         String[] split = decodedAuth.split(":");
	         if (split.length != 2) {
	        	 logger.info(String.format(" split leng不等于2;split.length=:%s",split.length));
	             return false;
	         }
	         String username = split[0];
	         String password = split[1];
	         // The password part is itself SM4 ciphertext and is decrypted before the local
	         // account check.
	         Sm4Cipher sm4Cipher=new Sm4Cipher();
	         //表单认证方式传入密码需要进行解码。
	         String decrypt = sm4Cipher.decrypt(password,"SM4_KEY_16_CHARS");
	         if(!userManager.checkUserPassword(username, decrypt)) {
	        	 logger.info(String.format("绑定用户%s不存在",username));
	        	 return false;
	         }
	         return true;
	     }
	     logger.info(String.format("Authorization值为空或小于6位 =:%s",auth));
	     return false;
	}
}
