/*
 * Declares an IDispatch-based interface over a set of cells, each returned as DocumentAccessor.
 * Cells can be fetched by Variant, by index, by name, by key, first or active, and added as an
 * array. Columns are added through two calls that return NamedObject, and tabs are read by Int32
 * index as RangeDispatch2.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch.NamedObject;

public interface SheetDispatch3 extends IDispatch {
	String lookupName = StringDecryptor.decryptXorString("");

	void addCells(DocumentAccessor[] values) throws ComException;

	NamedObject addColumn(BStr name, Variant column, Variant initialCount) throws ComException;

	DocumentAccessor getCell(Variant cell) throws ComException;

	IUnknown getOwner() throws ComException;

	IDispatchDocument getExtension() throws ComException;

	DocumentAccessor getCellByIndex(Variant index) throws ComException;

	Int32 getCount() throws ComException;

	DocumentAccessor getFirstCell() throws ComException;

	IUnknown getParent() throws ComException;

	/**
	 * Takes the three arguments of addColumn plus three more Variants; the result type is again
	 * NamedObject.
	 */
	NamedObject addColumnEx(BStr name, Variant column, Variant initialCount, Variant index, Variant unusedCol,
			Variant state) throws ComException;

	/**
	 * Unlike getCell and getCellByIndex, this lookup and getCellAt take a second Variant along
	 * with the name or index.
	 */
	DocumentAccessor getCellByName(BStr name, Variant selectedCell) throws ComException;

	DocumentAccessor getCellAt(Variant index, Variant selectedCell) throws ComException;

	DocumentAccessor getCellByKey(BStr key) throws ComException;

	RangeDispatch2 getTab(Int32 index) throws ComException;

	DocumentAccessor getActiveCell() throws ComException;

	/**
	 * Takes a DocumentAccessor, the same type the getters return, so a cell read from this
	 * interface can be passed straight back.
	 */
	void selectCell(DocumentAccessor selectedCell) throws ComException;

}
