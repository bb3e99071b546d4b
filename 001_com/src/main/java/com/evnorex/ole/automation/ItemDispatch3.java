/*
 * Declares an IDispatch-based interface for an item with a label, text, caption, tooltip, value
 * and parent, plus enabled, visible and locked flags and a reset call. String properties travel as
 * BStr, flags as VariantBool and the value as Variant. Every call can throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ItemDispatch3 extends IDispatch {

	String lookupName = StringDecryptor.decryptXorString("");

	BStr getLabel() throws ComException;

	/**
	 * The flags are read through is-prefixed methods here, and visible has no setter in this
	 * interface.
	 */
	VariantBool isEnabled() throws ComException;

	BStr getTooltip() throws ComException;

	ResponseKind getParent() throws ComException;

	BStr getText() throws ComException;

	VariantBool isVisible() throws ComException;

	void setLocked(VariantBool locked) throws ComException;

	void setValue(Variant value) throws ComException;

	/**
	 * Takes no arguments and returns nothing, so a caller who needs the resulting state must read
	 * it back with the getters.
	 */
	void reset() throws ComException;

	void setCaption(BStr caption) throws ComException;

	void setEnabled(VariantBool enabled) throws ComException;

	void setText(BStr text) throws ComException;

	void setLabel(BStr label) throws ComException;

	Variant getValue() throws ComException;

	VariantBool isLocked() throws ComException;

	BStr getCaption() throws ComException;

}
