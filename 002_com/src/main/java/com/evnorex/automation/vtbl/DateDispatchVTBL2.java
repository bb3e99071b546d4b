/*
 * Builds a dispatch-interface method table with three callbacks appended after the inherited
 * slots, each reporting an HResult and returning its value through a pointer at parameter index 0:
 * the first two carry a Date, the third a DisplayFlags.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.automation.DisplayFlags;
import unnamed.StringDecryptor;

/**
 * Virtual method table of a dispatch interface; the trailing number of a
 * callback is the index of its return value parameter.
 */
public final class DateDispatchVTBL2 extends IDispatchVTBL {
    /**
     * Only forwards the metadata to the superclass and then registers the callbacks; no state is
     * kept on the instance.
     */
    public DateDispatchVTBL2(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // Array order fixes slot order, so swapping the two Date entries would change which method
        // name answers which slot.
        CoInterfaceVTBL.VirtualMethodCallback[] callbacks = {
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new Date())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new Date())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new DisplayFlags())
                },
                0
            )
        };
        // Registers the three callbacks after the inherited slots.
        addMembers(callbacks);
    }
}
