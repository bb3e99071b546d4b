/*
 * Wraps a COM dispatch interface that has the same four getters as the other wrappers at slots 7
 * to 10. These are followed by an enabled flag that can be read and written and a condition type
 * that can only be read. Getters create an empty result object, pass a Pointer to it into
 * invokeStandardVirtualMethod and return it; the setter passes its VariantBool directly with no
 * out value. The read and write of the flag sit at neighbouring slots 11 and 12, so both numbers
 * must stay aligned with the native table. The folder wrapper repeats slots 7 to 13 exactly.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.EnabledInterface;
import com.evnorex.personal.outlook.api.ConditionType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Session;

public class EnabledDispatch extends IDispatchImpl implements EnabledInterface
{
	public static final String INTERFACE_IDENTIFIER = "{000630D9-0000-0000-C000-000000000046}";
	/**
	 * Parsed once when the class loads, so all instances share the same IID object.
	 */
	private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);
	
	public EnabledDispatch()
	{
	}

	protected EnabledDispatch(IUnknownImpl other) throws ComException
	{
		super(other);
	}

	public EnabledDispatch(IUnknown other) throws ComException
	{
		super(other);
	}

	/**
	 * Passes creation of the COM object for the given class id and context to the superclass.
	 */
	public EnabledDispatch(CLSID clsid, ClsCtx clsCtx) throws ComException
	{
		super(clsid, clsCtx);
	}

	public EnabledDispatch(CLSID clsid, IUnknownImpl unknownOuter, ClsCtx clsCtx) throws ComException
	{
		super(clsid, unknownOuter, clsCtx);
	}

    public Application getApplication() throws ComException
    {
         /*[out retval] */  OutlookApplication retval;
        // Slot 7 is the first custom entry, after three IUnknown slots and four IDispatch slots (3
        // + 4 = 7).
        int methodIndex = 7;//get the index of the controlled function
        retval = new OutlookApplication();
        Parameter params[] = new Parameter[]
        {
            retval == null ? PTR_NULL : new Pointer(retval)
        };
        // The native method writes into retval through the pointer, and that same wrapper is
        // returned.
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

    /**
     * Returns a VariantBool wrapper filled by the native call at slot 11; the caller reads the
     * flag from the wrapper after return.
     */
    public VariantBool getEnabled() throws ComException
    {
         /*[out retval] */  VariantBool retval;
        int methodIndex = 11;//get the index of the controlled function
        retval = new VariantBool();
        Parameter params[] = new Parameter[]
        {
            retval == null ? PTR_NULL : new Pointer(retval)
        };
        invokeStandardVirtualMethod(methodIndex, (byte)2, params);
        return retval;
    }

    /**
     * Writes through slot 12, directly after the getter. The flag is the only argument and nothing
     * is written back.
     */
    public void setEnabled(VariantBool enabled) throws ComException
    {
         /*[in] VARIANT_BOOL enabled*/
        int methodIndex = 12;//get the index of the controlled function
        Parameter params[] = new Parameter[]
        {
        	enabled  	};
    	invokeStandardVirtualMethod(methodIndex, (byte)2, params);
    }

    /**
     * Read-only: there is no matching setter, and the result is placed in a new ConditionType
     * wrapper.
     */
    public ConditionType getConditionType() throws ComException
    {
         /*[out retval] */  ConditionType retval;
        int methodIndex = 13;//get the index of the controlled function
        retval = new ConditionType();
        Parameter params[] = new Parameter[]
        {
            retval == null ? PTR_NULL : new Pointer(retval)
        };
        invokeStandardVirtualMethod(methodIndex, (byte)2, params);
        return retval;
    }

    public IID getIID() {
		return interfaceId;
	}

	/**
	 * Builds the copy through the protected IUnknownImpl constructor, passing this instance.
	 */
	public Object clone()
	{
		return new EnabledDispatch(this);
    }
}
