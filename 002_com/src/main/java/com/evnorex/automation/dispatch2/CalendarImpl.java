package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Control;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.FontStyle;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.PageSetupDispatch;
import com.evnorex.ole.automation2.PropertiesDispatch2;
import com.evnorex.ole.wrappers.ViewMode;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * Implementation of the interface 'IDispatch'.
 */
public final class CalendarImpl extends IDispatchImpl implements PropertiesDispatch2
{

    /**
     * Text decoded when the class is loaded.
     */
    public static final String decodedText = StringDecryptor.decrypt("");

    /**
     * The IID of this interface.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

    public CalendarImpl() {
        super();
    }
    public CalendarImpl(CLSID classID, ClsCtx clsCtx) throws ComException {
        super(classID, clsCtx);
    }
    public CalendarImpl(CLSID classID, IUnknownImpl incomingObject, ClsCtx clsCtx) throws ComException {
        super(classID, incomingObject, clsCtx);
    }
    protected CalendarImpl(IUnknownImpl impl) throws ComException {
        super(impl);
    }
    public CalendarImpl(IUnknown unknown) throws ComException {
        super(unknown);
    }
    /**
     * Returns the IID of this interface.
     *
     * @return IID object representing the IID of this interface.
     */
    public IID getIID() {
        return interfaceId;
    }

    /**
     * Proxying the 'getCharacters' method.
     *
     * @return new wrapped object.
     */

