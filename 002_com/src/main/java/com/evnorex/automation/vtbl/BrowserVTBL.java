/*
 * Builds the virtual method table for a COM interface served from Java, on top of the IDispatch
 * slots. The constructor passes the co-class meta-info to IDispatchVTBL and then appends seven
 * callbacks. Each callback returns an HResult and is named through StringDecryptor.decrypt. The
 * Parameter objects in each callback describe the native argument layout used to marshal incoming
 * calls; no values are set on them.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation.ShapeType;
import com.evnorex.automation.dispatch.AutomationSession;
import unnamed.StringDecryptor;

/**
 * COM interface VTBL registering the virtual method callbacks of the interface.
 */
public final class BrowserVTBL extends IDispatchVTBL {

    /**
     * Takes the meta-info of the co-class whose interface this table serves, and binds every
     * callback to this table instance.
     */
    public BrowserVTBL(CoClassMetaInfo metaInfo) {
        // IDispatchVTBL sets up the inherited IUnknown and IDispatch slots, so the entries added
        // below follow them.
        super(metaInfo);
        // Slots are positional: array order is vtable order, so swapping two entries would send
        // native calls to the wrong callback with the wrong argument layout. The trailing int is
        // the zero-based position of the Pointer parameter that carries the result back. For
        // example, the five-argument entry uses 4, and its last parameter is
        // Pointer(AutomationSession). Entries without an index, such as the one taking a lone
        // BStr, have no Pointer and report only their HResult.
        this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new Int32())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new BStr(),
                new ShapeType(),
                new Variant(),
                new Variant(),
                new Pointer(new AutomationSession())
            }, 4),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new BStr(),
                new Variant(),
                new Pointer(new AutomationSession())
            }, 2),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new BStr()
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Variant(),
                new Pointer(new AutomationSession())
            }, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Variant(),
                new Pointer(new AutomationSession())
            }, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new IUnknownImpl())
            }, 0),});
    }
}
