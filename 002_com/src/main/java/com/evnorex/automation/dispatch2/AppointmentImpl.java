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
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.SheetDispatch2;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.evnorex.ole.automation2.WorkbookInterface;
import unnamed.StringDecryptor;

/**
 * Implementation of the interface 'IDispatch'.
 */
public final class AppointmentImpl extends IDispatchImpl implements SheetDispatch2, com.evnorex.ole.automation2.PropertyBag
{

    /**
     * Text decoded when the class is loaded.
     */
    public static final String decodedText = StringDecryptor.decrypt("");

    /**
     * The IID of this interface.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));


    protected AppointmentImpl(IUnknownImpl impl) throws ComException {
        super(impl);
    }
    public AppointmentImpl() {
        super();
    }

    public AppointmentImpl(CLSID classID, ClsCtx clsCtx) throws ComException {
        super(classID, clsCtx);
    }

    /**
     * Returns the IID of this interface.
     *
     * @return IID object representing the IID of this interface.
     */
    public IID getIID() {
        return interfaceId;
    }

    public AppointmentImpl(IUnknown unknown) throws ComException {
        super(unknown);
    }
    public AppointmentImpl(CLSID classID, IUnknownImpl incomingObject, ClsCtx clsCtx) throws ComException {
        super(classID, incomingObject, clsCtx);
    }

    /**
     * Proxying the 'getRange' method.
     *
     * @param lpdwIndex source value.
     * @return new wrapped object.
     */

    @Override
    public WorkbookInterface getRange( Variant lpdwIndex)
            throws ComException
    {
        // Launching a method
        DocumentDispatch4 returnValue = new DocumentDispatch4();

        invokeStandardVirtualMethod(12 /* 0xc */, (byte) 2, new Parameter[] { lpdwIndex,
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Proxying the 'getName' method.
     *
     * @return new wrapped object.
     */

    @Override
    public WorkbookDispatch2 getName()
            throws ComException
    {
        // Launching a method
        ContainerDispatchImpl returnValue = new ContainerDispatchImpl();

        invokeStandardVirtualMethod(7 /* 7 */, (byte) 2, new Parameter[] { (returnValue == null) ?
                PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Proxying the 'getRangeArea' method.
     *
     * @param lpdwIndex source value.
     * @param nom source value.
     * @param top source value.
     * @param bottom source value.
     * @return new wrapped object.
     */

    @Override
    public WorkbookInterface getRangeArea( Variant lpdwIndex,  Variant nom,  Variant top,  Variant bottom)
            throws ComException
    {
        // Launching a method
        DocumentDispatch4 returnValue = new DocumentDispatch4();

        invokeStandardVirtualMethod(13 /* 0xd */, (byte) 2, new Parameter[] { lpdwIndex, nom,
                top, bottom, (returnValue == null) ? PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Proxying the 'getIndex' method.
     *
     * @return new wrapped object.
     */

    @Override
    public Int32 getIndex()
            throws ComException
    {
        // Launching a method
        Int32 returnValue = new Int32();

        invokeStandardVirtualMethod(11 /* 0xb */, (byte) 2, new Parameter[] { (returnValue == null) ?
                PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Proxying the 'setIndex' method.
     *
     * @param lpdwIndex source value.
     */

    @Override
    public void setIndex( Int32 lpdwIndex)
            throws ComException
    {
        // Launching a method
        invokeStandardVirtualMethod(14 /* 0xe */, (byte) 2, new Parameter[] { lpdwIndex });

    }

    /**
     * Proxying the 'getParent' method.
     *
     * @return new wrapped object.
     */

    @Override
    public IDispatch getParent()
            throws ComException
    {
        // Launching a method
        IDispatchImpl returnValue = new IDispatchImpl();

        invokeStandardVirtualMethod(10 /* 0xa */, (byte) 2, new Parameter[] { (returnValue == null) ?
                PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Clones the <tt>AppointmentImpl</tt>.
     */
    @Override
    public Object clone() {
        return new AppointmentImpl(this);
    }

    /**
     * Proxying the 'getCells' method.
     *
     * @return new wrapped object.
     */

    @Override
    public Document5 getCells()
            throws ComException
    {
        // Launching a method
        ComDispatchObject returnValue = new ComDispatchObject();

        invokeStandardVirtualMethod(9 /* 9 */, (byte) 2, new Parameter[] { (returnValue == null) ?
                PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Proxying the 'getApplication' method.
     *
     * @return new wrapped object.
     */

    @Override
    public OfficeConstants getApplication()
            throws ComException
    {
        // Launching a method
        OfficeConstants returnValue = new OfficeConstants();

        invokeStandardVirtualMethod(8 /* 8 */, (byte) 2, new Parameter[] { (returnValue == null) ?
                PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }
} // com.evnorex.automation.dispatch2.AppointmentImpl
