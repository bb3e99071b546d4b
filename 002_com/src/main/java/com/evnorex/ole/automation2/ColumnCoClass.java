/*
 * Ties one class identifier to EventSinkDispatch and returns that concrete type from both
 * factories. createRunning creates and runs a new object, and wrapUnknown queries an existing
 * IUnknown.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.EventSinkDispatch;

public final class ColumnCoClass extends CoClass {
   public static final CLSID clsid;

   public ColumnCoClass() {
   }

   @Override
   public Object clone() {
      return new ColumnCoClass(this);
   }

   public ColumnCoClass(ColumnCoClass other) {
      super(other);
   }

   public static EventSinkDispatch wrapUnknown(IUnknown iunknown) throws ComException {
      EventSinkDispatch result = new EventSinkDispatch();
      // queryInterface fills the fresh wrapper with the pointer for its IID, and a failed query
      // throws instead of returning.
      iunknown.queryInterface(result.getIID(), result);
      return result;
   }

   public static EventSinkDispatch createRunning(ClsCtx clsctx) throws ComException {
      // The constructor creates the object in the given context, and oleRun switches it to running
      // before the caller sees it.
      EventSinkDispatch result = new EventSinkDispatch(clsid, clsctx);
      OleFunctions.oleRun(result);
      return result;
   }

   public CLSID getCLSID() {
      return clsid;
   }

   static {
      // Runs once when the class loads; if this throws, the class cannot initialize, so every
      // static method depends on it.
      clsid = CLSID.create(unnamed.StringDecryptor.decrypt(""));
   }
}
