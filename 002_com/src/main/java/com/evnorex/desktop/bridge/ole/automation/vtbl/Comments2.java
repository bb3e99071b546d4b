/*
 * Builds the native virtual method table through which COM clients reach an automation interface.
 * The constructor registers one VirtualMethodCallback per slot, and each one ties a method name
 * from StringDecryptor.decode to an HResult return and a parameter list. The array order fixes the
 * slot order, and each slot's parameter types decide how arguments pass between native callers and
 * the bound method.
 */
package com.evnorex.desktop.bridge.ole.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation.AlignEnum;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.ViewModeEnum3;
import com.evnorex.automation.dispatch2.AutomationDocumentImpl;
import com.evnorex.automation.dispatch2.CollectionDispatch4;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.Session;
import com.evnorex.automation.dispatch2.WindowImpl2;
import unnamed.StringDecryptor;

/**
 * Final IDispatchVTBL subclass that adds 18 slots. Every slot takes a Pointer parameter, and only
 * the AlignEnum slot also receives a value directly.
 */
public final class Comments2 extends IDispatchVTBL {

    /**
     * metaInfo describes the coclass this table serves; it goes straight to the superclass and is
     * not kept in any field of this class.
     */
    public Comments2(CoClassMetaInfo metaInfo) {
        // Must run before addMembers, as Java requires the superclass call first, so the base
        // IDispatchVTBL state exists when members are appended.
        super(metaInfo);
        // The trailing integer of each callback equals the position of its Pointer parameter. It
        // is 0 for every single-parameter slot and 1 for the AlignEnum entry, whose Pointer to
        // AutomationDocumentImpl follows the AlignEnum value at index 0. Native clients call
        // through a vtable by slot position, so inserting, removing or reordering entries shifts
        // every later slot and sends calls to the wrong member. The first four entries use the
        // same pointer types, in the same order, as the first four of RangeVtbl and Table.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new ContainerDispatchImpl())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new CollectionObject())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new ComDispatchObject())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new IDispatchImpl())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new ViewModeEnum3())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new VariantBool())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new VariantBool())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new AutomationDocumentImpl())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new WindowImpl2())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new VariantBool())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new IUnknownImpl())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new CollectionDispatch4())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new Session())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new AlignEnum(), new Pointer(new AutomationDocumentImpl())
            }, 1), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new VariantBool())
            }, 0)
        });
    }
}
