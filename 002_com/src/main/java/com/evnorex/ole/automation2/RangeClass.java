/*
 * Factory for the COM class named by classId that gives callers a Project. create builds a
 * DispatchWrapper in the given context and runs it. attach wraps an existing IUnknown after
 * querying it for the wrapper's IID. getCLSID and both factories read the same static classId.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.DispatchWrapper;
import unnamed.StringDecryptor;

    final
public class RangeClass extends CoClass
{
     public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

     public RangeClass()
     {
     }

     public RangeClass(RangeClass other)
     {
          super(other);
     }

     @Override
     public Object clone()
     {
          return new RangeClass(this);
     }

     public CLSID getCLSID()
     {
          return classId;
     }

     public static Project create(ClsCtx clsCtx) throws ComException
     {
          DispatchWrapper object = new DispatchWrapper(classId, clsCtx);
          // Moves the new object into the running state before returning it.
          OleFunctions.oleRun(object);
          return object;
     }

     public static Project attach(IUnknown iUnknown) throws ComException
     {
          DispatchWrapper interf = new DispatchWrapper();
          // Fills the empty wrapper from the existing object instead of creating a new instance.
          iUnknown.queryInterface(interf.getIID(), interf);
          return interf;
     }
}
