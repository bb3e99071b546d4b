package com.evnorex.bfc.util.error;

/**
 * A component whose failures are described by ErrorMessage objects.
 */
public interface ErrorMessageAware {
}
