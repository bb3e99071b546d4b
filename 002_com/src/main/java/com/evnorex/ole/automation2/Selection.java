/*
 * Declares a dispatch interface that looks up IComFilter objects by BStr or by Variant, sets text
 * from a Variant, collapses, and reads a count and related objects.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface Selection extends IDispatch {
	String iid = StringDecryptor.decode("");

	IDispatch getApplication() throws ComException;

	/**
	 * getItem keys by BStr while getRange accepts any Variant; both return IComFilter.
	 */
	IComFilter getItem(BStr bstr) throws ComException;

	WorkbookDispatch2 getPane() throws ComException;

	Document5 getFont() throws ComException;

	IComFilter getRange(Variant variant) throws ComException;

	void collapse() throws ComException;

	OfficeConstants getItemList() throws ComException;

	void setText(Variant variant) throws ComException;

	Int32 getCount() throws ComException;
}
