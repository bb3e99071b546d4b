package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * Dispatch interface ComDispatchM
 * Interface wraps IDispatch and adds it's methods to the IDispatch methods list.
 * @see IDispatch
 */
public interface ComDispatchM extends IDispatch {

	public static final String LOOKUP_NAME = unnamed.StringDecoder.decryptXorString("");

}
