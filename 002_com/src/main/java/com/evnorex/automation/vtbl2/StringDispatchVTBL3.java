/*
 * Builds an IDispatch-based virtual table with thirty-seven appended callbacks, slots 7 to 43,
 * mostly for text and flag values. After the same four object-pointer entries the other tables
 * here begin with, nearly every slot comes in a pair. The first of each pair writes a BStr or
 * VariantBool through a Pointer, and the second takes the same type by value. Two BStr reads stand
 * alone, and the last slot takes two inputs with no result parameter.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

/**
 * Final and stateless. The base IDispatchVTBL supplies slots 0 to 6: IUnknown's QueryInterface,
 * AddRef and Release, then IDispatch's GetTypeInfoCount, GetTypeInfo, GetIDsOfNames and Invoke.
 * The final entry, slot 43, passes no index, so neither its StatusKind nor its Variant is written
 * back; the caller gets only the HResult.
 */
public final class StringDispatchVTBL3 extends IDispatchVTBL {
    /**
     * The coClassMetaInfo argument goes to the base constructor unchanged, and this class keeps no
     * reference to it.
     */
    public StringDispatchVTBL3(CoClassMetaInfo coClassMetaInfo) {
        // Must come before addMembers, since the base constructor lays out the fixed slots and the
        // first entry below becomes slot 7.
        super(coClassMetaInfo);
        // Reads sit at 11, 13, 15, 17, 19, 21, 23, 26, 28, 30, 32, 35, 37, 39 and 41, each
        // followed by its write. Slots 25 and 34 are lone BStr reads that push every later pair
        // one slot further. For example, dropping slot 25 would move the VariantBool read from 30
        // to 29 and the BStr write at 29 to 28. Index 0 marks each lone Pointer as the result;
        // by-value entries have none.
        addMembers((new CoInterfaceVTBL.VirtualMethodCallback[] {
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new com.evnorex.automation.dispatch2.ContainerDispatchImpl()) }, 0), // 7
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new com.evnorex.ole.automation2.CollectionObject()) }, 0), // 8
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new com.evnorex.automation.dispatch2.ComDispatchObject()) }, 0), // 9
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0), // 10
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), // 11
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new BStr() }), // 12
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), // 13
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new BStr() }), // 14
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), // 15
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new BStr() }), // 16
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), // 17
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new BStr() }), // 18
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new com.jniwrapper.win32.automation.types.VariantBool()) }, 0), // 19
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new com.jniwrapper.win32.automation.types.VariantBool() }), // 20
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), // 21
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new BStr() }), // 22
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new com.jniwrapper.win32.automation.types.VariantBool()) }, 0), // 23
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new com.jniwrapper.win32.automation.types.VariantBool() }), // 24
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), // 25
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), // 26
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new BStr() }), // 27
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), // 28
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new BStr() }), // 29
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new com.jniwrapper.win32.automation.types.VariantBool()) }, 0), // 30
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new com.jniwrapper.win32.automation.types.VariantBool() }), // 31
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), // 32
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new BStr() }), // 33
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), // 34
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), // 35
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new BStr() }), // 36
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new com.jniwrapper.win32.automation.types.VariantBool()) }, 0), // 37
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new com.jniwrapper.win32.automation.types.VariantBool() }), // 38
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), // 39
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new BStr() }), // 40
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0), // 41
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new BStr() }), // 42
                new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[] { new com.evnorex.ole.automation2.StatusKind(), new com.jniwrapper.win32.automation.types.Variant() }), // 43
        }));
    }
}
