/*
 * Factory for the COM class named by classId that returns a FolderDispatch2. create builds a
 * CommandDispatch in the requested context and puts it into the running state. attach fills an
 * empty CommandDispatch from an existing IUnknown. getCLSID and both factories share the same
 * static classId.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.CommandDispatch;
import unnamed.StringDecryptor;

public final class ShapeClass extends CoClass
{
     public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

     public CLSID getCLSID()
     {
          return classId;
     }

     public static FolderDispatch2 create(ClsCtx clsCtx) throws ComException
     {
          CommandDispatch object = new CommandDispatch(classId, clsCtx);
          // Moves the new object into the running state before it is returned.
          OleFunctions.oleRun(object);
          return object;
     }

     public static FolderDispatch2 attach(IUnknown iUnknown) throws ComException
     {
          CommandDispatch interf = new CommandDispatch();
          // Queries for the wrapper's own IID, so the existing object must support that interface.
          iUnknown.queryInterface(interf.getIID(), interf);
          return interf;
     }

     public ShapeClass(ShapeClass other)
     {
          super(other);
     }

     public ShapeClass()
     {
     }

     @Override
     public Object clone()
     {
          // Uses the copy constructor above, which passes the other instance to the CoClass
          // superclass.
          return new ShapeClass(this);
     }
}
