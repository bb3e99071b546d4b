/*
 * Exposes one integer count property of a COM object as a getter and setter pair. Each calls a
 * fixed slot of the interface's virtual method table through invokeStandardVirtualMethod. The
 * getter hands the native method a pointer to a fresh Int32, which the call fills in. The setter
 * passes the caller's Int32 as a plain argument.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.CountableCollection;
import unnamed.StringDecryptor;

public final class NumericProperty
extends ComNumericBase
implements CountableCollection {
   public static final String PROG_ID = StringDecryptor.decryptXorString("");
   private static final IID INTERFACE_ID
     = IID.create(StringDecryptor.decryptXorString(""));

   @Override
   public IID getIID() {
      return INTERFACE_ID;
   }

   @Override
   public Object clone() {
      // Passing this resolves to the protected IUnknownImpl constructor, the most specific match,
      // so the copy is built from this wrapper.
      return new NumericProperty(this);
   }

   public NumericProperty() {}
   public NumericProperty(CLSID clsid, ClsCtx ctx)
   throws ComException {super(clsid, ctx);}
   public NumericProperty(IUnknown object)
   throws ComException {super(object);}
   public NumericProperty(CLSID clsid, IUnknownImpl outerUnknown, ClsCtx clsctx)
   throws ComException {
     super(clsid, outerUnknown, clsctx);
   }
   protected NumericProperty(IUnknownImpl outerUnknown)
   throws ComException {super(outerUnknown);}

   @Override
   public Int32 getCount()
   throws ComException {
      // Slot 8 reads the count and slot 9, the next one, writes it. Each call allocates a fresh
      // Int32, so two reads never share a result object.
      Int32 result = new Int32();
      invokeStandardVirtualMethod(
        8,
        (byte) 2,
        new Parameter[] {(result!=null ? new Pointer(result) : PTR_NULL)});
      return result;
   }

   @Override
   public void setCount(Int32 value)
   throws ComException {
      invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {value});
   }
}
