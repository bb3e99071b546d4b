/*
 * Adds to IComToggle a single ComEnumFlags property, read by getBorder and written by setBorder,
 * each able to throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IListFormat extends IComToggle
{
	String INTERFACE_IDENTIFIER = StringDecryptor.decrypt("");

	ComEnumFlags getBorder() throws ComException;

	void setBorder(ComEnumFlags value) throws ComException;

}
