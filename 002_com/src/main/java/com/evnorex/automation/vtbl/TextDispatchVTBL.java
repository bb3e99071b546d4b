/*
 * Extends the table built by BStrMethodVTBL with eleven callbacks appended after its slots. Each
 * reports an HResult and returns a value through a pointer at index 0; ten of them return a BStr,
 * and the ninth returns a DispatchProxy. The BStr entries share one shape, so only their position
 * and the name each gets from StringDecryptor.decode set them apart.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.dispatch.DispatchProxy;
import unnamed.StringDecryptor;

/**
 * Virtual method table extending {@link BStrMethodVTBL}; the trailing number
 * of a callback is the index of its return value parameter.
 */
public final class TextDispatchVTBL extends BStrMethodVTBL {

    /**
     * Passes the metadata to BStrMethodVTBL, which must finish laying down its slots before these
     * entries are appended.
     */
    public TextDispatchVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // The DispatchProxy entry sits ninth, after eight BStr entries and before the last two.
        // Moving it, or inserting a BStr entry ahead of it, shifts its slot and the slots after
        // it, so clients built against this layout would call the wrong method.
        CoInterfaceVTBL.VirtualMethodCallback[] callbacks = {
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new BStr())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new BStr())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new BStr())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new BStr())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new BStr())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new BStr())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new BStr())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new BStr())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new DispatchProxy())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new BStr())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new BStr())
                },
                0
            )
        };
        // Registers the eleven entries in the order written, directly after the slots of
        // BStrMethodVTBL.
        addMembers(callbacks);
    }
}
