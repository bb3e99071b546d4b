/*
 * Extends IItem with read-only text getters returning BStr and a VariantBool active flag.
 * setVisible, the interface's only setter, writes a VariantBool, and every call may throw
 * ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface TextPropertiesDispatch extends IItem
{

	String progId = StringDecryptor.decrypt("");

	VariantBool isActive() throws ComException;

	BStr getHintText() throws ComException;

	BStr getHeaderText() throws ComException;

	BStr getColorText() throws ComException;

	BStr getFontText() throws ComException;

	BStr getFooterText() throws ComException;

	BStr getBackText() throws ComException;

	/**
	 * Takes a VariantBool value rather than a Java boolean.
	 */
	void setVisible(VariantBool value) throws ComException;



}
