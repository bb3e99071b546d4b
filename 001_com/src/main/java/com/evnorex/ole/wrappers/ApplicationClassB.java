/*
 * Creates or obtains ApplicationObjectB wrappers for one COM class and exposes them as
 * DocumentInfo. createDocument builds a fresh instance in the given ClsCtx and runs it with
 * OleFunctions.oleRun. queryDocument leaves creation to whoever made alienComObject and fills an
 * empty wrapper through queryInterface.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.ApplicationObjectB;

public final class ApplicationClassB extends CoClass {
   public static final CLSID CLASS_ID = CLSID.create(unnamed.StringDecoder.decode(""));
   public CLSID getCLSID()      { return CLASS_ID; }
   public ApplicationClassB()   { }
   public ApplicationClassB(ApplicationClassB cast)  { super(cast); }
   @Override
   public Object clone()        { return new ApplicationClassB(this); }
   public static DocumentInfo createDocument(ClsCtx clsCtx) throws ComException {
      ApplicationObjectB comObject = new ApplicationObjectB(CLASS_ID, clsCtx);
      OleFunctions.oleRun(comObject);
      return comObject;
   }
   public static DocumentInfo queryDocument(IUnknown alienComObject) throws ComException {
      ApplicationObjectB comObject = new ApplicationObjectB();
      // The wrapper is passed both as the source of the requested IID and as the target that
      // queryInterface fills.
      alienComObject.queryInterface(comObject.getIID(), comObject);
      return comObject;
   }
}
