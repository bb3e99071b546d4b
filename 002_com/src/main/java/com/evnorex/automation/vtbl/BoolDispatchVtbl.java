/*
 * Builds a COM virtual method table whose thirteen entries are added after those of StringVtbl, so
 * that native calls reach Java code. Each entry declares an HResult result and the native argument
 * types of one method. The whole table is fixed in the constructor, and the order of the array is
 * the order of the native slots.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation.ModeEnumB;

/**
 * Final, so no subclass can add slots after the thirteen defined here.
 */
public final class BoolDispatchVtbl extends StringVtbl {
	
	
  /**
   * The meta information is used only to build the superclass, before this class adds any entry.
   */
  public BoolDispatchVtbl(CoClassMetaInfo metaInfo) {

        super(metaInfo);
        // Every entry with a Pointer parameter has a trailing index, here always 0, which is that
        // pointer's position; the by-value VariantBool and ModeEnumB entries and the two entries
        // with no arguments have no index. Twice a Pointer(VariantBool) entry is followed by a
        // VariantBool entry, and Pointer(ModeEnumB) is followed by ModeEnumB, which is the
        // read-then-write shape. Each method name comes from unnamed.StringDecoder.decode when the
        // table is built. Inserting, removing or moving any entry shifts every later slot that
        // native callers reach by position.
        addMembers(new VirtualMethodCallback[]{
    
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[]{new Pointer(new com.evnorex.automation.dispatch.ObjectDispatchProxy())}, 0),
                  
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
          new Parameter[]{new Pointer(new com.evnorex.automation.dispatch.SlotDispatch())}, 0),
          
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[]{new Pointer(new VariantBool())}, 0),
                  
		  
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[]{new VariantBool()}),
                                
		
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[]{new Pointer(new VariantBool())}, 0),
                  
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[]{new VariantBool()}),
                                    
	     new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
		 							new Parameter[] {}),
                  
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[] {}),
                  
		  
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[]{new Pointer(new VariantBool())}, 0),
                                
		
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[]{new Pointer(new VariantBool())}, 0),
	
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[] {new Pointer(new BStr())}, 0),
                  
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[] {new Pointer( new ModeEnumB())}, 0),
			           			    
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[] {new ModeEnumB()}),
       });
        }
}
