/*
 * Wraps a native COM interface and exposes its methods as fixed vtable slots 7 to 19 through
 * invokeStandardVirtualMethod. Each getter allocates an empty receiver of the declared kind,
 * passes it behind a Pointer and returns it once the callee has filled it. Setters pass Int32,
 * FormatKind or Const-wrapped string values directly. Apart from the native pointer held by the
 * superclass, nothing is stored between calls, so setters and getters can be called in any order.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ColorEnum;
import com.evnorex.ole.automation2.FormatKind;
import com.evnorex.ole.automation2.IComWorkbook;
import com.evnorex.ole.automation2.OfficeConstants;

public final class SessionDispatch extends IDispatchImpl implements IComWorkbook
{
    public SessionDispatch()
    {
    }

    protected SessionDispatch(IUnknownImpl nativePeer) throws ComException
    {
        super(nativePeer);
    }

    public SessionDispatch(CLSID coClass, ClsCtx clsCtx) throws ComException
    {
        super(coClass, clsCtx);
    }

    @Override
    public Object clone()
    {
        // Overload resolution selects the protected IUnknownImpl constructor, because this wrapper
        // is an IUnknownImpl.
        return new SessionDispatch(this);
    }

    public IID getIID()
    {
        return interfaceId;
    }

    /**
     * Creates and returns a new SessionDispatch
     *
     * @param iUnknown an IUnknown instance
     * @throws ComException if any errors are encountered
     */
    public SessionDispatch(IUnknown iUnknown) throws ComException
    {
        super(iUnknown);
    }

    public SessionDispatch(CLSID coClass, IUnknownImpl nativePeer, ClsCtx clsCtx)
            throws ComException
    {
        super(coClass, nativePeer, clsCtx);
    }

    public static final String progId = unnamed.StringDecryptor.decrypt("");
    /**
     * Computed once at class initialization; interfaceId is shared by all instances through
     * getIID.
     */
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decrypt(""));

    @Override
    public com.evnorex.ole.automation2.WorkbookDispatch2 getWindow()
            throws ComException
    {
        ContainerDispatchImpl out = new ContainerDispatchImpl();
        // Slot 7 returns a ContainerDispatchImpl, as in the sibling dispatch classes, although the
        // method here is named getWindow.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.evnorex.ole.automation2.OfficeConstants getNamedRanges()
            throws ComException
    {
        OfficeConstants out = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.evnorex.ole.automation2.Document5 getLinks()
            throws ComException
    {
        ComDispatchObject out = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.jniwrapper.win32.automation.IDispatch getApplication()
            throws ComException
    {
        IDispatchImpl out = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getFullName()
            throws ComException
    {
        com.jniwrapper.win32.automation.types.BStr out = new com.jniwrapper.win32.automation.types.BStr();
        // The callee writes the string into the BStr wrapper, which is returned as is.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public void setPath(com.jniwrapper.win32.automation.types.BStr file)
            throws ComException
    {
        // A null file becomes PTR_NULL; otherwise Const passes the string as input only.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
            (file == null) ? PTR_NULL : new Const(file)
        });
    }

    @Override
    public com.jniwrapper.Int32 getSheetCount()
            throws ComException
    {
        Int32 out = new Int32();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public void setActiveIndex(com.jniwrapper.Int32 activeIndex)
            throws ComException
    {
        // Here the setter sits one slot before its getter (14, then 15), the reverse of the
        // getter-then-setter order used elsewhere, so slot numbers cannot be inferred from method
        // names.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
            activeIndex
        });
    }

    @Override
    public com.jniwrapper.Int32 getActiveIndex()
            throws ComException
    {
        Int32 out = new Int32();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public void setMode(com.jniwrapper.Int32 mode)
            throws ComException
    {
        // The mode is passed as a plain Int32 value.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
            mode
        });
    }

    @Override
    public com.evnorex.ole.automation2.FormatKind getWorksheets()
            throws ComException
    {
        FormatKind out = new FormatKind();
        // getWorksheets at slot 17 and setWorksheets at slot 18 both use FormatKind: here as an
        // out value, in the setter as an input.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public void setWorksheets(com.evnorex.ole.automation2.FormatKind sheets)
            throws ComException
    {
        // The FormatKind is passed by value, without a Pointer, because the callee only reads it.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
            sheets
        });
    }

    @Override
    public com.evnorex.ole.automation2.ColorEnum getFonts()
            throws ComException
    {
        ColorEnum out = new ColorEnum();
        // The last slot this wrapper uses fills a ColorEnum, even though the method is named
        // getFonts.
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

}
