/*
 * Dispatch interface that exposes an active flag as VariantBool and getters for related objects;
 * getTarget returns plain IDispatch.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IWindowObject extends IDispatch
{
	static String scriptName = StringDecryptor.decrypt("");

	WorkbookDispatch2 getPane() throws ComException;

	Document5 getSelection() throws ComException;

	VariantBool isActive() throws ComException;

	ValueEnumA getRootItem() throws ComException;

	OfficeConstants getCollectionObject() throws ComException;

	/**
	 * Only the active flag has a setter; every other member is read-only.
	 */
	void setActive(VariantBool param1) throws ComException;

	IDispatch getTarget() throws ComException;
}
