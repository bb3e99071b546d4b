/*
 * Declares a COM dispatch interface whose getters return Int32 positions, raw IUnknown or
 * IDispatch references, or IDocumentFacade wrappers, some chosen by Variant arguments.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface IWordWindowDispatch extends IDispatch {
	final String DEFAULT_NAME = StringDecryptor.decrypt(""); //$NON-NLS-1$

	/**
	 * getLeft and getTop return Int32, while setSize takes two Variant values instead.
	 */
	Int32 getLeft() throws ComException;

	IUnknown getPane() throws ComException;

	/**
	 * getView, getPage, getPanes, findText, both scroll getters and getSelection all return
	 * IDocumentFacade. The return type alone therefore does not tell which object was reached.
	 */
	IDocumentFacade getView() throws ComException;

	IDispatch getCaption() throws ComException;

	IUnknown getSelectionOwner() throws ComException;

	ISectionsDispatch getSections() throws ComException;

	IDocumentFacade getPage() throws ComException;

	IDocumentFacade getPanes(Variant in) throws ComException;

	IDispatch getDocument() throws ComException;

	IDocumentFacade findText(BStr in, Variant in1, Variant in2) throws ComException;

	IDocumentFacade getHorizontalScroll() throws ComException;

	IDocumentFacade getVerticalScroll() throws ComException;

	void setSize(Variant in, Variant in1) throws ComException;

	Int32 getTop() throws ComException;

	IDispatch getApplication() throws ComException;

	IDocumentFacade getSelection(Variant in) throws ComException;
}
