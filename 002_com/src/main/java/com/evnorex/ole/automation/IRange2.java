/*
 * Dispatch interface whose navigation and update calls mostly return Window2 wrappers, while the
 * parent and owner come back as bare IUnknown, which the bind methods of the CoClass factories in
 * this package can attach to a typed wrapper.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface IRange2 extends IDispatch
{
	String INTERFACE_IDENTIFIER = StringDecryptor.decrypt("");

	IUnknown getParent() throws ComException;

	IUnknown getOwner() throws ComException;

	Int32 getIndex() throws ComException;

	DispatchWorkbookInterface getColumns() throws ComException;

	Window2 getCells() throws ComException;

	Window2 getAddress() throws ComException;

	/**
	 * Setters here return a Window2 rather than void.
	 */
	Window2 setValue(Variant value) throws ComException;

	Window2 setText(Variant value) throws ComException;

	ObjectDispatch getFormat() throws ComException;

	Window2 getNext() throws ComException;

	Window2 getLastCell() throws ComException;
}
