/*
 * Adds to IComToggle one BStr property with a getter and a setter, both reporting failures as
 * ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IStyleDispatch extends IComToggle
{
	String INTERFACE_IDENTIFIER = StringDecryptor.decrypt("");

	BStr getStyleName() throws ComException;

	void setStyleName(BStr value) throws ComException;

}
