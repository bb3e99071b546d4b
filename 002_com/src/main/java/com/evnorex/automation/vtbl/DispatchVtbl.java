/*
 * Builds the native method table for a second dispatch interface served from Java through
 * JNIWrapper. The constructor passes the coclass metadata up to IDispatchVTBL and then registers
 * 14 callbacks in vtable order, each returning an HRESULT. Four of them hand back an EventObject
 * through an out pointer after taking an Int32 or BStr key, or, in the last entry, a BStr and
 * three Variants. The others return IDispatchImpl, IUnknownImpl, Int32, VariantBool or
 * ItemCollection values through a single pointer, apart from one that takes a bare Int32.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import unnamed.StringDecryptor;

/**
 * Final, so this array is the complete set of methods the type contributes on top of its base.
 */
public final class DispatchVtbl extends IDispatchVTBL {

    /**
     * The given metadata goes straight to the base constructor, and the table declares no fields
     * of its own, so all of its state is held by the base and by what addMembers records.
     */
    public DispatchVtbl(CoClassMetaInfo objectClass) {
        // This runs before addMembers, so the callbacks are attached to a base table that is
        // already initialised.
        super(objectClass);
        // The trailing number marks which parameter is the out pointer the result is written
        // through. It is 1 where a key comes before Pointer(EventObject), and 4 in the last entry,
        // whose parameters are BStr, Variant, Variant, Variant and then Pointer(EventObject). The
        // fourth entry, {Int32}, has no out pointer and so has no index. Because COM clients call
        // by slot offset, the array order is part of the interface contract and has to match the
        // native declaration entry for entry.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
                        .decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new Int32())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new BStr(),
                                new Pointer(
                                        new com.evnorex.automation.dispatch.EventObject())},
                        1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
                        .decrypt(""), new HResult(), new Parameter[]{
                        new Int32(),
                        new Pointer(
                                new com.evnorex.automation.dispatch.EventObject())},
                        1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
                        .decrypt(""), new HResult(), new Parameter[]{new Int32()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
                        .decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new VariantBool())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new IUnknownImpl())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new IDispatchImpl())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int32())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new IDispatchImpl())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new IDispatchImpl())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new IUnknownImpl())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Int32(),
                                new Pointer(
                                        new com.evnorex.automation.dispatch.EventObject())},
                        1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
                        .decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(
                                new com.evnorex.automation.dispatch.ItemCollection())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new BStr(), new Variant(),
                                new Variant(), new Variant(),
                                new Pointer(
                                        new com.evnorex.automation.dispatch.EventObject())},
                        4)});
    }
}
