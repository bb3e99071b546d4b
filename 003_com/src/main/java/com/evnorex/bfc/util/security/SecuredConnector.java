package com.evnorex.bfc.util.security;

import com.evnorex.bfc.store.user.ConnectorPermissionManager;

/**
 * A store connector that checks what its login user may do: it takes the user from the request
 * it serves.
 */
public interface SecuredConnector {

    /** Takes the login user from the session of the request (a servlet request, or null). */
    void setRequest(Object request);

    void setConnectorPermissionManager(ConnectorPermissionManager manager) throws Exception;
}
