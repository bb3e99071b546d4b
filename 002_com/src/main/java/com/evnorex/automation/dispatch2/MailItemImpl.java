package com.evnorex.automation.dispatch2;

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
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IAttachmentList;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorkbookDispatch;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * Implementation of the interface 'IDispatch'.
 */
public final class MailItemImpl extends IDispatchImpl implements WorkbookDispatch
{

    /**
     * Text decoded when the class is loaded.
     */
    public static final String decodedText = StringDecryptor.decrypt("");

    /**
     * The IID of this interface.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

    protected MailItemImpl(IUnknownImpl impl) throws ComException {
        super(impl);
    }
    public MailItemImpl() {
        super();
    }
    public MailItemImpl(CLSID classID, ClsCtx clsCtx) throws ComException {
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

    public MailItemImpl(IUnknown unknown) throws ComException {
        super(unknown);
    }
    public MailItemImpl(CLSID classID, IUnknownImpl incomingObject, ClsCtx clsCtx) throws ComException {
        super(classID, incomingObject, clsCtx);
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
     * Proxying the 'setActive' method.
     *
     * @param lpdwIndex source value.
     */

    @Override
    public void setActive( Variant lpdwIndex)
            throws ComException
    {
        // Launching a method
        invokeStandardVirtualMethod(15 /* 0xf */, (byte) 2, new Parameter[] { lpdwIndex });

    }

    /**
     * Clones the <tt>MailItemImpl</tt>.
     */
    @Override
    public Object clone() {
        return new MailItemImpl(this);
    }

    /**
     * Proxying the 'getOwner' method.
     *
     * @return new wrapped object.
     */

    @Override
    public WorkbookDispatch2 getOwner()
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
     * Proxying the 'activate' method.
     */

    @Override
    public void activate()
            throws ComException
    {
        // Launching a method
        invokeStandardVirtualMethod(17 /* 0x11 */, (byte) 2, new Parameter[] { });

    }

    /**
     * Proxying the 'getCount' method.
     *
     * @return new wrapped object.
     */

    @Override
    public Int32 getCount()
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
     * Proxying the 'getSheet' method.
     *
     * @param lpdwIndex source value.
     * @return new wrapped object.
     */

    @Override
    public IAttachmentList getSheet( Variant lpdwIndex)
            throws ComException
    {
        // Launching a method
        TextDispatch returnValue = new TextDispatch();

        invokeStandardVirtualMethod(12 /* 0xc */, (byte) 2, new Parameter[] { lpdwIndex,
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Proxying the 'getSheets' method.
     *
     * @return new wrapped object.
     */

    @Override
    public Document5 getSheets()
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
     * Proxying the 'getNamedSheet' method.
     *
     * @param lpdwIndex source value.
     * @return new wrapped object.
     */

    @Override
    public IAttachmentList getNamedSheet( BStr lpdwIndex)
            throws ComException
    {
        // Launching a method
        TextDispatch returnValue = new TextDispatch();

        invokeStandardVirtualMethod(13 /* 0xd */, (byte) 2, new Parameter[] {
                (lpdwIndex == null) ? PTR_NULL : new Const(lpdwIndex),
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Proxying the 'close' method.
     */

    @Override
    public void close()
            throws ComException
    {
        // Launching a method
        invokeStandardVirtualMethod(16 /* 0x10 */, (byte) 2, new Parameter[] { });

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

    /**
     * Proxying the 'openSheet' method.
     *
     * @param lpdwIndex source value.
     * @param nom source value.
     * @return new wrapped object.
     */

    @Override
    public IAttachmentList openSheet( BStr lpdwIndex,  Variant nom)
            throws ComException
    {
        // Launching a method
        TextDispatch returnValue = new TextDispatch();

        invokeStandardVirtualMethod(14 /* 0xe */, (byte) 2, new Parameter[] {
                (lpdwIndex == null) ? PTR_NULL : new Const(lpdwIndex), nom,
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }
} // com.evnorex.automation.dispatch2.MailItemImpl
