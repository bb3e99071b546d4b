/*
 * Wraps a COM dispatch interface so Java callers can read six properties of the native object
 * through direct vtable calls. Each getter creates an empty Java wrapper, passes a Pointer to it
 * as the only argument to invokeStandardVirtualMethod, and returns that same wrapper after the
 * native side has filled it. The slot numbers 7 to 12 come after the three IUnknown slots and four
 * IDispatch slots at the start of the table, so each getter's number must match the native
 * interface layout. Slots 7 to 10 hold the same four getters as the collection, enabled and folder
 * wrappers.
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
import com.evnorex.personal.outlook.api.ApplicationInterface;
import com.evnorex.personal.outlook.api.ColumnFormatObject;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Session;

public class ApplicationDispatch3 extends IDispatchImpl implements ApplicationInterface
{
	public static final String INTERFACE_IDENTIFIER = "{000630A0-0000-0000-C000-000000000046}";
	/**
	 * Parsed once when the class loads, so every getIID call returns the same IID object built
	 * from INTERFACE_IDENTIFIER.
	 */
	private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);
	
	/**
	 * Does no work of its own; the getters below create empty wrappers like this to receive
	 * interface pointers written by native code.
	 */
	public ApplicationDispatch3()
	{
	}

	protected ApplicationDispatch3(IUnknownImpl other) throws ComException
	{
		super(other);
	}

	public ApplicationDispatch3(IUnknown other) throws ComException
	{
		super(other);
	}

	/**
	 * Hands the class id and execution context to the superclass, which creates the COM object for
	 * this wrapper.
	 */
	public ApplicationDispatch3(CLSID clsid, ClsCtx clsCtx) throws ComException
	{
		super(clsid, clsCtx);
	}

	/**
	 * Same as the two-argument form, but the outer unknown is also passed so the new object can be
	 * aggregated into it.
	 */
	public ApplicationDispatch3(CLSID clsid, IUnknownImpl unknownOuter, ClsCtx clsCtx) throws ComException
	{
		super(clsid, unknownOuter, clsCtx);
	}

    public Application getApplication() throws ComException
    {
         /*[out retval] */  OutlookApplication retval;
        // Slot 7 is the first one after the inherited methods, because IUnknown holds slots 0 to 2
        // and IDispatch holds slots 3 to 6.
        int methodIndex = 7;//get the index of the controlled function
        retval = new OutlookApplication();
        Parameter params[] = new Parameter[]
        {
            retval == null ? PTR_NULL : new Pointer(retval)
        };
        // A failing call throws ComException here, so retval is returned only when the call did
        // not throw.
        invokeStandardVirtualMethod(methodIndex, (byte)2, params);
        return retval;
    }

    public ClassProperty getFolder() throws ComException
    {
         /*[out retval] */  ClassProperty retval;
        int methodIndex = 8;//get the index of the controlled function
        retval = new ClassProperty();
        Parameter params[] = new Parameter[]
        {
            retval == null ? PTR_NULL : new Pointer(retval)
        };
        invokeStandardVirtualMethod(methodIndex, (byte)2, params);
        return retval;
    }

    public Session getSession() throws ComException
    {
         /*[out retval] */  SessionObject retval;
        int methodIndex = 9;//get the index of the controlled function
        retval = new SessionObject();
        Parameter params[] = new Parameter[]
        {
            retval == null ? PTR_NULL : new Pointer(retval)
        };
        invokeStandardVirtualMethod(methodIndex, (byte)2, params);
        return retval;
    }

    public IDispatch getParent() throws ComException
    {
         /*[out retval] */  IDispatchImpl retval;
        int methodIndex = 10;//get the index of the controlled function
        retval = new IDispatchImpl();
        Parameter params[] = new Parameter[]
        {
            retval == null ? PTR_NULL : new Pointer(retval)
        };
        invokeStandardVirtualMethod(methodIndex, (byte)2, params);
        return retval;
    }

    public BStr getViewXmlSchemaName() throws ComException
    {
         /*[out retval] */  BStr retval;
        int methodIndex = 11;//get the index of the controlled function
        retval = new BStr();
        Parameter params[] = new Parameter[]
        {
            retval == null ? PTR_NULL : new Pointer(retval)
        };
        invokeStandardVirtualMethod(methodIndex, (byte)2, params);
        return retval;
    }

    public ColumnFormatObject getColumnFormat() throws ComException
    {
         /*[out retval] */  ColumnItemDispatch retval;
        int methodIndex = 12;//get the index of the controlled function
        retval = new ColumnItemDispatch();
        Parameter params[] = new Parameter[]
        {
            retval == null ? PTR_NULL : new Pointer(retval)
        };
        invokeStandardVirtualMethod(methodIndex, (byte)2, params);
        return retval;
    }

    /**
     * Identifies which COM interface this wrapper expects when it is bound to an existing object.
     */
    public IID getIID() {
		return interfaceId;
	}

	/**
	 * Builds the copy through the protected IUnknownImpl constructor, passing this instance.
	 */
	public Object clone()
	{
		return new ApplicationDispatch3(this);
    }
}
