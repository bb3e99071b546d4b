/*
 * Creates or obtains RangeObject wrappers for one COM class and hands them back typed as
 * StyleDispatch. createApplication builds a new object from CLASS_ID and runs it through
 * OleFunctions.oleRun before returning it. queryApplication instead asks an object the caller
 * already holds for the wrapper's interface, and both report failures as ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.RangeObject;

public final class ApplicationClass2 extends CoClass {
   /**
    * Built once when the class loads, and shared by getCLSID and createApplication.
    */
   public static final CLSID CLASS_ID = CLSID.create(unnamed.StringDecoder.decode(""));
   public CLSID getCLSID()      { return CLASS_ID; }
   public ApplicationClass2()   { }
   public ApplicationClass2(ApplicationClass2 cast)  { super(cast); }
   @Override
   public Object clone()        { return new ApplicationClass2(this); }
   public static StyleDispatch createApplication(ClsCtx clsCtx) throws ComException {
      RangeObject comObject = new RangeObject(CLASS_ID, clsCtx);
      OleFunctions.oleRun(comObject);
      return comObject;
   }
   public static StyleDispatch queryApplication(IUnknown alienComObject) throws ComException {
      RangeObject comObject = new RangeObject();
      // The wrapper supplies the IID being requested and is also the target that queryInterface
      // fills.
      alienComObject.queryInterface(comObject.getIID(), comObject);
      return comObject;
   }
}
