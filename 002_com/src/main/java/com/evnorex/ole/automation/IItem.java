/*
 * Extends IWordRangeDispatch with calls that return related objects such as IDocument,
 * DocumentFacade and Addin, read BStr text, and pass BStr, Int32 and Variant arguments to the COM
 * object; every call can throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IItem extends IWordRangeDispatch
{
	String INTERFACE_IDENTIFIER = StringDecryptor.decrypt("");

	IDocument getDocuments() throws ComException;

	BStr getTitle() throws ComException;

	void activate() throws ComException;

	void setProperty(BStr val, Variant val_) throws ComException;

	void saveAs(BStr fn) throws ComException;

	void getProperty(BStr val) throws ComException;

	DocumentFacade getStyles() throws ComException;

	void setStyle(BStr val) throws ComException;

	BStr getName4() throws ComException;

	void setValue(Variant val) throws ComException;

	void insertText(BStr val, Int32 val_) throws ComException;

	Addin getPageSetup() throws ComException;
}
