/*
 * Builds the COM virtual method table for a dispatch object whose 32 added slots mostly come in
 * pairs. In each pair, one entry takes a pointer to an Int32, Date, VariantBool, LayoutMode or
 * BStr, and the next takes the same type by value. Two entries break this pattern: one writes an
 * AutomationObject through a lone pointer, and one takes a Variant and writes a
 * VariantLookupWrapper through its second parameter. Every entry returns an HResult.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.automation.LayoutMode;
import com.evnorex.automation.dispatch.AutomationObject;
import com.evnorex.automation.dispatch.VariantLookupWrapper;
import unnamed.StringDecryptor;

/**
 * Declared final, so no subclass can add slots after the ones registered in this constructor.
 */
public final class DateDispatchVTBL extends IDispatchVTBL {

    /**
     * The metadata goes straight to the superclass, which must be built before addMembers adds the
     * entries below. Java's rule that super comes first guarantees this order.
     */
    public DateDispatchVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
        // Array order is the slot order callers depend on, so a new entry belongs at the end. Each
        // pointer-taking entry gives the index of its pointer: 0 when it is the only parameter,
        // and 1 for the Variant plus VariantLookupWrapper entry. By-value entries pass no index
        // and contain no pointer. Every entry builds its own Parameter objects, so no two slots
        // share an argument instance. The pairing means, for example, that a Pointer(Date) slot
        // followed by a Date slot must stay adjacent and in that order, or callers bound to the
        // layout reach the wrong method.
        addMembers(new VirtualMethodCallback[] {
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Int32() }),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Int32()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Int32()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Date())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Date()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new AutomationObject())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Int32()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Int32()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Int32()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new VariantBool()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Int32()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Date())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Date()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Date())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Date() }),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new LayoutMode())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new LayoutMode()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new VariantBool()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Date())}, 0), 
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Date()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Variant(), new Pointer(new VariantLookupWrapper()) }, 1),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr())}, 0), 
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new BStr()})});
    }
}
