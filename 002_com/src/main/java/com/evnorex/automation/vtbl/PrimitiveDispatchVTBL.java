/*
 * Describes the vtable of an IDispatch-derived interface with eighteen HRESULT-returning methods
 * over plain values. The constructor lets IDispatchVTBL set up the inherited slots and then
 * appends the entries, whose array order fixes their slots. Sixteen of them come in pairs: a
 * getter that writes through a Pointer at index 0, followed by a setter taking the same type by
 * value, for Int32, UInt32Param, BStr, LevelEnum and VariantBool. The other two only return a
 * ComFlagsDispatch and a BoolFlags.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation.LevelEnum;
import com.evnorex.automation.dispatch.BoolFlags;
import com.evnorex.automation.dispatch.ComFlagsDispatch;
import com.evnorex.comwrap.option.UInt32Param;
import unnamed.StringDecryptor;

/**
 * Setter entries pass no result index because their only parameter is an input, while each
 * getter's index 0 points at the Pointer that the callback fills. UInt32Param appears in both the
 * second and the last pair, so those two pairs, like the Int32 ones, are told apart only by slot.
 */
public final class PrimitiveDispatchVTBL extends IDispatchVTBL {
    public PrimitiveDispatchVTBL(CoClassMetaInfo coClassMetaInfo) {
        // Position matters more than type here, because several pairs share a signature. The Int32
        // pairs are the first, third and seventh, so swapping two of them leaves every signature
        // valid while clients reach the wrong property. Counting the first appended entry as 0,
        // the pointer-only ComFlagsDispatch and BoolFlags entries sit at 14 and 15, and the last
        // UInt32Param pair at 16 and 17. With the standard seven IDispatch slots ahead, these land
        // at slots 21, 22, 23 and 24.
        super(coClassMetaInfo);
        // Registers this interface's methods in vtable order
        this.addMembers(
                new VirtualMethodCallback[]{
                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new Int32()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Int32() }),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{
                                        new Pointer(new UInt32Param()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new UInt32Param() }),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new Int32()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Int32() }),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{
                                        new Pointer(new BStr()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new BStr() }),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new LevelEnum()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new LevelEnum() }),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new VariantBool()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new VariantBool() }),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new Int32()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Int32() }),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{
                                        new Pointer(new ComFlagsDispatch()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{
                                        new Pointer(new BoolFlags()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{
                                        new Pointer(new UInt32Param()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new UInt32Param() })
                }
        );
    }
}
