/*
 * Adds twenty callbacks to IDispatchVTBL to form a COM interface table, with the array order
 * giving the native slot order. The entries mix read and write pairs with argument-free calls and
 * a few multi-argument calls. One pair returns an IUnknownImpl through a Pointer and then accepts
 * one by value. Each entry returns an HResult, and an entry carries a trailing index naming its
 * Pointer's position exactly when it has a Pointer; every other entry omits the index. No fields
 * are kept, so the constructor alone fixes the layout.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int;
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
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import unnamed.StringDecryptor;

/**
 * Final and field-free; IDispatchVTBL is the base that the twenty entries are added to, and
 * nothing outside the constructor changes the layout.
 */
public final class ItemDispatchVTBL2 extends IDispatchVTBL {


//0

    public ItemDispatchVTBL2(CoClassMetaInfo metaInfo) {
        // Passes the meta info to IDispatchVTBL unchanged before any entry is registered. Each
        // construction allocates its own parameter prototypes, so separately built tables share
        // none of them.
        super(metaInfo);
        // Slot positions matter. Entries 0 and 1, 3 and 4, 12 and 13, and 17 and 18 each read a
        // value through a Pointer with index 0 and then take the same type by value. Entry 19
        // repeats the by-value Int signature of entry 18, so only position and name separate them,
        // as with the argument-free entries 5, 6, 15 and 16. Entry 9 takes an Int32 and a Pointer
        // to Variant, and entry 14 takes a BStr and a Pointer to IDispatchImpl; each has index 1
        // picking its Pointer. Entry 11 takes two Variants and returns only the HResult. Entries
        // 17 to 19 use Int rather than Int32.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(
                         this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new IUnknownImpl())},
                        0
                ),

                //1

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new IUnknownImpl()}
                ),

                //2

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int32())},
                        0
                ),

                //3

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Variant())},
                        0
                ),

                //4

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Variant()}
                ),

                //5

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[0]
                ),

                //6

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[0]
                ),

                //7

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Int32()}
                ),

                //8

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Variant())},
                        0
                ),

                //9
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Int32(), new Pointer(new Variant())},
                        1
                ),

                //10

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new com.evnorex.automation.dispatch.ComBoolWrapper())},
                        0
                ),

                //11

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Variant(), new Variant()}
                ),

                //12

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int32())},
                        0
                ),

                //13

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Int32()}
                ),

                //14

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new BStr(), new Pointer(new IDispatchImpl())},
                        1
                ),

                //15

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[0]
                ),

                //16

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[0]
                ),

                //17

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int())},
                        0
                ),

                //18

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Int()}
                ),

                //19

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Int()}
                ),


        });
    }
}
