/*
 * Exposes REST endpoints under /uc/users/v1 for user lookup, password changes, creating and
 * editing users, Excel import and export, avatar and seal images, and per-user seal settings. Most
 * handlers delegate to the inherited baseService (the UserManager type argument) and turn entities
 * into view objects through userConvert. Password endpoints RSA-decrypt the old and new passwords
 * before the service sees them. The create and edit handlers pass each non-empty identifying value
 * through checkExist before saving, which can return a restore prompt or throw. Seal endpoints
 * read only the first ElectronicSeal row for a user, and the settings pair reads or writes the
 * caller's IP and a set time.
 */
package com.branovik.uc.runtime.controller.user;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.util.ObjUtil;
import cn.hutool.core.util.StrUtil;

import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.context.BaseContext;
import com.branovik.base.core.context.UserIdentityTypeEnums;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.enums.entity.FieldRelation;
import com.branovik.base.core.enums.entity.QueryOP;
import com.branovik.base.core.utils.HttpUtil;
import com.branovik.uc.core.annotation.LogOperateModel;
import com.branovik.uc.core.annotation.LogOperateType;
import com.branovik.uc.core.bytearray.manager.BytearrayManager;
import com.branovik.uc.core.bytearray.model.Bytearray;
import com.branovik.uc.core.common.enums.OperateTypeEnums;
import com.branovik.uc.core.user.manager.ElectronicSealManager;
import com.branovik.uc.core.user.manager.UserImportManager;
import com.branovik.uc.core.user.manager.UserManager;
import com.branovik.uc.core.user.mapstruct.UserConvert;
import com.branovik.uc.core.user.model.ElectronicSeal;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.core.user.vo.AppUserInfoVO;
import com.branovik.uc.core.user.vo.BasicUserVO;
import com.branovik.uc.core.user.vo.UpdatePwdAndSealVO;
import com.branovik.uc.core.user.vo.UpdatePwdBaseVo;
import com.branovik.uc.core.user.vo.UpdatePwdVo;
import com.branovik.uc.core.user.vo.UserMoreInfoVO;
import com.branovik.uc.core.user.vo.UserOrgPostJobVO;
import com.branovik.uc.core.user.vo.UserVO;
import com.branovik.uc.core.util.RSAUtil;
import com.branovik.uc.runtime.controller.common.UcBaseController;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.validation.Valid;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ResourceLoader;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/uc/users/v1")
@Tag(name = "用户管理控制器")
@LogOperateModel(UserIdentityTypeEnums.USER)
public class UserController extends UcBaseController<UserManager,User> {

	/**
	 * Supplies the caller's id and account to the "current user" endpoints and to the
	 * self-exclusion in duplicate checks.
	 */
	@Resource
	BaseContext baseContext;
	
	@Resource
	UserConvert userConvert;
	
	@Resource
	ResourceLoader resourceLoader;
	
	/**
	 * Handles Excel user import and export; this controller only forwards the request data to it.
	 */
	@Resource
	UserImportManager userImportManager;
	
	@Resource 
	BytearrayManager bytearrayManager;
	
	/**
	 * Queried by user id for seal rows; every seal endpoint here uses only the first row of the
	 * list.
	 */
	@Autowired
	ElectronicSealManager electronicSealManager;
	
	/**
	 * Compares the decrypted seal password against the stored encoded value in validSignaturePwd.
	 */
	@Resource
	PasswordEncoder passwordEncoder;
	
	/**
	 * 根据用户账号获取用户对象
	 */
	@GetMapping("/user/detail/{account}")
	@Operation(summary = "根据用户账号获取用户对象", description = "根据用户账号获取用户对象")
	@Parameters({
      @Parameter(name = "account", description = "用户账号", required = true, in = ParameterIn.PATH)
    })
	public UserVO getByAccount(@PathVariable String account) throws Exception{
		// Looks the user up by account and converts the entity to a UserVO; the result for an
		// unknown account is whatever getByAccount and toVO produce.
		return userConvert.toVO(baseService.getByAccount(account));
	}
	
	
	@GetMapping("/user/getById/{id}")
	@Operation(summary = "根据用户账号获取用户对象", description = "根据用户账号获取用户对象")
	@Parameters({
      @Parameter(name = "id", description = "用户id", required = true, in = ParameterIn.PATH)
    })
	public UserVO getByUserId(@PathVariable String id) throws Exception{
		// Same conversion as getByAccount, but the lookup is by primary key.
		return userConvert.toVO(baseService.get(id));
	}
	
