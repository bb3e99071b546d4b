package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.DispatchWorkbookInterface;
import com.evnorex.ole.automation.IIntegerValue;
import com.evnorex.ole.automation.IStatusBar;
import com.evnorex.ole.automation.IWordDocumentDispatch;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Base of the wrappers whose interfaces extend IWordDocumentDispatch: calls the members of that interface
 * through its virtual table slots (IDispatch takes the first seven); subclasses add the slots of their own interface.
 */
public class DispatchCollection extends IDispatchImpl implements IWordDocumentDispatch
{
    public DispatchCollection()
    {
    }

    protected DispatchCollection(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public DispatchCollection(IUnknown that) throws ComException
    {
        super(that);
    }

    public DispatchCollection(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public DispatchCollection(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public IStatusBar getElement(IUnknown valueName, Int32 value) throws ComException
    {
        DispatchObject result = new DispatchObject();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {valueName == null ? PTR_NULL : new Const((Parameter) valueName), value, new Pointer(result)});
        return result;
    }

    public void setRange(Variant start, Variant end) throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {start == null ? PTR_NULL : new Const(start), end == null ? PTR_NULL : new Const(end)});
    }

    public void setVisible(Variant newVisible) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {newVisible == null ? PTR_NULL : new Const(newVisible)});
    }

    public IStatusBar getElements(IUnknown[] valueName, Int32 value) throws ComException
    {
        DispatchObject result = new DispatchObject();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {valueName == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) valueName)), value, new Pointer(result)});
        return result;
    }

    public Int32 invokeNamed(BStr symbol, Variant value) throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {symbol == null ? PTR_NULL : new Const(symbol), value == null ? PTR_NULL : new Const(value), new Pointer(result)});
        return result;
    }

    public Variant getProperty(Variant expression) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {expression == null ? PTR_NULL : new Const(expression), new Pointer(result)});
        return result;
    }

    public IIntegerValue getCollection(Int32 row, Variant value) throws ComException
    {
        IntValueDispatch result = new IntValueDispatch();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {row, value == null ? PTR_NULL : new Const(value), new Pointer(result)});
        return result;
    }

    public DispatchWorkbookInterface getDate() throws ComException
    {
        FolderImpl result = new FolderImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
