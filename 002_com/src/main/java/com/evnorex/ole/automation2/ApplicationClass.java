/*
 * Factory that hands out the COM class named by classId as an ObjectDispatch. create makes a new
 * WorkbookSheetWrapper instance in the requested context and puts it into the running state.
 * attach wraps an object that already exists. getCLSID and both factory methods read the same
 * static classId, and WorkbookSheetWrapper is returned directly through the ObjectDispatch type.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.WorkbookSheetWrapper;
import unnamed.StringDecryptor;

final
public class ApplicationClass extends CoClass
{
     /**
      * Built once when the class loads and shared by getCLSID, create and attach.
      */
     public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

     public ApplicationClass()
     {
     }

     public ApplicationClass(ApplicationClass other)
     {
          super(other);
     }

     @Override
     public Object clone()
     {
          return new ApplicationClass(this);
     }

     public CLSID getCLSID()
     {
          return classId;
     }

     public static ObjectDispatch create(ClsCtx clsCtx) throws ComException
     {
          WorkbookSheetWrapper object = new WorkbookSheetWrapper(classId, clsCtx);
          // Moves the newly created object into the running state before it is returned.
          OleFunctions.oleRun(object);
          return object;
     }

     public static ObjectDispatch attach(IUnknown iUnknown) throws ComException
     {
          WorkbookSheetWrapper interf = new WorkbookSheetWrapper();
          // Fills the empty wrapper with the pointer returned for its own IID instead of creating
          // a new instance.
          iUnknown.queryInterface(interf.getIID(), interf);
          return interf;
     }
}
