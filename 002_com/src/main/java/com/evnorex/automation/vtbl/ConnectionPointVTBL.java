/*
 * Registers four callbacks on IDispatchVTBL to form a COM interface table whose native slots
 * follow the array order. Each entry returns an HResult and lists JNIWrapper parameter prototypes.
 * Every entry has an output Pointer, and a trailing index names that Pointer's position.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import unnamed.StringDecryptor;

/**
 * Final and field-free; IDispatchVTBL is the base that the four entries are added to.
 */
public final class ConnectionPointVTBL extends IDispatchVTBL {


    public ConnectionPointVTBL(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        // Entries 1 and 2 have identical signatures, an Int32 followed by a Pointer to
        // RangeDispatch with index 1 selecting the Pointer. Only their position and registered
        // name tell them apart, so swapping them would swap which callback a native slot reaches.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{


                //0

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int32())},
                        0

                ),

                //1

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Int32(),
                                new Pointer(new com.evnorex.automation.dispatch.RangeDispatch())},
                        1

                ),

                //2

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Int32(),

                                new Pointer(new com.evnorex.automation.dispatch.RangeDispatch())},
                        1
                ),

                //3

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new IUnknownImpl())},
                        0
                ),


        });


    }


}
