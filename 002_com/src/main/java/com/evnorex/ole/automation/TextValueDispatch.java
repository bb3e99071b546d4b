/*
 * Extends ComFlagHolder with one text property, read by getValue and written by setValue, both as
 * BStr.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface TextValueDispatch extends ComFlagHolder
{

	String progId = StringDecryptor.decrypt("");

	BStr getValue() throws ComException;

	void setValue(BStr value) throws ComException;

}
