/*
 * Dispatch interface for a collection of ComInterfaceThree items. It has a count, and items can be
 * looked up either by a BindingFlags index or by a Variant index. It also gives a host object and
 * links to its document, application and ErrorCodeEnum status.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface ViewWindow extends IDispatch
{
	final static String typeName = StringDecoder.decryptXorString("");

	IDispatch getHost() throws ComException;

	Document6 getDocument() throws ComException;

	ComInterfaceThree getItem(BindingFlags dwIndex) throws ComException;

	ErrorCodeEnum getErrorCode() throws ComException;

	ComInterfaceThree getItemByVariant(Variant index) throws ComException;

	Int32 getCount() throws ComException;

	ApplicationDispatchFull getApplication() throws ComException;
}
