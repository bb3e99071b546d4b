package com.evnorex.automation.dispatch2;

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
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.ItemApi;
import unnamed.StringDecryptor;

public final class ShapeImpl extends IDispatchImpl implements ItemApi {
    public final static String progId = StringDecryptor.decrypt("");
    private final static IID sid = IID.create(StringDecryptor.decrypt(""));

    /*
     * Constructs this object from the given COM object.
     */
    protected ShapeImpl(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    /*
     * Constructs this object from the given COM object.
     */
    public ShapeImpl(IUnknown unknown) throws ComException {
        super(unknown);
    }

    /*
     * Creates an instance of the given COM class in the given class context.
     */
    public ShapeImpl(CLSID clsid, ClsCtx context) throws ComException {
        super(clsid, context);
    }

    /*
     * Creates an instance of the given COM class with the given outer object in the given class context.
     */
    public ShapeImpl(CLSID clsid, IUnknownImpl outer, ClsCtx context) throws ComException {
        super(clsid, outer, context);
    }

    /*
     * Default constructor.
     */
    public ShapeImpl() {
    }

    /*
     * Returns interface id.
     */
    public IID getIID() {
        return sid;
    }

    /*
     * Clones this object.
     */
    @Override
    public Object clone() {
        return new ShapeImpl(this);
    }

    /*
     *  Gets the object associated with the interface.
     *  Part of the ItemApi interface.
     */
    @Override
    public IDispatch getDispatch() throws ComException {
        IDispatchImpl result = 
            new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    /*
     *  Gets context
     *  Part of the ItemApi interface.
     */
    @Override
    public WorkbookDispatch2 getContext() throws ComException {
        ContainerDispatchImpl result = 
            new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    /*
     *  Gets scope
     *  Part of the ItemApi interface.
     */
    @Override
    public Document5 getDocument() throws ComException {
        ComDispatchObject result = 
            new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    /*
     *  Gets stream
     *  Part of the ItemApi interface.
     */
    @Override
    public CollectionObject getStream() throws ComException {
        CollectionObject result = 
            new CollectionObject();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    /*
     *  Part of the ItemApi interface.
     */
    @Override
    public IDispatch getParentDispatch() throws ComException {
        IDispatchImpl result = 
            new IDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    /*
     *  Part of the ItemApi interface.
     */
    @Override
    public CollectionObject getSource() throws ComException {
        CollectionObject result = 
            new CollectionObject();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    /*
     *  Part of the ItemApi interface.
     */
    @Override
    public BStr getTitle() throws ComException {
        BStr result = 
            new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

}
