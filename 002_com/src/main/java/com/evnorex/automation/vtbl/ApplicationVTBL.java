/*
 * Builds the native method table for one COM interface on top of StringVtbl by registering
 * fourteen callbacks in a fixed order when the object is constructed. Each callback pairs a name
 * produced by StringDecryptor.decrypt with an HResult return and a list of JNIWrapper parameter
 * prototypes, so array position and parameter shapes together describe the interface. The class
 * keeps no fields of its own, and Java runs super first, so the superclass is set up from the meta
 * info before any entry is added.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.automation.ModeEnumB;
import unnamed.StringDecryptor;

/**
 * Declared final and without fields, so its whole layout comes from the constructor and the
 * StringVtbl superclass, and a subclass cannot append or reorder entries.
 */
public final class ApplicationVTBL extends StringVtbl {


    /**
     * Turns the co-class meta info into a ready table; each call allocates fresh parameter
     * prototype objects for all fourteen entries, so tables built by separate calls share none of
     * them.
     */
    public ApplicationVTBL(CoClassMetaInfo metaInfo) {
        // Hands the meta info to StringVtbl unchanged, before any entry exists.
        super(metaInfo);
        // Array position is the slot order that native callers index by, so inserting, deleting or
        // moving an entry shifts every later slot and sends calls to the wrong callback. The
        // trailing integer, where present, is a zero-based index into that entry's parameter
        // array, and in each case it selects the Pointer parameter: entry 8 lists Date, Date,
        // VariantBool and a Pointer to ApplicationDispatch, and its 3 picks the Pointer. Entries
        // 11 and 12 take ModeEnumB through a Pointer and then by value, a read and write pair.
        // Entries 2 and 3 take no arguments, and entries 10 and 13 have identical signatures.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{

                //0

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Int32()}
                ),

                //1

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())},
                        0
                ),
                //2

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                        }
                ),
                //3

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                        }
                ),

                //4
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new com.evnorex.automation.dispatch.ComNamespace())},
                        0
                ),
                //5

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())},
                        0
                ),

                //6

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new com.evnorex.automation.dispatch.DocumentView())},
                        0
                ),

                //7

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new com.evnorex.automation.dispatch.DispatchQuery())},
                        0
                ),

                //8

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Date(),
                                new Date(),
                                new VariantBool(),
                                new Pointer(new com.evnorex.automation.dispatch.ApplicationDispatch())},
                        3
                ),

                //9

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Variant()}
                ),

                //10
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new com.evnorex.automation.dispatch.QueryImpl())},
                        0
                ),

                //11
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new ModeEnumB())},
                        0
                ),

                //12
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new ModeEnumB()}
                ),
                //13
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new com.evnorex.automation.dispatch.QueryImpl())},
                        0
                ),


        });

    }


}
