/*
 * Builds the largest of these COM virtual method tables, with 27 slots, each returning an HResult
 * and bound to a name produced by StringDecryptor.decode. It starts with the object-pointer slots
 * it shares with Comments2 and RangeVtbl. It also has four slots with no parameters, one
 * three-parameter slot, several adjacent Pointer and by-value pairs for BStr, VariantBool and
 * Int32, and a slot that takes a Date by value.
 */
package com.evnorex.desktop.bridge.ole.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.automation2.Axis;
import com.evnorex.ole.automation2.BoundsObject;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ComDispatchSession2;
import com.evnorex.automation.dispatch2.ComElement;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.DocumentObjectWrapper;
import unnamed.StringDecryptor;

/**
 * Keeps no state of its own; the slot list built in the constructor is its whole content, and
 * everything else comes from IDispatchVTBL.
 */
public final class Table extends IDispatchVTBL
{

    /**
     * metaInfo is forwarded to IDispatchVTBL unchanged and not stored here.
     */
    public Table(CoClassMetaInfo metaInfo)
    {
        // Called first, as Java requires, so the base table is ready before addMembers appends
        // slots.
        super(metaInfo);
        // The sixth entry passes a BStr and an Axis by value and a Pointer to ComElement third, so
        // its index is 2, the position of that Pointer. Every other Pointer slot has a single
        // parameter and index 0, and slots with no Pointer use the four-argument constructor. The
        // by-value Date slot at entry 21 follows the by-value BStr at entry 20 and has no
        // Pointer(Date) partner. The Axis, VariantBool and BoundsObject pointers at entries 16 to
        // 18 have no by-value partner. Since native callers index slots by position, any insertion
        // shifts all later entries.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new ContainerDispatchImpl())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new CollectionObject())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new ComDispatchObject())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new IDispatchImpl())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[0]), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new BStr(), new Axis(), new Pointer(new ComElement())
            }, 2), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[0]), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[0]), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[0]), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new BStr())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new BStr()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new VariantBool())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new VariantBool()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new BStr())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new BStr()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new Axis())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new VariantBool())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new BoundsObject())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new BStr())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new BStr()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Date()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new BStr())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new BStr()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new DocumentObjectWrapper())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new ComDispatchSession2())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Pointer(new Int32())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] {
                new Int32()
            })
        });
    }
}
