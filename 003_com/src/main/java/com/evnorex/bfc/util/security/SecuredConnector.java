package com.evnorex.bfc.util.security;

/**
 * A store connector that checks what its login user may do: it takes the user from the request
 * it serves. Nothing reaches a connector through this type, so it names no method; the connectors
 * keep their own.
 */
public interface SecuredConnector {
}
