/*
 * Wraps a COM dispatch interface that declares nothing beyond IDispatch. It only reports its
 * interface identifier and provides constructors for an existing pointer, a class id, or
 * aggregation with an outer unknown.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.MarkerInterfaceTwo;

public class MarkerDispatchTwo extends IDispatchImpl implements MarkerInterfaceTwo
{
	public static final String INTERFACE_IDENTIFIER = "{000672EE-0000-0000-C000-000000000046}";
	/**
	 * Parsed a single time at class load, so getIID returns the same IID on each call.
	 */
	private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);
	
	public MarkerDispatchTwo()
	{
	}

	protected MarkerDispatchTwo(IUnknownImpl other) throws ComException
	{
		super(other);
	}

	public MarkerDispatchTwo(IUnknown other) throws ComException
	{
		super(other);
	}

	public MarkerDispatchTwo(CLSID clsid, ClsCtx clsCtx) throws ComException
	{
		super(clsid, clsCtx);
	}

	public MarkerDispatchTwo(CLSID clsid, IUnknownImpl unknownOuter, ClsCtx clsCtx) throws ComException
	{
		super(clsid, unknownOuter, clsCtx);
	}

    public IID getIID() {
		return interfaceId;
	}

	/**
	 * Copies through the protected IUnknownImpl constructor, with this instance as its argument.
	 */
	public Object clone()
	{
		return new MarkerDispatchTwo(this);
    }
}
