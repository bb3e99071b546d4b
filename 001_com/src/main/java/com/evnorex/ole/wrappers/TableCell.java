/*
 * Dispatch interface for a selectable element. select acts on it, and the getters reach its
 * parent, owning Document6, application and ErrorCodeEnum status.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface TableCell extends IDispatch
{
	final static String typeName = StringDecoder.decryptXorString("");

	Document6 getDocument() throws ComException;

	ErrorCodeEnum getErrorCode() throws ComException;

	ApplicationDispatchFull getApplication() throws ComException;

	void select() throws ComException;

	IDispatch getParent() throws ComException;
}
