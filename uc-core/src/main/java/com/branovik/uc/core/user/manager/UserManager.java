/*
 * Contract of the user manager, built on the base manager for User. It covers account lookups with
 * or without frozen or deleted users, three ways to change a password, and saving a user with
 * roles, organizations and posts that replace the old ones. It also covers freezing accounts,
 * importing signature images from a zip, and paged queries that feed user selectors and data sync.
 * Methods that change data for a caller return a CommonResult with a message, while lookups return
 * entities, view objects or pages.
 */
package com.branovik.uc.core.user.manager;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.user.dto.UserOrgPostJobDTO;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.core.user.vo.AppUserInfoVO;
import com.branovik.uc.core.user.vo.BasicUserVO;
import com.branovik.uc.core.user.vo.UpdatePwdAndSealVO;
import com.branovik.uc.core.user.vo.UpdatePwdBaseVo;
import com.branovik.uc.core.user.vo.UpdatePwdVo;
import com.branovik.uc.core.user.vo.UserMoreInfoVO;
import com.branovik.uc.core.user.vo.UserOrgPostJobVO;
import com.branovik.uc.params.org.UserSync;
import com.branovik.uc.params.user.UserPolymer;
import com.branovik.uc.params.user.UserVo;

import java.io.IOException;

import org.springframework.web.multipart.MultipartFile;

/**
 * 用户处理接口
 */
public interface UserManager extends BaseManager<User> {

    /**
     * 按账号取用户（不含已删除的）
     */
    User getByAccount(String account);

    /**
     * 管理员修改用户密码
     */
    CommonResult<String> updateUserPwd(UpdatePwdVo updatePwdVo);

    /**
     * 当前用户修改密码，同时设置签章
     */
    CommonResult<String> updatePwdAndSeal(UpdatePwdAndSealVO vo);

    /**
     * 当前用户修改密码，原密码须正确
     */
    CommonResult<String> userUpdatePwd(UpdatePwdBaseVo vo);

    /**
     * 用户及其角色、组织、岗位
     */
    UserMoreInfoVO getUserMoreInfo(String account);

    /**
     * 当前用户的信息：用户、角色、组织（含主组织）、岗位
     */
    AppUserInfoVO getAppUserInfo(String account);

    /**
     * 新增或修改用户，并把角色、组织、岗位换成传入的
     */
    CommonResult<String> saveUserMoreInfo(UserMoreInfoVO userVo);

    /**
     * 修改当前用户的手机号、邮箱、身份证号
     */
    CommonResult<String> saveBasic(BasicUserVO user);

    /**
     * 查询用户，包括已逻辑删除的
     */
    PageList<User> queryWithLogicDelete(QueryFilter<User> queryFilter);

    /**
     * 查询用户及其组织（用户选择器）
     */
    PageList<UserOrgPostJobDTO> queryUserWithOrg(QueryFilter<User> queryFilter);

    /**
     * 给一页用户补上组织信息
     */
    PageList<UserOrgPostJobDTO> withOrgInfo(PageList<User> users);

    /**
     * 当前用户最近选择过的用户（用户选择器）
     */
    PageList<UserOrgPostJobVO> queryUserWithSelectorLog();

    /**
     * 批量导入签章图片：zip 中每个文件以用户账号命名
     */
    CommonResult<String> importSignature(MultipartFile file, boolean repeatConver) throws IOException;

    /**
     * 账号和密码是否正确
     */
    boolean checkUserPassword(String account, String password);

    /**
     * 用户列表（数据同步）
     */
    IPage<UserVo> getUserVoList(QueryFilter<User> queryFilter);

    /**
     * Returns a page of UserVo chosen by the fields of a UserSync argument, while getUserVoList
     * takes a generic QueryFilter. Both return a MyBatis-Plus IPage rather than the PageList used
     * by the other queries.
     */
    IPage<UserVo> getUserSyncList(UserSync userSync);

    /**
     * 冻结（"1"）或解冻（"0"）用户
     */
    void updateIsDelete(String isDelete, String id);

    /**
     * 按账号取用户，冻结的也取
     */
    User getByAccountIgnoreStatus(String account);

    /**
     * 保存用户与其角色（按编码，没有的角色先新增）：adding 为真时新增用户，否则更新
     */
    void saveUser(UserPolymer userPolymer);
}
