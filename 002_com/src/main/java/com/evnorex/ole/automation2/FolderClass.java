/*
 * Factory for the COM class named by classId. It returns the DocumentObject interface imported
 * from the automation dispatch2 package. The concrete object is a different class with the same
 * simple name from the wrappers impl package, so it is written with its full name to avoid the
 * clash with the import. create starts a new instance and runs it, and attach queries an existing
 * IUnknown for the wrapper's interface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch2.DocumentObject;

    final
public class FolderClass extends CoClass
{
     public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

     public FolderClass()
     {
     }

     public FolderClass(FolderClass other)
     {
          super(other);
     }

     @Override
     public Object clone()
     {
          return new FolderClass(this);
     }

     public CLSID getCLSID()
     {
          return classId;
     }

     public static DocumentObject create(ClsCtx clsCtx) throws ComException
     {
          com.evnorex.ole.wrappers.impl.DocumentObject object = new com.evnorex.ole.wrappers.impl.DocumentObject(classId, clsCtx);
          // Moves the new object into the running state before it is handed out as the interface
          // type.
          OleFunctions.oleRun(object);
          return object;
     }

     public static DocumentObject attach(IUnknown iUnknown) throws ComException
     {
          com.evnorex.ole.wrappers.impl.DocumentObject interf = new com.evnorex.ole.wrappers.impl.DocumentObject();
          // The empty wrapper receives the interface pointer from queryInterface instead of
          // creating a new object.
          iUnknown.queryInterface(interf.getIID(), interf);
          return interf;
     }
}
