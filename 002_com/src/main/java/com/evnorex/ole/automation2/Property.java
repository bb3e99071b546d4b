/*
 * Declares a dispatch interface with one ViewMode4-typed property: getValue reads it and
 * setShading takes the same type.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface Property extends IDispatch {
	String iid = StringDecryptor.decode("");

	ViewMode4 getValue() throws ComException;

	void setShading(ViewMode4 viewMode4) throws ComException;
}
