package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.FlagsImpl;
import unnamed.StringDecoder;

@SuppressWarnings("all")
public final class BoolDispatchCoClass extends CoClass{
  public static final CLSID classId = CLSID.create(StringDecoder.decrypt(""));

  public CLSID getCLSID(){
    return classId;
  }

  /**
   * Creates BoolDispatch implementation instance.
   * @param clsCtx class context for creation
   * @return BoolDispatch instance
   * @throws ComException if creation failed
   */
  public static BoolDispatch createBoolDispatch(ClsCtx clsCtx) throws ComException{
    BoolDispatch comObject = new FlagsImpl(BoolDispatchCoClass.classId, clsCtx);
    OleFunctions.oleRun((FlagsImpl) comObject);
    return comObject;
  }

  /**
   * Creates new BoolDispatch interface pointer initialized from input <code>unknown</code>.
   * @param unknown IUnknown pointer for query
   * @return BoolDispatch instance
   * @throws ComException if query interface failed
   */
  public static BoolDispatch queryBoolDispatchFromUnknown(IUnknown unknown) throws ComException{
    FlagsImpl object = new FlagsImpl();
    unknown.queryInterface(object.getIID(), object);
    return object;
  }
  public BoolDispatchCoClass(BoolDispatchCoClass other){
    super(other);
  }

  @Override
  public Object clone(){
    return new BoolDispatchCoClass(this);
  }

  public BoolDispatchCoClass(){
  }
}
