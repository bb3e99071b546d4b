/*
 * Dispatch interface for a collection of IFrameDispatch items. It offers a count, lookup by
 * Variant index, adding a named item between Variant start and end positions, and setting a level,
 * with links to the parent, document, application and ErrorCodeEnum status.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface ListFormat extends IDispatch
{
	final static String typeName = StringDecoder.decryptXorString("");

	ApplicationDispatchFull getApplication() throws ComException;

	IDispatch getParent() throws ComException;

	Document6 getDocument() throws ComException;

	ErrorCodeEnum getErrorCode() throws ComException;

	Int32 getCount() throws ComException;

	IFrameDispatch getItem(Variant index) throws ComException;

	void setLevel(Variant pLvl) throws ComException;

	IFrameDispatch addItem(BStr name, Variant ItemStart, Variant ItemEnd) throws ComException;
}
