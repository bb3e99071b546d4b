/*
 * Builds the COM method table for an eight-slot automation interface over Variant-keyed ListEntry
 * values. It has the same shape as the Date table: four shared out-pointer entries, an Int32 out
 * slot, and a lookup taking a Variant and returning a ListEntry. These are followed by a
 * Variant-only input method and an IUnknownImpl out slot.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.dispatch2.ApplicationObject;
import com.evnorex.automation.dispatch2.ListEntry;
import com.evnorex.automation.dispatch2.OwnerObject;
import com.evnorex.ole.automation2.CollectionObject;
import unnamed.StringDecryptor;

public final class VariantDispatchVtbl3 extends IDispatchVTBL {
    public VariantDispatchVtbl3(CoClassMetaInfo metaInfo) {
        // The trailing integers follow the final-Pointer rule. {Variant, Pointer(ListEntry)}
        // passes 1, each single-pointer getter passes 0, and the lone {Variant} input passes none
        // because it has no out slot. A new method must be appended after the IUnknownImpl entry
        // rather than inserted, because earlier slots are addressed by position. Changing a
        // parameter type here also changes how the native frame is read, so it must agree with
        // what clients push.
        super(metaInfo);
        // Callbacks for the interface's methods, in vtable order.
        this.addMembers((Parameter[]) (Object) new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new com.evnorex.automation.dispatch3.ApplicationObjectProxy())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new CollectionObject())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new OwnerObject())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Variant(), new Pointer(new ListEntry())}, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Variant()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new IUnknownImpl())}, 0)});
    }
}
