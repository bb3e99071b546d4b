/*
 * Dispatch interface holding an IDispatchHandle and an ErrorCode, each with a getter and a setter,
 * plus setHandles for an array of handles.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.IDispatchHandle;
import unnamed.StringDecryptor;

public interface ISlideRange extends IDispatch
{
	static String scriptName = StringDecryptor.decrypt("");

	IDispatchHandle getHandle() throws ComException;

	ErrorCode getErrorCode() throws ComException;

	void setHandle(IDispatchHandle param1) throws ComException;

	void setErrorCode(ErrorCode param1) throws ComException;

	/**
	 * No getter here returns an array.
	 */
	void setHandles(IDispatchHandle[] param1) throws ComException;
}
