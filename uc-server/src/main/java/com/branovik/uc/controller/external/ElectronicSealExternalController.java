/*
 * Publishes electronic-seal operations as external open-API endpoints under a path prefix read
 * from the openApi.prefix property. Every one is a POST that forwards its arguments unchanged to
 * ElectronicSealManager and returns the manager's result. The acting user is identified by the
 * xTifUuid parameter or by fields of the bound request objects. The parameter docs describe a flow
 * in which a file is uploaded, sealed by keyword, coordinate or seam, and then downloaded or
 * verified by the document id that a successful seal returns.
 */
package com.branovik.uc.controller.external;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.annotation.OpenApi;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.uc.core.user.manager.ElectronicSealManager;
import com.branovik.uc.params.seal.CoordinateSealVo;
import com.branovik.uc.params.seal.KeywordSealVo;
import com.branovik.uc.params.seal.OpenSeamSealVo;
import com.branovik.uc.params.seal.PageSealVo;
import com.branovik.uc.params.seal.SealConditionVo;
import com.branovik.uc.params.seal.VerifySealVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Map;

import jakarta.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 电子印章基础操作对外接口
 *
 */
@RestController
@RequestMapping("/${openApi.prefix}/electronicSeal/v1/")
@Api(tags = "对外电子印章接口")
@ApiGroup(group = "group_uc")
@OpenApi(moduleName = "uc模块", function = "对外电子印章接口")
public class ElectronicSealExternalController {

    /**
     * This is the sole collaborator: each endpoint below is a one-line delegation to this manager,
     * so any checking beyond request binding happens there.
     */
    @Autowired
    ElectronicSealManager electronicSealManager;

    @RequestMapping(value = "fileUpload",method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "文件上传操作", httpMethod = "POST", notes = "此接口用于上传待签章的文件(仅支持pdf或者otd)")
    @OpenApi(description = "文件上传操作")
    public CommonResult<String> fileUpload(@ApiParam(name = "file",value = "上传的文件流")@RequestParam MultipartFile file, @ApiParam(name = "xTifUuid", value = "用户唯一标识") @RequestParam String xTifUuid) throws Exception {
        // Both the multipart file and xTifUuid are required request parameters, so Spring rejects
        // the request before this call if either is absent.
        return electronicSealManager.fileUpload(file,xTifUuid);
    }

    @RequestMapping(value = "downloadFile",method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "文件下载操作", httpMethod = "POST", notes = "签章完成的文件下载接口(仅支持pdf或者otd)")
    @OpenApi(description = "文件下载操作")
    public byte[] downloadFile(@ApiParam(name = "documentPath",value = "签章成功返回的documentId")@RequestParam String documentPath, @ApiParam(name = "xTifUuid", value = "用户唯一标识") @RequestParam String xTifUuid) throws Exception {
        // Returns the raw file bytes instead of a CommonResult, so there is no result code here to
        // carry an error. The documentPath argument is documented as the document id returned by a
        // successful seal.
        return electronicSealManager.downloadFile(documentPath,xTifUuid);
    }

    @RequestMapping(value = "getSealByUserId",method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "根据用户唯一标识获取印章信息", httpMethod = "POST", notes = "根据用户唯一标识获取印章信息")
    @OpenApi(description = "根据用户唯一标识获取印章信息")
    public CommonResult<Map<String, Object>> getSealByUserId(@ApiParam(name = "xTifUuid", value = "用户唯一标识") @RequestParam String xTifUuid) throws Exception {
        // Looks up seals by the single user identifier without paging, in contrast to
        // getSealByOutUserId, which takes a paged request body.
        return electronicSealManager.getSealByUserId(xTifUuid);
    }

    @RequestMapping(value = "getSealByOutUserId",method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "根据用户唯一标识分页获取印章信息", httpMethod = "POST", notes = "根据用户唯一标识分页获取印章信息")
    @OpenApi(description = "根据用户唯一标识分页获取印章信息")
    public CommonResult<Map<String, Object>> getSealByOutUserId(@ApiParam(name = "pageSealVo", value = "获取签章分页对象")@Valid @RequestBody PageSealVo pageSealVo) throws Exception {
        // This is the only body-bound endpoint marked @Valid, so any bean-validation constraints
        // on PageSealVo are checked before the manager is called and a violating request never
        // reaches it. The other request bodies in this controller arrive unchecked.
        return electronicSealManager.getSealByOutUserId(pageSealVo);
    }

    @RequestMapping(value = "findSealByDeptIdAndSealMsg",method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "根据印章编码、印章名称、印章所属部门id查询印章信息", httpMethod = "POST", notes = "根据印章编码、印章名称、印章所属部门id查询印章信息")
    @OpenApi(description = "根据印章编码、印章名称、印章所属部门id查询印章信息")
    public CommonResult<Map<String, Object>> findSealByDeptIdAndSealMsg(@ApiParam(name = "sealConditionVo", value = "签章条件对象")@RequestBody SealConditionVo sealConditionVo) throws Exception {
        // Filtering by seal code, seal name and owning department, as the operation docs describe,
        // is done entirely inside the manager.
        return electronicSealManager.findSealByDeptIdAndSealMsg(sealConditionVo);
    }

    @RequestMapping(value = "dynamicSign",method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "查找关键字在文件内所在坐标位置，进行签章", httpMethod = "POST", notes = "查找关键字在文件内所在坐标位置，进行签章")
    @OpenApi(description = "关键字签章")
    public CommonResult<Map<String, Object>> dynamicSign(@ApiParam(name = "keywordSealVo", value = "关键字签章Vo")@RequestBody KeywordSealVo keywordSealVo) throws Exception {
        // For keyword sealing the operation docs say the manager finds the keyword's coordinates
        // in the file and stamps the seal there. The map in the result is whatever the manager
        // builds.
        return electronicSealManager.dynamicSign(keywordSealVo);
    }

    @RequestMapping(value = "coordinateSign",method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "坐标签章", httpMethod = "POST", notes = "坐标签章")
    @OpenApi(description = "坐标签章")
    public CommonResult<Map<String, Object>> coordinateSign(@ApiParam(name = "coordinateSealVo", value = "坐标签章Vo")@RequestBody CoordinateSealVo coordinateSealVo) throws Exception {
        // The coordinate-seal body is forwarded unchanged, and the outcome is reported in the
        // manager's returned map.
        return electronicSealManager.coordinateSign(coordinateSealVo);
    }

    @RequestMapping(value = "openSeamSign",method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "骑缝签章", httpMethod = "POST", notes = "骑缝签章")
    @OpenApi(description = "骑缝签章")
    public CommonResult<Map<String, Object>> openSeamSign(@ApiParam(name = "coordinateSealVo", value = "骑缝签章Vo")@RequestBody OpenSeamSealVo openSeamSealVo) throws Exception {
        // Seam sealing is likewise a plain pass-through of the request body to the manager.
        return electronicSealManager.openSeamSign(openSeamSealVo);
    }

    @RequestMapping(value = "verifySeal",method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "按文件编号验签", httpMethod = "POST", notes = "按文件编号验签")
    @OpenApi(description = "按文件编号验签")
    public CommonResult<Map<String, Object>> verifySeal(@ApiParam(name = "verifySealVo", value = "验签Vo")@RequestBody VerifySealVo verifySealVo) throws Exception {
        // Verification is by file number carried in VerifySealVo, per the operation docs, and its
        // outcome comes back in the returned map.
        return electronicSealManager.verifySeal(verifySealVo);
    }
}
