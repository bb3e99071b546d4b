/*
 * Builds a small callback table of nine VirtualMethodCallback entries for a COM dispatch interface
 * served from Java. After the IDispatchVTBL base takes the coclass metadata, it repeats the four
 * leading pointer entries used by the other vtables here. It then adds a VariantBool read and
 * write pair, a ValueEnumA read and a Variant read and write pair. Every entry returns an HResult,
 * is bound to this vtable and is registered in one addMembers call.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.ValueEnumA;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import unnamed.StringDecryptor;

/**
 * Final, so no subclass can add members after the nine slots set here.
 */
public final class VariantDispatchVtbl4 extends IDispatchVTBL   {



    /**
     * By-reference entries wrap their argument in Pointer so the callee can write into it. These
     * are the VariantBool, ValueEnumA and Variant reads. The bare VariantBool and Variant entries
     * right after their Pointer forms take a value in.
     */
    public VariantDispatchVtbl4(final CoClassMetaInfo meta) {
        // Runs first, as Java requires, handing meta to the IDispatchVTBL base.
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
                        new Pointer(new VariantBool())}, 0),
                    new CoInterfaceVTBL.VirtualMethodCallback(this,

                        StringDecryptor.decrypt(""),
                        new HResult(),
                            new Parameter[]{
                                    new VariantBool()}),
                    new CoInterfaceVTBL.VirtualMethodCallback(this,

                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new ValueEnumA())}, 0),
                    new CoInterfaceVTBL.VirtualMethodCallback(this,

                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                        new Pointer(new Variant())}, 0),
                    new CoInterfaceVTBL.VirtualMethodCallback(this,

                        StringDecryptor.decrypt(""),
                        new HResult(),
                             new Parameter[]{
                                     new Variant()})


        };

        // Registers the nine entries in their existing order. Each trailing 0 marks the Pointer
        // argument at position zero. The two bare-value entries pass no index, and moving any
        // entry shifts every later slot.
        addMembers(methods);
    }

}
