/*
 * Central user service. It covers password changes, signature images and seal passwords, the
 * combined save of a user with roles, organizations and posts, and queries that attach each user's
 * organization row. Passwords written here pass through PasswordEncoder, and add or update event
 * tasks are queued after user writes. orgRows feeds both getUserMoreInfo and withOrgInfo, and
 * withOrgInfo is public so other managers can decorate pages of users with it.
 */
package com.branovik.uc.core.user.manager.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.context.BaseContext;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.enums.entity.QueryOP;
import com.branovik.base.core.utils.BeanUtil;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.bytearray.manager.BytearrayManager;
import com.branovik.uc.core.bytearray.model.Bytearray;
import com.branovik.uc.core.org.manager.OrgManager;
import com.branovik.uc.core.org.manager.OrgPostManager;
import com.branovik.uc.core.org.manager.OrgUserManager;
import com.branovik.uc.core.org.mapstruct.OrgConvert;
import com.branovik.uc.core.org.mapstruct.OrgPostConvert;
import com.branovik.uc.core.org.model.OrgUser;
import com.branovik.uc.core.org.vo.OrgPostVO;
import com.branovik.uc.core.org.vo.OrgVO;
import com.branovik.uc.core.role.manager.RoleManager;
import com.branovik.uc.core.role.mapstruct.RoleConvert;
import com.branovik.uc.core.role.model.Role;
import com.branovik.uc.core.role.vo.RoleVO;
import com.branovik.uc.core.user.dto.UserOrgPostJobDTO;
import com.branovik.uc.core.user.manager.ElectronicSealManager;
import com.branovik.uc.core.user.manager.UserManager;
import com.branovik.uc.core.user.manager.UserRoleManager;
import com.branovik.uc.core.user.manager.UserSelectorLogManager;
import com.branovik.uc.core.user.mapstruct.UserConvert;
import com.branovik.uc.core.user.model.ElectronicSeal;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.core.user.model.UserRole;
import com.branovik.uc.core.user.vo.AppUserInfoVO;
import com.branovik.uc.core.user.vo.BasicUserVO;
import com.branovik.uc.core.user.vo.UpdatePwdAndSealVO;
import com.branovik.uc.core.user.vo.UpdatePwdBaseVo;
import com.branovik.uc.core.user.vo.UpdatePwdVo;
import com.branovik.uc.core.user.vo.UserMoreInfoVO;
import com.branovik.uc.core.user.vo.UserOrgPostJobVO;
import com.branovik.uc.core.user.vo.UserRoleSaveVO;
import com.branovik.uc.core.user.vo.UserVO;
import com.branovik.uc.dao.UserDao;
import com.branovik.uc.params.user.UserPolymer;
import com.branovik.uc.core.event.enums.UcEventTypeEnum;
import com.branovik.uc.event.manager.UcSystemEventTaskManager;
import com.branovik.uc.params.org.UserSync;
import com.branovik.uc.params.user.UserVo;

import jakarta.annotation.Resource;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * 用户处理实现
 */
@Service("userManager")
public class UserManagerImpl extends BaseManagerImpl<UserDao, User> implements UserManager {
    @Resource
    UcSystemEventTaskManager ucSystemEventTaskManager;
    @Resource
    BaseContext baseContext;
    @Resource
    PasswordEncoder passwordEncoder;
    @Resource
    UserConvert userConvert;
    @Resource
    ElectronicSealManager electronicSealManager;
    @Resource
    BytearrayManager bytearrayManager;
    @Resource
    OrgUserManager orgUserManager;
    @Resource
    OrgManager orgManager;
    @Resource
    OrgPostManager orgPostManager;
    @Resource
    OrgConvert orgConvert;
    @Resource
    OrgPostConvert orgPostConvert;
    @Resource
    UserSelectorLogManager userSelectorLogManager;
    @Resource
    UserRoleManager userRoleManager;
    @Resource
    RoleManager roleManager;
    @Resource
    RoleConvert roleConvert;

    @Override
    public User getByAccount(String account) {
        // getOne with false returns the first match instead of throwing when several rows share an
        // account, and null when there is none.
        return getOne(new LambdaQueryWrapper<User>().eq(User::getAccount, account), false);
    }