	/**
	 * 管理员修改用户密码
	 * @param updatePwdVo
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/user/updatePwd")
	@Operation(summary = "管理员修改用户密码", description = "管理员修改用户密码")
	public CommonResult<String> updateUserPwd(@RequestBody UpdatePwdVo updatePwdVo) throws Exception{
		// Both passwords arrive RSA-encrypted and are decrypted in place, so updateUserPwd
		// receives plain text; both decryptions must run before the service call.
		updatePwdVo.setNewPwd(RSAUtil.Decrypt(updatePwdVo.getNewPwd()));
		updatePwdVo.setOldPwd(RSAUtil.Decrypt(updatePwdVo.getOldPwd()));
		return baseService.updateUserPwd(updatePwdVo);
	}
	
	/**
	 * 用户修改密码和签章
	 * @param vo
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/user/updatePwdAndSeal")
	@Operation(summary = "更新密码和签章", description = "更新密码和签章")
	@LogOperateType(OperateTypeEnums.ADD)
	public CommonResult<String> updatePwdAndSeal(@Valid @RequestBody UpdatePwdAndSealVO vo) throws Exception{
		// Same decrypt-then-delegate step; @Valid has already validated the fields while they were
		// still encrypted.
		vo.setNewPwd(RSAUtil.Decrypt(vo.getNewPwd()));
		vo.setOldPwd(RSAUtil.Decrypt(vo.getOldPwd()));
		return baseService.updatePwdAndSeal(vo);
	}
	
	@PostMapping("/user/userUpdatePwd")
	@Operation(summary = "更新密码和签章", description = "更新密码和签章")
	@LogOperateType(OperateTypeEnums.ADD)
	public CommonResult<String> userUpdatePwd(@Valid @RequestBody UpdatePwdBaseVo vo) throws Exception{
		// Password-only variant of the flow above, handed to userUpdatePwd.
		vo.setNewPwd(RSAUtil.Decrypt(vo.getNewPwd()));
		vo.setOldPwd(RSAUtil.Decrypt(vo.getOldPwd()));
		return baseService.userUpdatePwd(vo);
	}
	
	/**
	 * 获取用户的详细信息
	 */
	@GetMapping("/user/moreInfo")
	@Operation(summary = "获取用户的详细信息(包含所属角色，组织，岗位)", description = "获取用户的详细信息(包含所属角色，组织，岗位)")
	@Parameters({
      @Parameter(name = "account", description = "用户账号", required = true, in = ParameterIn.QUERY)
    })
	public UserMoreInfoVO getUserMoreInfo(@RequestParam String account)throws Exception{
		return baseService.getUserMoreInfo(account);
	}
	
	/**
	 * 获取当前登录用户信息
	 */
	@GetMapping("/user/getCurrentUserInfo")
	@Operation(summary = "获取当前登录用户信息", description = "获取当前登录用户信息")
	public AppUserInfoVO getCurrentUserInfo() throws Exception{
		// The caller is resolved from the login context by account, so the endpoint takes no
		// parameters.
		return baseService.getAppUserInfo(baseContext.getCurrentUserAccout());
	}
	
