/*
 * Automation interface over ObjectBase, and so over IDispatch, that adds getter and setter pairs
 * for two Int32 values and one ComEnumStates value; each call may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface ObjectAccess extends ObjectBase {

    public final static String sourceId = StringDecoder.decryptXorString("");

    ComEnumStates getHost() throws ComException;

    void setLimit(Int32 Limit) throws ComException;

    Int32 getMode() throws ComException;

    Int32 getLimit() throws ComException;

    void setMode(Int32 format) throws ComException;

    void setHost(ComEnumStates Host) throws ComException;
}
