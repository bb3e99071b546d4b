package com.evnorex.bfc.store;

/**
 * A composite of stores whose thoughts and stores a store validator checks.
 */
public interface StoreValidatorListener {
}
