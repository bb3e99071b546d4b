/*
 * Builds the native method table for a COM automation interface that is served from Java. The
 * constructor passes the coclass meta information to IDispatchVTBL and then appends fifty-eight
 * callbacks, one for each slot after the inherited IDispatch ones. Each callback pairs a name from
 * StringDecryptor.decrypt with an HResult return and a Parameter array that lists the native
 * argument types in call order. Native callers reach a method only by its slot index, so each
 * entry's position in the array is part of the interface contract. Slots 7 to 0x0a repeat the same
 * four Pointer types, in the same order, as ListVTBL, SearchVTBL and ValueVTBL.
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
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.LineStyle2;
import com.evnorex.ole.automation2.ModeEnum;
import com.evnorex.ole.automation2.OrientKind;
import com.evnorex.ole.automation2.PatternEnum;
import com.evnorex.ole.automation2.PolicyEnumeration;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ComDispatchSession2;
import com.evnorex.automation.dispatch2.ComElement;
import com.evnorex.automation.dispatch2.CommandDispatch;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.DocumentObjectWrapper;
import com.evnorex.automation.dispatch2.MailItemImpl;
import unnamed.StringDecryptor;

/**
 * The vtbl of a dispinterface; its own slots follow the seven IDispatch slots.
 */
public final class ApplicationVTBL extends IDispatchVTBL {
    /**
     * Takes the coclass meta information. The class is final and declares nothing but this
     * constructor, so the whole slot layout is fixed here and the table is complete once the
     * constructor returns.
     */
    public ApplicationVTBL(CoClassMetaInfo meta) {
        // Must run first because the base sets up the seven IDispatch slots, and the callbacks
        // added below are numbered after them, so the first one lands in slot 7.
        super(meta);

        // Array order is slot order: a slot number is the array position plus seven, so position
        // 12 sits at 12 + 7 = 19 = 0x13. Inserting or removing an entry shifts every later slot,
        // and existing clients would then call the wrong method with the wrong argument layout. A
        // trailing number appears exactly when the last parameter is a Pointer, and it equals that
        // Pointer's position, as with 2 for the BStr, OrientKind, Pointer list of slot 0x0c. Slots
        // such as 0x12 and 0x13 pair a Pointer to VariantBool with a VariantBool passed by value.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
        /* 7 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ContainerDispatchImpl()),}, 0),
        /* 8 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new CollectionObject()),}, 0),
        /* 9 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDispatchObject()),}, 0),
        /* a */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl()),}, 0),
        /* b */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{}),
        /* c */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(), new OrientKind(), new Pointer(new ComElement()),}, 2),
        /* d */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{}),
        /* e */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{}),
        /* f */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{}),
        /* 10 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr()),}, 0),
        /* 11 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(),}),
        /* 12 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool()),}, 0),
        /* 13 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool(),}),
        /* 14 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr()),}, 0),
        /* 15 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(),}),
        /* 16 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new OrientKind()),}, 0),
        /* 17 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool()),}, 0),
        /* 18 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BorderStyle()),}, 0),
        /* 19 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr()),}, 0),
        /* 1a */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(),}),
        /* 1b */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Date(),}),
        /* 1c */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new BStr()),}, 0),
        /* 1d */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(),}),
        /* 1e */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new CommandDispatch()),}, 0),
        /* 1f */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDispatchSession2()),}, 0),
        /* 20 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ComDispatchSession2()),}, 0),
        /* 21 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32()),}, 0),
        /* 22 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Int32(),}),
        /* 23 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool()),}, 0),
        /* 24 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool(),}),
        /* 25 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ModeEnum()),}, 0),
        /* 26 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new ModeEnum(),}),
        /* 27 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool()),}, 0),
        /* 28 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool(),}),
        /* 29 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new PolicyEnumeration()),}, 0),
        /* 2a */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new PolicyEnumeration(),}),
        /* 2b */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new Int32()),}, 0),
        /* 2c */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Int32(),}),
        /* 2d */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool()),}, 0),
        /* 2e */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool(),}),
        /* 2f */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool()),}, 0),
        /* 30 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool(),}),
        /* 31 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new PatternEnum()),}, 0),
        /* 32 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new PatternEnum(),}),
        /* 33 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool()),}, 0),
        /* 34 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool(),}),
        /* 35 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool()),}, 0),
        /* 36 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool(),}),
        /* 37 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool()),}, 0),
        /* 38 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool(),}),
        /* 39 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantBool()),}, 0),
        /* 3a */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new VariantBool(),}),
        /* 3b */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new DocumentObjectWrapper()),}, 0),
        /* 3c */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new DocumentObjectWrapper()),}, 0),
        /* 3d */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new DocumentObjectWrapper()),}, 0),
        /* 3e */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new LineStyle2()),}, 0),
        /* 3f */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new LineStyle2(),}),
        /* 40 */new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new MailItemImpl()),}, 0),});
    }
}