	/**
	 * 新增用户,包含角色,组织,岗位等
	 * @param userVo
	 * @return
	 */
	@PostMapping("/user/addMore")
	@Operation(summary = "新增用户(包含角色,组织,岗位等)", description = "新增用户(包含角色,组织,岗位等)")
	@LogOperateType(OperateTypeEnums.ADD)
	public CommonResult<String> addMore(@RequestBody UserMoreInfoVO userVo) throws Exception{
		UserVO user = userVo.getUser();
		// Keys are the field labels used in messages; because a HashMap has no fixed order, which
		// clash is reported first is not fixed when several values collide.
		Map<String, Object> checkMap = new HashMap<>();
        checkMap.put("账号", user.getAccount());
        checkMap.put("手机号", user.getMobile());
        checkMap.put("邮箱", user.getEmail());
        checkMap.put("身份证", user.getIdCard());
        for (Entry<String, Object> entry : checkMap.entrySet()) {
		    // An empty userId excludes nobody, so any match counts; a non-null result such as a
		    // restore prompt is returned instead of saving.
		    CommonResult<String> checkResult = checkExist(entry.getKey(),entry.getValue(),"");
		    if(checkResult != null) {
		    	return checkResult;
		    }
        }
		// Only reached when every checked value is empty or unused by another user.
		return baseService.saveUserMoreInfo(userVo);
	}
	
	/**
	 * 修改当前用户一些基本信息
	 * @param user
	 * @return
	 */
	@PostMapping("/user/saveBasic")
	@Operation(summary = "修改当前用户一些基本信息", description = "修改当前用户一些基本信息")
	@LogOperateType(OperateTypeEnums.ADD)
	public CommonResult<String> saveBasic(@RequestBody BasicUserVO user) throws Exception{
		// Unlike addMore, account is not checked, and the caller's own id is passed so the
		// caller's row does not count as a duplicate.
		Map<String, Object> checkMap = new HashMap<>();
        checkMap.put("手机号", user.getMobile());
        checkMap.put("邮箱", user.getEmail());
        checkMap.put("身份证", user.getIdCard());
        for (Entry<String, Object> entry : checkMap.entrySet()) {
		    CommonResult<String> checkResult = checkExist(entry.getKey(),entry.getValue(),baseContext.getCurrentUserId());
		    if(checkResult != null) {
		    	return checkResult;
		    }
        }
		return baseService.saveBasic(user);
	}
	
	/**
	 * Returns null when the value is empty or no other user holds it, returns an ok result
	 * carrying a restore prompt for a deleted match during creation, and throws otherwise.
	 */
	private CommonResult<String> checkExist(String desc,Object value,String userId){
		if(ObjUtil.isEmpty(value)) {
			return null;
		}
		QueryFilter<User> userFilter = QueryFilter.build();
		// The one value is compared against account, mobile, email and ID-card columns joined by
		// OR, so a mobile number that equals another user's account also counts as a clash.
		userFilter.addFilter("account_", value, QueryOP.EQUAL, FieldRelation.OR,"custom");
		userFilter.addFilter("mobile_", value, QueryOP.EQUAL, FieldRelation.OR,"custom");
		userFilter.addFilter("email_", value, QueryOP.EQUAL, FieldRelation.OR,"custom");
		userFilter.addFilter("id_card_", value, QueryOP.EQUAL, FieldRelation.OR,"custom");
		// Paging is turned off so every matching row is checked.
		userFilter.withOutPage();
		// The deleted-user branch below relies on this query returning rows whose isDelete is "1".
		PageList<User> query = baseService.queryWithLogicDelete(userFilter);
		// the user being updated may match itself: only the other users count
		query.getRows().removeIf(user -> StrUtil.isNotEmpty(userId) && userId.equals(user.getId()));
		if(ObjUtil.isEmpty(query.getRows())) {
			return null;
		}
		// Rows are checked in query order: when userId is empty, the first deleted match yields a
		// result with error code 4005 and that user's id, even if an active match comes later;
		// when userId is set, any remaining match leads to the throw.
		for(User user : query.getRows()) {
			if(StrUtil.isNotEmpty(userId)&&userId.equals(user.getId())) {
				return null;
			}else if("1".equals(user.getIsDelete()) && StrUtil.isEmpty(userId)) {
				CommonResult<String> message = CommonResult.ok().message(String.format("%s[%s]已存在并被删除，是否恢复？",desc,value));
				message.setErrorCode("4005");
				message.setValue(user.getId());
				return message;
			}
		}
		// Reached when another user holds the value and no restore prompt applied; the message
		// names the label and the value.
		throw new BaseException(String.format("%s[%s]已存在，请重新输入！",desc,value));
	}
	
