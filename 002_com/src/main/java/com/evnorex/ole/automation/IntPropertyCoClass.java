package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ComCounter;
import unnamed.StringDecoder;

@SuppressWarnings("all")
public final class IntPropertyCoClass extends CoClass{
  public static final CLSID classId = CLSID.create(StringDecoder.decrypt(""));

  public IntPropertyCoClass(IntPropertyCoClass other){
    super(other);
  }

  @Override
  public Object clone(){
    return new IntPropertyCoClass(this);
  }

  public IntPropertyCoClass(){
  }

  /**
   * Creates IntProperty implementation instance.
   * @param clsCtx class context for creation
   * @return IntProperty instance
   * @throws ComException if creation failed
   */
  public static IntProperty createIntProperty(ClsCtx clsCtx) throws ComException{
    IntProperty comObject = new ComCounter(IntPropertyCoClass.classId, clsCtx);
    OleFunctions.oleRun((ComCounter) comObject);
    return comObject;
  }

  /**
   * Creates new IntProperty interface pointer initialized from input <code>unknown</code>.
   * @param unknown IUnknown pointer for query
   * @return IntProperty instance
   * @throws ComException if query interface failed
   */
  public static IntProperty queryIntPropertyFromUnknown(IUnknown unknown) throws ComException{
    ComCounter object = new ComCounter();
    unknown.queryInterface(object.getIID(), object);
    return object;
  }

  public CLSID getCLSID(){
    return classId;
  }
}
