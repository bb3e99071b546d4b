/*
 * Declares an IDispatch-based interface that reads and writes four flags (enabled, visible, locked
 * and saved), each as a VariantBool. Every call can throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ApplicationDispatch5 extends IDispatch {
	String lookupName = StringDecryptor.decryptXorString("");

	void setEnabled(VariantBool enabled) throws ComException;

	VariantBool getEnabled() throws ComException;

	void setVisible(VariantBool visible) throws ComException;

	VariantBool getVisible() throws ComException;

	/**
	 * The locked flag is read through isLocked, not a get-prefixed method like the other three
	 * flags.
	 */
	VariantBool isLocked() throws ComException;

	void setLocked(VariantBool locked) throws ComException;

	VariantBool getSaved() throws ComException;

	void setSaved(VariantBool saved) throws ComException;

}
