/*
 * Dispatch interface that adds only a typeName constant to IDispatch and declares no methods.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecoder;

public interface BorderItem extends IDispatch
{
	final static String typeName = StringDecoder.decryptXorString("");

}
