/*
 * Describes, for JNIWrapper's IDispatchVTBL base, the 25 native slots of a dispatch interface and
 * how each slot's arguments are laid out. The constructor hands the coclass meta info to the base
 * class. It then adds one HResult-returning VirtualMethodCallback per slot, in a fixed order that
 * callers depend on. Unlike the other tables in this package, it mixes slots that return through
 * an out pointer with slots that take only by-value arguments.
 */
package com.evnorex.automation.vtbl2;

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
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.ComEnumBorder;
import com.evnorex.ole.automation2.FillStyleEnum;
import com.evnorex.ole.automation2.PrintMode;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.DocumentDispatch11;
import com.evnorex.automation.dispatch2.Session;
import unnamed.StringDecryptor;

/**
 * The class is final and has no fields; its layout is fixed entirely by the array registered in
 * the constructor.
 */
public final class DocumentDispatchVTBL extends IDispatchVTBL {

    /**
     * The first four entries match the opening run of the other tables, but the fifth returns a
     * BStr where they return an Int32. Several types appear twice in a row, first behind a Pointer
     * and then by value: DocumentDispatch11, BStr, ComEnumBorder, Date and Int32. In each such
     * pair, one slot hands a value out and the next takes one in. Entries with no Pointer leave
     * out the index argument, and the entry built with Parameter[0] takes no arguments at all. The
     * four-argument entry passes 3 because its BStr pointer follows a Date, an Int32 and a
     * Variant, so it sits at zero-based index 3.
     */
    public DocumentDispatchVTBL(CoClassMetaInfo metaInfo) {
        // The base constructor must receive the meta info before any entries are added, and Java
        // enforces that this call comes first.
        super(metaInfo);
        // Registers the interface methods in vtable order.
        addMembers(new VirtualMethodCallback[]{new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ContainerDispatchImpl())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new CollectionObject())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDispatchObject())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new DocumentDispatch11())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new DocumentDispatch11()}), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new PrintMode())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new FillStyleEnum())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComEnumBorder())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new ComEnumBorder()}), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Date())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Date()}), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Int32()}), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Date(), new Int32(), new Variant(), new Pointer(new BStr())}, 3), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Session())}, 0)});
    }
}
