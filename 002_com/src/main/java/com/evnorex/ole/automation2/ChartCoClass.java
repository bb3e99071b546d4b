/*
 * Ties one class identifier to the DocumentDispatch3 wrapper and returns that wrapper typed as
 * Window2. createRunning starts a new object and wrapUnknown adopts one that already exists.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.DocumentDispatch3;

public final class ChartCoClass extends CoClass {
   public static final CLSID clsid;

   public ChartCoClass(ChartCoClass other) {
      super(other);
   }

   @Override
   public Object clone() {
      return new ChartCoClass(this);
   }

   public ChartCoClass() {
   }

   public CLSID getCLSID() {
      return clsid;
   }

   public static Window2 createRunning(ClsCtx clsctx) throws ComException {
      // Building the wrapper from clsid and clsctx creates the object, and oleRun then puts it
      // into the running state before it is returned.
      DocumentDispatch3 result = new DocumentDispatch3(clsid, clsctx);
      OleFunctions.oleRun(result);
      return result;
   }

   public static Window2 wrapUnknown(IUnknown iunknown) throws ComException {
      DocumentDispatch3 result = new DocumentDispatch3();
      // The empty wrapper is filled by querying the existing object for the wrapper's own IID, and
      // any ComException from the query propagates.
      iunknown.queryInterface(result.getIID(), result);
      return result;
   }

   static {
      clsid = CLSID.create(unnamed.StringDecryptor.decrypt(""));
   }
}
