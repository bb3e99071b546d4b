/*
 * Ties one class identifier to AutomationDocumentImpl and returns it typed as RangeDispatch3. Both
 * factories produce the same wrapper type: one creates and runs a new object, the other queries an
 * existing IUnknown.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.AutomationDocumentImpl;

public final class ScriptCoClass extends CoClass {
   public static final CLSID clsid;

   public ScriptCoClass(ScriptCoClass other) {
      super(other);
   }

   public static RangeDispatch3 wrapUnknown(IUnknown iunknown) throws ComException {
      AutomationDocumentImpl result = new AutomationDocumentImpl();
      // queryInterface stores the pointer for the wrapper's IID in result, and any ComException
      // reaches the caller.
      iunknown.queryInterface(result.getIID(), result);
      return result;
   }

   public ScriptCoClass() {
   }

   public CLSID getCLSID() {
      return clsid;
   }

   public static RangeDispatch3 createRunning(ClsCtx clsctx) throws ComException {
      // The constructor creates the object from clsid, and oleRun then moves it into the running
      // state.
      AutomationDocumentImpl result = new AutomationDocumentImpl(clsid, clsctx);
      OleFunctions.oleRun(result);
      return result;
   }

   @Override
   public Object clone() {
      return new ScriptCoClass(this);
   }

   static {
      // If this throws, the class fails to initialize, so neither factory can be used afterwards.
      clsid = CLSID.create(unnamed.StringDecryptor.decrypt(""));
   }
}
