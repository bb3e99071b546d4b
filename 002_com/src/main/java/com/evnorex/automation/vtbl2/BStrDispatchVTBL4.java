/*
 * Defines the server-side vtable for a COM dispatch interface implemented in Java. IDispatchVTBL
 * supplies the standard entries and addMembers appends eight custom methods in order. Each entry
 * returns HResult and takes one Pointer to its result type, so all eight act as getters writing
 * through the pointer, and none takes a value to store. The first four use the same types, in the
 * same order, as slots 7 to 10 of the dispatch2 client wrappers, followed by a TextAlign and three
 * BStr values.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL.VirtualMethodCallback;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.TextAlign;
import unnamed.StringDecryptor;

public final class BStrDispatchVTBL4 extends IDispatchVTBL {

    public BStrDispatchVTBL4(CoClassMetaInfo metaInfo) {
        // The base constructor runs first, so the inherited entries sit ahead of the custom ones.
        super(metaInfo);
        // Array order fixes the order of the appended methods, so inserting or reordering entries
        // shifts every later slot that clients call by index. Each Pointer wraps a fresh empty
        // instance that describes the parameter type, and each entry passes 0 as its last
        // argument.
        addMembers( new VirtualMethodCallback[] {
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new ContainerDispatchImpl())
            }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new OfficeConstants())
            }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new ComDispatchObject())
            }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new IDispatchImpl())
            }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new TextAlign())
            }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new BStr())
            }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new BStr())
            }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new BStr())
            }, 0),
        });
    }
}
