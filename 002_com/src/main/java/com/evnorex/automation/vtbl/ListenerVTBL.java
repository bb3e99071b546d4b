/*
 * Adds one slot after those defined by ExtendedAutomationVTBL: a callback that reports an HResult
 * and returns an ItemCollection2 through a pointer at parameter index 0.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.dispatch.ItemCollection2;
import unnamed.StringDecryptor;

/**
 * Virtual method table extending {@link ExtendedAutomationVTBL} with one more
 * callback returning through its first parameter.
 */
public final class ListenerVTBL extends ExtendedAutomationVTBL {
    public ListenerVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        CoInterfaceVTBL.VirtualMethodCallback[] callbacks = {
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new ItemCollection2())
                },
                0
            )
        };
        // This runs after the superclass constructor, so the new slot lands after every inherited
        // one.
        addMembers(callbacks);
    }
}
