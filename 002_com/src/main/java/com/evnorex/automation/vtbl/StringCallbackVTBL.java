/*
 * Extends the KeyDispatch vtable with 50 more COM methods, arranged as 25 read/write pairs: in
 * each pair the first entry returns a value through a pointer and the second takes the same type
 * by value. The constructor forwards the coclass metadata to KeyDispatch, then appends all 50
 * callbacks in one addMembers call, so array order alone decides which vtable slot each method
 * occupies. The value types are BStr, Int32, VariantBool, StateKind, WorkbookDispatch2 and
 * WebBrowser, and every method reports its outcome as an HResult. No field is declared, so the
 * class adds layout only, not state.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation.StateKind;
import com.evnorex.automation.dispatch.WebBrowser;
import com.evnorex.automation.dispatch.WorkbookDispatch2;
import unnamed.StringDecoder;

/**
 * Declared final, so these 50 slots close the layout and no subclass can append more after them.
 * Their offsets are counted from the end of whatever KeyDispatch and its superclasses set up.
 * Adding or removing a slot there therefore moves every method declared here to a new position
 * even though none of these entries changed, and native callers built against the old offsets
 * would then reach the wrong methods.
 */
public final class StringCallbackVTBL extends KeyDispatch {
    /**
     * cMInfo is only passed on and not kept. Each construction allocates its own callbacks,
     * HResult return descriptors and parameter descriptors for all 50 entries, so two instances
     * never share one of these objects. The descriptors describe the native type expected at each
     * argument position: a new BStr or VariantBool states the type of a by-value argument, and a
     * Pointer wrapping one marks an argument passed by address, whose target the method fills in
     * for a read.
     */
    public StringCallbackVTBL(CoClassMetaInfo cMInfo) {
        // Java requires this call first, so KeyDispatch completes its setup before addMembers runs
        // and anything it registers is in place before the entries below are added. This
        // constructor has no way to place a slot ahead of those.
        super(cMInfo);
        // Entry 2k-1 reads and entry 2k writes pair k; for example, pair 22 is entry 43,
        // Pointer(StateKind) with out index 0, followed by entry 44, a bare StateKind. After five
        // BStr pairs, the pair types run Int32, VariantBool, VariantBool, BStr, VariantBool, BStr,
        // Int32, VariantBool, VariantBool, BStr, VariantBool, Int32, VariantBool, VariantBool,
        // VariantBool, Int32, StateKind, WorkbookDispatch2, WebBrowser and WebBrowser. Adding a
        // single entry rather than a whole pair would swap the read and write positions of
        // everything after it. New pairs go at the end so that existing offsets stay put.
        addMembers((Parameter[])new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer(new BStr())}, 0),
              
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new BStr()}),
              
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer(new BStr())}, 0),
              
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new BStr()}),
                
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer(new BStr())}, 0),
                                                  
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new BStr()}),
                                                  
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer(new BStr())}, 0),
                                                  
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new BStr()}),
                
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer(new BStr())}, 0),
                                                  
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new BStr()}),
                
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer((Parameter)new Int32())}, 0),
               
               new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Int32()}),
               
               new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer(new VariantBool())}, 0),
                
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new VariantBool()}),
                
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer(new VariantBool())}, 0),
                
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new VariantBool()}),
                
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer(new BStr())}, 0),
                
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new BStr()}),
                
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer(new VariantBool())}, 0),
                
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new VariantBool()}),
                
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer(new BStr())}, 0),
                                                  
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new BStr()}),
                                                  
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer(new Int32())}, 0),
                
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Int32()}),
                                                  
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new VariantBool()}),
                                                  
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new VariantBool()}),
                                                  
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new BStr()}),
                                                  
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new VariantBool()}),
                                                  
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer((Parameter)new Int32())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Int32()}),
                                                  
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new VariantBool()}),
                                                  
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new VariantBool()}),
                                                  
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new VariantBool()}),
                                                  
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer((Parameter)new Int32())}, 0),
                
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Int32()}),
                                                  
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer((Parameter)new StateKind())}, 0),
                
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new StateKind()}),
               
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer(new WorkbookDispatch2())}, 0),
               
               new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new WorkbookDispatch2()}),
                                                  
                
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new Pointer(new WebBrowser())}, 0),
                
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                  new Parameter[]{new WebBrowser()}),
                                                  
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(),
                                                  new Parameter[]{new Pointer(new WebBrowser())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(),
                                                  new Parameter[]{new WebBrowser()}),
                                    });
    }
}
