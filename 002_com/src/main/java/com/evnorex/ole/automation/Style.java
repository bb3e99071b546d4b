/*
 * Declares an automation interface with a settable integer level and several lookups that return
 * StringPropertiesDispatch: a base entry, an entry by Int32 index, and an entry by Variant. It
 * also exposes an owning IUnknown.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface Style extends IDispatch {

	/**
	 * Interface identifier, evaluated once at initialization.
	 */
	String IID = unnamed.StringDecryptor.decrypt("");

	void setLevel( Int32 lvl )throws ComException;

	Int32 getLevel()throws ComException;

	StringPropertiesDispatch getBase()throws ComException;

	StringPropertiesDispatch getNamed( Int32 ix )throws ComException;

	IUnknown getOwnerObject()throws ComException;

	StringPropertiesDispatch getByVariant( Variant ix )throws ComException;
}
