/*
 * Dispatch interface for a selection. Its count and visibility are both readable and writable. It
 * also exposes its text, a CollectionDispatch of contents, BindingFlags, an owner IDispatch and
 * links to its document and application. Each call throws ComException when it fails.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface Selection extends IDispatch
{
	final static String typeName = StringDecoder.decryptXorString("");

	ErrorCodeEnum getParent() throws ComException;

	ApplicationDispatchFull getApplication() throws ComException;

	Int32 getCount() throws ComException;

	BStr getText() throws ComException;

	CollectionDispatch getCollection() throws ComException;

	void setCount(Int32 count) throws ComException;

	Document6 getDocument() throws ComException;

	void setVisible(VariantBool visible) throws ComException;

	VariantBool isVisible() throws ComException;

	BindingFlags getFlags() throws ComException;

	IDispatch getOwner() throws ComException;
}
