/*
 * Builds a long table of COM callbacks on the library's IDispatchVTBL, each returning an HResult
 * and routed to the named method on this object. It opens with read-only slots and a slot without
 * arguments, then a ComSpecialFolder property, then a run of VariantBool get and put pairs. Each
 * entry's place in the list is its slot number after the inherited dispatch entries, so the order
 * must not change.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int64;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation.ComSpecialFolder;
import com.evnorex.automation.dispatch.DocumentDispatch2;
import unnamed.StringDecryptor;

/**
 * Derives straight from the library's IDispatchVTBL rather than from one of this package's
 * intermediate tables, so the inherited slots come from that library class alone.
 */
public final class VariantBoolVTBL extends IDispatchVTBL {
    // CHECKSTYLE:OFF
    public VariantBoolVTBL(CoClassMetaInfo coClassMetaInfo) {
        // Calling super first registers the inherited slots, so the entries added next are
        // numbered after them.
        super(coClassMetaInfo);
        // The first three slots each write one value through a Pointer flagged by index 0: an
        // Int64, a BStr and a DocumentDispatch2 reference. The fourth takes nothing and the fifth
        // returns another BStr. From the sixth on, each getter, whose single Pointer is the out
        // value, is followed by a setter taking the same type by value, first for ComSpecialFolder
        // and then repeatedly for VariantBool. A COM caller therefore reads a flag as a
        // VariantBool written through the pointer and sets it by passing one directly.
        addMembers(new VirtualMethodCallback[] { 
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Int64()) }, 0),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new DocumentDispatch2()) }, 0),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {}),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new ComSpecialFolder()) }, 0),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new ComSpecialFolder() }),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new VariantBool() }),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new VariantBool() }),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new VariantBool() }),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new VariantBool() }),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new VariantBool() }),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new VariantBool() }),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new VariantBool() }),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new VariantBool() }),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new VariantBool() }),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
               new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new VariantBool() }), 
        });
    }
    // CHECKSTYLE:ON
}
