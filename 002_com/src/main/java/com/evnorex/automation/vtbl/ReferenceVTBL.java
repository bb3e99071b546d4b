/*
 * Adds two HResult slots to the FlagDispatchVtbl layout: one writes a ComEnumFlags value through a
 * pointer, and the next takes one by value.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation.ComEnumFlags;
import unnamed.StringDecryptor;

public final class ReferenceVTBL extends FlagDispatchVtbl {
    public ReferenceVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
        // These slots follow whatever the superclass constructor set up, so their positions depend
        // on that layout staying fixed.
        addMembers(new VirtualMethodCallback[] {
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new ComEnumFlags())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new ComEnumFlags() })});
    }
}
