package com.branovik.uc.core.user.manager;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.user.model.ElectronicSeal;
import com.branovik.uc.params.seal.CoordinateSealVo;
import com.branovik.uc.params.seal.KeywordSealVo;
import com.branovik.uc.params.seal.OpenSeamSealVo;
import com.branovik.uc.params.seal.PageSealVo;
import com.branovik.uc.params.seal.SealConditionVo;
import com.branovik.uc.params.seal.VerifySealVo;

import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * 电子签章处理接口
 */
public interface ElectronicSealManager extends BaseManager<ElectronicSeal> {

    /**
     * 上传待签章的文件到印章系统，返回文件在印章系统的路径
     */
    CommonResult<String> fileUpload(MultipartFile file, String xTifUuid);

    /**
     * 从印章系统下载文件
     */
    byte[] downloadFile(String documentPath, String xTifUuid);

    /**
     * 用户的印章
     */
    CommonResult<Map<String, Object>> getSealByUserId(String xTifUuid);

    /**
     * 分页取用户的印章
     */
    CommonResult<Map<String, Object>> getSealByOutUserId(PageSealVo pageSealVo);

    /**
     * 按印章编码、印章名称、所属部门取印章
     */
    CommonResult<Map<String, Object>> findSealByDeptIdAndSealMsg(SealConditionVo sealConditionVo);

    /**
     * 关键字签章
     */
    CommonResult<Map<String, Object>> dynamicSign(KeywordSealVo keywordSealVo);

    /**
     * 坐标签章
     */
    CommonResult<Map<String, Object>> coordinateSign(CoordinateSealVo coordinateSealVo);

    /**
     * 骑缝签章
     */
    CommonResult<Map<String, Object>> openSeamSign(OpenSeamSealVo openSeamSealVo);

    /**
     * 按文件编号验签
     */
    CommonResult<Map<String, Object>> verifySeal(VerifySealVo verifySealVo);
}
