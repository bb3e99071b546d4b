/*
 * Ties one class identifier to ShapeDispatchImpl and returns it typed as IPrintSettings.
 * createRunning makes and runs a new object, and wrapUnknown wraps one that already exists.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ShapeDispatchImpl;

public final class RangeCoClass2 extends CoClass {
   public static final CLSID clsid;

   public CLSID getCLSID() {
      return clsid;
   }

   public static IPrintSettings createRunning(ClsCtx clsctx) throws ComException {
      // Constructing with clsid creates the object in clsctx, and oleRun then switches it to
      // running before it is returned.
      ShapeDispatchImpl result = new ShapeDispatchImpl(clsid, clsctx);
      OleFunctions.oleRun(result);
      return result;
   }

   @Override
   public Object clone() {
      return new RangeCoClass2(this);
   }

   public RangeCoClass2() {
   }

   public static IPrintSettings wrapUnknown(IUnknown iunknown) throws ComException {
      ShapeDispatchImpl result = new ShapeDispatchImpl();
      // The empty wrapper gets its pointer by querying the given object for the wrapper's IID, and
      // a failed query throws.
      iunknown.queryInterface(result.getIID(), result);
      return result;
   }

   public RangeCoClass2(RangeCoClass2 other) {
      super(other);
   }

   static {
      // The only assignment of the final clsid, made once during class initialization.
      clsid = CLSID.create(unnamed.StringDecryptor.decrypt(""));
   }
}
