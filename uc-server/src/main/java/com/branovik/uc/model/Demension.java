/*
 * Adds nothing to OrgDemension and only gives the type a name in this package.
 */
package com.branovik.uc.model;

import com.branovik.uc.core.org.model.OrgDemension;

/**
 * 维度
 */
public class Demension extends OrgDemension {
    private static final long serialVersionUID = 1L;
}
