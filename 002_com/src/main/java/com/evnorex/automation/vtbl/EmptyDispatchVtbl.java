/*
 * Adds no methods of its own, so the table it yields is exactly the one IntPointerPairVTBL builds
 * for the coclass.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.win32.com.server.CoClassMetaInfo;

public final class EmptyDispatchVtbl extends IntPointerPairVTBL {

    public EmptyDispatchVtbl(final CoClassMetaInfo clazz) {
        super(clazz);
        addMembers(new VirtualMethodCallback[]{
        });
    }
}
