/*
 * Appends ten property slots to the AutomationObject table: four Int32 properties and one
 * BorderStyle property, each laid out as a getter followed by its setter. Getters pass a single
 * Pointer and use index 0 to mark it as the value written back. Setters take the new value
 * directly, all slots return an HResult, and each calls the same-named method on this object.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation2.BorderStyle;
import unnamed.StringDecryptor;

public final class IntPointerVTBL extends AutomationObject {
    // CHECKSTYLE:OFF
    public IntPointerVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
        // Pairs must stay adjacent and in this order, since a client reaches each accessor by its
        // position after the inherited slots. Swapping a getter and its setter would hand a
        // pointer to a method expecting a plain value.
        addMembers(new VirtualMethodCallback[] { 
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[] { new Int32() }),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[] { new Int32() }), 
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[] { new Int32() }), 
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[] { new Int32() }), 
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(), 
                        new Parameter[] { new Pointer(new BorderStyle()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[] { new BorderStyle() }) });
    }
    // CHECKSTYLE:ON
}
