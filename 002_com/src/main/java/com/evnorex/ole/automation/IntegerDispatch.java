/*
 * Declares a dispatch interface built around Int32 indexes. setIndex writes an index,
 * getDateByIndex and getDateAt each take one and return a DateDispatch, and getCount, getFacade,
 * getWrapper and getUnknownItem read the remaining properties.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface IntegerDispatch extends IDispatch
{

	/**
	 * Implicitly static and final, so it is evaluated once when the interface is initialised.
	 */
	String progId = StringDecryptor.decrypt("");

	void setIndex(Int32 index) throws ComException;

	DateDispatch getDateByIndex(Int32 index) throws ComException;

	ExtendedFacade getFacade() throws ComException;

	IUnknown getUnknownItem() throws ComException;

	Int32 getCount() throws ComException;

	GcDispatchWrapper getWrapper() throws ComException;

	DateDispatch getDateAt(Int32 index) throws ComException;



}
