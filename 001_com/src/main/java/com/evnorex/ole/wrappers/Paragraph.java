/*
 * Dispatch interface for a text element with text, name, style and title strings, visibility, a
 * format Variant, and a Variant value tagged with a VariantTypeEnum type. It also has a close
 * command and links to its document. Each call throws ComException on failure.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface Paragraph extends IDispatch
{
	final static String typeName = StringDecoder.decryptXorString("");

	void setValue(Variant value) throws ComException;

	IDispatch getApplication() throws ComException;

	Variant getFormat() throws ComException;

	/**
	 * getFont returns an ApplicationDispatchFull, while getApplication returns a plain IDispatch.
	 */
	ApplicationDispatchFull getFont() throws ComException;

	BStr getName() throws ComException;

	VariantBool getVisible() throws ComException;

	void setText(BStr pbsText) throws ComException;

	BStr getText() throws ComException;

	ErrorCodeEnum getErrorCode() throws ComException;

	void setStyle(BStr newVal) throws ComException;

	void close() throws ComException;

	BStr getTitle() throws ComException;

	Document6 getDocument() throws ComException;

	void setName(BStr pbsName) throws ComException;

	BStr getStyle() throws ComException;

	VariantTypeEnum getVariantType() throws ComException;
}
