package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.evnorex.comwrap.option.IntParam;
import com.evnorex.ole.automation.WorksheetDispatch;

/**
 * Wrapper of the COM interface WorksheetDispatch (slots 7-32, in the order the interface declares its
 * methods) and base of the wrappers of the interfaces that extend it; each subclass calls the slots that follow.
 */
public class WorksheetDispatchImpl extends IDispatchImpl implements WorksheetDispatch {

    public WorksheetDispatchImpl() {
    }

    protected WorksheetDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public WorksheetDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public WorksheetDispatchImpl(CLSID clsid, ClsCtx ctx) throws ComException {
        super(clsid, ctx);
    }

    public WorksheetDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException {
        super(clsid, outer, ctx);
    }

    public void start() throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {});
    }

    public void stop() throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {});
    }

    public void setIndex(Int32 index) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {index});
    }

    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getRowCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setColumnWidth(Int32 width) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {width});
    }

    public void clearAll() throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {});
    }

    public Int32 getLeft() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void activate() throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {});
    }

    public VariantBool isProtected() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTop(Int32 top) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {top});
    }

    public BStr getCaption() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getLabel() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void reset() throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {});
    }

    public void save() throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {});
    }

    public void setHeight(Int32 height) throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {height});
    }

    public void close() throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {});
    }

    public IntParam getSheetInfo() throws ComException {
        IntParam result = new IntParam();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setVisible(VariantBool enable) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {enable});
    }

    public Int32 getIndex() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setCaption(BStr text) throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {text == null ? PTR_NULL : new Const(text)});
    }

    public void setLabel(BStr id) throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {id == null ? PTR_NULL : new Const(id)});
    }

    public void setEnabled(VariantBool enable) throws ComException {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {enable});
    }

    public void open() throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {});
    }
}
