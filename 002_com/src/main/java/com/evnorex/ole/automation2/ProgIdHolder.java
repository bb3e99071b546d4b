/*
 * IDispatch subtype that adds only a ProgID constant, computed once from the
 * StringDecryptor.decrypt result.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;

import unnamed.StringDecryptor;

public interface ProgIdHolder extends IDispatch {

    String PROG_ID = StringDecryptor.decrypt("");
}
