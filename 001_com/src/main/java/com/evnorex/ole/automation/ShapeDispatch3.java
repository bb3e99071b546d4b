/*
 * Declares an IDispatch-based collection interface whose items come back as ApplicationDispatch3
 * by Variant index, with a count, an owner, Variant setters for range, title and index, and calls
 * that read or add shapes.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface ShapeDispatch3 extends IDispatch {
	String lookupName = StringDecryptor.decryptXorString("");

	/**
	 * Start and end travel as separate Variants in one call rather than as two setter calls.
	 */
	void setRange(Variant start, Variant end) throws ComException;

	void setTitle(Variant title) throws ComException;

	IUnknown getOwner() throws ComException;

	ApplicationDispatch3 getItemAt(Variant index) throws ComException;

	ApplicationDispatch3 getItem(Variant index) throws ComException;

	Int32 getCount() throws ComException;

	void setIndex(Variant index) throws ComException;

	WorkbookDispatch getShape() throws ComException;

	/**
	 * Takes a TaskFlags argument and returns the new item as ShapeDispatch2, a different type from
	 * the WorkbookDispatch that getShape returns.
	 */
	ShapeDispatch2 addShape(TaskFlags shape) throws ComException;

}
