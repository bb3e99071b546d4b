/*
 * Declares a dispatch interface whose eight getters each read one boolean value of the COM object
 * as a VariantBool, any of which may fail with ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IFlags extends IDispatch
{

	/**
	 * Evaluated once when the interface initializes.
	 */
	String INTERFACE_IDENTIFIER = StringDecryptor.decrypt("");

	VariantBool getEnabled() throws ComException;

	VariantBool isProtected() throws ComException;

	VariantBool isVisible() throws ComException;

	VariantBool isHidden() throws ComException;

	VariantBool isLocked() throws ComException;

	VariantBool isSaved() throws ComException;

	VariantBool isReadOnly() throws ComException;

	VariantBool isFixed() throws ComException;
}
