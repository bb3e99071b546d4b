/*
 * Wraps one COM dispatch interface, identified by INTERFACE_ID, and adds nothing beyond its
 * identity and copying. Its constructors do one of four things: leave the wrapper empty, create a
 * new object from a CLSID, wrap an existing IUnknown, or join aggregation under an outer unknown.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.EventDispatch;
import unnamed.StringDecryptor;

public final class AppDispatch
extends IDispatchImpl
implements EventDispatch {
   public static final String PROG_ID = StringDecryptor.decryptXorString("");
   private static final IID INTERFACE_ID
     = IID.create(StringDecryptor.decryptXorString(""));

   public IID getIID() {
      return INTERFACE_ID;
   }

   @Override
   public Object clone() {
      // Passing this picks the protected IUnknownImpl constructor, which is the most specific
      // match, so the copy is built from this wrapper.
      return new AppDispatch(this);
   }

   public AppDispatch() {}
   public AppDispatch(CLSID clsid, ClsCtx ctx)
   throws ComException {super(clsid, ctx);}
   public AppDispatch(IUnknown object)
   throws ComException {super(object);}
   public AppDispatch(CLSID clsid, IUnknownImpl outerUnknown, ClsCtx clsctx)
   throws ComException {
      super(clsid, outerUnknown, clsctx);
   }
   protected AppDispatch(IUnknownImpl outerUnknown)
   throws ComException {super(outerUnknown);}
}
