/*
 * Appends eighteen callbacks to DualStringVtbl's table, arranged as nine pairs in which a
 * pointer-to-value entry is followed by an entry that takes a value of the same type by value. The
 * types used are BStr, VariantBool and Int32. Each callback returns an HResult, and the order set
 * here is the native slot order.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Final, so these eighteen slots complete the layout built on DualStringVtbl.
 */
public final class StringDispatchVtbl2 extends DualStringVtbl{
	
	
  /**
   * The meta information goes only to the superclass; the entries added afterwards do not use it.
   */
  public StringDispatchVtbl2(CoClassMetaInfo metaInfo)
    {

        super(metaInfo);
		// In slot order, the pairs use BStr, BStr, VariantBool, Int32, VariantBool, Int32, Int32,
		// BStr and BStr. Every pointer entry uses index 0, which is its only parameter, and its
		// by-value partner has no index. Keep each pair adjacent and in this order. Splitting a
		// read from its write, or swapping two pairs, moves slots that native callers reach by
		// position, and pairs with the same types would then be confused without any error.
		addMembers(new VirtualMethodCallback[]{
          		          
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[] {new Pointer(new BStr())}, 0), 
                  
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[]{new BStr()}), 

		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[] {new Pointer(new BStr())}, 0), 
                  
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[]{new BStr()}), 
				
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[]{new Pointer(new VariantBool())}, 0), 
                  
				
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
          new Parameter[]{new VariantBool()}), 
                  
				
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[]{new Pointer(new Int32())}, 0), 
                  
				
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
          new Parameter[]{new Int32()}), 
                  
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[]{new Pointer(new VariantBool())}, 0), 
                  
				
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
          new Parameter[]{new VariantBool()}), 

		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                              new Parameter[]{new Pointer(new Int32())}, 0), 
		  
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
			  new Parameter[]{new Int32()}),
		  
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                              new Parameter[]{new Pointer(new Int32())}, 0), 
		  
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
			  new Parameter[]{new Int32()}),
                  
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[]{new Pointer(new BStr())}, 0), 
                  
				
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
          new Parameter[]{new BStr()}), 

		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[]{new Pointer(new BStr())}, 0), 
                  
				
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
          new Parameter[]{new BStr()})
		  
        });
    }
}
