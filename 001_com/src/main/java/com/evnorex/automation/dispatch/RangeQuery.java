/*
 * Exposes one lookup call on a COM interface reached through ComObjectBase. findRange forwards
 * three Variant arguments and an out-pointer to slot 21 of the interface's virtual method table.
 * It then returns the range object that the native call writes into.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.RangeDispatch2;
import com.evnorex.ole.automation.SheetDispatch;
import unnamed.StringDecryptor;

public final class RangeQuery
extends ComObjectBase
implements SheetDispatch {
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
      return new RangeQuery(this);
   }

   public RangeQuery() {}
   public RangeQuery(CLSID clsid, ClsCtx ctx)
   throws ComException {super(clsid, ctx);}
   public RangeQuery(IUnknown object)
   throws ComException {super(object);}
   public RangeQuery(
     CLSID clsid, IUnknownImpl outerUnknown, ClsCtx clsctx)
   throws ComException {
     super(clsid, outerUnknown, clsctx);
   }
   protected RangeQuery(IUnknownImpl outerUnknown)
   throws ComException {super(outerUnknown);}

   @Override
   public RangeDispatch2 findRange(
     Variant index, Variant column, Variant sheet)
   throws ComException {
      // The empty RangeDispatch2Impl is the out-parameter. The native call fills it, and it is
      // returned typed as RangeDispatch2.
      com.evnorex.automation.dispatch.RangeDispatch2Impl result = new com.evnorex.automation.dispatch.RangeDispatch2Impl();
      // Argument order matters here. Index, column and sheet go in first, unchanged, and the
      // result pointer comes last, just as the single pointer argument does in the getters
      // elsewhere.
      invokeStandardVirtualMethod(
        21,
        (byte) 2,
        new Parameter[] {
            index,
            column,
            sheet,
            (result!=null ? new Pointer(result) : PTR_NULL)});
      return result;
   }
}
