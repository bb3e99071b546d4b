/*
 * Builds the native method table through which COM clients call one automation interface
 * implemented in Java. The class extends IDispatchVTBL, and its constructor registers eleven
 * VirtualMethodCallback entries, each declaring an HResult return and the parameter layout of one
 * method. A client reaches a method by its slot position, so the array order is the binary
 * contract with callers.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.dispatch2.ApplicationObject;
import com.evnorex.automation.dispatch2.OptionsObject;
import com.evnorex.automation.dispatch2.OwnerObject;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.TextFrameObject;
import unnamed.StringDecryptor;

/**
 * Holds no fields of its own, so one instance fully describes the interface once its constructor
 * has run.
 */
public final class BasicDispatchVtbl extends IDispatchVTBL {
    public BasicDispatchVtbl(CoClassMetaInfo metaInfo) {
        // The first four entries each take one out Pointer (application proxy, collection, owner,
        // IDispatchImpl), the same head that several sibling tables use. Where a callback's
        // parameters end in a Pointer, the trailing integer equals that pointer's index: here
        // every such entry has one parameter, so it is 0. The Int32 and VariantBool entries that
        // take a plain value have no Pointer and pass no index. Entries seven and eight, and nine
        // and ten, pair an out pointer with a plain value of the same type.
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
                        new Parameter[]{new Pointer(new TextFrameObject())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Int32()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new OptionsObject())}, 0)});
    }
}
