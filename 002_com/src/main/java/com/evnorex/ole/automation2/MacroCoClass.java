/*
 * Ties one class identifier to ComPropertyProxy and returns it typed as ApplicationDispatch3.
 * createRunning makes and runs a new object, and wrapUnknown binds an existing one through
 * queryInterface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ComPropertyProxy;

public final class MacroCoClass extends CoClass {
   public static final CLSID clsid;

   public static ApplicationDispatch3 createRunning(ClsCtx clsctx) throws ComException {
      // Construction from clsid and clsctx creates the object, and oleRun moves it into the
      // running state before it is returned.
      ComPropertyProxy result = new ComPropertyProxy(clsid, clsctx);
      OleFunctions.oleRun(result);
      return result;
   }

   @Override
   public Object clone() {
      return new MacroCoClass(this);
   }

   public MacroCoClass(MacroCoClass other) {
      super(other);
   }

   public MacroCoClass() {
   }

   public static ApplicationDispatch3 wrapUnknown(IUnknown iunknown) throws ComException {
      ComPropertyProxy result = new ComPropertyProxy();
      // The proxy is created empty and is filled by the query for its own IID, and a failed query
      // throws ComException.
      iunknown.queryInterface(result.getIID(), result);
      return result;
   }

   public CLSID getCLSID() {
      return clsid;
   }

   static {
      // clsid is assigned once here at class load and shared by getCLSID and createRunning.
      clsid = CLSID.create(unnamed.StringDecryptor.decrypt(""));
   }
}
