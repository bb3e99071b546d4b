package com.evnorex.automation;

import com.evnorex.com.interop.ConnectionMode;
import com.evnorex.com.interop.CursorType;
import com.evnorex.com.interop.ArrayValue;
import com.evnorex.com.interop.EventCode;
import com.evnorex.com.interop.ShellDispatch;
import com.evnorex.com.interop.SortOrder;
import com.evnorex.com.interop.ViewMode;
import com.evnorex.ole.automation.AccessMode;
import com.jniwrapper.Const;
import com.jniwrapper.Int;
import com.jniwrapper.Int32;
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

/**
 * Wrapper of the COM interface ShellDispatch: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class ShellDispatchProxy extends IDispatchImpl implements ShellDispatch
{
    public ShellDispatchProxy()
    {
    }

    public ShellDispatchProxy(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ShellDispatchProxy(IUnknown that) throws ComException
    {
        super(that);
    }

    public ShellDispatchProxy(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public ShellDispatchProxy(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new ShellDispatchProxy(this);
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getParent() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ArrayValue getPanel() throws ComException
    {
        ArrayValue result = new ArrayValue();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDocumentView(EventCode linkCollection) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {linkCollection});
    }

    public IDispatch getDocument() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSelection(ConnectionMode connectionMode) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {connectionMode});
    }

    public void close() throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {});
    }

    public EventCode getView() throws ComException
    {
        EventCode result = new EventCode();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setFrame(SortOrder sortOrder) throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {sortOrder});
    }

    public IDispatch getApplication() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTitle(BStr title) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {title == null ? PTR_NULL : new Const(title)});
    }

    public ConnectionMode getSelectionObject() throws ComException
    {
        ConnectionMode result = new ConnectionMode();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ViewMode getViewState() throws ComException
    {
        ViewMode result = new ViewMode();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setLocation(CursorType cursorType) throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {cursorType});
    }

    public void setBounds(Int x, Int y, Int width, Int height) throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {x, y, width, height});
    }

    public IDispatch getContainer() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setStatusText(BStr statusText) throws ComException
    {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {statusText == null ? PTR_NULL : new Const(statusText)});
    }

    public void setUrl(BStr url) throws ComException
    {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {url == null ? PTR_NULL : new Const(url)});
    }

    public void setState(Int32 state) throws ComException
    {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {state});
    }

    public BStr getStatusText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getUrl() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPanel(ArrayValue accessMode) throws ComException
    {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {accessMode});
    }

    public CursorType getRect() throws ComException
    {
        CursorType result = new CursorType();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public SortOrder getFrame() throws ComException
    {
        SortOrder result = new SortOrder();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getCaption() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getFlags() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
