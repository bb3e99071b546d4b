package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation.impl.DocumentDispatch2Impl;
import com.evnorex.ole.automation2.Addin2;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.CommentDispatch;
import com.evnorex.ole.automation2.IFolder;
import com.evnorex.ole.automation2.IRibbon;
import com.evnorex.ole.automation2.PDispatch;
import com.evnorex.ole.automation2.Pane3;
import com.evnorex.ole.automation2.ShapeInterface;
import com.evnorex.ole.automation2.Window2;
import com.evnorex.ole.wrappers.WindowState;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface IRibbon: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class ComDocument extends IDispatchImpl implements IRibbon
{
    public ComDocument()
    {
    }

    public ComDocument(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ComDocument(IUnknown that) throws ComException
    {
        super(that);
    }

    public ComDocument(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public ComDocument(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new ComDocument(this);
    }

    public PDispatch getRoot() throws ComException
    {
        ComDispatchBase2 result = new ComDispatchBase2();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WindowState getStateAt(Int32 index) throws ComException
    {
        WindowState result = new WindowState();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {index, new Pointer(result)});
        return result;
    }

    public WindowState getFirstState() throws ComException
    {
        WindowState result = new WindowState();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WindowState getSecondState() throws ComException
    {
        WindowState result = new WindowState();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WindowState getThirdState() throws ComException
    {
        WindowState result = new WindowState();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WindowState getFourthState() throws ComException
    {
        WindowState result = new WindowState();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WindowState getFifthState() throws ComException
    {
        WindowState result = new WindowState();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WindowState getSixthState() throws ComException
    {
        WindowState result = new WindowState();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WindowState getSeventhState() throws ComException
    {
        WindowState result = new WindowState();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WindowState getEighthState() throws ComException
    {
        WindowState result = new WindowState();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WindowState getNinthState() throws ComException
    {
        WindowState result = new WindowState();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WindowState getTenthState() throws ComException
    {
        WindowState result = new WindowState();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation.DocumentDispatch2 getDocumentDispatch() throws ComException
    {
        DocumentDispatch2Impl result = new DocumentDispatch2Impl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Window2 getWindow2() throws ComException
    {
        DocumentDispatch3 result = new DocumentDispatch3();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public PDispatch getChildDispatch() throws ComException
    {
        ComDispatchBase2 result = new ComDispatchBase2();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public CommentDispatch getComment() throws ComException
    {
        WindowDispatch2 result = new WindowDispatch2();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getDispatch() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.automation.dispatch2.ItemList getItems() throws ComException
    {
        com.evnorex.automation.dispatch2.ItemList result = new com.evnorex.automation.dispatch2.ItemList();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WindowState getEleventhState() throws ComException
    {
        WindowState result = new WindowState();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Pane3 getPane() throws ComException
    {
        WorkbookProxy result = new WorkbookProxy();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.WindowDispatch3 getWindowDispatch() throws ComException
    {
        ComDispatchView result = new ComDispatchView();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ShapeInterface getShape() throws ComException
    {
        AutomationObject3 result = new AutomationObject3();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Addin2 getAddin() throws ComException
    {
        WindowProxy result = new WindowProxy();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Addin2 getAddin2() throws ComException
    {
        WindowProxy result = new WindowProxy();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Addin2 getAddin3() throws ComException
    {
        WindowProxy result = new WindowProxy();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Addin2 getAddin4() throws ComException
    {
        WindowProxy result = new WindowProxy();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.Application getApplication() throws ComException
    {
        com.evnorex.ole.automation2.impl.ApplicationImpl result = new com.evnorex.ole.automation2.impl.ApplicationImpl();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public CollectionObject getCollection() throws ComException
    {
        CollectionObject result = new CollectionObject();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IFolder getFolder() throws ComException
    {
        ComSession result = new ComSession();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public CommentDispatch getComments() throws ComException
    {
        WindowDispatch2 result = new WindowDispatch2();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
