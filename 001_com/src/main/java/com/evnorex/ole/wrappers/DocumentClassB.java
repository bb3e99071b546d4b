/*
 * Creates or obtains WindowDispatch2 wrappers from the impl package and returns them as
 * ComInterfaceOne. createRange builds one from CLASS_ID in the given ClsCtx and calls
 * OleFunctions.oleRun on it. queryRange asks an existing object for the wrapper's interface
 * through queryInterface.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.WindowDispatch2;

public final class DocumentClassB extends CoClass {
   public static final CLSID CLASS_ID = CLSID.create(unnamed.StringDecoder.decode(""));
   public CLSID getCLSID()      { return CLASS_ID; }
   public DocumentClassB()   { }
   public DocumentClassB(DocumentClassB cast)  { super(cast); }
   @Override
   public Object clone()        { return new DocumentClassB(this); }
   /**
    * oleRun follows construction so the returned object is already running; a failure in either
    * step throws ComException.
    */
   public static ComInterfaceOne createRange(ClsCtx clsCtx) throws ComException {
      WindowDispatch2 comObject = new WindowDispatch2(CLASS_ID, clsCtx);
      OleFunctions.oleRun(comObject);
      return comObject;
   }
   public static ComInterfaceOne queryRange(IUnknown alienComObject) throws ComException {
      WindowDispatch2 comObject = new WindowDispatch2();
      alienComObject.queryInterface(comObject.getIID(), comObject);
      return comObject;
   }
}
