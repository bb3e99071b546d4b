/*
 * Builds a small method table for an interface derived from IDispatch. After the inherited slots
 * it appends two output-and-input pairs, one for DispatchImplBase and one for ErrorCode, and each
 * returns an HResult.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.automation.items.DispatchImplBase;
import unnamed.StringDecryptor;

public final class MiniDispatchVtbl extends IDispatchVTBL {
    public MiniDispatchVtbl(final CoClassMetaInfo coClass) {
        super(coClass);
        // Callbacks in the interface's vtable order
        final CoInterfaceVTBL.VirtualMethodCallback[] methodCallbacks = new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new DispatchImplBase())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new DispatchImplBase()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new ErrorCode())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new ErrorCode()})
        };
        // The four entries take zero-based slots 7 to 10. Type for type and in order, they match
        // array indexes 19 to 22 of ExtendedDispatchVtbl2.
        this.addMembers(methodCallbacks);
    }
}
