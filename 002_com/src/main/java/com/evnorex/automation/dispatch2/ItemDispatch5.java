/*
 * Wraps a COM interface pointer as a Java object implementing IFolderInfo, calling each interface
 * member by its virtual-table slot, 7 through 17, through invokeStandardVirtualMethod. Getters
 * allocate an empty receiver, pass a Pointer to it so the callee can write the result, and return
 * it. Setters pass their value directly. Slots 7 to 10 use the same receiver types and layout as
 * the first four getters of the other wrappers in this package.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ChartType2;

/**
 * The Java method names do not pick the native member; the slot number passed in each body does.
 */
public final class ItemDispatch5 extends IDispatchImpl implements com.evnorex.ole.automation2.IFolderInfo
{
    // Interface ID of the wrapped COM interface
    static private final IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));

    public static final String clsid = unnamed.StringDecryptor.decrypt("");

    /**
     * Unbound wrapper, meant to be filled as a native out-parameter.
     */
    public ItemDispatch5()
    {
    }

    public ItemDispatch5(IUnknown unk) throws ComException
    {
        super(unk);
    }

    public ItemDispatch5(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }

    public ItemDispatch5(CLSID clsid, IUnknownImpl unkOuter, ClsCtx clsCtx) throws ComException
    {
        super(clsid, unkOuter, clsCtx);
    }

    protected ItemDispatch5(IUnknownImpl delegate) throws ComException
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
        // ContainerDispatchImpl receives the WorkbookDispatch2 result through the Pointer.
        ContainerDispatchImpl parameter = new ContainerDispatchImpl();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(7, (byte) 2, parameters);
        
        return parameter;
    }
    
    @Override
    public com.evnorex.ole.automation2.CollectionObject getItemSettings() throws ComException
    {
        com.evnorex.ole.automation2.CollectionObject parameter = new com.evnorex.ole.automation2.CollectionObject();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        // Slot 8 fills a CollectionObject, the same as getDocumentStream in the other wrappers.
        invokeStandardVirtualMethod(8, (byte) 2, parameters);
        
        return parameter;
    }
    
    @Override
    public com.evnorex.automation.dispatch2.ItemList getItemDocument() throws ComException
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
    public com.jniwrapper.win32.automation.IDispatch getParent() throws ComException
    {
        // A generic IDispatchImpl receiver, because the declared result is plain IDispatch.
        IDispatchImpl parameter = new IDispatchImpl();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(10, (byte) 2, parameters);
        
        return parameter;
    }

    @Override
    public ChartType2 getChartType() throws ComException
    {
        // The ChartType2 holder is filled by the callee at slot 11.
        ChartType2 parameter = new ChartType2();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(11, (byte) 2, parameters);
        
        return parameter;
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getPath() throws ComException
    {
        // Empty BStr receiver; the path string is written into it by the native call at slot 12.
        BStr parameter = new BStr();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(12, (byte) 2, parameters);
        
        return parameter;
    }

    @Override
    public com.jniwrapper.Int32 getSize() throws ComException
    {
        // Int32 receiver for slot 13, paired with setSize at 14.
        com.jniwrapper.Int32 parameter = new com.jniwrapper.Int32();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(13, (byte) 2, parameters);
        
        return parameter;
    }

    @Override
    public void setSize(com.jniwrapper.Int32 param1) throws ComException
    {
        // The Int32 is passed by value, with no null mapping to PTR_NULL.
        Parameter[] parameters = {
            param1,        
        };

        invokeStandardVirtualMethod(14, (byte) 2,  parameters);
    
    }

    @Override
    public com.jniwrapper.win32.automation.types.VariantBool isHidden() throws ComException
    {
        VariantBool parameter = new VariantBool();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        // Slot 15 reads a VariantBool, and slot 16 right after it takes one as input.
        invokeStandardVirtualMethod(15, (byte) 2, parameters);
        
        return parameter;
    }

    @Override
    public void setEnabled(com.jniwrapper.win32.automation.types.VariantBool param1) throws ComException
    {
        Parameter[] parameters = {
            param1,        
        };

        invokeStandardVirtualMethod(16, (byte) 2,  parameters);
    
    }

    @Override
    public com.evnorex.ole.automation2.ShapeDispatch2 getLineFormat() throws ComException
    {
        // ItemDispatch4 is the concrete receiver returned as ShapeDispatch2, at slot 17, the last
        // one used here.
        com.evnorex.automation.dispatch2.ItemDispatch4 parameter = new com.evnorex.automation.dispatch2.ItemDispatch4();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(17, (byte) 2, parameters);
        
        return parameter;
    }

    @Override
    public Object clone()
    {
        // Builds a new wrapper through the protected delegate constructor with this object, so the
        // copy keeps the class and IID.
        return new ItemDispatch5(this);
    }
}
