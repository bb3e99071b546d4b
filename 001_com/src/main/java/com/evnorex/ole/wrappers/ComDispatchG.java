package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * Dispatch interface ComDispatchG
 * Interface wraps IDispatch and adds it's methods to the IDispatch methods list.
 * @see IDispatch
 */
public interface ComDispatchG extends IDispatch {

	public static final String LOOKUP_NAME = unnamed.StringDecoder.decryptXorString("");

}
