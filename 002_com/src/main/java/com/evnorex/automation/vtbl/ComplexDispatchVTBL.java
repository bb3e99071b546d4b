/*
 * Describes to JNIWrapper's COM server layer the native vtable of an IDispatch-derived interface
 * with sixteen methods, each returning an HRESULT. The constructor first lets IDispatchVTBL set up
 * the inherited slots from the coclass metadata, then appends the sixteen VirtualMethodCallback
 * entries. COM clients call by slot position, so the array order is the binary contract. Most
 * entries take one Pointer out-parameter, to an Int32, IDispatch, IUnknown, ApplicationDispatch3
 * or ItemCollection, which the callback fills as its result.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch.ApplicationDispatch3;
import com.evnorex.automation.dispatch.ItemCollection;
import unnamed.StringDecryptor;

public final class ComplexDispatchVTBL extends IDispatchVTBL {
    /**
     * The trailing integer on an entry is the position of its Pointer parameter in the array, the
     * slot that carries the result. The seventh entry passes a BStr and two Variants by value and
     * its ApplicationDispatch3 pointer at index 3. The thirteenth and fourteenth take one Variant
     * and return through index 1. The twelfth entry has no index and takes its two Variants as
     * inputs only.
     */
    public ComplexDispatchVTBL(CoClassMetaInfo coClassMetaInfo) {
        // This call runs before addMembers, so the inherited IUnknown and IDispatch slots come
        // first and the appended entries take the positions after them. Under the standard
        // seven-slot IDispatch layout, the first IDispatchImpl entry lands at slot 7 and the
        // ItemCollection entry at slot 22. Inserting, removing or swapping an entry shifts every
        // later slot, and clients then call the wrong callback.
        super(coClassMetaInfo);
        // Registers this interface's methods in vtable order
        this.addMembers(
                new VirtualMethodCallback[]{
                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new IDispatchImpl()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new Int32()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new IDispatchImpl()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new IDispatchImpl()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new Int32()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new IUnknownImpl()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new BStr(), new Variant(), new Variant(),
                                        new Pointer(new ApplicationDispatch3()) }, 3),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new ApplicationDispatch3()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new ApplicationDispatch3()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new ApplicationDispatch3()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new ApplicationDispatch3()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Variant(), new Variant() }),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Variant(),
                                        new Pointer(new ApplicationDispatch3()) }, 1),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Variant(),
                                        new Pointer(new ApplicationDispatch3()) }, 1),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new IUnknownImpl()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new ItemCollection()) }, 0)
                }
        );
    }
}
