/*
 * Dispatch interface that mixes state flags, a slide count and accessors for related objects.
 * Flags are read or written as VariantBool, the count as Int32 and the path as BStr.
 * getActiveSlide returns plain IDispatch, so a typed view needs a separate interface query, and
 * each method declares ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IPresentation extends IDispatch
{
	static String scriptName = StringDecryptor.decrypt("");

	CellType getSlides() throws ComException;

	/**
	 * Several flags go only one way: setShowFlag, setLocked and setReadOnly have no getter here,
	 * and isSaved, isDirty and isMarkedFinal have no setter.
	 */
	void setShowFlag(VariantBool param1) throws ComException;

	void setLocked(VariantBool param1) throws ComException;

	void setVisibleFlag(VariantBool param1) throws ComException;

	VariantBool isSaved() throws ComException;

	Document5 getItemList() throws ComException;

	BStr getPath() throws ComException;

	void setReadOnly(VariantBool param1) throws ComException;

	VariantBool isDirty() throws ComException;

	VariantBool isMarkedFinal() throws ComException;

	void setCellType(CellType param1) throws ComException;

	void setSlideCount(Int32 param1) throws ComException;

	WorkbookDispatch2 getMaster() throws ComException;

	void setName(BStr param1) throws ComException;

	Int32 getSlideCount() throws ComException;

	IDispatch getActiveSlide() throws ComException;

	VariantBool isVisible() throws ComException;

	OfficeConstants getCollection() throws ComException;
}
