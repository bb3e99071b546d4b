/*
 * Declares a dispatch interface with an Int32 count, two methods that each take one Variant and
 * return ComDateInfo, and an owner returned as raw IUnknown. Every call may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface VariantDispatch extends IDispatch
{

	String progId = StringDecryptor.decrypt("");

	Int32 getCountValue() throws ComException;

	/**
	 * The index is passed as a Variant, so the interface itself places no type or range limit on
	 * it.
	 */
	ComDateInfo invokeOne(Variant index) throws ComException;

	ComDateInfo invokeWithArgs(Variant arg1) throws ComException;

	IUnknown getOwner() throws ComException;



}
