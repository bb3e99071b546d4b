/*
 * Ties one class identifier to ApplicationDispatch2 and returns it typed as Application. One
 * factory creates and runs a new object, and the other wraps an existing IUnknown by querying it
 * for the wrapper's IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ApplicationDispatch2;

public final class ModuleCoClass extends CoClass {
   public static final CLSID clsid;

   public static Application createRunning(ClsCtx clsctx) throws ComException {
      // The constructor creates the COM object from clsid in the given context, and oleRun then
      // puts it into the running state.
      ApplicationDispatch2 result = new ApplicationDispatch2(clsid, clsctx);
      OleFunctions.oleRun(result);
      return result;
   }

   public static Application wrapUnknown(IUnknown iunknown) throws ComException {
      ApplicationDispatch2 result = new ApplicationDispatch2();
      // Only the IID known to the empty wrapper is requested, and a failure surfaces as
      // ComException.
      iunknown.queryInterface(result.getIID(), result);
      return result;
   }

   public ModuleCoClass(ModuleCoClass other) {
      super(other);
   }

   public CLSID getCLSID() {
      return clsid;
   }

   @Override
   public Object clone() {
      return new ModuleCoClass(this);
   }

   public ModuleCoClass() {
   }

   static {
      // If this throws, class initialization fails, and with it every later use of ModuleCoClass.
      clsid = CLSID.create(unnamed.StringDecryptor.decrypt(""));
   }
}
