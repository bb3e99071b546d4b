/*
 * Describes the native layout of one COM dispatch interface served from Java. The constructor
 * builds an ordered array of VirtualMethodCallback entries and hands it to addMembers, which binds
 * each entry to a position in this object's virtual method table. Each entry pairs a member name
 * from StringDecryptor.decrypt with an HResult result and a parameter array. The fresh instances
 * in that array act as type templates for marshalling arguments. All setup happens in the
 * constructor, and only the CoClassMetaInfo passed up to IDispatchVTBL comes from outside. The
 * array order is the table order that native callers rely on.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.automation2.BorderStyle;
import com.evnorex.ole.automation2.ModeEnum;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OrientKind;
import com.evnorex.ole.automation2.SaveFormat;
import unnamed.StringDecryptor;

/**
 * The class is final and has no fields; it carries only the table its constructor builds. The
 * first four entry shapes are the same as those that open SecondaryDispatchVTBL: container,
 * constants, dispatch object and plain IDispatch, each as a single Pointer out parameter. Both
 * tables therefore match in those leading positions. Entries with an empty parameter array take no
 * arguments beyond the object they are called on.
 */
public final class MainDispatchVTBL2 extends IDispatchVTBL {
    /**
     * metaInfo is the only input, and it goes straight to the superclass. Every callback is built
     * against this, so calls arriving through the table reach the instance being constructed. Each
     * new instance creates its own set of template objects rather than sharing them with other
     * instances.
     */
    public MainDispatchVTBL2(CoClassMetaInfo metaInfo) {
        // Java requires this call first, so the superclass has metaInfo before any entry below is
        // registered.
        super(metaInfo);

        // Order is significant because COM clients call by slot position: inserting, dropping or
        // moving an entry shifts every later slot and breaks callers built against the old layout.
        // Every entry that has a Pointer carries a trailing number, which is that Pointer's index
        // in the array, for example 2 for the BStr, OrientKind, Pointer triple. Entries without a
        // Pointer omit the number. A Pointer entry followed by the same type by value (BStr,
        // VariantBool, ModeEnum, Int32, SaveFormat) has the shape of a read, then a write. Date
        // appears only by value.
        addMembers((Parameter[])
                new CoInterfaceVTBL.VirtualMethodCallback[]{
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new com.evnorex.automation.dispatch2.ContainerDispatchImpl())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new OfficeConstants())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new com.evnorex.automation.dispatch2.ComDispatchObject())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{}),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(), new OrientKind(), new Pointer(new com.evnorex.automation.dispatch2.ComElement())}, 2),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{}),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{}),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{}),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()}),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new OrientKind())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BorderStyle())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Date()}),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr()}),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new com.evnorex.automation.dispatch2.ComDispatchSession2())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ModeEnum())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new ModeEnum()}),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()}),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Int32()}),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool()}),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new com.evnorex.automation.dispatch2.DocumentObjectWrapper())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new com.evnorex.automation.dispatch2.DocumentObjectWrapper())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new com.evnorex.automation.dispatch2.DocumentObjectWrapper())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new SaveFormat())}, 0),
                        new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new SaveFormat()}),
                });
    }
}
