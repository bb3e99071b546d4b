/*
 * Wraps a COM collection interface: it reads the member count, fetches members by index or by a
 * named property with a sort flag, removes one member and clears all members. Each method maps to
 * a fixed vtable slot from 7 to 16 and calls invokeStandardVirtualMethod with its arguments in
 * native order. Methods that return something add a Pointer to a newly created wrapper as the last
 * argument and return that wrapper. Slots 7 to 10 hold the same four getters as the application,
 * enabled and folder wrappers. Variant arguments are passed through unchanged, so their type and
 * content are left to the native side.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.CollectionInterface2;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ItemsObject;
import com.evnorex.personal.outlook.api.Session;

public class CollectionDispatch3 extends IDispatchImpl implements CollectionInterface2
{
	public static final String INTERFACE_IDENTIFIER = "{0006309A-0000-0000-C000-000000000046}";
	/**
	 * Parsed once when the class loads; getIID returns this single instance on every call.
	 */
	private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);
	
	public CollectionDispatch3()
	{
	}

	protected CollectionDispatch3(IUnknownImpl other) throws ComException
	{
		super(other);
	}

	public CollectionDispatch3(IUnknown other) throws ComException
	{
		super(other);
	}

	public CollectionDispatch3(CLSID clsid, ClsCtx clsCtx) throws ComException
	{
		super(clsid, clsCtx);
	}

	public CollectionDispatch3(CLSID clsid, IUnknownImpl unknownOuter, ClsCtx clsCtx) throws ComException
	{
		super(clsid, unknownOuter, clsCtx);
	}

    public Application getApplication() throws ComException
    {
         /*[out retval] */  OutlookApplication retval;
        // Slot 7 follows the three IUnknown slots and four IDispatch slots. If a method is added
        // or removed here without matching the native table, later calls reach the wrong entry.
        int methodIndex = 7;//get the index of the controlled function
        retval = new OutlookApplication();
        Parameter params[] = new Parameter[]
        {
            retval == null ? PTR_NULL : new Pointer(retval)
        };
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
     * The count is written into an Int32 through the pointer; the caller reads the number from the
     * returned wrapper.
     */
    public Int32 getCount() throws ComException
    {
         /*[out retval] */  Int32 retval;
        int methodIndex = 11;//get the index of the controlled function
        retval = new Int32();
        Parameter params[] = new Parameter[]
        {
            retval == null ? PTR_NULL : new Pointer(retval)
        };
        invokeStandardVirtualMethod(methodIndex, (byte)2, params);
        return retval;
    }

    /**
     * The Variant index goes first and the out pointer last, which matches the native argument
     * order. Each call returns a new ViewProperties wrapper.
     */
    public ItemsObject getItem(Variant index) throws ComException
    {
         /*[in] VARIANT index*/
         /*[out retval] */  ViewProperties retval;
        int methodIndex = 12;//get the index of the controlled function
        retval = new ViewProperties();
        Parameter params[] = new Parameter[]
        {
            index,
            		retval == null ? PTR_NULL : new Pointer(retval)        };
        invokeStandardVirtualMethod(methodIndex, (byte)2, params);
        return retval;
    }

    /**
     * A null propertyName is sent as a null pointer instead of a Const-wrapped BStr; isDescending
     * is forwarded as given.
     */
    public ItemsObject getSortedItem(BStr propertyName, Variant isDescending) throws ComException
    {
         /*[in] BSTR* propertyName*/
         /*[in] VARIANT isDescending*/
         /*[out retval] */  ViewProperties retval;
        int methodIndex = 13;//get the index of the controlled function
        retval = new ViewProperties();
        Parameter params[] = new Parameter[]
        {
            propertyName == null ? PTR_NULL : new Const(propertyName),
            isDescending,
            		retval == null ? PTR_NULL : new Pointer(retval)        };
        invokeStandardVirtualMethod(methodIndex, (byte)2, params);
        return retval;
    }

    /**
     * Only the index is sent and nothing is written back, so the method returns no value.
     */
    public void remove(Variant index) throws ComException
    {
         /*[in] VARIANT index*/
        int methodIndex = 14;//get the index of the controlled function
        Parameter params[] = new Parameter[]
        {
        	index  	};
    	invokeStandardVirtualMethod(methodIndex, (byte)2, params);
    }

    public void clear() throws ComException
    {
        int methodIndex = 15;//get the index of the controlled function
        // An empty parameter array is passed because the native clear at slot 15 takes no
        // arguments.
        Parameter params[] = new Parameter[]
        {
        };
    	invokeStandardVirtualMethod(methodIndex, (byte)2, params);
    }

    /**
     * Handles arguments like getSortedItem, with an extra index placed between the property name
     * and the sort flag. The order of entries in the array must match the native signature.
     */
    public ItemsObject getSortedItemByOrder(BStr propertyName, Variant index, Variant isDescending) throws ComException
    {
         /*[in] BSTR* propertyName*/
         /*[in] VARIANT index*/
         /*[in] VARIANT isDescending*/
         /*[out retval] */  ViewProperties retval;
        int methodIndex = 16;//get the index of the controlled function
        retval = new ViewProperties();
        Parameter params[] = new Parameter[]
        {
            propertyName == null ? PTR_NULL : new Const(propertyName),
            index,
            isDescending,
            		retval == null ? PTR_NULL : new Pointer(retval)        };
        invokeStandardVirtualMethod(methodIndex, (byte)2, params);
        return retval;
    }

    /**
     * Tells the superclass which COM interface this wrapper expects when it is bound to an
     * existing object.
     */
    public IID getIID() {
		return interfaceId;
	}

	/**
	 * Creates the copy through the protected IUnknownImpl constructor, with this instance as the
	 * argument.
	 */
	public Object clone()
	{
		return new CollectionDispatch3(this);
    }
}
