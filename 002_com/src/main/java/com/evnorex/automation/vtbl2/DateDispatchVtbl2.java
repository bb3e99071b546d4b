/*
 * Builds the native method table for one COM dispatch interface, so that calls arriving from COM
 * reach Java callbacks. The constructor first gives the coclass metadata to IDispatchVTBL and then
 * registers twenty-three VirtualMethodCallback entries. Each entry's position in the array is its
 * slot in the table, and every entry returns an HResult. An entry's Parameter list fixes its
 * native argument layout. A trailing number on an entry marks which Pointer argument carries its
 * result back. The first four entries match those of the other tables in this package, and the
 * rest are string, boolean, enum and date slots.
 */
package com.evnorex.automation.vtbl2;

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
import com.evnorex.ole.automation2.BorderStyle;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.OrientKind;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ComElement;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import unnamed.StringDecryptor;

/**
 * Declared final, so no subclass can extend or reorder the slot layout built in the constructor.
 * The class has no fields, so after construction all of its state is held by the base
 * IDispatchVTBL.
 */
public final class DateDispatchVtbl2 extends IDispatchVTBL
{

    /**
     * The CoClassMetaInfo is only passed on to the base class; nothing here reads it.
     */
    public DateDispatchVtbl2(CoClassMetaInfo metaInfo)
    {
        // super(metaInfo) runs before addMembers, so the base table is set up with the metadata
        // before any custom slot is registered. The callback array reaches addMembers through a
        // cast to Parameter[], which works by array covariance. Inserting, dropping or reordering
        // an element shifts every later slot, and a native caller would then reach the wrong
        // callback with the wrong argument layout. A trailing number is the zero-based position of
        // the result Pointer. For example, the sixth entry, {BStr, OrientKind,
        // Pointer(ComElement)}, passes 2 and so selects the ComElement pointer. The Date slot, the
        // bare BStr and VariantBool slots and the Parameter[0] slots pass no index.
        super(metaInfo);
        // Virtual method callbacks in vtable order
        addMembers((Parameter[])(new CoInterfaceVTBL.VirtualMethodCallback[] {
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new ContainerDispatchImpl())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new CollectionObject())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new ComDispatchObject())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new IDispatchImpl())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new BStr(), new OrientKind(), new Pointer(new ComElement())
            }, 2), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new BStr())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new BStr()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new VariantBool())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new VariantBool()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new BStr())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new BStr()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new OrientKind())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new VariantBool())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new BorderStyle())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new BStr())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new BStr()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Date()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new Pointer(new BStr())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {
                new BStr()
            })
        }));
    }
}
