/*
 * Builds the native virtual method table for one COM dispatch interface, so that calls arriving
 * through COM reach Java callbacks by slot position. The constructor passes the class metadata to
 * the IDispatchVTBL base, then appends 22 VirtualMethodCallback entries. Each entry declares an
 * HResult return and the argument types of its slot. Most entries come in pairs: the first passes
 * a Pointer to a type and has a trailing index of 0, and the next passes that same type directly
 * with no index.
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
import com.evnorex.ole.automation2.AlignMode;
import com.evnorex.ole.automation2.AlignmentEnum3;
import com.evnorex.ole.automation2.ComWindowState;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OrderEnum;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import unnamed.StringCipher;

/**
 * Declared final, so no subclass can append slots after the 22 registered in the constructor.
 */
public final class ComDispatchExtendedVtbl extends IDispatchVTBL {
    /**
     * The metaInfo argument goes unchanged to the base class, and nothing else in this class reads
     * it. Each construction allocates new Parameter instances for every slot, so two tables never
     * share argument objects.
     */
    public ComDispatchExtendedVtbl(CoClassMetaInfo metaInfo) {
        // Java requires this call to run before addMembers, and the added entries follow whatever
        // slots the base constructor lays out. Native callers reach a method by its position, so
        // inserting, removing or reordering an entry below shifts every later slot onto the wrong
        // callback. The four opening pointer entries (ContainerDispatchImpl, OfficeConstants,
        // ComDispatchObject, IDispatchImpl) open the other vtbl2 tables in the same order. The
        // 21st entry takes no parameters, and the 22nd passes a Pointer to IDispatchImpl. Each
        // trailing number equals its Pointer's position in the parameter array, which is 0 when
        // the pointer is the only argument.
        super(metaInfo);
        
        // Interface methods in vtable order
        this.addMembers(new VirtualMethodCallback[] { 
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new ContainerDispatchImpl()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new OfficeConstants()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new ComDispatchObject()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new OrderEnum()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new OrderEnum() }),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new VariantBool()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new VariantBool() }),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new BStr() }),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new BStr() }),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new BStr() }),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new ComWindowState()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new ComWindowState() }),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new AlignMode()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new AlignMode() }),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new AlignmentEnum3()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new AlignmentEnum3() }),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), new Parameter[0]),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new IDispatchImpl()) }, 0)
         });
    }
}
