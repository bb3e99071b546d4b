/*
 * Ties one class identifier to DocumentDispatch13 and returns it typed as StyleDispatch, so the
 * wrapper must implement that interface. The static block has to set clsid before createRunning or
 * getCLSID is called.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.DocumentDispatch13;

public final class DocumentCoClass4 extends CoClass {
   public static final CLSID clsid;

   public static StyleDispatch createRunning(ClsCtx clsctx) throws ComException {
      // The constructor creates the COM object from clsid in the requested context, and oleRun
      // then puts it into the running state.
      DocumentDispatch13 result = new DocumentDispatch13(clsid, clsctx);
      OleFunctions.oleRun(result);
      return result;
   }

   public DocumentCoClass4(DocumentCoClass4 other) {
      super(other);
   }

   @Override
   public Object clone() {
      // The copy constructor hands the other instance to CoClass, which builds the new object.
      return new DocumentCoClass4(this);
   }

   public DocumentCoClass4() {
   }

   public CLSID getCLSID() {
      return clsid;
   }

   public static StyleDispatch wrapUnknown(IUnknown iunknown) throws ComException {
      // The wrapper starts empty and becomes usable only after queryInterface succeeds for its
      // IID.
      DocumentDispatch13 result = new DocumentDispatch13();
      iunknown.queryInterface(result.getIID(), result);
      return result;
   }

   static {
      clsid = CLSID.create(unnamed.StringDecryptor.decrypt(""));
   }
}
