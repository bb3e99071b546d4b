/*
 * Ties one class identifier to AutomationObject and returns it typed as IComApplication.
 * createRunning creates and runs a new instance, and wrapUnknown fits an existing IUnknown into
 * the wrapper by querying for its IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.AutomationObject;

public final class ProjectCoClass extends CoClass {
   public static final CLSID clsid;

   public ProjectCoClass() {
   }

   public static IComApplication createRunning(ClsCtx clsctx) throws ComException {
      // The wrapper constructor creates the COM object in the given context, and oleRun puts it
      // into the running state.
      AutomationObject result = new AutomationObject(clsid, clsctx);
      OleFunctions.oleRun(result);
      return result;
   }

   public static IComApplication wrapUnknown(IUnknown iunknown) throws ComException {
      AutomationObject result = new AutomationObject();
      // The query fills result with the interface pointer for its IID, and any ComException
      // propagates.
      iunknown.queryInterface(result.getIID(), result);
      return result;
   }

   public CLSID getCLSID() {
      return clsid;
   }

   public ProjectCoClass(ProjectCoClass other) {
      super(other);
   }

   @Override
   public Object clone() {
      return new ProjectCoClass(this);
   }

   static {
      // Runs once at class load, and both getCLSID and createRunning depend on this assignment.
      clsid = CLSID.create(unnamed.StringDecryptor.decrypt(""));
   }
}
