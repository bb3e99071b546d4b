/*
 * Creates or obtains WindowObject wrappers, returned as ViewWindow, for the COM class identified
 * by CLASS_ID. createWindow builds an instance in the caller's ClsCtx and then runs the object
 * with OleFunctions.oleRun. queryWindow obtains the same wrapper type from an object the caller
 * already holds.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.WindowObject;

public final class WindowClass extends CoClass {
   public static final CLSID CLASS_ID = CLSID.create(unnamed.StringDecoder.decode(""));
   public CLSID getCLSID()      { return CLASS_ID; }
   public WindowClass()   { }
   public WindowClass(WindowClass cast)  { super(cast); }
   @Override
   public Object clone()        { return new WindowClass(this); }
   public static ViewWindow createWindow(ClsCtx clsCtx) throws ComException {
      WindowObject comObject = new WindowObject(CLASS_ID, clsCtx);
      OleFunctions.oleRun(comObject);
      return comObject;
   }
   public static ViewWindow queryWindow(IUnknown alienComObject) throws ComException {
      // The wrapper is both the source of the requested IID and the target that queryInterface
      // fills.
      WindowObject comObject = new WindowObject();
      alienComObject.queryInterface(comObject.getIID(), comObject);
      return comObject;
   }
}