	/**
	 * 修改用户(包含角色,组织,岗位等)
	 * @param userVo
	 * @return
	 */
	@PostMapping("/user/updateMore")
	@Operation(summary = "修改用户(包含角色,组织,岗位等)", description = "修改用户(包含角色,组织,岗位等)")
	@LogOperateType(OperateTypeEnums.EDIT)
	public CommonResult<String> updateMore(@RequestBody UserMoreInfoVO userVo) throws Exception{
		// Only mobile, email and ID card are checked, excluding the edited user by its id; whether
		// saveUserMoreInfo then inserts or updates is decided there.
		UserVO user = userVo.getUser();
		Map<String, Object> checkMap = new HashMap<>();
        checkMap.put("手机号", user.getMobile());
        checkMap.put("邮箱", user.getEmail());
        checkMap.put("身份证", user.getIdCard());
        for (Entry<String, Object> entry : checkMap.entrySet()) {
		    CommonResult<String> checkResult = checkExist(entry.getKey(),entry.getValue(),user.getId());
		    if(checkResult != null) {
		    	return checkResult;
		    }
        }
		return baseService.saveUserMoreInfo(userVo);
	}
	
	/**
	 * 查询用户和组织信息（用户选择器接口）
	 */
	@PostMapping(value = "/users/queryUserWithOrg")
	@Operation(summary = "查询用户和组织信息（用户选择器接口）", description = "查询用户和组织信息（用户选择器接口）")
	public PageList<UserOrgPostJobVO> queryUserWithOrg(@RequestBody QueryFilter<User> filter)throws Exception{
		// The service result is kept and each row is mapped through toOrgVO into a
		// UserOrgPostJobVO.
		return baseService.queryUserWithOrg(filter).transRowsType(p -> userConvert.toOrgVO(p));
	}
	
	/**
	 * 获取最近用户列表(用户选择器)
	 * @return
	 * @throws Exception
	 */
	@PostMapping(value = "/queryUserWithSelectorLog")
	@Operation(summary = "获取最近用户列表(用户选择器)", description = "获取最近用户列表(用户选择器)")
	public PageList<UserOrgPostJobVO> queryUserWithSelectorLog() throws Exception{
		// Takes no filter; which users count as recent is decided by the service.
		return baseService.queryUserWithSelectorLog();
	}
	
	/**
	 * 批量上传用户签章
	 * @param repeatConver
	 * @return
	 * @throws Exception
	 */
	@PostMapping(value = "/importSignature")
	@Operation(summary = "批量导入签章", description = "批量导入签章")
	public CommonResult<String> importSignature(@RequestParam MultipartFile file,@RequestParam Optional<Boolean> repeatConver) throws Exception{
		// When repeatConver is absent it defaults to true here, whereas importExcelUser defaults
		// it to false.
		return baseService.importSignature(file, repeatConver.orElse(true));
	}
	
	/**
	 * 下载用户角色，组织，岗位关系导入模板
	 * @param response
	 * @throws Exception
	 */
	@PostMapping(value = "/downloadTemplate")
	@Operation(summary = "下载模板", description = "下载模板")
	public void export(HttpServletResponse response)throws Exception {
		// The template is read from the classpath on each request, parsed as a workbook and
		// written back out unchanged.
		InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream("template/importOrgUser.xlsx");
		XSSFWorkbook workBook = new XSSFWorkbook(inputStream);
		// The Chinese file name is URL-encoded as UTF-8 so it can travel in a header; it is sent
		// both in Content-Disposition and in a separate filename header.
		String filedisplay = URLEncoder.encode("用户导入模板.xlsx", "utf-8");
		response.setContentType("APPLICATION/OCTET-STREAM");
		// Lets client script on another origin read the Content-Disposition header.
		response.setHeader("Access-Control-Expose-Headers", "Content-Disposition");
		response.addHeader("Content-Disposition", "attachment;filename=" + filedisplay);
		response.addHeader("filename", filedisplay);
		OutputStream os = null;
		try {
			os = response.getOutputStream(); // 取得输出流
			workBook.write(os); // 写到输出流
			os.flush();
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
			// The stack trace is printed and the exception rethrown, so the request still fails.
			throw e;
		}finally {
			// The finally block closes the stream and the workbook whether or not writing
			// succeeded.
			if(os!=null) {
				os.close();
			}
			workBook.close();
		}
	}
	
