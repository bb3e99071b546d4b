package com.evnorex.bfc.storage.access;

/**
 * A store's user browser module, which its StoreRepositoryFactory makes from the repository's
 * UserBrowser settings.
 */
public interface StoreRepository {
}
