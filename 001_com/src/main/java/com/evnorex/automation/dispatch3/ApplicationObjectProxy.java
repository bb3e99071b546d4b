package com.evnorex.automation.dispatch3;

import com.evnorex.automation.dispatch2.AlignmentEnum;
import com.evnorex.automation.dispatch2.ApplicationObject;
import com.evnorex.automation.dispatch2.ViewProvider;
import com.evnorex.automation.dispatch2.WindowAutomation;
import com.evnorex.ole.automation.impl.ViewProviderImpl;
import com.evnorex.ole.automation.impl.WindowAutomationImpl;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ApplicationObject: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class ApplicationObjectProxy extends IDispatchImpl implements ApplicationObject
{
    public ApplicationObjectProxy()
    {
    }

    public ApplicationObjectProxy(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ApplicationObjectProxy(IUnknown that) throws ComException
    {
        super(that);
    }

    public ApplicationObjectProxy(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public ApplicationObjectProxy(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new ApplicationObjectProxy(this);
    }

    public Int32 getWindowHandle() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getParentObject() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public AlignmentEnum getDisplayMode() throws ComException
    {
        AlignmentEnum result = new AlignmentEnum();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isMaximized() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setLocale(BStr p0) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {p0 == null ? PTR_NULL : new Const(p0)});
    }

    public com.evnorex.automation.dispatch2.DocumentObject openDocument(Variant p0, Variant p1, Variant p2, Variant p3) throws ComException
    {
        com.evnorex.ole.wrappers.impl.DocumentObject result = new com.evnorex.ole.wrappers.impl.DocumentObject();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {p0 == null ? PTR_NULL : new Const(p0), p1 == null ? PTR_NULL : new Const(p1), p2 == null ? PTR_NULL : new Const(p2), p3 == null ? PTR_NULL : new Const(p3), new Pointer(result)});
        return result;
    }

    public void setShowStatus(VariantBool p0) throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {p0});
    }

    public VariantBool checkFile(BStr p0) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {p0 == null ? PTR_NULL : new Const(p0), new Pointer(result)});
        return result;
    }

    public Pointer openBuffer(BStr p0, Int p1, Int p2) throws ComException
    {
        Pointer result = new Pointer(new Pointer.Void());
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {p0 == null ? PTR_NULL : new Const(p0), p1, p2, new Pointer(result)});
        return result;
    }

    public Int lastIndexOf(Int p0, BStr p1) throws ComException
    {
        Int result = new Int();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {p0, p1 == null ? PTR_NULL : new Const(p1), new Pointer(result)});
        return result;
    }

    public Int fillNamesAt(Int p0, BStr[] p1) throws ComException
    {
        Int result = new Int();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {p0, p1 == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) p1)), new Pointer(result)});
        return result;
    }

    public com.evnorex.automation.dispatch2.DocumentObject getDocumentAt(Variant p0) throws ComException
    {
        com.evnorex.ole.wrappers.impl.DocumentObject result = new com.evnorex.ole.wrappers.impl.DocumentObject();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {p0 == null ? PTR_NULL : new Const(p0), new Pointer(result)});
        return result;
    }

    public WindowAutomation runCommand(Variant p0, Variant p1, Variant p2, Variant p3) throws ComException
    {
        WindowAutomationImpl result = new WindowAutomationImpl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {p0 == null ? PTR_NULL : new Const(p0), p1 == null ? PTR_NULL : new Const(p1), p2 == null ? PTR_NULL : new Const(p2), p3 == null ? PTR_NULL : new Const(p3), new Pointer(result)});
        return result;
    }

    public com.evnorex.automation.dispatch2.DocumentObject openDocumentEx(Variant p0, Variant p1, Variant p2, Variant p3, Variant p4) throws ComException
    {
        com.evnorex.ole.wrappers.impl.DocumentObject result = new com.evnorex.ole.wrappers.impl.DocumentObject();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {p0 == null ? PTR_NULL : new Const(p0), p1 == null ? PTR_NULL : new Const(p1), p2 == null ? PTR_NULL : new Const(p2), p3 == null ? PTR_NULL : new Const(p3), p4 == null ? PTR_NULL : new Const(p4), new Pointer(result)});
        return result;
    }

    public void setFullScreen(VariantBool p0) throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {p0});
    }

    public void setDisplayMode(AlignmentEnum p0) throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {p0});
    }

    public VariantBool isDirty() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.automation.dispatch2.DocumentObject getActiveDocument() throws ComException
    {
        com.evnorex.ole.wrappers.impl.DocumentObject result = new com.evnorex.ole.wrappers.impl.DocumentObject();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WindowAutomation getActiveWindow() throws ComException
    {
        WindowAutomationImpl result = new WindowAutomationImpl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getApplicationObject() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool hasFile(BStr p0) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {p0 == null ? PTR_NULL : new Const(p0), new Pointer(result)});
        return result;
    }

    public Int indexOf(Int p0, BStr p1) throws ComException
    {
        Int result = new Int();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {p0, p1 == null ? PTR_NULL : new Const(p1), new Pointer(result)});
        return result;
    }

    public Int fillNames(Int p0, BStr[] p1) throws ComException
    {
        Int result = new Int();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {p0, p1 == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) p1)), new Pointer(result)});
        return result;
    }

    public ViewProvider createView(Variant p0, Variant p1, Variant p2, Variant p3) throws ComException
    {
        ViewProviderImpl result = new ViewProviderImpl();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {p0 == null ? PTR_NULL : new Const(p0), p1 == null ? PTR_NULL : new Const(p1), p2 == null ? PTR_NULL : new Const(p2), p3 == null ? PTR_NULL : new Const(p3), new Pointer(result)});
        return result;
    }

    public Int getCount() throws ComException
    {
        Int result = new Int();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setWindowVisible(VariantBool p0) throws ComException
    {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {p0});
    }

    public VariantBool isMinimized() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr normalizePath(BStr p0) throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {p0 == null ? PTR_NULL : new Const(p0), new Pointer(result)});
        return result;
    }

    public void setScreenUpdating(VariantBool p0) throws ComException
    {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {p0});
    }

    public VariantBool isReady() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isBusy() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr expandPath(BStr p0) throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {p0 == null ? PTR_NULL : new Const(p0), new Pointer(result)});
        return result;
    }

    public void setDisplayAlerts(VariantBool p0) throws ComException
    {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {p0});
    }

    public VariantBool isOpen() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IUnknown getNativeObject() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool hasItem(BStr p0) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {p0 == null ? PTR_NULL : new Const(p0), new Pointer(result)});
        return result;
    }

    public void setInteractive(VariantBool p0) throws ComException
    {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {p0});
    }

    public void quit() throws ComException
    {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {});
    }

    public BStr resolveName(BStr p0) throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {p0 == null ? PTR_NULL : new Const(p0), new Pointer(result)});
        return result;
    }

    public void setSaved(VariantBool p0) throws ComException
    {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {p0});
    }

    public VariantBool isAutomationEnabled() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
