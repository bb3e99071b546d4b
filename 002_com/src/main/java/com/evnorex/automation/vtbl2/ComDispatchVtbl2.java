/*
 * Builds the native virtual method table for a COM dispatch interface by appending 26
 * VirtualMethodCallback entries after the IDispatchVTBL base constructor. Each entry has an
 * HResult return and its own argument types. Native callers reach each entry by its position, so
 * the array order is the interface layout. As in the sibling tables, most entries pair a
 * Pointer-to-type slot carrying index 0 with a following slot that takes the same type by value.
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
import com.evnorex.ole.wrappers.LineStyle;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.StyleKind;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.Document2;
import com.evnorex.automation.dispatch2.ValueDispatchImpl;
import unnamed.StringCipher;

/**
 * Final, so a subclass cannot extend the 26 slots registered in the constructor.
 */
public final class ComDispatchVtbl2 extends IDispatchVTBL {
    /**
     * The metaInfo value goes only to the base class. Each construction builds a new Parameter
     * object for every slot argument, so instances never share them.
     */
    public ComDispatchVtbl2(CoClassMetaInfo metaInfo) {
        // Java requires this call to come first, so the base slots exist before addMembers appends
        // these entries. Entries 1 to 4 are the shared pointer slots, 5 and 6 pair BStr, and 7 is
        // a lone Pointer to VariantBool. Entries 8 and 9 pair ValueDispatchImpl, 10 to 15 are
        // three BStr pairs, 16 to 21 are three VariantBool pairs, and the LineStyle and Document2
        // pairs fill 22 to 25. The 26th entry takes StyleKind by value, with no pointer slot
        // before it and no trailing index. Appending after it keeps every earlier slot in place,
        // whereas inserting anywhere earlier moves it.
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
                    new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new BStr() }),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new VariantBool()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new ValueDispatchImpl()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new ValueDispatchImpl() }),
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
                    new Parameter[] { new Pointer(new VariantBool()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new VariantBool() }),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new VariantBool()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new VariantBool() }),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new VariantBool()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new VariantBool() }),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new LineStyle()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new LineStyle() }),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new Document2()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Document2() }),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(),
                    new Parameter[] { new StyleKind() })
         });
    }
}
