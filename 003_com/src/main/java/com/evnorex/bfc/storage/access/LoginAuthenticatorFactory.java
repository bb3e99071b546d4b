package com.evnorex.bfc.storage.access;

import java.util.Hashtable;

/**
 * Makes the login module of a store from the repository's LoginAuthenticator settings.
 */
public class LoginAuthenticatorFactory extends ModuleFactory {

    public LoginAuthenticatorFactory(Hashtable options) {
        super(options);
    }

    /** A new login module, or null when the settings name no class. */
    public StoreHandle create() throws Exception {
        return (StoreHandle) createModule();
    }
}
