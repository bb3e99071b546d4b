/*
 * Declares the methods that a dispatch-based COM object adds on top of the standard IDispatch
 * table, as callback descriptors with parameter templates for marshalling. The entries mix
 * output-only getters, by-value setters, methods with several inputs and one output pointer, and
 * one method with no arguments at all. The constructor registers them after IDispatchVTBL's own
 * entries. Because of that, the position of each descriptor in the array is the slot a native
 * caller uses.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.automation.dispatch.DocumentDispatch2;
import com.evnorex.automation.dispatch.FolderImpl;
import unnamed.StringDecryptor;

/**
 * Final, so no subclass can add slots after these; the table ends with the last entry below.
 */
public final class DateDispatchVtbl extends IDispatchVTBL {

    /**
     * The meta info is only forwarded to IDispatchVTBL, which must be constructed before any
     * member is added.
     */
    public DateDispatchVtbl(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // Twenty-seven entries. The first eight each take only an output pointer at index 0. The
        // tenth takes no parameters, so only the HResult comes back. The thirteenth takes two
        // Variants and has no output. In the fourteenth, a Date, an Int32 and a Variant arrive at
        // indices 0 to 2 and the BStr output pointer is index 3. From the fifteenth on, most
        // entries pair a pointer form with a by-value form of the same type, for example
        // Pointer(Date) followed by Date.
        VirtualMethodCallback[] callbacks =  {
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new FolderImpl())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new DocumentDispatch2())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Int32()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Variant(), new Variant(), new Pointer(new VariantBool())}, 2),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Variant(), new Pointer(new Variant())}, 1),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Variant(), new Variant()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Date(), new Int32(), new Variant(), new Pointer(new BStr())}, 3),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Int32()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Date()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()})};
        // Appends all twenty-seven in order; keeping each get entry directly before its set entry
        // preserves the expected slot layout.
        addMembers(callbacks);
    }
}
