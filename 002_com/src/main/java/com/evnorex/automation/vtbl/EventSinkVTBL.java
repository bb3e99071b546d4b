/*
 * Extends the table built by AutomationObjectVTBL with two callbacks appended after its slots. The
 * first takes a VariantBool and returns a Document2 from the dispatch package through the pointer
 * at index 1. The second returns a ModeEnum through the pointer at index 0.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation.ModeEnum;
import com.evnorex.ole.automation.Document2;
import unnamed.StringDecryptor;

/**
 * Virtual method table extending {@link AutomationObjectVTBL} with two more
 * callbacks; the trailing number is the index of the return value parameter.
 */
public final class EventSinkVTBL extends AutomationObjectVTBL {
    public EventSinkVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // The fully qualified name is needed because the simple name Document2 in this file refers
        // to the imported class from the ole.automation package, not the dispatch one used here.
        CoInterfaceVTBL.VirtualMethodCallback[] callbacks = {
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new VariantBool(),
                    new Pointer(new com.evnorex.automation.dispatch.Document2())
                },
                1
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new ModeEnum())
                },
                0
            )
        };
        addMembers(callbacks);
    }
}
