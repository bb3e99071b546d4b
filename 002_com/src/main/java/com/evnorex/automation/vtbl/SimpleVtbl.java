/*
 * Registers six callbacks after the BaseDispatchVTBL constructor has run, arranged as three pairs.
 * In each pair one method returns a value through an out pointer and the next takes the same type
 * by value, ComAlignmentMode first and then two Int32 pairs, with every method reporting an
 * HRESULT.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation.ComAlignmentMode;
import unnamed.StringDecryptor;

public final class SimpleVtbl extends BaseDispatchVTBL {

    /**
     * The coclass metadata is only forwarded to BaseDispatchVTBL, and nothing else is stored here.
     */
    public SimpleVtbl(CoClassMetaInfo objectClass) {
        super(objectClass);
        // Reads carry index 0 for their single pointer, and writes carry no index because they
        // have no out parameter. Keeping each read directly before its write preserves the slot
        // numbers that native callers index by.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
                        .decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new ComAlignmentMode())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new ComAlignmentMode()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
                        .decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new Int32())},
                        0), new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Int32()}),
                        new CoInterfaceVTBL.VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult() ,
                                new Parameter[]{new Pointer(new Int32())},
                                        0) ,
                                        new CoInterfaceVTBL.VirtualMethodCallback(this,
                                                StringDecryptor.decrypt(""), new HResult() ,
                                                new Parameter[]{new Int32()})
                });
    }
}
