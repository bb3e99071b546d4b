/*
 * Receives an error message with its exception; DatabaseManager passes one to its SqlExecutor
 * base.
 */
package com.evnorex.common.text;

public interface ErrorHandler2
{
    void onError(String errorMessage,Exception e);
}
