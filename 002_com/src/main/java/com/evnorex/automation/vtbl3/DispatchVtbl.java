/*
 * Builds the native method table for a COM dispatch interface served from Java through JNIWrapper.
 * The constructor first lets IDispatchVTBL lay down its inherited slots. It then appends
 * twenty-one callbacks in a fixed order. Each callback describes one native slot by its HRESULT
 * return type and the JNIWrapper parameter types the native caller passes, and it is bound to this
 * table instance. PointerDispatchVtbl extends this class and appends two more slots after these,
 * so the order here also fixes where its slots land.
 */
package com.evnorex.automation.vtbl3;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import unnamed.XORStringCrypter;

/**
 * Not final, unlike most of its siblings, because PointerDispatchVtbl derives from it. Adding,
 * removing or moving a slot here shifts every slot of that subclass as well.
 */
public class DispatchVtbl extends IDispatchVTBL {

    /**
     * The meta info goes straight to the base class and the class declares no fields, so all state
     * lives in what IDispatchVTBL and addMembers record.
     */
    public DispatchVtbl(CoClassMetaInfo coClassMetaInfo) {
        // Java requires this call to run first, and as a result the inherited slots come before
        // every slot appended below.
        super(coClassMetaInfo);
        // Slots are appended in array order, and COM clients reach a method by its position in the
        // table, so this sequence must match the interface layout that callers were built against.
        // Where an entry ends with a number, that number is the zero-based position of the Pointer
        // parameter passed as its result index. For the entry taking a Pointer to BStr, a Variant
        // and a Pointer to Int32, the number is 2, which is the last parameter. Entries without a
        // number, such as the one with four Pointer-to-Int32 parameters, use the shorter
        // constructor and mark no parameter as the result. Several entries share the Variant plus
        // Pointer-to-BStr signature. Swapping two of them raises no type mismatch; only their
        // position and name tell them apart.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new IDispatchImpl()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new Int32()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Variant(),
                        new Pointer(new IDispatchImpl()),
                }, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Variant(),
                        new Pointer(new BStr()),
                }, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Variant(),
                        new Pointer(new BStr()),
                }, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Variant(),
                        new Pointer(new BStr()),
                }, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Variant(),
                        new Pointer(new Variant()),
                }, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Variant(),
                        new Pointer(new Variant()),
                }, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Variant(),
                        new Pointer(new BStr()),
                }, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new BStr()),
                        new Variant(),
                        new Pointer(new Int32()),
                }, 2),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Variant(),
                        new Pointer(new BStr()),
                }, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new Variant()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new Variant()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Variant(),
                        new Pointer(new BStr()),
                }, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Int32(),
                        new Variant(),
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new Int32()),
                        new Pointer(new Int32()),
                        new Pointer(new Int32()),
                        new Pointer(new Int32()),
                        new Variant(),
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Int32(),
                        new Variant(),
                        new Pointer(new Variant()),
                }, 2),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Int32(),
                        new Int32(),
                        new Pointer(new Variant()),
                }, 2),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Variant(),
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Variant(),
                        new BStr(),
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Variant(),
                        new BStr(),
                }),
        });
    }
}
