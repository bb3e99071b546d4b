/*
 * Wraps a COM dispatch interface whose slots 7 to 13 match the enabled wrapper: four shared
 * getters, an enabled flag that can be read and written, and a read-only condition type. It adds
 * an address that can be read and written as a Variant at slots 14 and 15. Getters create a result
 * object, send a Pointer to it as the only argument to invokeStandardVirtualMethod, and return it
 * afterwards. Setters send their value alone and return nothing. The class implements
 * AddressEntryProperty, so callers reach these calls through that interface.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ConditionType;
import com.evnorex.personal.outlook.api.AddressEntryProperty;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Session;

public class FolderDispatch extends IDispatchImpl implements AddressEntryProperty
{
	public static final String INTERFACE_IDENTIFIER = "{000630FA-0000-0000-C000-000000000046}";
	/**
	 * Parsed once at class load and returned unchanged by every getIID call.
	 */
	private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);
	
	public FolderDispatch()
	{
	}

	protected FolderDispatch(IUnknownImpl other) throws ComException
	{
		super(other);
	}

	public FolderDispatch(IUnknown other) throws ComException
	{
		super(other);
	}

	/**
	 * The superclass uses the class id and context to create the native object this wrapper refers
	 * to.
	 */
	public FolderDispatch(CLSID clsid, ClsCtx clsCtx) throws ComException
	{
		super(clsid, clsCtx);
	}

	public FolderDispatch(CLSID clsid, IUnknownImpl unknownOuter, ClsCtx clsCtx) throws ComException
	{
		super(clsid, unknownOuter, clsCtx);
	}

    public Application getApplication() throws ComException
    {
         /*[out retval] */  OutlookApplication retval;
        // Slot 7 comes right after the seven inherited slots: IUnknown uses 0 to 2 and IDispatch
        // uses 3 to 6.
        int methodIndex = 7;//get the index of the controlled function
        retval = new OutlookApplication();
        Parameter params[] = new Parameter[]
        {
            retval == null ? PTR_NULL : new Pointer(retval)
        };
        // Throws ComException when the native call fails; otherwise the wrapper written through
        // the pointer is returned.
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
     * Uses slot 12, one past the getter at 11. The VariantBool is passed by value as the only
     * argument.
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

    /**
     * The address comes back in a Variant, so its actual type is whatever the native side stores;
     * callers must check it before use.
     */
    public Variant getAddress() throws ComException
    {
         /*[out retval] */  Variant retval;
        int methodIndex = 14;//get the index of the controlled function
        retval = new Variant();
        Parameter params[] = new Parameter[]
        {
            retval == null ? PTR_NULL : new Pointer(retval)
        };
        invokeStandardVirtualMethod(methodIndex, (byte)2, params);
        return retval;
    }

    /**
     * Passes the Variant unchanged at slot 15, one past the getter at 14, which keeps get and set
     * paired in the native table.
     */
    public void setAddress(Variant address) throws ComException
    {
         /*[in] VARIANT address*/
        int methodIndex = 15;//get the index of the controlled function
        Parameter params[] = new Parameter[]
        {
        	address  	};
    	invokeStandardVirtualMethod(methodIndex, (byte)2, params);
    }

    public IID getIID() {
		return interfaceId;
	}

	/**
	 * Creates the copy through the protected IUnknownImpl constructor with this as its argument.
	 */
	public Object clone()
	{
		return new FolderDispatch(this);
    }
}
