package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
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
import com.evnorex.ole.automation2.SheetApi;
import com.evnorex.ole.automation2.SheetInterface;
import com.evnorex.ole.automation2.SortOrder;
import unnamed.StringDecryptor;

public final class RangeImpl extends IDispatchImpl implements SheetApi {
    public final static String progId = StringDecryptor.decrypt("");
    private final static IID sid = IID.create(StringDecryptor.decrypt(""));

    /*
     * Constructs this object from the given COM object.
     */
    protected RangeImpl(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    /*
     * Constructs this object from the given COM object.
     */
    public RangeImpl(IUnknown unknown) throws ComException {
        super(unknown);
    }

    /*
     * Creates an instance of the given COM class in the given class context.
     */
    public RangeImpl(CLSID clsid, ClsCtx context) throws ComException {
        super(clsid, context);
    }

    /*
     * Creates an instance of the given COM class with the given outer object in the given class context.
     */
    public RangeImpl(CLSID clsid, IUnknownImpl outer, ClsCtx context) throws ComException {
        super(clsid, outer, context);
    }

    /*
     * Default constructor.
     */
    public RangeImpl() {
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
        return new RangeImpl(this);
    }

    /*
     *  Gets the object associated with the interface.
     *  Part of the SheetApi interface.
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
     *  Part of the SheetApi interface.
     */
    @Override
    public CollectionObject getConstants() throws ComException {
        CollectionObject result = 
            new CollectionObject();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    /*
     *  Gets scope
     *  Part of the SheetApi interface.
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
     *  Gets context
     *  Part of the SheetApi interface.
     */
    @Override
    public WorkbookDispatch2 getWorkbook() throws ComException {
        ContainerDispatchImpl result = 
            new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    /*
     *  Part of the SheetApi interface.
     */
    @Override
    public SheetInterface getSheetInterface() throws ComException {
        CollectionDispatch3 result = 
            new CollectionDispatch3();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    /*
     *  Part of the SheetApi interface.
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

    /*
     *  Part of the SheetApi interface.
     */
    @Override
    public void setName(BStr name) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
            name == null ? PTR_NULL : (Parameter) (Object) new Const(name)
        });
    }

    /*
     *  Part of the SheetApi interface.
     */
    @Override
    public SortOrder getSortOrder() throws ComException {
        SortOrder result = 
            new SortOrder();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    /*
     *  Part of the SheetApi interface.
     */
    @Override
    public void setSortOrder(SortOrder target) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {
            target
        });
    }

}
