/*
 * Holds warehouse-centre and partner DTOs keyed by code. Both maps start empty, so the getters
 * return a non-null map unless a setter stores null. The hand-written setters return this for
 * chaining and take the place of @Data's void setters. They keep the passed map itself, not a
 * copy.
 */
package com.branovik.uc.dto;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;

/**
 * ClassName:AuthOrgCodeResultDto
 */
@Data
public class AuthOrgCodeResultDto implements Serializable {
    @Schema(description = "仓库中心映射" + "(key:编码)")
    private Map<String, WmsWhcenterDto> whcenterMap = new HashMap<>();
    @Schema(description = "货主映射" + "(key:编码)")
    private Map<String, WmsPartnerDto> partnerMap = new HashMap<>();

    public Map<String, WmsWhcenterDto> getWhcenterMap() {
        return this.whcenterMap;
    }

    public Map<String, WmsPartnerDto> getPartnerMap() {
        return this.partnerMap;
    }

    public AuthOrgCodeResultDto setWhcenterMap(final Map<String, WmsWhcenterDto> whcenterMap) {
        this.whcenterMap = whcenterMap;
        return this;
    }

    public AuthOrgCodeResultDto setPartnerMap(final Map<String, WmsPartnerDto> partnerMap) {
        this.partnerMap = partnerMap;
        return this;
    }
}
