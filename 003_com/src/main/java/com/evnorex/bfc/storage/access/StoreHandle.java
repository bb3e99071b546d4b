package com.evnorex.bfc.storage.access;

/**
 * A store's login module, which its LoginAuthenticatorFactory makes from the repository's
 * LoginAuthenticator settings.
 */
public interface StoreHandle {
}
