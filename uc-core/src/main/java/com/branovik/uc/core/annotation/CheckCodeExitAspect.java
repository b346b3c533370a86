/*
 * Runs before every method carrying CheckCodeExit and throws a BaseException when another row of
 * the given entity already holds the code. It evaluates the path against the method's arguments by
 * name and derives an id expression from the same object. It then counts the rows that have that
 * code, leaving out the record's own row when an id is present. A null or blank code skips the
 * check.
 */
package com.branovik.uc.core.annotation;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.extension.toolkit.Db;
import com.branovik.base.core.common.exception.bean.BaseException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.context.expression.MethodBasedEvaluationContext;
import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * 处理 {@link CheckCodeExit}：编码已被另一条记录使用时拒绝保存
 */
@Aspect
@Component
public class CheckCodeExitAspect {
    private final ExpressionParser parser = new SpelExpressionParser();

    @Before("@annotation(checkCodeExit)")
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void check(JoinPoint joinPoint, CheckCodeExit checkCodeExit) {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        MethodBasedEvaluationContext context = new MethodBasedEvaluationContext(null, signature.getMethod(),
                joinPoint.getArgs(), new DefaultParameterNameDiscoverer());
        String path = checkCodeExit.path();
        Object code = parser.parseExpression(path).getValue(context);
        if (code == null || !StringUtils.hasText(code.toString())) {
            return;
        }
        // Keeps everything up to the last dot and appends id, so #roleVO.code becomes #roleVO.id.
        // A path without a dot gives just id.
        String idPath = path.substring(0, path.lastIndexOf('.') + 1) + "id";
        // Each dot becomes ?., so a null object along the path yields a null id instead of an
        // exception.
        Object id = parser.parseExpression(idPath.replace(".", "?.")).getValue(context);
        Class modelClass = checkCodeExit.modelClass();
        TableInfo tableInfo = TableInfoHelper.getTableInfo(modelClass);
        // Uses the column mapped to the entity property named code, or CODE_ when the entity maps
        // no such property.
        String codeColumn = tableInfo.getFieldList().stream().filter(field -> "code".equals(field.getProperty()))
                .findFirst().map(field -> field.getColumn()).orElse("CODE_");
        QueryWrapper wrapper = new QueryWrapper();
        wrapper.setEntityClass(modelClass);
        wrapper.eq(codeColumn, code);
        // Without an id, any row with the code counts as a clash. With an id, its own row is
        // excluded, so saving a record again with its unchanged code passes.
        if (id != null && StringUtils.hasText(id.toString())) {
            wrapper.ne(tableInfo.getKeyColumn(), id);
        }
        if (Db.count(wrapper) > 0) {
            throw new BaseException("编码[" + code + "]已存在");
        }
    }
}
