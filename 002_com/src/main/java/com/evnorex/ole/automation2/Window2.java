/*
 * Declares a dispatch interface whose Variant value can be read and written, with a visibility
 * setter, an active flag and several object getters.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface Window2 extends IDispatch {

	String iid = StringDecryptor.decode("");

	Document5 getSections() throws ComException;

	Variant getValue() throws ComException;

	void setVisible(VariantBool visible) throws ComException;

	WorkbookDispatch2 getPane() throws ComException;

	void setValue(Variant value) throws ComException;

	VariantBool isActive() throws ComException;

	/**
	 * Here getFont returns OfficeConstants and getSections returns Document5, unlike the
	 * same-named members of Document2, whose getFont returns Document5.
	 */
	OfficeConstants getFont() throws ComException;

	ValueEnumA getPreview() throws ComException;

	IDispatch getParent() throws ComException;
}
