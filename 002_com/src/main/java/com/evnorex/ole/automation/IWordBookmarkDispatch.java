/*
 * Declares a COM dispatch interface whose properties are read and written through getters and
 * setters over JNIWrapper types such as Int32, BStr and VariantBool. Every method is declared to
 * throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.UInt32Param;
import unnamed.StringDecryptor;

public interface IWordBookmarkDispatch extends IDispatch {
	/**
	 * An interface constant, so it is implicitly public static final, computed once from
	 * StringDecryptor.decrypt.
	 */
	final String DEFAULT_NAME = StringDecryptor.decrypt(""); //$NON-NLS-1$

	BStr getText() throws ComException;

	UInt32Param getFont() throws ComException;

	/**
	 * getRange and setRange exchange a LevelEnum value. The Int32 start and end positions are set
	 * separately, through setStart and setEnd.
	 */
	LevelEnum getRange() throws ComException;

	void setRange(LevelEnum extendFlag) throws ComException;

	Int32 getStart() throws ComException;

	VariantBool isVisible() throws ComException;

	void setEnd(Int32 newEnd) throws ComException;

	UInt32Param getTarget() throws ComException;

	void setTarget(UInt32Param newValue) throws ComException;

	void setOwner(UInt32Param value) throws ComException;

	Int32 getEnd() throws ComException;

	BoolDispatch2 getText2() throws ComException;

	void setStart(Int32 newStart) throws ComException;

	Int32 getIndex() throws ComException;

	void setVisible(VariantBool state) throws ComException;

	IFlags getParent() throws ComException;

	void setName(BStr name) throws ComException;

	void setIndex(Int32 newIndex) throws ComException;
}
