/*
 * Declares a COM interface table on top of AutomationObject, and every added slot is a reader.
 * Each takes one Pointer parameter, flagged by index 0 as the value the callee fills in, and
 * returns an HResult to report success or failure. Seven slots hand back a BStr and one hands back
 * an Int32.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import unnamed.StringDecryptor;

public final class BStrPointerVTBL extends AutomationObject {
    // CHECKSTYLE:OFF
    public BStrPointerVTBL(CoClassMetaInfo coClassMetaInfo) {
        // Inherited slots are registered here first, and the added entries take the positions
        // after them. Reordering the list below would shift every later slot.
        super(coClassMetaInfo);
        // None of the added slots takes a by-value argument, so these entries only return values
        // and give a caller nothing through which to set them.
        addMembers(new VirtualMethodCallback[] { 
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                                new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
                        });
    }
}
