/*
 * Declares the native signatures of the methods that a custom IDispatch-derived interface adds on
 * top of IDispatch, for the JNIWrapper COM server layer. Its constructor passes the interface
 * metadata up to IDispatchVTBL and then appends eleven VirtualMethodCallback entries, each
 * returning HResult and listing its parameter types. The first five entries match the first five
 * of EventDispatchVtbl and PairDispatchVtbl. The next three each return a TextDispatch. Slots are
 * positional, so the entries must stay in the interface's declared order.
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
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.TextDispatch;
import unnamed.StringDecryptor;

/**
 * Virtual function table of a custom interface derived from
 * {@link com.jniwrapper.win32.automation.IDispatch}.
 */
public final class ExtendedDispatchVtbl3 extends IDispatchVTBL {

    /**
     * Registers the callbacks of the interface's methods.
     * @param metaInfo metadata definition of the implemented interface
     */
    public ExtendedDispatchVtbl3(CoClassMetaInfo metaInfo) {
        // Entries six to eight each end with a TextDispatch pointer whose index equals its
        // position. {Variant, Pointer} and {BStr, Pointer} use 1, and {BStr, Variant, Pointer}
        // uses 2, so every earlier parameter is an input. The index must move with the pointer: if
        // the pointer moved and the index stayed, the callback would take an input as the result.
        // Entry nine takes one Variant and has no result parameter. The final two entries take no
        // parameters and return only their HResult.
        super(metaInfo);
        // a trailing index marks the parameter that receives the result
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new ContainerDispatchImpl())}, 0),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new OfficeConstants())}, 0),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new ComDispatchObject())}, 0),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new IDispatchImpl())}, 0),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Variant(), new Pointer(new TextDispatch())}, 1),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new BStr(), new Pointer(new TextDispatch())}, 1),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new BStr(), new Variant(), new Pointer(new TextDispatch())}, 2),
                        
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Variant()}),

                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{}),
                 
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{}),
        });
    }
}
