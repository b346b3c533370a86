/*
 * Supplies a force-offline duration in hours as a boxed Short, so callers must allow for null.
 */
package com.branovik.base.auth.security;

/**
 * 强制下线时长
 */
public interface ForceOfflineService {

    Short getForceOfflineHours();
}