    @Override
    public CommonResult<String> updateUserPwd(UpdatePwdVo updatePwdVo) {
        // Unlike userUpdatePwd, no old password is checked here; the account alone picks the user.
        if (StrUtil.isBlank(updatePwdVo.getNewPwd())) {
            throw new BaseException("新密码不能为空");
        }
        User user = getByAccount(updatePwdVo.getAccount());
        if (user == null) {
            throw new BaseException(String.format("用户[%s]不存在", updatePwdVo.getAccount()));
        }
        changePassword(user, updatePwdVo.getNewPwd());
        return new CommonResult<>(true, "修改密码成功");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> updatePwdAndSeal(UpdatePwdAndSealVO vo) {
        // The old password is checked and the new one saved first. A wrong old password throws,
        // and inside this transaction nothing else is saved.
        userUpdatePwd(vo);
        // With neither a signature nor a seal password the seal row is left untouched.
        if (StrUtil.isEmpty(vo.getSignature()) && StrUtil.isEmpty(vo.getSealPwd())) {
            return new CommonResult<>(true, "修改密码成功");
        }
        String userId = baseContext.getCurrentUserId();
        // With several seal rows the first is used; with none, a new row for the current user is
        // started.
        ElectronicSeal seal = electronicSealManager.getOne(
                new LambdaQueryWrapper<ElectronicSeal>().eq(ElectronicSeal::getUserId, userId), false);
        if (seal == null) {
            seal = new ElectronicSeal();
            seal.setUserId(userId);
        }
        if (StrUtil.isNotEmpty(vo.getSignature())) {
            // 可带 data:image/png;base64, 前缀
            String data = vo.getSignature().substring(vo.getSignature().indexOf(',') + 1);
            // Everything after the first comma is decoded, so both a data URL and plain base64
            // work. With no comma, indexOf gives -1 and the whole string is kept. The MIME decoder
            // also ignores line breaks.
            seal.setFileId(saveBytes("signature.png", Base64.getMimeDecoder().decode(data)));
        }
        if (StrUtil.isNotEmpty(vo.getSealPwd())) {
            // The seal password is hashed with the same encoder as login passwords.
            seal.setPassword(passwordEncoder.encode(vo.getSealPwd()));
        }
        electronicSealManager.saveOrUpdate(seal);
        return new CommonResult<>(true, "修改密码和签章成功");
    }

    @Override
    public CommonResult<String> userUpdatePwd(UpdatePwdBaseVo vo) {
        User user = currentUser();
        // matches compares the raw old password against the stored hash.
        if (!passwordEncoder.matches(vo.getOldPwd(), user.getPassword())) {
            throw new BaseException("原密码不正确");
        }
        changePassword(user, vo.getNewPwd());
        return new CommonResult<>(true, "修改密码成功");
    }

    private void changePassword(User user, String newPwd) {
        // Every password change also records when it happened.
        user.setPassword(passwordEncoder.encode(newPwd));
        user.setPwdCreateTime(LocalDateTime.now());
        updateById(user);
    }

    private User currentUser() {
        // The id comes from BaseContext. A missing row throws instead of returning null, so
        // callers can use the result directly.
        User user = get(baseContext.getCurrentUserId());
        if (user == null) {
            throw new BaseException("当前用户不存在");
        }
        return user;
    }

    @Override
    public UserMoreInfoVO getUserMoreInfo(String account) {
        User user = getByAccount(account);
        if (user == null) {
            throw new BaseException(String.format("用户[%s]不存在", account));
        }
        UserMoreInfoVO vo = new UserMoreInfoVO();
        vo.setUser(userConvert.toVO(user));
        // Role ids are deduplicated before loading, and roles that can no longer be found are
        // dropped.
        vo.setRoles(userRoleManager.lambdaQuery().eq(UserRole::getUserId, user.getId()).list().stream().map(UserRole::getRoleId)
                .distinct().map(roleManager::get).filter(Objects::nonNull).map(roleConvert::toVO).toList());
        List<UserOrgPostJobDTO> rows = orgRows(List.of(user.getId()));
        // Sorting on the negated master flag puts master rows first, since false orders before
        // true. The sort is stable, so the main organization heads the org list and the other rows
        // keep their order.
        rows.sort(Comparator.comparing(row -> !isMaster(row)));
        // Org and post ids keep first-seen order, so the repeats produced by several post rows
        // collapse. Rows without a post give null post ids, which are filtered out.
        vo.setOrgs(distinct(rows, UserOrgPostJobDTO::getOrgId).stream().map(orgManager::get).filter(Objects::nonNull)
                .map(orgConvert::toVO).toList());
        vo.setPosts(distinct(rows, UserOrgPostJobDTO::getPostId).stream().map(orgPostManager::get).filter(Objects::nonNull)
                .map(orgPostConvert::toVO).toList());
        return vo;
    }

    @Override
    public AppUserInfoVO getAppUserInfo(String account) {
        AppUserInfoVO vo = BeanUtil.copyProperties(getUserMoreInfo(account), AppUserInfoVO.class);
        return vo;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> saveUserMoreInfo(UserMoreInfoVO userVo) {
        UserVO vo = userVo.getUser();
        // Either an id, which means update, or a non-blank account, which means insert, must be
        // given.
        if (vo == null || (StrUtil.isEmpty(vo.getId()) && StrUtil.isBlank(vo.getAccount()))) {
            throw new BaseException("账号不能为空");
        }
        User user = userConvert.toDTO(vo);
        // Any password time from the input is discarded. It is set below only when a password is
        // actually encoded.
        user.setPwdCreateTime(null);
        if (StrUtil.isEmpty(user.getId())) {
            // A new user gets an encoded password and its time only when a password is given.
            // Status defaults to normal.
            if (StrUtil.isNotEmpty(vo.getPassword())) {
                user.setPassword(passwordEncoder.encode(vo.getPassword()));
                user.setPwdCreateTime(LocalDateTime.now());
            }
            if (user.getStatus() == null) {
                user.setStatus(User.STATUS_NORMAL);
            }
            save(user);
            // An add event is queued with the saved user, and an update event on the other branch.
            ucSystemEventTaskManager.addEventTasks(UcEventTypeEnum.USER_ADD, user);
        } else {
            User old = get(user.getId());
            if (old == null) {
                throw new BaseException("用户不存在");
            }
            // 账号和密码不在这里修改
            user.setAccount(old.getAccount());
            user.setPassword(null);
            updateById(user);
            ucSystemEventTaskManager.addEventTasks(UcEventTypeEnum.USER_UPDATE, user);
        }
        // A null role list leaves roles untouched, while an empty list removes them all, because
        // notIn applies only when roleIds is non-empty. For example, roles [] deletes every
        // relation of the user, and roles [A] deletes all but A.
        if (userVo.getRoles() != null) {
            List<String> roleIds = userVo.getRoles().stream().map(RoleVO::getId).distinct().toList();
            userRoleManager.lambdaUpdate().eq(UserRole::getUserId, user.getId())
                    .notIn(!roleIds.isEmpty(), UserRole::getRoleId, roleIds).remove();
            // saveUserRoles skips roles the user already holds, so surviving relations are not
            // duplicated.
            roleIds.forEach(roleId -> {
                UserRoleSaveVO saveVO = new UserRoleSaveVO();
                saveVO.setRoleId(roleId);
                saveVO.setUserIds(List.of(user.getId()));
                userRoleManager.saveUserRoles(saveVO);
            });
        }
        if (userVo.getOrgs() != null) {
            List<String> orgIds = userVo.getOrgs().stream().map(OrgVO::getId).distinct().toList();
            // Only organizations no longer listed are removed. For example, old [A, B] and new [B,
            // C] removes A, and then addUserOrg receives B and C.
            List<String> oldOrgIds = orgUserManager.lambdaQuery().eq(OrgUser::getUserId, user.getId()).list().stream()
                    .map(OrgUser::getOrgId).distinct().toList();
            orgUserManager.removeUserOrg(user.getId(), oldOrgIds.stream().filter(id -> !orgIds.contains(id)).toList());
            if (!orgIds.isEmpty()) {
                orgUserManager.addUserOrg(List.of(user.getId()), orgIds);
            }
        }
        if (userVo.getPosts() != null) {
            List<String> postIds = userVo.getPosts().stream().map(OrgPostVO::getId).distinct().toList();
            // Posts are read from relId of the org-user rows. Each post no longer listed is
            // removed separately.
            orgUserManager.lambdaQuery().eq(OrgUser::getUserId, user.getId()).isNotNull(OrgUser::getRelId).list().stream()
                    .map(OrgUser::getRelId).filter(id -> !postIds.contains(id))
                    .forEach(postId -> orgUserManager.removePostUser(postId, List.of(user.getId())));
            if (!postIds.isEmpty()) {
                orgUserManager.addUserPost(List.of(user.getId()), postIds);
            }
        }
        // The main organization is set last, once the organization relations exist, and it is
        // always the first one listed.
        if (userVo.getOrgs() != null && !userVo.getOrgs().isEmpty()) {
            orgUserManager.setMainOrg(userVo.getOrgs().get(0).getId(), List.of(user.getId()));
        }
        return new CommonResult<>(true, "保存用户成功", user.getId());
    }

    /**
     * 用户的组织关系行（连同岗位、职务）
     */
    private List<UserOrgPostJobDTO> orgRows(List<String> userIds) {
        QueryFilter<UserOrgPostJobDTO> filter = QueryFilter.build();
        // All rows are read without paging, filtered on the user id column of the uou alias.
        filter.withOutPage();
        filter.addFilter("uou.USER_ID_", userIds, QueryOP.IN);
        // The rows are copied into a new ArrayList because getUserMoreInfo sorts the result in
        // place.
        return new ArrayList<>(orgUserManager.queryUserOrgPostJob(filter, false).getRows());
    }

    private static boolean isMaster(UserOrgPostJobDTO row) {
        // Comparing with Integer.valueOf(1) tolerates a null flag, which counts as not master.
        return Integer.valueOf(1).equals(row.getIsMaster());
    }

    private static List<String> distinct(List<UserOrgPostJobDTO> rows, Function<UserOrgPostJobDTO, String> id) {
        return rows.stream().map(id).filter(Objects::nonNull).distinct().toList();
    }

    @Override
    public CommonResult<String> saveBasic(BasicUserVO basic) {
        User user = currentUser();
        user.setMobile(basic.getMobile());
        user.setEmail(basic.getEmail());
        user.setIdCard(basic.getIdCard());
        updateById(user);
        // Only mobile, email and id card of the current user change, and then an update event is
        // queued.
        ucSystemEventTaskManager.addEventTasks(UcEventTypeEnum.USER_UPDATE, user);
        return new CommonResult<>(true, "保存成功");
    }

    @Override
    public PageList<User> queryWithLogicDelete(QueryFilter<User> queryFilter) {
        boolean paged = queryFilter.getPageBean() != null;
        // Without a page bean, a Page of size -1 with no count query fetches every row. That
        // result is then wrapped as a plain list.
        IPage<User> page = paged ? convert2IPage(queryFilter.getPageBean()) : new Page<>(1, -1, false);
        IPage<User> result = baseMapper.queryWithLogicDelete(page, convert2Wrapper(queryFilter, User.class));
        return paged ? new PageList<>(result) : new PageList<>(result.getRecords());
    }

    @Override
    public PageList<UserOrgPostJobDTO> queryUserWithOrg(QueryFilter<User> queryFilter) {
        return withOrgInfo(query(queryFilter));
    }

    @Override
    public PageList<UserOrgPostJobDTO> withOrgInfo(PageList<User> users) {
        // 每个用户一行：有组织时取主组织那一行
        Map<String, UserOrgPostJobDTO> orgs = new HashMap<>();
        List<String> userIds = users.getRows().stream().map(User::getId).toList();
        if (!userIds.isEmpty()) {
            // merge keeps one row per user: a master row, once kept, stays, and otherwise the
            // newer row replaces it. For example, rows non-master, master, non-master keep the
            // master, while all-non-master rows keep the last one.
            orgRows(userIds).forEach(row -> orgs.merge(row.getUserId(), row, (old, other) -> isMaster(old) ? old : other));
        }
        // Users with no organization row are copied field by field into the DTO, so every user
        // still yields exactly one row.
        return users.transRowsType(user -> orgs.containsKey(user.getId()) ? orgs.get(user.getId())
                : BeanUtil.copyProperties(user, UserOrgPostJobDTO.class));
    }

    @Override
    public PageList<UserOrgPostJobVO> queryUserWithSelectorLog() {
        List<String> ids = userSelectorLogManager.getLogIds(UserSelectorLogManager.TYPE_USER);
        // Ids come newest first, but listByIds does not keep that order, so users are re-sorted by
        // their position in the id list. Ids with no user are simply absent.
        List<User> users = ids.isEmpty() ? new ArrayList<>() : new ArrayList<>(listByIds(ids));
        users.sort(Comparator.comparingInt(user -> ids.indexOf(user.getId())));
        return withOrgInfo(new PageList<>(users)).transRowsType(userConvert::toOrgVO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> importSignature(MultipartFile file, boolean repeatConver) throws IOException {
        if (file == null || file.isEmpty()) {
            throw new BaseException("请上传签章文件");
        }
        List<String> imported = new ArrayList<>();
        List<String> skipped = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(file.getInputStream())) {
            ZipEntry entry = zip.getNextEntry();
            // A stream with no zip entry is treated as a single image named after the account. It
            // is read from a new stream from the file, because the zip stream may already have
            // consumed part of it.
            if (entry == null) {
                // 不是 zip：单个图片，文件名即账号
                importOneSignature(file.getOriginalFilename(), file.getInputStream(), repeatConver, imported, skipped);
            }
            // Directories are skipped. Each file entry is read from the zip stream up to the end
            // of that entry.
            for (; entry != null; entry = zip.getNextEntry()) {
                if (!entry.isDirectory()) {
                    importOneSignature(entry.getName(), zip, repeatConver, imported, skipped);
                }
            }
        }
        String message = String.format("成功导入%d个签章", imported.size());
        if (!skipped.isEmpty()) {
            message += "，未导入：" + String.join("，", skipped);
        }
        return new CommonResult<>(true, message);
    }

    private void importOneSignature(String fileName, InputStream in, boolean repeatConver, List<String> imported,
                                    List<String> skipped) throws IOException {
        // The account is the file name without folders and without its last extension. For
        // example, sign\zhangsan.png gives zhangsan, and a/b.v1.png gives b.v1.
        String path = StrUtil.nullToEmpty(fileName).replace('\\', '/');
        String name = path.substring(path.lastIndexOf('/') + 1);
        String account = StrUtil.subBefore(name, ".", true);
        User user = getByAccount(account);
        if (user == null) {
            skipped.add(name + "（用户不存在）");
            return;
        }
        ElectronicSeal seal = electronicSealManager.getOne(
                new LambdaQueryWrapper<ElectronicSeal>().eq(ElectronicSeal::getUserId, user.getId()), false);
        if (seal == null) {
            seal = new ElectronicSeal();
            seal.setUserId(user.getId());
        } else if (StrUtil.isNotEmpty(seal.getFileId()) && !repeatConver) {
            skipped.add(name + "（已有签章）");
            return;
        }
        // The image file name, not the account, is stored as the byte array's name.
        seal.setFileId(saveBytes(name, in.readAllBytes()));
        electronicSealManager.saveOrUpdate(seal);
        imported.add(account);
    }

    private String saveBytes(String name, byte[] bytes) {
        Bytearray bytearray = new Bytearray();
        bytearray.setName(name);
        bytearray.setBytes(bytes);
        // The id is read after save, which fills in the generated id.
        bytearrayManager.save(bytearray);
        return bytearray.getId();
    }

    @Override
    public boolean checkUserPassword(String account, String password) {
        // An empty account, an unknown account or a null password all yield false without calling
        // the encoder.
        User user = StrUtil.isEmpty(account) ? null : getByAccount(account);
        return user != null && password != null && passwordEncoder.matches(password, user.getPassword());
    }

    @Override
    public IPage<UserVo> getUserVoList(QueryFilter<User> queryFilter) {
        // The filtered page is mapped row by row into UserVo by copying properties.
        return baseMapper.selectPage(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, User.class))
                .convert(user -> BeanUtil.copyProperties(user, UserVo.class));
    }

    @Override
    public IPage<UserVo> getUserSyncList(UserSync userSync) {
        return getUserVoList(userSync.toQueryFilter());
    }

    @Override
    public void updateIsDelete(String isDelete, String id) {
        baseMapper.updateIsDelete(isDelete, id);
    }

    @Override
    public User getByAccountIgnoreStatus(String account) {
        return baseMapper.getByAccountIgnoreStatus(account);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveUser(UserPolymer userPolymer) {
        User user = userPolymer.getUser();
        // Only an explicit TRUE adding flag creates a user, and a duplicate account is refused. A
        // null or false flag updates by id with the password cleared.
        if (Boolean.TRUE.equals(userPolymer.getAdding())) {
            if (getByAccount(user.getAccount()) != null) {
                throw new BaseException("账号已存在");
            }
            user.setPassword(passwordEncoder.encode(user.getPassword()));
            user.setPwdCreateTime(LocalDateTime.now());
            save(user);
        } else {
            user.setPassword(null);
            updateById(user);
        }
        // A null role list is treated as empty.
        for (Role given : userPolymer.getRoles() == null ? new ArrayList<Role>() : userPolymer.getRoles()) {
            // Roles are matched by code. An unknown code saves the given role object itself as a
            // new role.
            Role role = roleManager.getByCode(given.getCode());
            if (role == null) {
                role = given;
                roleManager.save(role);
            }
            // A relation is added only when the user does not hold the role yet, so repeating the
            // call does not duplicate it.
            if (userRoleManager.lambdaQuery().eq(UserRole::getUserId, user.getId()).eq(UserRole::getRoleId, role.getId()).count() == 0) {
                UserRole userRole = new UserRole();
                userRole.setUserId(user.getId());
                userRole.setRoleId(role.getId());
                userRoleManager.save(userRole);
            }
        }
    }
}
