/*
 * Stores a security question and answer per user and uses them during account activation.
 * createOrUpdate upserts the question by USER_ID_, and getByUserId returns it with the answer
 * blanked. activateUser checks the account state, validates the new password against the default
 * strategy, then checks the old password. In one transaction it then stores the newly encoded
 * password, replaces the user's question records with a fresh one and updates the user.
 */
package com.branovik.uc.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.uc.dao.UserQuestionDao;
import com.branovik.uc.manager.PwdStrategyManager;
import com.branovik.uc.core.user.manager.UserManager;
import com.branovik.uc.manager.UserQuestionManager;
import com.branovik.uc.model.PwdStrategy;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.model.UserQuestion;
import com.branovik.uc.params.user.UserQuestionVo;

import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * <pre>
 * 描述：UC_USER_QUESTION 业务接口实现
 * </pre>
 */
@Service
public class UserQuestionManagerImpl extends BaseManagerImpl<UserQuestionDao, UserQuestion> implements UserQuestionManager {

    @Resource
    UserManager userManager;

    @Resource
    PwdStrategyManager pwdStrategyManager;

    /**
     * Checks the entered old password against the user's stored encoded password, and encodes the
     * new password before it is stored.
     */
    @Autowired
    PasswordEncoder passwordEncoder;

    /**
     * Lazily injected UserQuestionManager through which activateUser saves the new question,
     * instead of calling save on this.
     */
    @Resource
    @Lazy
    UserQuestionManager userQuestionManager;

    @Override
    public UserQuestion getDetail(String id) {
        return get(id);
    }

    @Override
    @Transactional
    public CommonResult<String> createOrUpdate(UserQuestion userQuestion) {
        // A missing userId returns an error result instead of throwing, so nothing is queried or
        // written.
        if (StringUtil.isEmpty(userQuestion.getUserId())){
            return CommonResult.error().message("用户id不能为空！");
        }

        QueryWrapper<UserQuestion> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("USER_ID_", userQuestion.getUserId());

        UserQuestion oldUserQuestion = baseMapper.selectOne(queryWrapper);

        // An existing row for the user is updated in place with only the question and answer,
        // keeping its own id; otherwise the incoming record is saved with a fresh id.
        if(BeanUtils.isNotEmpty(oldUserQuestion)){
            oldUserQuestion.setUserQuestion(userQuestion.getUserQuestion());
            oldUserQuestion.setUserSulotion(userQuestion.getUserSulotion());

            updateById(oldUserQuestion);

            return CommonResult.ok().message("更新用户密保问题成功");
        }

        userQuestion.setId(UniqueIdUtil.getSuid());

        save(userQuestion);

        return CommonResult.ok().message("添加用户密保问题成功");
    }

