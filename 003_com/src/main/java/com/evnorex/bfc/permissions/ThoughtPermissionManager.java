package com.evnorex.bfc.permissions;

/**
 * The brain server's thought permissions: the owner of a thought, the access levels its groups and
 * users have on it, and the generations around a thought as a user may see them. Only the owner of
 * a thought or an administrator changes them. Nothing reaches them through this type, so it names
 * no method; ThoughtPermissionManagerAdapter keeps its own.
 */
public interface ThoughtPermissionManager {
}
