package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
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
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.Selection2;
import com.evnorex.ole.automation2.ShapeDispatch2;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

public final class ComDispatchCounter
    extends IDispatchImpl
    implements Selection2
{
    public static final String PROG_ID = StringDecryptor.decrypt("");
    private static final IID INTERFACE_ID = com.jniwrapper.win32.com.types.IID.create( StringDecryptor.decrypt("") );

    /**
     *  Creates an uninitialized wrapper.
     */
    public ComDispatchCounter()
    {
    }

    /**
     *  Creates the COM object for the given class id in the given class context.
     *  @param clsid the class id of the COM object 
     *  @param clsctx the class context of the COM initialization 
     *  @throws com.jniwrapper.win32.com.ComException  during initialization of the COM object
     */
    public ComDispatchCounter(CLSID clsid, ClsCtx clsctx)
        throws com.jniwrapper.win32.com.ComException
    {
        super(clsid, clsctx);
    }
 
 
    /**
     *  Wraps an already created COM object.
     *  @param clsid the class id of the COM object
     *  @param _punk  Unknown interface of the loaded object
     *  @param clsctx the class context of the COM object
     *  @throws com.jniwrapper.win32.com.ComException           during initialization of the COM object
     */
    public ComDispatchCounter(CLSID clsid, IUnknownImpl _punk, ClsCtx clsctx) 
        throws com.jniwrapper.win32.com.ComException
    {
        super(clsid, _punk, clsctx);
    }
 
 
    /**
     *  Wraps an existing interface of a COM object.
     *
     *  @param providedInterface Interface of the COM object.
     *
     *  @throws ComException Error during requesting the interface.
     */
    public ComDispatchCounter(IUnknown providedInterface)
        throws com.jniwrapper.win32.com.ComException
    {
        super(providedInterface);
    }


    @Override
    public WorkbookDispatch2 getRows() 
        throws ComException
    {
        ContainerDispatchImpl invokeResult = 
            new ContainerDispatchImpl();

        this.invokeStandardVirtualMethod(7, (byte) 2,
            new Parameter[] {
                invokeResult == null ? PTR_NULL : new Pointer(invokeResult) 
            });

        return invokeResult;
    }

    @Override
    public OfficeConstants getParagraphFormat() 
        throws ComException
    {
        OfficeConstants invokeResult = new OfficeConstants();

        this.invokeStandardVirtualMethod(8, (byte) 2,
            new Parameter[] {
                invokeResult == null ? PTR_NULL : new Pointer(invokeResult) 
            });

        return invokeResult;
    }

    @Override
    public Document5 getDocumentOwner() 
        throws ComException
    {
        ComDispatchObject invokeResult = 
            new ComDispatchObject();

        this.invokeStandardVirtualMethod(9, (byte) 2,
            new Parameter[] {
                invokeResult == null ? PTR_NULL : new Pointer(invokeResult) 
            });

        return invokeResult;
    }

    @Override
    public IDispatch getSelectionObject() 
        throws ComException
    {
        com.jniwrapper.win32.automation.impl.IDispatchImpl invokeResult = 
            new com.jniwrapper.win32.automation.impl.IDispatchImpl();

        this.invokeStandardVirtualMethod(10, (byte) 2,
            new Parameter[] {
                invokeResult == null ? PTR_NULL : new Pointer(invokeResult) 
            });

        return invokeResult;
    }

    @Override
    public BStr getText() 
        throws ComException
    {

        com.jniwrapper.win32.automation.types.BStr invokeResult = new com.jniwrapper.win32.automation.types.BStr();

        this.invokeStandardVirtualMethod(12, (byte) 2,
            new Parameter[] {
                invokeResult == null ? PTR_NULL : new Pointer(invokeResult) 
            });

        return invokeResult;
    }

    @Override
    public Int32 getLength() 
        throws ComException
    {

        com.jniwrapper.Int32 invokeResult = new com.jniwrapper.Int32();

        this.invokeStandardVirtualMethod(13, (byte) 2,
            new Parameter[] {
                invokeResult == null ? PTR_NULL : new Pointer(invokeResult) 
            });

        return invokeResult;
    }

    @Override
    public void setStart(Int32 newVal) 
        throws ComException
    {

        this.invokeStandardVirtualMethod(14, (byte) 2,
            new Parameter[] {
                newVal
            });

    }

    @Override
    public VariantBool isCollapsed() 
        throws ComException
    {

        com.jniwrapper.win32.automation.types.VariantBool invokeResult = 
            new com.jniwrapper.win32.automation.types.VariantBool();

        this.invokeStandardVirtualMethod(15, (byte) 2,
            new Parameter[] {
                invokeResult == null ? PTR_NULL : new Pointer(invokeResult) 
            });

        return invokeResult;
    }

    @Override
    public ShapeDispatch2 getFont() 
        throws ComException
    {
        ItemDispatch4 invokeResult = 
            new ItemDispatch4();

        this.invokeStandardVirtualMethod(17, (byte) 2,
            new Parameter[] {
                invokeResult == null ? PTR_NULL : new Pointer(invokeResult) 
            });

        return invokeResult;
    }

    @Override
    public void setActive(VariantBool newVal) 
        throws ComException
    {

        this.invokeStandardVirtualMethod(16, (byte) 2,
            new Parameter[] {
                newVal
            });

    }

    /**
     *  Creates another wrapper for the same COM object.
     *
     *  @return Clone of the object.
     */
    @Override
    public Object clone()
    {
        return new ComDispatchCounter(this);
    }

    @Override
    public ChartType2 getRangeItem() 
        throws ComException
    {
        ChartType2 invokeResult = 
            new ChartType2();

        this.invokeStandardVirtualMethod(11, (byte) 2,
            new Parameter[] {
                invokeResult == null ? PTR_NULL : new Pointer(invokeResult) 
            });

        return invokeResult;
    }

    /**
     *  @return id of the interface this wrapper accesses the COM object by.
     */
    public IID getIID()
    {
        return INTERFACE_ID;
    }

    /**
     *  Wraps an existing interface; used by {@link #clone()}.
     *
     *  @param punk Already existing interface.
     *
     *  @throws ComException Error during requesting the interface.
     */
    protected ComDispatchCounter(IUnknownImpl punk)
        throws com.jniwrapper.win32.com.ComException
    {
        super( punk );
    }


}