	/**
     * excel导入用户
	 * @throws Exception 
     */
    @PostMapping("users/importExcelUser")
    @Operation(summary = "导入Excel用户", description = "导入Excel用户")
    @Parameters({
        @Parameter(name = "importDemId", description = "导入的维度编码", required = true, in = ParameterIn.QUERY),
        @Parameter(name = "file", description = "导入的文件", required = true,  in = ParameterIn.QUERY),
        @Parameter(name = "repeatConver", description = "是否覆盖导入", required = true,  in = ParameterIn.QUERY)
      })
    public CommonResult<String> importExcelUser(@RequestParam String importDemId,@RequestParam MultipartFile file,@RequestParam Optional<Boolean> repeatConver) throws Exception {
    	// importDemId selects the dimension for the import; overwrite defaults to false when
    	// repeatConver is absent.
    	return userImportManager.importExcelUser(file,importDemId,repeatConver.orElse(false));
    }
    
    /**
     * excel用户导出
     * @param users
     * @param httpServletResponse
     * @throws Exception
     */
    @PostMapping("user/excelExport")
    @Operation(summary = "导出用户", description = "导出用户")
    public void excelExport(@RequestBody List<String> users, HttpServletResponse httpServletResponse)throws Exception {
        // Building the workbook and writing it to the response are left to userImportManager.
        userImportManager.userExport(users, httpServletResponse);
    }
	
    /**
     * 根据用户id，获取用户头像
     * @param userId
     * @return
     * @throws Exception
     */
	@GetMapping("/user/avatar/{userId}")
	@Operation(summary = "根据用户id，获取用户头像", description = "根据用户id，获取用户头像")
	@Parameters({
       @Parameter(name = "userId", description = "用户id", required = true, in = ParameterIn.PATH)
    })
	public CommonResult<String> getAvatar(@PathVariable String userId) throws Exception{
		// Stays empty when the user is missing, has no photo, or the stored bytes are not found,
		// so the result is ok in each case.
		String photoByte = "";
		User user = baseService.get(userId);
		if (ObjUtil.isNotEmpty(user) && StrUtil.isNotEmpty(user.getPhoto())){
			// The user's photo field holds a bytearray id; the stored bytes are returned
			// Base64-encoded.
			Bytearray byt = bytearrayManager.get(user.getPhoto());
			if(byt!=null){
				photoByte = Base64.encode(byt.getBytes());
			}
		}
		return CommonResult.ok().value(photoByte);
	}
	
	@GetMapping("/user/signature/{userId}")
	@Operation(summary = "根据用户id获取签章图片", description = "根据用户id获取签章图片")
	@Parameters({
       @Parameter(name = "userId", description = "用户id", required = true, in = ParameterIn.PATH)
    })
	public String signature(@PathVariable String userId) throws Exception{
		// Any further seal rows for the user are ignored; only the first one's file is read.
		List<ElectronicSeal> seal = electronicSealManager.lambdaQuery().eq(ElectronicSeal::getUserId, userId).list();
		if (ObjUtil.isEmpty(seal)){
			// Returns a bare Base64 string, not a CommonResult as getAvatar does, and an empty
			// string when there is no seal or file.
			return "";
		}
		String signature ="";
		Bytearray byt = bytearrayManager.get(seal.get(0).getFileId());
		if(byt!=null){
			signature = Base64.encode(byt.getBytes());
		}
		return signature;
	}
	
