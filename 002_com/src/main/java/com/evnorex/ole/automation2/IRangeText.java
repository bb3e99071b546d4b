/*
 * Dispatch interface exposing text as BStr, visibility as VariantBool, a StyleEnum font, a
 * UInt32Param document value and handles to slide ranges. getSlideRange and setSlideRange exchange
 * one IDispatchHandle, while setSlideRanges takes an array of them. Every method declares
 * ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.UInt32Param;
import unnamed.StringDecryptor;
import com.evnorex.ole.wrappers.StyleEnum;

public interface IRangeText extends IDispatch
{
	static String scriptName = StringDecryptor.decrypt("");

	BStr getText() throws ComException;

	VariantBool isVisible() throws ComException;

	void setDocument(UInt32Param param1) throws ComException;


	UInt32Param getDocument() throws ComException;

	void setText(BStr param1) throws ComException;

	StyleEnum getFont() throws ComException;

	/**
	 * getColor returns ErrorCode, the same type that setSnapshot takes, and no setColor is
	 * declared here.
	 */
	ErrorCode getColor() throws ComException;

	void setFont(StyleEnum param1) throws ComException;

	IDispatchHandle getSlideRange() throws ComException;

	void setSlideRanges(IDispatchHandle[] param1) throws ComException;

	void setSlideRange(IDispatchHandle param1) throws ComException;

	void setVisible(VariantBool param1) throws ComException;

	IDispatchAlt getRangeHandle() throws ComException;

    void setSnapshot(ErrorCode field2) throws ComException;
}
