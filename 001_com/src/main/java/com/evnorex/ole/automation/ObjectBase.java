/*
 * Root automation interface of this group: it extends IDispatch with a single StatusEnum getter
 * that may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface ObjectBase extends IDispatch {

    public final static String sourceId = StringDecoder.decryptXorString("");

    StatusEnum getSource() throws ComException;
}
