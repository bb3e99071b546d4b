/*
 * Supplies the layout of a nine-slot dispatch interface to JNIWrapper's IDispatchVTBL base, which
 * receives the coclass meta info before any entries are added. Each entry is an HResult-returning
 * callback bound to this table, and its position in the array is its slot number.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.FontObject;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.ElementDispatch;
import unnamed.StringDecryptor;

public final class EventSinkDispatchVTBL extends IDispatchVTBL {

    /**
     * After the shared opening five entries, three entries end with an ElementDispatch out pointer
     * and pass that pointer's position as the index. The first passes 1 after a Variant, the
     * second passes 4 after a BStr, a FontObject and two Variants, and the third passes 2 after a
     * BStr and a Variant. The last entry takes one Int32 by value and so has no index.
     */
    public EventSinkDispatchVTBL(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        // Registers the interface methods in vtable order.
        addMembers(new VirtualMethodCallback[]{new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ContainerDispatchImpl())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new CollectionObject())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDispatchObject())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Variant(), new Pointer(new ElementDispatch())}, 1), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(), new FontObject(), new Variant(), new Variant(), new Pointer(new ElementDispatch())}, 4), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(), new Variant(), new Pointer(new ElementDispatch())}, 2), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Int32()})});
    }
}
