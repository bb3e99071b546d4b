/*
 * Builds a twenty-three-entry COM dispatch table on IDispatchVTBL whose methods mostly hand back
 * interface pointers: property, application, range, settings, automation and named objects. The
 * constructor passes the coclass metadata to the base, then appends every callback in a single
 * addMembers call. Array position becomes slot position. No entry takes only by-value arguments,
 * so each declares which parameter is its out slot.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.dispatch2.AutomationDispatchImpl;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ComNamed;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.PropertyDispatch;
import com.evnorex.automation.dispatch2.RangeDispatchImpl;
import com.evnorex.automation.dispatch2.SettingsDispatchImpl;
import com.evnorex.automation.dispatch2.ApplicationDispatch4;
import com.evnorex.automation.dispatch2.ApplicationDispatch9;
import com.evnorex.ole.automation2.OfficeConstants;
import unnamed.StringDecryptor;

/**
 * Keeps no state; the registered member list is its whole effect.
 */
final public class ObjectDispatchVTBL extends IDispatchVTBL {
    /**
     * typeInfo is only forwarded to IDispatchVTBL.
     */
    public ObjectDispatchVTBL(CoClassMetaInfo typeInfo) {
        // Placed before addMembers so these entries follow anything the base constructor
        // registers.
        super(typeInfo);

        // Entry six is the only one with an input: it takes an Int32 by value and returns a
        // PropertyDispatch through the pointer at index 1. Every other entry has one pointer at
        // index 0. Long runs share the same type: six PropertyDispatch slots in a row, then an
        // ApplicationDispatch4 and four ApplicationDispatch9 slots, with another PropertyDispatch
        // at the end. Those slots differ only by position, so adding, removing or swapping one
        // silently sends native callers of every later slot to the wrong method. Each name comes
        // from its own StringDecryptor.decrypt call during construction.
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
            new Pointer(new Int32()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Int32(), new Pointer(new PropertyDispatch()), }, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new ApplicationDispatch4()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new PropertyDispatch()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new PropertyDispatch()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new PropertyDispatch()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new PropertyDispatch()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new PropertyDispatch()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new PropertyDispatch()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new ApplicationDispatch4()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new ApplicationDispatch9()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new ApplicationDispatch9()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new ApplicationDispatch9()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new ApplicationDispatch9()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new RangeDispatchImpl()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new SettingsDispatchImpl()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new AutomationDispatchImpl()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new ComNamed()), }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
            new Pointer(new PropertyDispatch()), }, 0),
        });
    }
}
