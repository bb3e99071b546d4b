/*
 * Extends the single-entry vtable of BaseDispatchVTBL with six HRESULT-returning methods that form
 * three read/write pairs. In each pair, an entry returning a value through a Pointer at index 0 is
 * followed by one taking the same type by value, first for FlagEnumA and then twice for Int32.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation.FlagEnumA;
import unnamed.StringDecryptor;

public final class FlagEnumDispatchVTBL extends BaseDispatchVTBL {
    public FlagEnumDispatchVTBL(CoClassMetaInfo coClassMetaInfo) {
        // The superclass constructor runs first, so BaseDispatchVTBL's ComEnumCommand entry
        // already sits after the IDispatch slots and these six follow it. Under the standard
        // seven-slot IDispatch layout they occupy slots 8 through 13. Reordering Base's entry or
        // any of these would shift them all.
        super(coClassMetaInfo);
        // Registers this interface's methods in vtable order
        this.addMembers(
                new VirtualMethodCallback[]{
                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new FlagEnumA()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new FlagEnumA() }),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new Int32()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Int32() }),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new Int32()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Int32() })
                }
        );
    }
}
