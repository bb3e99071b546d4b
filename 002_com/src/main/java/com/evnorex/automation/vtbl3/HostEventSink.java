/*
 * Builds the native method table for another Java-implemented COM dispatch interface, with four
 * callback entries that each return an HResult. Two entries receive a pointer, one to an
 * IDispatchImpl and one to an ItemProxy, and the last two take no parameters.
 */
package com.evnorex.automation.vtbl3;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.ItemProxy;
import com.evnorex.automation.vtbl.BaseDispatchVTBL;

public final class HostEventSink extends BaseDispatchVTBL {
    public HostEventSink(CoClassMetaInfo classMetaInfo) {
        // Entries are appended after the base constructor has taken the class metadata, and their
        // array order fixes each entry's slot.
        super(classMetaInfo);
        // Vtable entries, in interface method order.
        this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ItemProxy())}, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""), new HResult(), new Parameter[0]), new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""), new HResult(), new Parameter[0])});
    }
}
