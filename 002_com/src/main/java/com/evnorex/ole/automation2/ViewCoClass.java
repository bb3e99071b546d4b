/*
 * Ties one class identifier to ConnectionDispatch and returns it typed as IComView. createRunning
 * creates and runs a new object, and wrapUnknown binds an existing IUnknown to the wrapper through
 * queryInterface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ConnectionDispatch;

public final class ViewCoClass extends CoClass {
   public static final CLSID clsid;

   public ViewCoClass() {
   }

   public ViewCoClass(ViewCoClass other) {
      super(other);
   }

   public CLSID getCLSID() {
      return clsid;
   }

   @Override
   public Object clone() {
      return new ViewCoClass(this);
   }

   public static IComView createRunning(ClsCtx clsctx) throws ComException {
      // Building with clsid and clsctx creates the object, and oleRun then runs it before it is
      // returned.
      ConnectionDispatch result = new ConnectionDispatch(clsid, clsctx);
      OleFunctions.oleRun(result);
      return result;
   }

   public static IComView wrapUnknown(IUnknown iunknown) throws ComException {
      ConnectionDispatch result = new ConnectionDispatch();
      // The empty wrapper is filled by the query for its own IID, and a failure throws
      // ComException.
      iunknown.queryInterface(result.getIID(), result);
      return result;
   }

   static {
      // clsid is assigned once here during class initialization and shared by getCLSID and
      // createRunning.
      clsid = CLSID.create(unnamed.StringDecryptor.decrypt(""));
   }
}
