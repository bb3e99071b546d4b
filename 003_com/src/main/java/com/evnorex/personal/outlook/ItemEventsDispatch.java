/*
 * Adapts a COM IDispatch-based object to the ItemEvents type: the constructors either wrap an
 * existing interface pointer or create a new COM object from a class id. getIID reports the fixed
 * interface id, which is parsed once from INTERFACE_IDENTIFIER.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ItemEvents;

public class ItemEventsDispatch extends IDispatchImpl implements ItemEvents {
	
	public static final String INTERFACE_IDENTIFIER = "{0006303A-0000-0000-C000-000000000046}";
	
	private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

	public ItemEventsDispatch() {
		super();
	}

	protected ItemEventsDispatch(IUnknownImpl that) throws ComException {
		super(that);
	}

	public ItemEventsDispatch(IUnknown that) throws ComException {
		super(that);
	}

	public ItemEventsDispatch(CLSID clsid, ClsCtx dwClsContext)
			throws ComException {
		super(clsid, dwClsContext);
	}

	public ItemEventsDispatch(CLSID clsid, IUnknownImpl pUnkOuter,
			ClsCtx dwClsContext) throws ComException {
		super(clsid, pUnkOuter, dwClsContext);
	}
	
	public IID getIID() {
		return iid;
	}

	/**
	 * Builds the copy through the protected IUnknownImpl constructor, so it keeps the
	 * ItemEventsDispatch type and its interface id.
	 */
	public Object clone() {
		return new ItemEventsDispatch(this);
	}

}
