package com.evnorex.common.text;

/**
 * Simple interface used to obtain information about database errors.
 */
public interface DbErrorListener {
    void onError(String errormsg, Exception exc);
}
