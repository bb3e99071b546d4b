/*
 * Builds the native method table for a dispatch interface. The superclass constructor lays down
 * the inherited slots, and this constructor then appends eight callbacks of identical shape. Each
 * callback reports an HResult status and hands a VariantBool back through a pointer in its only
 * parameter. The eight slots therefore differ only in position and in the method name each one
 * gets from StringDecryptor.decode. Clients reach the slots by position, so the array order is
 * part of the binary contract.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import unnamed.StringDecryptor;

/**
 * Virtual method table of a dispatch interface whose callbacks each return a
 * boolean through their first parameter.
 */
public final class BoolDispatchVTBL extends IDispatchVTBL {

    /**
     * The metadata is passed straight to the superclass; this class stores nothing of its own, and
     * the table is complete once the constructor returns.
     */
    public BoolDispatchVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // Index 0 in each callback marks the sole parameter, the pointer to a VariantBool, as the
        // return value; inserting, removing or reordering entries moves every later slot.
        CoInterfaceVTBL.VirtualMethodCallback[] callbacks = {
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new VariantBool())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new VariantBool())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new VariantBool())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new VariantBool())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new VariantBool())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new VariantBool())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new VariantBool())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new VariantBool())
                },
                0
            )
        };
        // Appends the eight callbacks in array order after the slots set up by the superclass.
        addMembers(callbacks);
    }
}
