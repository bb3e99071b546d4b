package com.evnorex.bfc.store.user;

/**
 * Decides for a store connector what its users may do; a connector that does its own checks
 * (such as BSQueryJDBCPermission) ignores it.
 */
public interface ConnectorPermissionManager {
}
