/*
 * Declares a dispatch interface whose members return a count, ranges and owning objects.
 * getRangeAt takes a single Variant, while getRange takes a BStr plus a Variant, and every member
 * may throw ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

/**
 * Dispatch interface ComDispatchB
 * Interface wraps IDispatch and adds it's methods to the IDispatch methods list.
 * @see IDispatch
 */
public interface ComDispatchB extends IDispatch {

	/**
	 * Decoded once at interface initialization and shared by every implementer, since interface
	 * fields are implicitly static and final.
	 */
	public static final String LOOKUP_NAME = unnamed.StringDecoder
			.decryptXorString("");

	public Int32 getCount() throws ComException;

	public IDispatch getObject() throws ComException;

	public ApplicationDispatchFull getApplication() throws ComException;

	public DispatchRange getRangeAt(Variant arg0) throws ComException;

	public void setValue(Variant arg0) throws ComException;

	public ErrorCodeEnum getErrorCode() throws ComException;

	public DispatchRange getRange(BStr arg0, Variant arg1) throws ComException;

	public Document6 getDocument() throws ComException;

}
