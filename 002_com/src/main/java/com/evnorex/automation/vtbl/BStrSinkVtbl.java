/*
 * Adds two slots after those set up by super(metaInfo). The first returns a BStr through an out
 * pointer as its return value. The second takes a BStr by value and, having no return-value index,
 * reports only an HRESULT.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

public final class BStrSinkVtbl
        extends FlagDispatchVtbl {

    public BStrSinkVtbl(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""), new HResult(), new Parameter[]{new BStr()})
        });
    }
}
