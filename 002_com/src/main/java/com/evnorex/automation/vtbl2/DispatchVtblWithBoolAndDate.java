/*
 * Sets up a COM vtable based on IDispatch with eight extra HResult-returning callbacks, all
 * appended in the constructor and each taking a single pointer argument. IDispatchVTBL is first
 * built from the given class metadata. addMembers then appends the eight callbacks in array order.
 * The class keeps no state beyond what the base holds.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.DispatchProxy2;
import com.evnorex.automation.dispatch2.FrameDispatch3;
import com.evnorex.ole.automation2.OfficeConstants;
import unnamed.RequestStringEnumDecrypted;

/**
 * Final, so no subclass can append slots after these eight and shift a layout that native callers
 * reach by position.
 */
public final class DispatchVtblWithBoolAndDate extends IDispatchVTBL {
    public DispatchVtblWithBoolAndDate(CoClassMetaInfo cci) {
        super(cci);
        // Array order is slot order, because COM clients call methods by vtable position;
        // inserting, removing or swapping an entry moves every later method. Every entry has the
        // same shape: one Pointer argument with trailing index 0, which is that Pointer's position
        // in its list. Each name argument comes from RequestStringEnumDecrypted.decrypt.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, RequestStringEnumDecrypted.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ContainerDispatchImpl())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, RequestStringEnumDecrypted.decrypt(""), new HResult(), new Parameter[]{new Pointer(new OfficeConstants())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, RequestStringEnumDecrypted.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDispatchObject())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, RequestStringEnumDecrypted.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, RequestStringEnumDecrypted.decrypt(""), new HResult(), new Parameter[]{new Pointer(new DispatchProxy2())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, RequestStringEnumDecrypted.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, RequestStringEnumDecrypted.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, RequestStringEnumDecrypted.decrypt(""), new HResult(), new Parameter[]{new Pointer(new FrameDispatch3())}, 0),
        });
    }
}
