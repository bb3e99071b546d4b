/*
 * Declares a COM automation interface whose calls read or set related objects, a BStr name and a
 * visibility flag, each declared to throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface Collection2 extends IDispatch {
	String iid = StringDecryptor.decode("");

	/**
	 * setItem passes one SheetApi and setItems an array of them, while getElement reads back a
	 * single SheetApi.
	 */
	void setItem(SheetApi sheetApi) throws ComException;

	/**
	 * Returns a plain IDispatch, so callers must query it for a typed interface themselves.
	 */
	IDispatch getApplication() throws ComException;

	void setItems(SheetApi[] sheetApis) throws ComException;

	WorkbookDispatch2 getPane() throws ComException;

	Table2 getLayout() throws ComException;

	SheetApi getElement() throws ComException;

	BStr getName() throws ComException;

	OfficeConstants getItemList() throws ComException;

	VariantBool isVisible() throws ComException;

	void setVisible(VariantBool variantBool) throws ComException;

	Document5 getFont() throws ComException;
}
