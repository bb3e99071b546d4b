/*
 * Builds the native method table for another automation interface, appending ten callbacks after
 * the IDispatch slots, as slots 7 through 0x10. Slots 7 to 0x0b share their types and order with
 * ListVTBL and ValueVTBL. The later slots mix BStr and Variant arguments, and three of them end
 * with a Pointer to ShapeProxy.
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
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.ShapeProxy;
import unnamed.StringDecryptor;

/**
 * The vtbl of a dispinterface; its own slots follow the seven IDispatch slots.
 */
public final class SearchVTBL extends IDispatchVTBL {
    public SearchVTBL(CoClassMetaInfo meta) {
        super(meta);
        // The trailing number grows with the argument count because it gives the position of the
        // final ShapeProxy Pointer: 1 for slot 0x0c (Variant, Pointer), 2 for 0x0d (BStr, Variant,
        // Pointer) and 3 for 0x10 (BStr, Variant, Variant, Pointer). Slots 0x0e and 0x0f end
        // without a Pointer and so get no number, and 0x0f takes no arguments at all.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
        /* 7 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ContainerDispatchImpl()),}, 0),
        /* 8 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new CollectionObject()),}, 0),
        /* 9 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDispatchObject()),}, 0),
        /* a */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl()),}, 0),
        /* b */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32()),}, 0),
        /* c */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Variant(), new Pointer(new ShapeProxy()),}, 1),
        /* d */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(), new Variant(), new Pointer(new ShapeProxy()),}, 2),
        /* e */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Variant(),}),
        /* f */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{}),
        /* 10 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(), new Variant(), new Variant(), new Pointer(new ShapeProxy()),}, 3),});
    }
}
