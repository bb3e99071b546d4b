/*
 * Declares a COM dispatch interface that reads and writes Variant items by Int32 index and
 * replaces items with an IDispatch array. It also invokes a member named by a BStr with Variant
 * arguments.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IWordRangeDispatch extends IDispatch {
	final String DEFAULT_NAME = StringDecryptor.decrypt(""); //$NON-NLS-1$

	Variant getItem(Int32 index) throws ComException;

	Int32 invokeNamed(BStr method, Variant args) throws ComException;

	void setItems(IDispatch[] items) throws ComException;

	BStr getName() throws ComException;

	void setItem(Int32 index, Variant newItem) throws ComException;

	/**
	 * The parent is typed only as IDispatch, both when read and when set.
	 */
	IDispatch getParent() throws ComException;

	void setParent(IDispatch newParent) throws ComException;

}
