/*
 * Describes a COM dispatch interface that appends 26 methods to the IDispatchVTBL layout, so
 * native callers can reach Java implementations through fixed vtable slots. The constructor hands
 * the coclass metadata to the superclass and then registers every callback in one addMembers call,
 * and the array order there fixes each slot. The first eight methods take no arguments. The rest
 * return or accept Int32, VariantBool, BStr and IntParam values, mostly in read/write pairs, and
 * each one reports an HResult.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.comwrap.option.IntParam;
import unnamed.StringDecoder;

/**
 * Unlike the other tables in this package, it is not final, so a subclass may build on this
 * layout. A subclass constructor runs only after this one returns, so any slots it adds can only
 * land after these 26. The (Parameter[]) cast in the constructor compiles through array
 * covariance, while the array object itself remains a VirtualMethodCallback[].
 */
public class MixedDispatchVTBL extends IDispatchVTBL {
    /**
     * cMInfo is forwarded and not kept, and no field is declared, so the 26 entries added here are
     * the same for every instance. Each construction allocates new callback, HResult and parameter
     * descriptor objects. These describe the native type at each argument position, and a Pointer
     * marks an argument passed by address.
     */
    public MixedDispatchVTBL(CoClassMetaInfo cMInfo) {
        // Java forces this call first, which also means the IDispatchVTBL part is set up before
        // addMembers adds the entries below after it.
        super(cMInfo);
        // Slot order is the contract with native callers: inserting, removing or swapping an entry
        // moves every later method to a different vtable offset. Entries 1 to 8 declare empty
        // parameter arrays, so their native calls carry only the interface pointer. From entry 9
        // on, a Pointer to a type with out index 0 returns that value through the pointer, and a
        // following entry taking the bare type accepts a new one; for example, entries 9 and 10
        // pair Pointer(Int32) with Int32. The pattern breaks twice: entry 13, a
        // Pointer(VariantBool), has no by-value partner, and the final Pointer(IntParam) entry,
        // entry 26, stands alone.
        addMembers((Parameter[])new CoInterfaceVTBL.VirtualMethodCallback[] {
        								new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                      						new Parameter[]{}),
                                      new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                      						new Parameter[]{}),
                                      new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                							new Parameter[]{}),
                                      new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                      						new Parameter[]{}),
                                      new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                new Parameter[]{}),
                                      new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                								new Parameter[]{}),
                                      new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                								new Parameter[]{}),
                                      new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                      							new Parameter[]{}),
                                      new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                new Parameter[]{new Pointer((Parameter)new Int32())}, 0),
                                
                                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                new Parameter[]{new Int32()}),
                                
                                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                new Parameter[]{new Pointer(new Int32())}, 0),
                                
                                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                new Parameter[]{new Int32()}),
                                
                                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                new Parameter[]{new Pointer(new VariantBool())}, 0),
                                
                                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                new Parameter[]{new Pointer(new VariantBool())}, 0),
                                
                                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                new Parameter[]{new VariantBool()}),
                                
                                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                new Parameter[]{new Pointer(new VariantBool())}, 0),
                                
                                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                new Parameter[]{new VariantBool()}),
                                
                                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                new Parameter[]{new Pointer(new Int32())}, 0),
                                
                                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                new Parameter[]{new Int32()}),
                                
                                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                new Parameter[]{new Pointer(new Int32())}, 0),
                                
                                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                new Parameter[]{new Int32()}),
                                
                                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                new Parameter[]{new Pointer(new BStr())}, 0),
                                
                                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                new Parameter[]{new BStr()}),
                                
                                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                new Parameter[]{new Pointer(new BStr())}, 0),
                                
                                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                new Parameter[]{new BStr()}),
                                
                                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                new Parameter[]{new Pointer(new IntParam())}, 0),
        						});
    }
}
