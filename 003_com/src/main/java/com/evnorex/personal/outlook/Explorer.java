/*
 * Typed wrapper that reaches a COM dispatch interface through virtual-table slots 7 to 11, the
 * first slots after the seven inherited IUnknown and IDispatch methods. Each getter allocates an
 * empty result object, hands a Pointer to it to invokeStandardVirtualMethod as the out parameter,
 * and returns the object after the call fills it. No call takes an input, and the class keeps no
 * instance state beyond the interface pointer that IDispatchImpl holds.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ColumnInterface;
import com.evnorex.personal.outlook.api.Session;

public class Explorer extends IDispatchImpl implements ColumnInterface {

	public Explorer()
	{
	}

	protected Explorer(IUnknownImpl that) throws ComException
	{
		super(that);
	}

	public Explorer(IUnknown that) throws ComException
	{
		super(that);
	}

	public Explorer(CLSID clsid, ClsCtx dwClsContext) throws ComException
	{
		super(clsid, dwClsContext);
	}

	public Explorer(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
	{
		super(clsid, pUnkOuter, dwClsContext);
	}

	public Application getApplication() throws ComException
	{
		OutlookApplication Application = new OutlookApplication();
		invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] { Application == null ? PTR_NULL : new Pointer(Application) });
		return Application;
	}

	public ClassProperty getNamespace() throws ComException
	{
		ClassProperty paramClass = new ClassProperty();
		invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] { paramClass == null ? PTR_NULL : new Pointer(paramClass) });
		return paramClass;
	}

	public Session getSession() throws ComException
	{
		SessionObject Session = new SessionObject();
		invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] { Session == null ? PTR_NULL : new Pointer(Session) });
		return Session;
	}

	/**
	 * The parent comes back as a plain IDispatchImpl, so a caller that needs a specific wrapper
	 * must build one from it.
	 */
	public IDispatch getParent() throws ComException
	{
		IDispatchImpl Parent = new IDispatchImpl();
		invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] { Parent == null ? PTR_NULL : new Pointer(Parent) });
		return Parent;
	}

	/**
	 * Slot 11 writes a BStr into Name; the caller gets the BStr wrapper, not a Java String.
	 */
	public BStr getName() throws ComException
	{
		BStr Name = new BStr();
		invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] { Name == null ? PTR_NULL : new Pointer(Name) });
		return Name;
	}

	public static final String INTERFACE_IDENTIFIER = "{000630E5-0000-0000-C000-000000000046}";
	private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

	public IID getIID()
	{
		return interfaceId;
	}

	/**
	 * Copies by wrapping this object in a new Explorer through the IUnknownImpl constructor.
	 */
	public Object clone()
	{
		return new Explorer(this);
	}
}