	@PostMapping("/user/validSignaturePwd")
	@Operation(summary = "验证用户签章密码", description = "验证用户签章密码")
	public boolean validSignaturePwd(@RequestBody String pwd) throws Exception{
		// The body is taken as the raw RSA-encrypted password; a user with no seal gets an
		// exception rather than false.
		String currentUserId = baseContext.getCurrentUserId();
		List<ElectronicSeal> seal = electronicSealManager.lambdaQuery().eq(ElectronicSeal::getUserId, currentUserId).list();
		if (ObjUtil.isEmpty(seal)){
			throw new BaseException("当前用户尚未配置签章");
		}
		String password = seal.get(0).getPassword(); 
		// A seal without a stored password always yields false, and the encoder is only called
		// when one exists.
		return StrUtil.isNotEmpty(password) && passwordEncoder.matches(RSAUtil.Decrypt(pwd), password);
	}
	
	@GetMapping("/user/signatureConfig")
	@Operation(summary = "根据用户id获取签章图片", description = "根据用户id获取签章图片")
	public ElectronicSeal signatureConfig() throws Exception{
		// Builds a new ElectronicSeal holding only the settings the caller may see, so the stored
		// password and file id are not returned.
		String userId = baseContext.getCurrentUserId();
		List<ElectronicSeal> seal = electronicSealManager.lambdaQuery().eq(ElectronicSeal::getUserId, userId).list();
		if (ObjUtil.isEmpty(seal)){
			return null;
		}
		ElectronicSeal electronicSeal = seal.get(0);
		ElectronicSeal config = new ElectronicSeal();
		config.setAllowFree(electronicSeal.getAllowFree());
		// With allowFree 0 only that flag is returned; otherwise the caller's IP must equal the IP
		// saved with the settings.
		if(config.getAllowFree()==0){
			return config;
		}
		HttpServletRequest req = HttpUtil.getRequest();
		String ipAddr = HttpUtil.getIpAddr(req);
		if(!ipAddr.equals(electronicSeal.getSetIp())){
			return config;
		}
		// Saved settings apply for one calendar month from setTime: saved at time T, isFree or
		// hideConfirm is returned until T plus one month, after which only allowFree is sent.
		if(electronicSeal.getIsFree()==1){
			if(electronicSeal.getSetTime().plusMonths(1).isAfter(LocalDateTime.now())){
				config.setIsFree(1);
			}
		} else {
			if(electronicSeal.getSetTime().plusMonths(1).isAfter(LocalDateTime.now())){
				config.setHideConfirm(electronicSeal.getHideConfirm());
			}
		}
		return config;
	}
	
	@PostMapping("/user/updateSignatureConfig")
	@Operation(summary = "更新签章设置", description = "更新签章设置")
	public CommonResult<String> updateSignatureConfig(@RequestBody ElectronicSeal config) throws Exception{
		// Returns null rather than an error when the current user has no seal.
		String userId = baseContext.getCurrentUserId();
		List<ElectronicSeal> seal = electronicSealManager.lambdaQuery().eq(ElectronicSeal::getUserId, userId).list();
		if (ObjUtil.isEmpty(seal)){
			return null;
		}
		ElectronicSeal electronicSeal = seal.get(0);
		// Only hideConfirm and isFree come from the body; the time and caller IP are recorded with
		// them, which restarts the one-month window that signatureConfig checks and ties it to
		// this IP.
		electronicSeal.setHideConfirm(config.getHideConfirm());
		electronicSeal.setSetTime(LocalDateTime.now());
		electronicSeal.setIsFree(config.getIsFree());
		HttpServletRequest req = HttpUtil.getRequest();
		String ipAddr = HttpUtil.getIpAddr(req);
		electronicSeal.setSetIp(ipAddr);
		// The first seal row is updated in place with the new settings.
		electronicSealManager.update(electronicSeal);
		return CommonResult.ok();
	}
	
	
}
