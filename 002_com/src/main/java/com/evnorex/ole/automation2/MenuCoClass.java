/*
 * Ties one class identifier to DocumentDispatch12 and returns it typed as ExcelDispatch.
 * createRunning creates and runs a fresh object, and wrapUnknown views an existing IUnknown
 * through the wrapper's IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.DocumentDispatch12;

public final class MenuCoClass extends CoClass {
   public static final CLSID clsid;

   public static ExcelDispatch wrapUnknown(IUnknown iunknown) throws ComException {
      DocumentDispatch12 result = new DocumentDispatch12();
      // Queries for the wrapper's IID and stores the resulting pointer in result, and any
      // ComException reaches the caller.
      iunknown.queryInterface(result.getIID(), result);
      return result;
   }

   public MenuCoClass() {
   }

   public CLSID getCLSID() {
      return clsid;
   }

   public static ExcelDispatch createRunning(ClsCtx clsctx) throws ComException {
      // Creating the wrapper from the class id builds the object, and oleRun then runs it before
      // it is returned.
      DocumentDispatch12 result = new DocumentDispatch12(clsid, clsctx);
      OleFunctions.oleRun(result);
      return result;
   }

   @Override
   public Object clone() {
      return new MenuCoClass(this);
   }

   public MenuCoClass(MenuCoClass other) {
      super(other);
   }

   static {
      // This is the only assignment of the final clsid, made once during class initialization.
      clsid = CLSID.create(unnamed.StringDecryptor.decrypt(""));
   }
}
