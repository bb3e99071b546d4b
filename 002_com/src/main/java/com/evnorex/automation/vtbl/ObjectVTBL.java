/*
 * Appends nine HResult-returning callbacks after the IDispatch slots. They hand back FolderImpl,
 * Int32, ObjectDispatch2, IUnknownImpl and RowProxy values through pointers, or take Variants in.
 * The Parameter objects only describe argument types for marshalling, and each slot is reached by
 * its position in the array.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation.ComFlagSet;
import com.evnorex.automation.dispatch.FolderImpl;
import com.evnorex.automation.dispatch.RowProxy;
import unnamed.StringDecryptor;

/**
 * COM interface VTBL registering the virtual method callbacks of the interface.
 */
public final class ObjectVTBL extends IDispatchVTBL {

    public ObjectVTBL(CoClassMetaInfo metaInfo) {
        // IDispatchVTBL sets up the inherited IUnknown and IDispatch slots, so these entries
        // follow them.
        super(metaInfo);
        // The third and fourth entries have the same signature, a Variant in and an
        // ObjectDispatch2 out at index 1, so only their position tells them apart. The ComFlagSet
        // entry returns a RowProxy through the Pointer at index 1. The entry with two Variants and
        // the last entry with a single Variant have no index and pass no Pointer, so callers get
        // only the HResult.
        this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new FolderImpl())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new Int32())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Variant(),
                new Pointer(new com.evnorex.automation.dispatch.ObjectDispatch2())
            }, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Variant(),
                new Pointer(new com.evnorex.automation.dispatch.ObjectDispatch2())
            }, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new IUnknownImpl())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Variant()
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new ComFlagSet(),
                new Pointer(new RowProxy())
            }, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Variant(),
                new Variant()
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Variant(),}),});
    }
}
