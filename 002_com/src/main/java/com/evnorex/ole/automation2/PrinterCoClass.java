/*
 * Ties one class identifier to ApplicationDispatchImpl and returns it typed as Pane4.
 * createRunning builds and runs a new object, and wrapUnknown adopts an existing IUnknown through
 * queryInterface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ApplicationDispatchImpl;

public final class PrinterCoClass extends CoClass {
   public static final CLSID clsid;

   public static Pane4 wrapUnknown(IUnknown iunknown) throws ComException {
      // Starts with an empty wrapper, which holds a usable pointer only once the query below
      // succeeds.
      ApplicationDispatchImpl result = new ApplicationDispatchImpl();
      iunknown.queryInterface(result.getIID(), result);
      return result;
   }

   public PrinterCoClass() {
   }

   @Override
   public Object clone() {
      return new PrinterCoClass(this);
   }

   public CLSID getCLSID() {
      return clsid;
   }

   public static Pane4 createRunning(ClsCtx clsctx) throws ComException {
      // Building with clsid and clsctx creates the object, and oleRun then places it in the
      // running state.
      ApplicationDispatchImpl result = new ApplicationDispatchImpl(clsid, clsctx);
      OleFunctions.oleRun(result);
      return result;
   }

   public PrinterCoClass(PrinterCoClass other) {
      super(other);
   }

   static {
      // clsid is set once at class initialization and returned unchanged by getCLSID.
      clsid = CLSID.create(unnamed.StringDecryptor.decrypt(""));
   }
}
