/*
 * Builds a nineteen-entry COM dispatch table on IDispatchVTBL for methods that pass dates,
 * strings, a 32-bit integer and pointers to appointment, chart and session objects. Each entry
 * returns an HResult, and its prototype parameters fix how arguments are marshalled. The
 * constructor hands the coclass metadata to the base, then appends the callbacks. Array order sets
 * each method's slot, so it must stay in step with the native interface layout callers expect.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.automation.dispatch2.AppointmentImpl;
import com.evnorex.ole.automation2.ChartDispatch;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.Session;
import com.evnorex.ole.automation2.OfficeConstants;
import unnamed.StringDecryptor;

/**
 * No fields; the constructor is the only code.
 */
final public class DateDispatchVTBL2 extends IDispatchVTBL {
    /**
     * typeInfo goes straight to the base.
     */
    public DateDispatchVTBL2(CoClassMetaInfo typeInfo) {
        // Must precede addMembers so the entries are added to an initialised table.
        super(typeInfo);

        // Entries five and six both hand back a Date through a pointer, and later entries repeat
        // the pointer-to-BStr shape several times. Because same-typed neighbours differ only by
        // position, a swap would go unnoticed at build time but reach the wrong method at run
        // time. The eighth and ninth entries take no arguments and have no result index, so they
        // signal only through the HResult. Three pairs follow the pattern of a pointer-to-BStr out
        // slot with index 0, then a BStr passed in by value with no index. The chart entry names
        // dispatch2.ChartDispatchImpl by its full name.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new ContainerDispatchImpl()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new OfficeConstants()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new ComDispatchObject()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new IDispatchImpl()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new Date()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new Date()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new BStr()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new BStr()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new BStr(), }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new AppointmentImpl()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new Int32()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new com.evnorex.automation.dispatch2.ChartDispatchImpl()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new Session()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new BStr()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new BStr(), }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new BStr()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new BStr(), }),
        });
    }
}
