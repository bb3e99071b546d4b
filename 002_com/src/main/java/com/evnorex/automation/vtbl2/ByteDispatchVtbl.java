/*
 * Builds a four-slot COM method table for an interface whose methods exchange single Int8 values.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int8;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import unnamed.StringDecryptor;

public final class ByteDispatchVtbl extends IDispatchVTBL {
    public ByteDispatchVtbl(CoClassMetaInfo metaInfo) {
        // Entries alternate an out Pointer to Int8, with trailing index 0 matching that pointer's
        // position, and a plain Int8 with no index. This gives two out/in pairs over the same
        // type. Reordering them moves every later method to a different native slot, which breaks
        // callers already compiled against this layout.
        super(metaInfo);
        // Callbacks for the interface's methods, in vtable order.
        this.addMembers((Parameter[]) (Object) new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new Int8())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Int8()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new Int8())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Int8()})});
    }
}
