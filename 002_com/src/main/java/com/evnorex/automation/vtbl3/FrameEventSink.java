/*
 * Defines the native method table for a COM dispatch interface that Java code implements, so
 * native callers can reach Java callbacks through it. The constructor passes the class metadata to
 * the base table and then appends six callback entries. Each entry gives a method name, an HResult
 * return and the parameter types marshalled for that call.
 */
package com.evnorex.automation.vtbl3;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.ApplicationWrapper;
import com.evnorex.automation.vtbl.BaseDispatchVTBL;

public final class FrameEventSink extends BaseDispatchVTBL {
    public FrameEventSink(CoClassMetaInfo metaInfo) {
        // The base constructor must run before addMembers, because the entries go into the table
        // it sets up. Each entry's array position is its slot, so inserting or reordering one
        // shifts every later slot.
        super(metaInfo);
        // Vtable entries, in interface method order.
        this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer.Const(new Variant()), new Pointer(new ApplicationWrapper())}, 1), new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IUnknownImpl())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""), new HResult(), new Parameter[0]), new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()})});
    }
}
