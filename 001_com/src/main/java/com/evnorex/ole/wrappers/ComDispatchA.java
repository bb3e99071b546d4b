/*
 * Declares the Java view of one COM automation dispatch interface. Each method stands for a member
 * reached through IDispatch, and arguments and results use JNIWrapper types such as BStr, Int32
 * and Variant. Every call may throw ComException when the COM call fails.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.evnorex.ole.automation2.SaveFormat;

/**
 * Dispatch interface ComDispatchA
 * Interface wraps IDispatch and adds it's methods to the IDispatch methods list.
 * @see IDispatch
 */
public interface ComDispatchA extends IDispatch {

	/**
	 * Computed once, when the interface is first initialized, from the decoder call. As an
	 * interface field it is implicitly public, static and final.
	 */
	public static final String LOOKUP_NAME = unnamed.StringDecoder.decryptXorString("");

	public Int32 getCount() throws ComException;

	public IWindowDispatch2 openWithFormats(BStr arg0, SaveFormatEnum2 arg1, SaveFormat arg2) throws ComException;

	public IWindowDispatch2 getWindowAt(Variant arg0) throws ComException;

	public IDispatch getContainer() throws ComException;

	public IUnknown getUnknown() throws ComException;

	public Document6 getDocument() throws ComException;

	public ErrorCodeEnum getErrorCode() throws ComException;

	public void setValue(Variant arg0) throws ComException;

	public ApplicationDispatchFull getApplication() throws ComException;

}
