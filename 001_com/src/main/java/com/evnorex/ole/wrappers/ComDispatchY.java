/*
 * Declares a small dispatch interface exposing a name, text, count and variant type, plus refresh
 * and navigation to the object, document and application. Every member may throw ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

/**
 * Dispatch interface ComDispatchY
 * Interface wraps IDispatch and adds it's methods to the IDispatch methods list.
 * @see IDispatch
 */
public interface ComDispatchY extends IDispatch {

	/**
	 * Computed once by the decoder call when the interface is first initialized.
	 */
	public static final String LOOKUP_NAME = unnamed.StringDecoder.decryptXorString("");

	public IDispatch getObject() throws ComException;

	public BStr getName() throws ComException;

	public void refresh() throws ComException;

	public Document6 getDocument() throws ComException;

	public VariantTypeEnum getVariantType() throws ComException;

	public BStr getText() throws ComException;

	public Int32 getCount() throws ComException;

	public ApplicationDispatchFull getApplication() throws ComException;

	public ErrorCodeEnum getErrorCode() throws ComException;

}
