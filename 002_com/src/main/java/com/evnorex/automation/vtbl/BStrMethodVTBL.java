/*
 * Builds a COM virtual method table for a coclass by appending native callback slots to the table
 * its superclass sets up. Each slot pairs a method name from StringDecryptor.decrypt with an
 * HResult return and parameter templates that tell the native bridge how to marshal arguments. A
 * call arriving through a slot is routed to the named method on this object. The order of entries
 * fixes each slot's position, and clients built against the interface depend on that position.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch.ApplicationDispatch3;
import com.evnorex.automation.dispatch.CollectionDispatch2;
import com.evnorex.automation.dispatch.DispatchProxy;
import unnamed.StringDecryptor;

public class BStrMethodVTBL extends ComDispatchImplVTBL {
    // CHECKSTYLE:OFF
    public BStrMethodVTBL(CoClassMetaInfo coClassMetaInfo) {
        // Runs before addMembers, so the inherited slots sit ahead of the entries added below.
        super(coClassMetaInfo);
        // Setter slots take a BStr, a BStr with an Int32, a BStr with a Variant, or a lone
        // Variant, and one slot takes no arguments. Getter slots have a single Pointer parameter,
        // and index 0 marks it as the out value written back to the caller. Those getters return a
        // BStr, or references typed DispatchProxy, CollectionDispatch2 or ApplicationDispatch3.
        addMembers(new VirtualMethodCallback[] { 
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                    new Parameter[] { new BStr() }),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), 
                    new Parameter[] { new Pointer(new DispatchProxy()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), 
                    new Parameter[] { new Pointer(new CollectionDispatch2()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), 
                    new Parameter[] { new BStr() }),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), 
                    new Parameter[] { new BStr(), new Int32() }),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), 
                    new Parameter[] { new Pointer(new BStr()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), 
                    new Parameter[] {  new BStr() }),
                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), 
                    new Parameter[] { new BStr(), new Variant() }),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), 
                    new Parameter[] { new Pointer(new ApplicationDispatch3()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), 
                    new Parameter[] { new Variant() }), 
        });
    }
    // CHECKSTYLE:ON
}
