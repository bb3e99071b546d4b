/*
 * Registers seven callbacks on IDispatchVTBL to form a COM interface table that mostly returns
 * values. Five entries return a BStr, VariantBool, AutomationObject or Date through a Pointer with
 * index 0. Of the remaining two, one takes no arguments and one takes a Variant by value. Every
 * entry returns an HResult.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

/**
 * Final with no fields; the constructor's single addMembers call is the whole layout beyond
 * IDispatchVTBL.
 */
public final class ValueDispatchVTBL extends IDispatchVTBL {


    /**
     * Each construction allocates fresh parameter prototypes for all seven entries, after the meta
     * info has been passed unchanged to IDispatchVTBL.
     */
    public ValueDispatchVTBL(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        // Entries 3 and 4 share an identical Pointer-to-Date signature, so only array position and
        // registered name tell them apart. Reordering them, or inserting anything before them,
        // changes which one a native slot reaches. Entry 6 takes a Variant by value and has no
        // index because it has no Pointer.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{

                //0
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())},
                        0

                ),

                //1
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())},
                        0

                ),
                //2
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new com.evnorex.automation.dispatch.AutomationObject())},
                        0
                ),

                //3

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Date())},
                        0
                ),
                //4

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Date())},
                        0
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
                        new Parameter[]{new Variant()}
                ),


        });

    }


}
