/*
 * Wraps a COM interface pointer as a Java object implementing IFileInfo, turning each interface
 * method into a virtual-table call through invokeStandardVirtualMethod. Each getter allocates an
 * empty receiver of a concrete wrapper type, hands a Pointer to it to the native call as an
 * out-parameter, and returns that receiver once the callee has filled it. Slots 7 through 12 come
 * after the three IUnknown and four IDispatch entries, so each slot number has to match the
 * interface's method order. The constructors either bind to an existing IUnknown, create a new COM
 * object from a CLSID, or aggregate it under an outer object.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

public final class ApplicationDispatch10 extends IDispatchImpl implements com.evnorex.ole.automation2.IFileInfo
{
    // Interface ID of the wrapped COM interface
    static private final IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));

    public static final String clsid = unnamed.StringDecryptor.decrypt("");

    /**
     * Leaves the wrapper unbound; in this form it serves as a receiver that a native call fills
     * through a Pointer.
     */
    public ApplicationDispatch10()
    {
    }

    public ApplicationDispatch10(IUnknown unk) throws ComException
    {
        super(unk);
    }

    public ApplicationDispatch10(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }

    public ApplicationDispatch10(CLSID clsid, IUnknownImpl unkOuter, ClsCtx clsCtx) throws ComException
    {
        super(clsid, unkOuter, clsCtx);
    }

    /**
     * Lets clone build a second wrapper around the same delegate without exposing this form
     * publicly.
     */
    protected ApplicationDispatch10(IUnknownImpl delegate) throws ComException
    {
        super(delegate);
    }
    
    public IID getIID()
    {
        return iid;
    }

    @Override
    public com.evnorex.ole.automation2.WorkbookDispatch2 getApplication() throws ComException
    {
        // ContainerDispatchImpl is the concrete receiver behind the declared WorkbookDispatch2
        // result; the callee writes an interface pointer into it through the Pointer.
        ContainerDispatchImpl parameter = new ContainerDispatchImpl();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        // Slot 7 is the first one past IUnknown's three and IDispatch's four methods; if the
        // native call fails, ComException propagates and no receiver is returned.
        invokeStandardVirtualMethod(7, (byte) 2, parameters);
        
        return parameter;
    }
    
    @Override
    public com.evnorex.ole.automation2.CollectionObject getDocumentStream() throws ComException
    {
        com.evnorex.ole.automation2.CollectionObject parameter = new com.evnorex.ole.automation2.CollectionObject();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(8, (byte) 2, parameters);
        
        return parameter;
    }
    
    @Override
    public com.evnorex.automation.dispatch2.ItemList getSelection() throws ComException
    {
        com.evnorex.automation.dispatch2.ItemList parameter = new com.evnorex.automation.dispatch2.ItemList();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(9, (byte) 2, parameters);
        
        return parameter;
    }

    @Override
    public IDispatch getParent() throws ComException
    {
        // A plain IDispatchImpl receives the result because only the generic IDispatch type is
        // declared for it.
        IDispatchImpl parameter = new IDispatchImpl();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(10, (byte) 2, parameters);
        
        return parameter;
    }
    
    @Override
    public com.jniwrapper.Int32 getCount() throws ComException
    {
        com.jniwrapper.Int32 parameter = new com.jniwrapper.Int32();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(11, (byte) 2, parameters);
        
        return parameter;
    }

    @Override
    public com.evnorex.ole.automation2.ObjectDispatch getObject(com.jniwrapper.win32.automation.types.Variant param1) throws ComException
    {
        // WorkbookSheetWrapper is the concrete receiver returned as ObjectDispatch.
        WorkbookSheetWrapper parameter = new WorkbookSheetWrapper();

        Pointer pointer = new Pointer(parameter);

        // param1 is passed by value ahead of the out-pointer, which is the argument order slot 12
        // expects.
        Parameter[] parameters = {
                param1,
                pointer,
        };
        invokeStandardVirtualMethod(12, (byte) 2, parameters);
        
        return parameter;
    }

    @Override
    public Object clone()
    {
        // Goes through the protected delegate constructor with this object, so the copy has the
        // same class and reports the same IID.
        return new ApplicationDispatch10(this);
    }
}
