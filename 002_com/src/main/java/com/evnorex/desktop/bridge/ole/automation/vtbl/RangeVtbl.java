/*
 * Builds a COM virtual method table of 18 slots that mixes Pointer-to-object slots, by-value slots
 * and one slot with no parameters. Every slot declares an HResult return, and the array order
 * fixes the slot positions. The first four entries repeat the pointer types and order of Comments2
 * and Table: ContainerDispatchImpl, CollectionObject, ComDispatchObject and IDispatchImpl.
 */
package com.evnorex.desktop.bridge.ole.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.wrappers.Alignment;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.StateEnum;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.Session;
import unnamed.StringDecryptor;

/**
 * Holds no fields; all behavior comes from IDispatchVTBL plus the slot list registered in the
 * constructor.
 */
public final class RangeVtbl extends IDispatchVTBL
{

    /**
     * metaInfo identifies the coclass served and is passed only to the superclass.
     */
    public RangeVtbl(CoClassMetaInfo metaInfo)
    {
        // Must precede addMembers so the base table exists before slots are appended.
        super(metaInfo);
        // Entries with a Pointer pass index 0, because that Pointer is their sole parameter.
        // Entries without one use the four-argument constructor: the by-value BStr and Int32 slots
        // and the Parameter[0] slot. The fourteenth entry declares an empty Parameter array, so it
        // receives no arguments and reports only an HResult. The Pointer(Int32) and by-value Int32
        // entries at positions 11 and 12 sit next to each other, as do the BStr pair at positions
        // 5 and 6. Moving any entry shifts the slot index of all later ones.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new ContainerDispatchImpl())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new CollectionObject())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new ComDispatchObject())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new IDispatchImpl())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new BStr())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new BStr()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new BStr())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new Int32())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new IUnknownImpl())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new BStr())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new Int32())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Int32()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new StateEnum())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[0]), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new BStr()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new Session())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new Int32())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new Alignment())
            }, 0)
        });
    }
}
