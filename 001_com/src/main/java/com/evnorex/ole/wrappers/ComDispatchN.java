package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

/**
 * Dispatch interface ComDispatchN
 * Interface wraps IDispatch and adds it's methods to the IDispatch methods list.
 * @see IDispatch
 */
public interface ComDispatchN extends IDispatch {

	public static final String LOOKUP_NAME = unnamed.StringDecoder.decryptXorString("");

	public IDispatch getContainer() throws ComException;

	public ComDispatchB getSourceDispatch() throws ComException;

	public ErrorCodeEnum getErrorCode() throws ComException;

	public ApplicationDispatchFull getApplication() throws ComException;

	public Document6 getDocument() throws ComException;

}
