/*
 * Factory for the COM class named by classId that returns a SheetInterface. create builds a
 * CollectionDispatch3 in the requested context and runs it. attach wraps an existing IUnknown
 * through queryInterface. Both factories and getCLSID share the same static classId.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.CollectionDispatch3;
import unnamed.StringDecryptor;

    final
public class SheetClass extends CoClass
{
     public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

     public SheetClass()
     {
     }

     public SheetClass(SheetClass other)
     {
          super(other);
     }

     @Override
     public Object clone()
     {
          return new SheetClass(this);
     }

     public CLSID getCLSID()
     {
          return classId;
     }

     public static SheetInterface create(ClsCtx clsCtx) throws ComException
     {
          CollectionDispatch3 object = new CollectionDispatch3(classId, clsCtx);
          // Moves the new object into the running state before it is handed out.
          OleFunctions.oleRun(object);
          return object;
     }

     public static SheetInterface attach(IUnknown iUnknown) throws ComException
     {
          CollectionDispatch3 interf = new CollectionDispatch3();
          // Fills the empty wrapper with the pointer for its own IID instead of creating a new
          // instance.
          iUnknown.queryInterface(interf.getIID(), interf);
          return interf;
     }
}
