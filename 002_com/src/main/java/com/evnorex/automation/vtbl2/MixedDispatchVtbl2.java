/*
 * Builds the table of Java callbacks for a COM dispatch interface served through JNIWrapper. The
 * constructor hands the coclass metadata to IDispatchVTBL, fills an array of nine
 * VirtualMethodCallback entries, each returning an HResult and bound to this vtable, and registers
 * them with addMembers. The first four entries match the first four of the other vtables in this
 * package. The rest take an Int32, Variants, a BStr, BorderStyle and OrientKind values, and
 * interface pointers.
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
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation2.BorderStyle;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OrientKind;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ComElement;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import unnamed.StringDecryptor;

/**
 * Final, so no subclass can add members after the nine slots set up in the constructor.
 */
public final class MixedDispatchVtbl2 extends IDispatchVTBL   {



    /**
     * Does all slot setup, so a built instance already carries every member. An argument wrapped
     * in Pointer is passed by reference so the callee can write a value back through it. Bare
     * arguments, such as the Variant in the eighth entry, are passed in as values.
     */
    public MixedDispatchVtbl2(final CoClassMetaInfo meta) {
        // Runs first, as Java requires, so the base is set up from meta before the entries below
        // are added.
        super(meta);

        // Method slots, in the interface's vtable order
        final CoInterfaceVTBL.VirtualMethodCallback[] methods = {
        		new CoInterfaceVTBL.VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new ContainerDispatchImpl())}, 0),
                    new CoInterfaceVTBL.VirtualMethodCallback(this,

                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new OfficeConstants())
                        }, 0),
                    new CoInterfaceVTBL.VirtualMethodCallback(this,

                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new ComDispatchObject())}, 0),
                    new CoInterfaceVTBL.VirtualMethodCallback(this,

                        StringDecryptor.decrypt(""),
                            new HResult(),
                        new Parameter[]{
                        new Pointer(new IDispatchImpl())}, 0),
                    new CoInterfaceVTBL.VirtualMethodCallback(this,

                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                        new Pointer(new Int32())}, 0),
                    new CoInterfaceVTBL.VirtualMethodCallback(this,

                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Variant(), new Pointer(new ComElement())},1),
                    new CoInterfaceVTBL.VirtualMethodCallback(this,

                        StringDecryptor.decrypt(""),
                        new HResult(),
                            new Parameter[]{
                                    new BStr(), new BorderStyle(), new OrientKind(), new Pointer(new ComElement())},3),
                    new CoInterfaceVTBL.VirtualMethodCallback(this,

                        StringDecryptor.decrypt(""),
                            new HResult(),
                            new Parameter[]{
                                    new Variant()}),
                    new CoInterfaceVTBL.VirtualMethodCallback(this,

                        StringDecryptor.decrypt(""),
                            new HResult(),
                            new Parameter[]{
                                    new Pointer(new IUnknownImpl())}, 0)




        };

        // Registers the nine callbacks. Where an entry ends with an integer, it equals the
        // zero-based position of that entry's Pointer parameter. It is 0 for the single-pointer
        // entries, 1 for the Variant plus ComElement entry, and 3 for the BStr, BorderStyle,
        // OrientKind, ComElement entry. The bare Variant entry has no pointer and passes no index.
        // Inserting an argument before a Pointer means raising its index, and reordering entries
        // moves every later vtable slot.
        addMembers(methods);
    }

}
