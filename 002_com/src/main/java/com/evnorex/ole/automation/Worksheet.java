/*
 * Declares a worksheet automation interface whose lookups mostly return IComMailItem: items by
 * Variant index, range, range bounds from four Variants, shapes, columns and cells. It also
 * exposes row count and row setting, activation, a pane, a format object and the owning COM
 * objects.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface Worksheet extends IDispatch{
	/**
	 * Interface identifier, evaluated once at initialization.
	 */
	String IID = unnamed.StringDecryptor.decrypt("");
	
	IComMailItem getItemByVariant(Variant index) throws ComException;
	
	IUnknown getParentApp() throws ComException;
	
	DispatchWorkbookInterface getPane() throws ComException;
	
	IDispatch getDispatch() throws ComException;
	
	Int32 getRowCount() throws ComException;
	
	IComMailItem getRange() throws ComException;
	
	/**
	 * Has the same signature as getItemByVariant: both take a Variant and return IComMailItem.
	 */
	IComMailItem getItem(Variant index) throws ComException;
	
	void activate() throws ComException;
	
	void setRow(Int32 row) throws ComException;
	
	/**
	 * Takes four Variant arguments, like Addin.invokeWithArgs, and returns an IComMailItem.
	 */
	IComMailItem getRangeBounds(Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComException;

	IUnknown getOwner() throws ComException;

	IComMailItem getShapes() throws ComException;

	IComMailItem getColumns() throws ComException;

	IComMailItem getCells() throws ComException;

	ObjectDispatch getFormat() throws ComException;

}
