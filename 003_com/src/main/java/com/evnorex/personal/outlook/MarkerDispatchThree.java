/*
 * Wraps a COM dispatch interface that adds no methods of its own. Apart from the inherited
 * IDispatch calls, it only exposes its interface identifier through getIID and the constructors
 * that bind or create the native object.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.MarkerInterfaceThree;

public class MarkerDispatchThree extends IDispatchImpl implements MarkerInterfaceThree
{
	public static final String INTERFACE_IDENTIFIER = "{0006302A-0000-0000-C000-000000000046}";
	/**
	 * Created once at class load from INTERFACE_IDENTIFIER, so all instances share one IID object.
	 */
	private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);
	
	public MarkerDispatchThree()
	{
	}

	protected MarkerDispatchThree(IUnknownImpl other) throws ComException
	{
		super(other);
	}

	public MarkerDispatchThree(IUnknown other) throws ComException
	{
		super(other);
	}

	public MarkerDispatchThree(CLSID clsid, ClsCtx clsCtx) throws ComException
	{
		super(clsid, clsCtx);
	}

	public MarkerDispatchThree(CLSID clsid, IUnknownImpl unknownOuter, ClsCtx clsCtx) throws ComException
	{
		super(clsid, unknownOuter, clsCtx);
	}

    public IID getIID() {
		return interfaceId;
	}

	/**
	 * Creates the copy through the protected IUnknownImpl constructor, passing this instance as
	 * the argument.
	 */
	public Object clone()
	{
		return new MarkerDispatchThree(this);
    }
}
