/*
 * Factory for the COM class named by classId, returning ApplicationObject from the sibling
 * automation package. create builds a new ComItem in the requested context and puts it into the
 * running state. attach turns an existing IUnknown into a ComItem through queryInterface. getCLSID
 * and both factories share the same static classId.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ComItem;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.ApplicationObject;

final
public class DocumentClass extends CoClass
{
     public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

     public DocumentClass()
     {
     }

     public DocumentClass(DocumentClass other)
     {
          super(other);
     }

     @Override
     public Object clone()
     {
          return new DocumentClass(this);
     }

     public CLSID getCLSID()
     {
          return classId;
     }

     public static ApplicationObject create(ClsCtx clsCtx) throws ComException
     {
          ComItem object = new ComItem(classId, clsCtx);
          // Moves the new object into the running state before it is returned.
          OleFunctions.oleRun(object);
          return object;
     }

     public static ApplicationObject attach(IUnknown iUnknown) throws ComException
     {
          ComItem interf = new ComItem();
          // Uses the wrapper's own IID, so the existing object must support that interface for the
          // wrapper to be filled.
          iUnknown.queryInterface(interf.getIID(), interf);
          return interf;
     }
}
