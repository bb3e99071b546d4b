/*
 * Declares a COM dispatch interface that mixes typed lookups with loosely typed calls. The lookups
 * return IStatusBar, IIntegerValue or DispatchWorkbookInterface; the loose calls pass Variant
 * values.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface IWordDocumentDispatch extends IDispatch {
	/**
	 * Computed once from StringDecryptor.decrypt when the interface is initialized.
	 */
	final String DEFAULT_NAME = StringDecryptor.decrypt(""); //$NON-NLS-1$

	IStatusBar getElement(IUnknown valueName, Int32 value) throws ComException;

	void setRange(Variant start, Variant end) throws ComException;

	void setVisible(Variant newVisible) throws ComException;

	/**
	 * Takes an array of IUnknown, where getElement takes a single one; both also take an Int32.
	 */
	IStatusBar getElements(IUnknown[] valueName, Int32 value) throws ComException;

	Int32 invokeNamed(BStr symbol, Variant value) throws ComException;

	Variant getProperty(Variant expression) throws ComException;

	IIntegerValue getCollection(Int32 row, Variant value) throws ComException;

	DispatchWorkbookInterface getDate() throws ComException;

}
