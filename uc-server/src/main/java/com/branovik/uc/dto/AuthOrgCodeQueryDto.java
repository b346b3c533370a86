/*
 * Carries lists of warehouse-centre codes and partner codes for a lookup, and @Data generates its
 * accessors, equals and hashCode.
 */
package com.branovik.uc.dto;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * ClassName:AuthOrgCodeQueryDto
 */
@Data
public class AuthOrgCodeQueryDto implements Serializable {
    @Schema(description = "仓库中心编码列表")
    private List<String> whcenterCodes;
    @Schema(description = "货主编码列表")
    private List<String> partnerCodes;

}
