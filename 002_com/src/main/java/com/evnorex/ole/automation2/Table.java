/*
 * Declares a dispatch interface of related-object getters plus a visibility read. setBorders takes
 * a VariantBool, and isVisible has no setter in this interface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface Table extends IDispatch {
	String iid = StringDecryptor.decode("");

	WorkbookDispatch2 getPane() throws ComException;

	IDispatch getApplication() throws ComException;

	VariantBool isVisible() throws ComException;

	Document5 getFont() throws ComException;

	OfficeConstants getItemList() throws ComException;

	/**
	 * Rows come back as the ComEnumErrorCode type.
	 */
	ComEnumErrorCode getRows() throws ComException;

	void setBorders(VariantBool variantBool) throws ComException;
}