    @Override
    public Int32 getCharacters()
            throws ComException
    {
        // Launching a method
        Int32 returnValue = new Int32();

        invokeStandardVirtualMethod(15 /* 0xf */, (byte) 2, new Parameter[] { (returnValue == null) ?
                PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Proxying the 'getCategory' method.
     *
     * @return new wrapped object.
     */

    @Override
    public Document5 getCategory()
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
     * Proxying the 'setCustom' method.
     *
     * @param lpdwIndex source value.
     */

    @Override
    public void setCustom( FontStyle lpdwIndex)
            throws ComException
    {
        // Launching a method
        invokeStandardVirtualMethod(14 /* 0xe */, (byte) 2, new Parameter[] { lpdwIndex });

    }

    /**
     * Proxying the 'getLines' method.
     *
     * @return new wrapped object.
     */

    @Override
    public Int32 getLines()
            throws ComException
    {
        // Launching a method
        Int32 returnValue = new Int32();

        invokeStandardVirtualMethod(22 /* 0x16 */, (byte) 2, new Parameter[] { (returnValue == null) ?
                PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Proxying the 'getCompany' method.
     *
     * @return new wrapped object.
     */

    @Override
    public OfficeConstants getCompany()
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
     * Proxying the 'getWords' method.
     *
     * @return new wrapped object.
     */

    @Override
    public Int32 getWords()
            throws ComException
    {
        // Launching a method
        Int32 returnValue = new Int32();

        invokeStandardVirtualMethod(28 /* 0x1c */, (byte) 2, new Parameter[] { (returnValue == null) ?
                PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Proxying the 'setModified' method.
     *
     * @param lpdwIndex source value.
     */

    @Override
    public void setModified( Date lpdwIndex)
            throws ComException
    {
        // Launching a method
        invokeStandardVirtualMethod(18 /* 0x12 */, (byte) 2, new Parameter[] { lpdwIndex });

    }

    /**
     * Proxying the 'setHidden' method.
     *
     * @param lpdwIndex source value.
     */

    @Override
    public void setHidden( VariantBool lpdwIndex)
            throws ComException
    {
        // Launching a method
        invokeStandardVirtualMethod(37 /* 0x25 */, (byte) 2, new Parameter[] { lpdwIndex });

    }

    /**
     * Proxying the 'getManager' method.
     *
     * @return new wrapped object.
     */

    @Override
    public IDispatch getManager()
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
     * Proxying the 'setSaved' method.
     *
     * @param lpdwIndex source value.
     */

    @Override
    public void setSaved( Date lpdwIndex)
            throws ComException
    {
        // Launching a method
        invokeStandardVirtualMethod(33 /* 0x21 */, (byte) 2, new Parameter[] { lpdwIndex });

    }

    /**
     * Proxying the 'getSummary' method.
     *
     * @return new wrapped object.
     */

    @Override
    public ViewMode getSummary()
            throws ComException
    {
        // Launching a method
        ViewMode returnValue = new ViewMode();

        invokeStandardVirtualMethod(34 /* 0x22 */, (byte) 2, new Parameter[] { (returnValue == null) ?
                PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Proxying the 'getSaved' method.
     *
     * @return new wrapped object.
     */

    @Override
    public Date getSaved()
            throws ComException
    {
        // Launching a method
        Date returnValue = new Date();

        invokeStandardVirtualMethod(17 /* 0x11 */, (byte) 2, new Parameter[] { (returnValue == null) ?
                PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Proxying the 'getTotalTime' method.
     *
     * @return new wrapped object.
     */

    @Override
    public Int32 getTotalTime()
            throws ComException
    {
        // Launching a method
        Int32 returnValue = new Int32();

        invokeStandardVirtualMethod(20 /* 0x14 */, (byte) 2, new Parameter[] { (returnValue == null) ?
                PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Proxying the 'setReadOnly' method.
     *
     * @param lpdwIndex source value.
     */

    @Override
    public void setReadOnly( VariantBool lpdwIndex)
            throws ComException
    {
        // Launching a method
        invokeStandardVirtualMethod(27 /* 0x1b */, (byte) 2, new Parameter[] { lpdwIndex });

    }

    /**
     * Proxying the 'setLines' method.
     *
     * @param lpdwIndex source value.
     */

    @Override
    public void setLines( Int32 lpdwIndex)
            throws ComException
    {
        // Launching a method
        invokeStandardVirtualMethod(12 /* 0xc */, (byte) 2, new Parameter[] { lpdwIndex });

    }

    /**
     * Proxying the 'getHidden' method.
     *
     * @return new wrapped object.
     */

    @Override
    public VariantBool getHidden()
            throws ComException
    {
        // Launching a method
        VariantBool returnValue = new VariantBool();

        invokeStandardVirtualMethod(36 /* 0x24 */, (byte) 2, new Parameter[] { (returnValue == null) ?
                PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Proxying the 'getPrinted' method.
     *
     * @return new wrapped object.
     */

    @Override
    public Date getPrinted()
            throws ComException
    {
        // Launching a method
        Date returnValue = new Date();

        invokeStandardVirtualMethod(30 /* 0x1e */, (byte) 2, new Parameter[] { (returnValue == null) ?
                PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Proxying the 'setSummary' method.
     *
     * @param lpdwIndex source value.
     */

    @Override
    public void setSummary( ViewMode lpdwIndex)
            throws ComException
    {
        // Launching a method
        invokeStandardVirtualMethod(35 /* 0x23 */, (byte) 2, new Parameter[] { lpdwIndex });

    }

    /**
     * Proxying the 'setRevision' method.
     *
     * @param lpdwIndex source value.
     */

    @Override
    public void setRevision( Int32 lpdwIndex)
            throws ComException
    {
        // Launching a method
        invokeStandardVirtualMethod(25 /* 0x19 */, (byte) 2, new Parameter[] { lpdwIndex });

    }

    /**
     * Proxying the 'getPages' method.
     *
     * @return new wrapped object.
     */

    @Override
    public Int32 getPages()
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
     * Proxying the 'getRevision' method.
     *
     * @return new wrapped object.
     */

    @Override
    public Int32 getRevision()
            throws ComException
    {
        // Launching a method
        Int32 returnValue = new Int32();

        invokeStandardVirtualMethod(24 /* 0x18 */, (byte) 2, new Parameter[] { (returnValue == null) ?
                PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Proxying the 'setAccessed' method.
     *
     * @param lpdwIndex source value.
     */

    @Override
    public void setAccessed( Date lpdwIndex)
            throws ComException
    {
        // Launching a method
        invokeStandardVirtualMethod(39 /* 0x27 */, (byte) 2, new Parameter[] { lpdwIndex });

    }

    /**
     * Proxying the 'getAccessed' method.
     *
     * @return new wrapped object.
     */

    @Override
    public Date getAccessed()
            throws ComException
    {
        // Launching a method
        Date returnValue = new Date();

        invokeStandardVirtualMethod(32 /* 0x20 */, (byte) 2, new Parameter[] { (returnValue == null) ?
                PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Proxying the 'setCharacters' method.
     *
     * @param lpdwIndex source value.
     */

    @Override
    public void setCharacters( Int32 lpdwIndex)
            throws ComException
    {
        // Launching a method
        invokeStandardVirtualMethod(21 /* 0x15 */, (byte) 2, new Parameter[] { lpdwIndex });

    }

    /**
     * Proxying the 'getTemplate' method.
     *
     * @return new wrapped object.
     */

    @Override
    public WorkbookDispatch2 getTemplate()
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
     * Proxying the 'setPrinted' method.
     *
     * @param lpdwIndex source value.
     */

    @Override
    public void setPrinted( Date lpdwIndex)
            throws ComException
    {
        // Launching a method
        invokeStandardVirtualMethod(31 /* 0x1f */, (byte) 2, new Parameter[] { lpdwIndex });

    }

    /**
     * Proxying the 'getCreated' method.
     *
     * @return new wrapped object.
     */

    @Override
    public Date getCreated()
            throws ComException
    {
        // Launching a method
        Date returnValue = new Date();

        invokeStandardVirtualMethod(38 /* 0x26 */, (byte) 2, new Parameter[] { (returnValue == null) ?
                PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Proxying the 'getCustom' method.
     *
     * @return new wrapped object.
     */

    @Override
    public FontStyle getCustom()
            throws ComException
    {
        // Launching a method
        FontStyle returnValue = new FontStyle();

        invokeStandardVirtualMethod(13 /* 0xd */, (byte) 2, new Parameter[] { (returnValue == null) ?
                PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Proxying the 'getDuration' method.
     *
     * @param lpdwIndex source value.
     */

    @Override
    public Control getDuration( Date lpdwIndex)
            throws ComException
    {
        // Launching a method
        DispatchProxy2 returnValue = new DispatchProxy2();

        invokeStandardVirtualMethod(40 /* 0x28 */, (byte) 2, new Parameter[] { lpdwIndex,
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Proxying the 'getReadOnly' method.
     *
     * @return new wrapped object.
     */

    @Override
    public VariantBool getReadOnly()
            throws ComException
    {
        // Launching a method
        VariantBool returnValue = new VariantBool();

        invokeStandardVirtualMethod(26 /* 0x1a */, (byte) 2, new Parameter[] { (returnValue == null) ?
                PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }

    /**
     * Clones the <tt>CalendarImpl</tt>.
     */
    @Override
    public Object clone() {
        return new CalendarImpl(this);
    }

    /**
     * Proxying the 'setWords' method.
     *
     * @param lpdwIndex source value.
     */

    @Override
    public void setWords( Int32 lpdwIndex)
            throws ComException
    {
        // Launching a method
        invokeStandardVirtualMethod(23 /* 0x17 */, (byte) 2, new Parameter[] { lpdwIndex });

    }

    /**
     * Proxying the 'setTotalTime' method.
     *
     * @param lpdwIndex source value.
     */

    @Override
    public void setTotalTime( Int32 lpdwIndex)
            throws ComException
    {
        // Launching a method
        invokeStandardVirtualMethod(16 /* 0x10 */, (byte) 2, new Parameter[] { lpdwIndex });

    }

    /**
     * Proxying the 'setPages' method.
     *
     * @param lpdwIndex source value.
     */

    @Override
    public void setPages( Int32 lpdwIndex)
            throws ComException
    {
        // Launching a method
        invokeStandardVirtualMethod(29 /* 0x1d */, (byte) 2, new Parameter[] { lpdwIndex });

    }

    /**
     * Proxying the 'getKeywordsList' method.
     *
     * @return new wrapped object.
     */

    @Override
    public PageSetupDispatch getKeywordsList()
            throws ComException
    {
        // Launching a method
        Container2 returnValue = new Container2();

        invokeStandardVirtualMethod(19 /* 0x13 */, (byte) 2, new Parameter[] { (returnValue == null) ?
                PTR_NULL : new Pointer(returnValue) });

        // Returning an output value
        return returnValue;
    }
} // com.evnorex.automation.dispatch2.CalendarImpl
