/*
 * Wraps a COM automation object and turns its vtable entries into typed Java methods. Each getter
 * allocates an empty Java wrapper or value, passes a Pointer to it as the last argument of
 * invokeStandardVirtualMethod, and returns that object once the native call has filled it. Slots 0
 * to 6 belong to the standard IUnknown and IDispatch methods, so the entries called here start at
 * 7 and rise in declaration order. The class holds no state beyond the wrapped interface, and
 * every call throws ComException when the native call fails.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Inspector;
import com.evnorex.personal.outlook.api.Session;

public class NameSpaceDispatch extends IDispatchImpl implements com.evnorex.personal.outlook.api.NameSpace
{
    public static final String INTERFACE_IDENTIFIER = "{00063008-0000-0000-C000-000000000046}";

    /**
     * Parsed once, when the class loads, from INTERFACE_IDENTIFIER and handed back by getIID, so
     * every instance reports the same interface id.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);


    /**
     * Builds a wrapper with no interface attached; getters in this package create one of these and
     * let a native call fill it through a Pointer.
     */
    public NameSpaceDispatch()
    {
        // do nothing
    }


    /** Protected copy constructor.
         * @param   source  original IDispatchImpl object.
         **/
        protected NameSpaceDispatch(IUnknownImpl source) throws ComException
          {
              super(source);
          }
/**
         * Receives an existing IUnknown object and asks for an
         * IDispatch interface.<br>
         **/
        public NameSpaceDispatch(IUnknown unknown) throws ComException
        {
            super(unknown);
        }

        /**
         * Creates OLE object by the given COM CLSID.</p>
        **/
        public NameSpaceDispatch(CLSID classId,
            ClsCtx context) throws ComException
        {
            super(classId, context);
        }

        /**
         * Creates OLE object by the given COM CLSID.<br>
         * This constructor is used for aggregation.</p>
        **/
        public NameSpaceDispatch(CLSID classId, IUnknownImpl outerUnknown,
            ClsCtx context) throws ComException
        {
            super(classId, outerUnknown, context);
        }


    public Application getApplication() throws ComException
    {
        OutlookApplication _retVal = new OutlookApplication(); // Output
        // The output object was just created, so the Pointer branch is taken and slot 7 writes the
        // returned interface into it before the cast.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {(((_retVal == null)) ? PTR_NULL : new Pointer(_retVal))});
        return ((Application)(_retVal));
    }

    public ClassProperty getFolder() throws ComException
    {
        ClassProperty _Folder = new ClassProperty(); // Output
        // ClassProperty is filled in place and returned as is, without a cast to an api type.
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {(((_Folder == null)) ? PTR_NULL : new Pointer(_Folder))});
        return (_Folder);
    }

    public Session getSession() throws ComException
    {
        SessionObject _retVal = new SessionObject(); // Output
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {(((_retVal == null)) ? PTR_NULL : new Pointer(_retVal))});
        return ((Session)(_retVal));
    }

    public IDispatch getParent() throws ComException
    {
        com.jniwrapper.win32.automation.impl.IDispatchImpl _Parent = new com.jniwrapper.win32.automation.impl.IDispatchImpl(); // Output
        // The parent comes back as a plain IDispatchImpl, so only generic dispatch methods are
        // available on it.
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {(((_Parent == null)) ? PTR_NULL : new Pointer(_Parent))});
        return ((IDispatch)(_Parent));
    }

    public Int32 getCount() throws ComException
    {
        Int32 count = new Int32(); // Output
        // The Int32 is read from the result only after slot 11 has written the count into it.
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {(((count == null)) ? PTR_NULL : new Pointer(count))});
        return (count);
    }

    public Inspector getItem(Variant indexOrId) throws ComException
    {
        WindowDispatch _retVal = new WindowDispatch(); // Output
        // Sends the caller's Variant unchanged, followed by the output pointer, to slot 12; the
        // index or id is not checked on the Java side.
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {indexOrId, (((_retVal == null)) ? PTR_NULL : new Pointer(_retVal))});
        return ((Inspector)(_retVal));
    }

    public Inspector addItem(IDispatch pIDFolder) throws ComException
    {
        WindowDispatch IA = new WindowDispatch(); // Output
        // A null folder becomes PTR_NULL; otherwise the interface is cast to Parameter and wrapped
        // in Const so it is passed as an input only.
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {((pIDFolder == null)) ? PTR_NULL : (Parameter)new Const((Parameter)pIDFolder), (((IA == null)) ? PTR_NULL : new Pointer(IA))});
        return ((Inspector)(IA));
    }

    public Inspector addItems(IDispatch[] param) throws ComException
    {
        WindowDispatch IA = new WindowDispatch(); // Output
        // Wraps the whole array as one ComplexArray argument and sends it to slot 13, the same
        // slot addItem uses, in place of a single interface.
        ComplexArray index = new ComplexArray((Parameter[])param);
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {(((index == null)) ? PTR_NULL : (Parameter)new Const(index)), (((IA == null)) ? PTR_NULL : new Pointer(IA))});
        return ((Inspector)(IA));
    }

    public IID getIID()
    {
        return interfaceId;
    }

    /**
     * Creates a copy of this object.
    **/
    public Object clone()
    {
        // Builds a fresh wrapper through the protected copy constructor, taking this instance as
        // its source.
        return new NameSpaceDispatch(this);
    }

}
