package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.IDispatchDocument;
import com.evnorex.ole.automation.WindowDispatch5;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Int;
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

/**
 * Wrapper of the COM interface IDispatchDocument: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class IDispatchDocumentImpl extends IDispatchImpl implements IDispatchDocument {

    public IDispatchDocumentImpl() {
    }

    public IDispatchDocumentImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public IDispatchDocumentImpl(IUnknown that) throws ComException {
        super(that);
    }

    public IDispatchDocumentImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public IDispatchDocumentImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setMode(Int32 _lps) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{_lps});
    }

    @Override
    public IDispatch getItemByName(BStr _bstrURL) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{_bstrURL, new Pointer(result)});
        return result;
    }

    @Override
    public Int getSize() throws ComException {
        Int result = new Int();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Variant getValue() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void addItem(Variant _value, Variant _pos) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{_value, _pos});
    }

    @Override
    public Int32 getFlags() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPosition(Int _lPos) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{_lPos});
    }

    @Override
    public void setIndex(Int _index) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{_index});
    }

    @Override
    public void setCount(Int32 _param) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{_param});
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setItems(IUnknown[] _param) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) _param)});
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void refresh() throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{});
    }

    @Override
    public void update() throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setOwner(IUnknown _param) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{_param == null ? PTR_NULL : (Parameter) _param});
    }

    @Override
    public void removeItem(Variant _Item) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{_Item});
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{});
    }

    @Override
    public Variant getVariant() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Variant getItemAt(Int32 _Index) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{_Index, new Pointer(result)});
        return result;
    }

    @Override
    public void save() throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{});
    }

    @Override
    public WindowDispatch5 getParent() throws ComException {
        NoteInterface result = new NoteInterface();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new IDispatchDocumentImpl(this);
    }
}
