/*
 * Org service type with no methods of its own.
 */
package com.branovik.uc.feign.client.service;

public interface OrgRestService {
}
