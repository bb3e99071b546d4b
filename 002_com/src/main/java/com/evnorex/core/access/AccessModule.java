package com.evnorex.core.access;

/**
 * A module of the access layer that a request processor can be built from. The servlet-era
 * request handler does not support being built this way (its constructor that takes a module
 * always fails), so the type carries no operations.
 */
public interface AccessModule {
}
