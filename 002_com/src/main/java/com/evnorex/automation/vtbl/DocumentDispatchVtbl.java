/*
 * Declares an IDispatch-derived callback table of twenty-five methods, each returning an HRESULT.
 * Most are getter/setter pairs for BSTR, 32-bit integer and VARIANT_BOOL properties: the getter
 * writes through a pointer and the setter takes the value directly. The rest are read-only getters
 * that hand back ContainerDispatch, ConnectionDispatch or BaseObjectImpl references, two entries
 * that take no arguments, and one entry that takes a ComEnumCommand plus an out-pointer.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation.ComEnumCommand;
import com.evnorex.automation.dispatch.BaseObjectImpl;
import com.evnorex.automation.dispatch.ConnectionDispatch;
import com.evnorex.automation.dispatch.ContainerDispatch;
import unnamed.StringDecryptor;

public final class DocumentDispatchVtbl extends IDispatchVTBL {
    public DocumentDispatchVtbl(CoClassMetaInfo metaInfo) {
        // The base constructor runs first, so whatever members IDispatchVTBL sets up come ahead of
        // the entries appended below.
        super(metaInfo);
        // Two consecutive entries share the same ConnectionDispatch out-pointer signature, and two
        // others take an empty parameter array. Because their shapes are identical, only position
        // and name tell them apart, and swapping them silently changes what callers get. The
        // ComEnumCommand entry passes 1 as its last argument, which is the index of its pointer
        // parameter, while every single-pointer entry passes 0. The parameterless entries give no
        // index because they return only the HRESULT.
        this.addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Int32()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ContainerDispatch())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ConnectionDispatch())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ConnectionDispatch())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BaseObjectImpl())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new ComEnumCommand(), new Pointer(new BaseObjectImpl())}, 1),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Int32()})
        });
    }
}
