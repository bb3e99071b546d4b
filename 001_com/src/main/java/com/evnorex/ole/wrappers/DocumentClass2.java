/*
 * Creates or obtains DocumentObject2 wrappers, returned as ParagraphDispatch, for the COM class
 * named by CLASS_ID. createDocument builds an instance in the caller's ClsCtx and runs the object
 * via OleFunctions.oleRun before handing it out. queryDocument instead asks an existing COM object
 * for the wrapper's interface.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.DocumentObject2;

public final class DocumentClass2 extends CoClass {
   public static final CLSID CLASS_ID = CLSID.create(unnamed.StringDecoder.decode(""));
   public CLSID getCLSID()      { return CLASS_ID; }
   public DocumentClass2()   { }
   public DocumentClass2(DocumentClass2 cast)  { super(cast); }
   @Override
   public Object clone()        { return new DocumentClass2(this); }
   public static ParagraphDispatch createDocument(ClsCtx clsCtx) throws ComException {
      DocumentObject2 comObject = new DocumentObject2(CLASS_ID, clsCtx);
      OleFunctions.oleRun(comObject);
      return comObject;
   }
   /**
    * Unlike createDocument, this uses neither CLASS_ID nor oleRun, so the result reflects whatever
    * object alienComObject refers to.
    */
   public static ParagraphDispatch queryDocument(IUnknown alienComObject) throws ComException {
      DocumentObject2 comObject = new DocumentObject2();
      alienComObject.queryInterface(comObject.getIID(), comObject);
      return comObject;
   }
}
