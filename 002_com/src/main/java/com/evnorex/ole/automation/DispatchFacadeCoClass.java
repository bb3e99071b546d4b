package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.FrameDispatch;
import unnamed.StringDecoder;

@SuppressWarnings("all")
public final class DispatchFacadeCoClass extends CoClass{
  public static final CLSID classId = CLSID.create(StringDecoder.decrypt(""));

  public CLSID getCLSID(){
    return classId;
  }

  /**
   * Creates DispatchFacade implementation instance.
   * @param clsCtx class context for creation
   * @return DispatchFacade instance
   * @throws ComException if creation failed
   */
  public static DispatchFacade createDispatchFacade(ClsCtx clsCtx) throws ComException{
    DispatchFacade comObject = new FrameDispatch(DispatchFacadeCoClass.classId, clsCtx);
    OleFunctions.oleRun((FrameDispatch) comObject);
    return comObject;
  }

  /**
   * Creates new DispatchFacade interface pointer initialized from input <code>unknown</code>.
   * @param unknown IUnknown pointer for query
   * @return DispatchFacade instance
   * @throws ComException if query interface failed
   */
  public static DispatchFacade queryDispatchFacadeFromUnknown(IUnknown unknown) throws ComException{
    FrameDispatch object = new FrameDispatch();
    unknown.queryInterface(object.getIID(), object);
    return object;
  }
  public DispatchFacadeCoClass(DispatchFacadeCoClass other){
    super(other);
  }

  @Override
  public Object clone(){
    return new DispatchFacadeCoClass(this);
  }

  public DispatchFacadeCoClass(){
  }
}
