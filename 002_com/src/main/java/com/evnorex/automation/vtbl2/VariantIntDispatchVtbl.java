/*
 * Builds the COM method table for a dispatch interface that returns DispatchCollection objects
 * selected by a Variant. The base IDispatchVTBL is set up from the coclass metadata first. Then
 * seven HResult-returning slots are appended: the four shared Pointer-out slots, an Int32
 * read-out, and two lookups that take a Variant and write a DispatchCollection pointer.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.ShowMode;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.DispatchCollection;
import unnamed.StringDecryptor;

public final class VariantIntDispatchVtbl extends IDispatchVTBL
{

    /**
     * Passes the coclass metadata on to IDispatchVTBL and keeps no copy.
     */
    public VariantIntDispatchVtbl(CoClassMetaInfo metaInfo)
    {
        // Trailing indices select the output Pointer by zero-based position. {Variant,
        // Pointer(DispatchCollection)} passes 1. {Variant, ShowMode, Pointer(DispatchCollection)}
        // passes 2, so the ShowMode argument sits between the key and the result. If a parameter
        // is added to or removed from either lookup, its index must move with the Pointer.
        super(metaInfo);
        // Virtual method callbacks in vtable order
        addMembers((Parameter[])(new CoInterfaceVTBL.VirtualMethodCallback[] {
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new ContainerDispatchImpl())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new CollectionObject())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new ComDispatchObject())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new IDispatchImpl())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new Int32())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Variant(), new Pointer(new DispatchCollection())
            }, 1), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Variant(), new ShowMode(), new Pointer(new DispatchCollection())
            }, 2)
        }));
    }
}
