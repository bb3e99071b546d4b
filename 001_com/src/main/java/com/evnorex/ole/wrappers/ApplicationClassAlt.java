/*
 * Creates or obtains ApplicationObject wrappers for one COM class and returns them as
 * WorksheetDispatch from the automation2 package. createApplication builds an instance from
 * CLASS_ID in the caller's ClsCtx, then calls OleFunctions.oleRun so the object is in the running
 * state before it is handed out. queryApplication skips creation and asks an existing object for
 * the wrapper's interface.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.ApplicationObject;
import com.evnorex.ole.automation2.WorksheetDispatch;

public final class ApplicationClassAlt extends CoClass {
   /**
    * Resolved once at class load; createApplication and getCLSID both read this value.
    */
   public static final CLSID CLASS_ID = CLSID.create(unnamed.StringDecoder.decode(""));
   public CLSID getCLSID()      { return CLASS_ID; }
   public ApplicationClassAlt() { }
   public ApplicationClassAlt(ApplicationClassAlt cast)  { super(cast); }
   @Override
   public Object clone()        { return new ApplicationClassAlt(this); }
   public static WorksheetDispatch createApplication(ClsCtx clsCtx) throws ComException {
      ApplicationObject comObject = new ApplicationObject(CLASS_ID, clsCtx);
      OleFunctions.oleRun(comObject);
      return comObject;
   }
   public static WorksheetDispatch queryApplication(IUnknown alienComObject) throws ComException {
      ApplicationObject comObject = new ApplicationObject();
      // The wrapper is passed both as the source of the requested IID and as the target that
      // queryInterface fills.
      alienComObject.queryInterface(comObject.getIID(), comObject);
      return comObject;
   }
}
