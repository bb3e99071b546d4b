/*
 * Identifies one COM class by CLASS_ID and supplies SinkDispatch wrappers for it.
 * createSinkDispatch instantiates the class in the given ClsCtx and runs it with oleRun, and
 * wrapSinkDispatch binds an existing IUnknown via queryInterface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch2.SinkDispatch;

public final class SinkDispatchCoClass extends CoClass
{
	public final static CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

	public static SinkDispatch createSinkDispatch(final ClsCtx context) throws ComException
	{
		// Creates the COM object for CLASS_ID in the requested context; oleRun then brings it into
		// the running state before it is returned.
		final com.evnorex.automation.dispatch2.SinkDispatch classInstance = new com.evnorex.automation.dispatch2.SinkDispatch(CLASS_ID, context);
		OleFunctions.oleRun(classInstance);
		return classInstance;
	}

	public static SinkDispatch wrapSinkDispatch(final IUnknown unknown) throws ComException
	{
		final com.evnorex.automation.dispatch2.SinkDispatch classInstance = new com.evnorex.automation.dispatch2.SinkDispatch();
		// Requests the wrapper's IID from the existing object, so the returned SinkDispatch shares
		// that object rather than creating one.
		unknown.queryInterface(classInstance.getIID(), classInstance);
		return classInstance;
	}

	@Override
	public Object clone()
	{
		return new SinkDispatchCoClass(this);
	}

	public SinkDispatchCoClass(final SinkDispatchCoClass source)
	{
		super(source);
	}

	public SinkDispatchCoClass()
	{
	}

	public CLSID getCLSID()
	{
		return CLASS_ID;
	}
}
