/*
 * Reads two text properties of a COM interface reached through ComPropertyBase, and offers no
 * setters. Each getter allocates an empty BStr and passes a Pointer to it to
 * invokeStandardVirtualMethod at a fixed virtual method table slot. It returns the BStr once the
 * native call has written the text into it.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.TextDispatch;
import unnamed.StringDecryptor;

public final class StringProperties
extends ComPropertyBase
implements TextDispatch {
   public static final String PROG_ID = StringDecryptor.decryptXorString("");
   private static final IID INTERFACE_ID 
     = IID.create(StringDecryptor.decryptXorString(""));

   @Override
   public IID getIID() {
      return INTERFACE_ID;
   }

   @Override
   public Object clone() {
      // Passing this resolves to the protected IUnknownImpl constructor, so the copy is built from
      // this wrapper.
      return new StringProperties(this);
   }

   public StringProperties() {}
   public StringProperties(CLSID clsid, ClsCtx ctx)
   throws ComException {super(clsid, ctx);}
   public StringProperties(IUnknown object)
   throws ComException {super(object);}
   public StringProperties(CLSID clsid, IUnknownImpl outerUnknown, ClsCtx clsctx)
   throws ComException {
     super(clsid, outerUnknown, clsctx);
   }
   protected StringProperties(IUnknownImpl outerUnknown)
   throws ComException {super(outerUnknown);}

   @Override
   public BStr getText3()
   throws ComException {
      // getText3 uses slot 25 and getName3 uses the next slot, 26. Each call returns a new BStr,
      // so results are never shared between calls.
      BStr result = new BStr();
      invokeStandardVirtualMethod(
        25,
        (byte) 2,
        new Parameter[] {(result!=null ? new Pointer(result) : PTR_NULL)});
      return result;
   }

   @Override
   public BStr getName3()
   throws ComException {
      BStr result = new BStr();
      invokeStandardVirtualMethod(
        26,
        (byte) 2,
        new Parameter[] {(result!=null ? new Pointer(result) : PTR_NULL)});
      return result;
   }
}