    /**
     * 激活用户：校验并修改密码，重新创建用户密保问题
     * @param userQuestionVo
     * @return
     * @throws Exception
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> activateUser(UserQuestionVo userQuestionVo) throws Exception {

        String account = userQuestionVo.getAccount();
        if(StringUtil.isEmpty(account)){
            return new CommonResult<String>(false, "账号不能为空！", "");
        }
        User user = userManager.getByAccount(account);
        if (BeanUtils.isEmpty(user)) {
            return new CommonResult<String>(false, "账号不存在！", "");
        }
        String oldPwd = userQuestionVo.getOldPwd();
        String newPwd = userQuestionVo.getNewPwd();
        String userQuestion = userQuestionVo.getUserQuestion();
        String userSulotion = userQuestionVo.getUserSulotion();

        // Only status 1 continues. Status 0 is reported as disabled, -1 as not activated and any
        // other value as having left, each as a failure result with nothing changed.
        if (user.getStatus() != 1) {
            String stateStr = "";
            if (user.getStatus() == 0 || user.getStatus() == -1) {
                stateStr = user.getStatus() == 0 ? "已被禁用" : "未激活";
            } else {
                stateStr = "已被离职";
            }

            return new CommonResult<String>(false, "用户" + stateStr + "，不能修改密码！", "");
        }

        // Input checks return at the first failure, in this order: both passwords present, new
        // differs from old, then question and answer present.
        if (StringUtil.isEmpty(oldPwd) || StringUtil.isEmpty(newPwd)) {
            return new CommonResult<String>(false, "新密码或者旧密码不能为空！", "");
        }

        if (newPwd.equals(oldPwd)) {
            return new CommonResult<String>(false, "新密码不能和旧密码一样！", "");
        }

        if (StringUtil.isEmpty(userQuestion) || StringUtil.isEmpty(userSulotion)){
            return new CommonResult<String>(false, "请填写密保问题以及问题答案！", "");
        }

        PwdStrategy pwdStrategy = pwdStrategyManager.getDefault();
        // The strategy applies only when a default exists and its enable value is 1. Minimum
        // length is checked first, so pwdLength 8 rejects "abc123" with the length message before
        // any rule regex runs.
        if (BeanUtils.isNotEmpty(pwdStrategy)) {
            int pwdRule = pwdStrategy.getPwdRule().shortValue();
            int pwdLength = pwdStrategy.getPwdLength().shortValue();
            int enable = pwdStrategy.getEnable().shortValue();

            if (enable == 1) {
                if (newPwd.length() < pwdLength) {
                    return new CommonResult<String>(false, "新密码长度不能小于" + pwdLength, "");
                }
                // Rule 2 needs a letter and a digit and allows only letters, digits and !@#$%^&*,
                // so "abc123" passes while "abcdef" and "abc-123" fail. Rule values other than 2,
                // 3 and 4 add no character check.
                if (pwdRule == 2) {
                    //同时包含数字和字母
                    String regex = "^(?=.*?[A-Za-z])(?=.*?\\d)[a-zA-Z\\d!@#$%^&*]+$";
                    boolean result = newPwd.matches(regex);
                    if (!result) {
                        return new CommonResult<String>(false, "新密码必须包含数字、字母！", "");
                    }
                } else if (pwdRule == 3) {
                    //包含数字和字母和特殊字符
                    String regex = "^(?=.*?[A-Za-z])(?=.*?\\d)(?=.*?[~!@#$%^&*()_+`\\-={}:\";'<>?,.\\/])[a-zA-Z\\d~!@#$%^&*()_+`\\-={}:\";'<>?,.\\/]*$";
                    // Rule 3 needs a letter, a digit and one special character from the listed
                    // set, and allows only those characters, so "abc123!" passes and "abc123"
                    // fails.
                    boolean result = newPwd.matches(regex);
                    if (!result) {
                        return new CommonResult<String>(false, "新密码必须包含数字、字母、特殊字符！", "");
                    }
                }else if (pwdRule==4){
                    //包含数字、大小写字母和特殊字符
                    String regex = "^(?=.*?[a-z])(?=.*?[A-Z])(?=.*?\\d)(?=.*?[~!@#$%^&*()_+`\\-={}:\";'<>?,.\\/])[a-zA-Z\\d~!@#$%^&*()_+`\\-={}:\";'<>?,.\\/]*$";
                    // Rule 4 also needs both a lower-case and an upper-case letter, so "Abc123!"
                    // passes while "abc123!" fails.
                    boolean result = newPwd.matches(regex);
                    if (!result) {
                        return new CommonResult<String>(false, "新密码必须包含数字、大小写字母、特殊字符！", "");
                    }
                }
            }
        }

        // The old password is verified only after all input and strategy checks. A mismatch throws
        // rather than returning a result, which rolls back the transaction, although nothing has
        // been written yet.
        if (!passwordEncoder.matches(oldPwd, user.getPassword())) {
            throw new RuntimeException("旧密码输入错误，请重新输入！");
        }

        // The user object changes only in memory here; userManager.update persists it at the end,
        // after the question records are replaced.
        user.setPassword(passwordEncoder.encode(newPwd));
        user.setPwdCreateTime(LocalDateTime.now());

        //删除其密保问题
        baseMapper.deleteByUserId(user.getId());

        // The new record, with a fresh id, takes the place of the user's question records removed
        // just above.
        UserQuestion insertUserQuestion =new UserQuestion();
        insertUserQuestion.setId(UniqueIdUtil.getSuid());
        insertUserQuestion.setUserId(user.getId());
        insertUserQuestion.setUserQuestion(userQuestion);
        insertUserQuestion.setUserSulotion(userSulotion);
        userQuestionManager.save(insertUserQuestion);

        userManager.update(user);

        return new CommonResult<String>(true, "账户激活成功！", "");
    }

    /**
     * 根据userId 获取密保问题
     * @param userId
     * @return
     */
    @Override
    public CommonResult<UserQuestion> getByUserId(String userId){
        QueryWrapper<UserQuestion> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("USER_ID_", userId);
        UserQuestion userQuestion = baseMapper.selectOne(queryWrapper);
        if (BeanUtils.isNotEmpty(userQuestion)) {
            // The answer is blanked before returning, so callers get only the question; a user
            // with no record still gets an ok result with a null value.
            userQuestion.setUserSulotion("");
        }
        return CommonResult.ok().value(userQuestion);
    }
}
