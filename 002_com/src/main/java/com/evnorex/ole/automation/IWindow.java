/*
 * Dispatch interface for a COM object with a count, path, name and caption exposed as Int32 and
 * BStr values, a ShapeType view setting, and calls to activate it, open a file by name and set its
 * width.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IWindow extends IDispatch
{

	String INTERFACE_IDENTIFIER = StringDecryptor.decrypt("");

	Int32 getCount()throws ComException;

	BStr getPath() throws ComException;

	BStr getName() throws ComException;

	void setName(BStr value) throws ComException;

	void activate() throws ComException;

	BStr getCaption() throws ComException;

	void setCaption(BStr value) throws ComException;

	ShapeType getView() throws ComException;

	void setView(ShapeType value) throws ComException;

	void open(BStr fileName) throws ComException;

	void setWidth(Int32 value) throws ComException;

}
