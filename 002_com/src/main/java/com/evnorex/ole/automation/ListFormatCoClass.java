package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ChannelProxy;
import unnamed.StringDecoder;

@SuppressWarnings("all")
public final class ListFormatCoClass extends CoClass{
  public static final CLSID classId = CLSID.create(StringDecoder.decrypt(""));

  public CLSID getCLSID(){
    return classId;
  }

  /**
   * Creates IListFormat implementation instance.
   * @param clsCtx class context for creation
   * @return IListFormat instance
   * @throws ComException if creation failed
   */
  public static IListFormat createListFormat(ClsCtx clsCtx) throws ComException{
    IListFormat comObject = new ChannelProxy(ListFormatCoClass.classId, clsCtx);
    OleFunctions.oleRun((ChannelProxy) comObject);
    return comObject;
  }

  /**
   * Creates new IListFormat interface pointer initialized from input <code>unknown</code>.
   * @param unknown IUnknown pointer for query
   * @return IListFormat instance
   * @throws ComException if query interface failed
   */
  public static IListFormat queryListFormatFromUnknown(IUnknown unknown) throws ComException{
    ChannelProxy object = new ChannelProxy();
    unknown.queryInterface(object.getIID(), object);
    return object;
  }
  public ListFormatCoClass(ListFormatCoClass other){
    super(other);
  }

  @Override
  public Object clone(){
    return new ListFormatCoClass(this);
  }

  public ListFormatCoClass(){
  }
}
