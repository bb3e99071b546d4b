package com.evnorex.automation.dispatch2;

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
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.ColorApi;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.PaneDispatch;
import unnamed.StringDecryptor;

public final class ApplicationImpl extends IDispatchImpl implements ColorApi {
    public final static String progId = StringDecryptor.decrypt("");
    private final static IID sid = IID.create(StringDecryptor.decrypt(""));

    /*
     * Constructs this object from the given COM object.
     */
    protected ApplicationImpl(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    /*
     * Constructs this object from the given COM object.
     */
    public ApplicationImpl(IUnknown unknown) throws ComException {
        super(unknown);
    }

    /*
     * Creates an instance of the given COM class in the given class context.
     */
    public ApplicationImpl(CLSID clsid, ClsCtx context) throws ComException {
        super(clsid, context);
    }

    /*
     * Creates an instance of the given COM class with the given outer object in the given class context.
     */
    public ApplicationImpl(CLSID clsid, IUnknownImpl outer, ClsCtx context) throws ComException {
        super(clsid, outer, context);
    }

    /*
     * Default constructor.
     */
    public ApplicationImpl() {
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
        return new ApplicationImpl(this);
    }

    /*
     *  item count
     *  Part of the ColorApi interface.
     */
    @Override
    public Int32 getColor() throws ComException {
        Int32 result = 
            new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    /*
     *  item from ref
     *  Part of the ColorApi interface.
     */
    @Override
    public PaneDispatch getPane(Variant ref) throws ComException {
        WorksheetDispatch result = 
            new WorksheetDispatch();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
            ref,
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    /*
     *  Gets scope
     *  Part of the ColorApi interface.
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
     *  Gets the object associated with the interface.
     *  Part of the ColorApi interface.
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
     *  Gets stream
     *  Part of the ColorApi interface.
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
     *  Gets context
     *  Part of the ColorApi interface.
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

}
