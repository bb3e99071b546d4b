/*
 * Extends the FlagDispatchVtbl layout with two FlagKind callbacks, each returning an HResult.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation.FlagKind;
import unnamed.StringDecryptor;

public final class ItemVtbl extends FlagDispatchVtbl {

    public ItemVtbl(final CoClassMetaInfo clazz) {
        super(clazz);
        // These are registered after super(clazz). The first writes a FlagKind through its
        // pointer, marked by the trailing 0, and the second takes a FlagKind by value, so swapping
        // them would swap what the two slots do.
        addMembers(new VirtualMethodCallback[]{
                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new Pointer(new FlagKind())
                    },
                    0),

                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[]{
                        new FlagKind()
                    }),
                });
    }
}
