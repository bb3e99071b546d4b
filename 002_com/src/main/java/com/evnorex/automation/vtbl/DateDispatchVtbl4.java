/*
 * Adds six entries to IDispatchVTBL, and each one takes a single pointer argument and returns an
 * HResult. Array order is slot order, so native callers and the Java implementation must agree on
 * it.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.automation.Options;

/**
 * Final, so no subclass can add slots after these six.
 */
public final class DateDispatchVtbl4 extends IDispatchVTBL {
	
	
  public DateDispatchVtbl4(CoClassMetaInfo metaInfo) {

        super(metaInfo);
        // No entry takes a by-value argument, so every method here has the read shape. Three pass
        // a BStr through a pointer, and the others pass a WebBrowser, Options and a COM Date. Each
        // trailing 0 is the position of that single pointer parameter, the same rule every table
        // in this package follows.
        addMembers(new VirtualMethodCallback[]{
    
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[]{new Pointer(new BStr())}, 0),
                  
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
          new Parameter[]{new Pointer(new com.evnorex.automation.dispatch.WebBrowser())}, 0),
          
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[]{new Pointer(new Options())}, 0),
                  
		  
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[]{new Pointer(new Date())}, 0),
                                
		
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[]{new Pointer(new BStr())}, 0),
                  
		  new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(),
                                    new Parameter[]{new Pointer(new BStr())}, 0)
		  });
        }
}
