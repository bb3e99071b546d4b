/*
 * Adds two calls at slots 174 and 175 to the methods AutomationObject supplies, so those numbers
 * count every inherited entry before them. getFolder01 fills a new StateFlags holder through a
 * single out-pointer. setFlag03 sends a VariantBool in and gets a newly bound proxy back in the
 * same call.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IComSettings;
import com.evnorex.ole.automation.FolderHandle;
import com.evnorex.ole.automation.StateFlags;
import unnamed.StringDecryptor;

// COM proxy; the first argument of each invokeStandardVirtualMethod call is the vtable slot.
public final class DocumentDispatch4 extends AutomationObject implements FolderHandle
{
  public IID getIID()
  {
    return IID_DOCUMENT_DISPATCH;
  }
  /**
   * Slot 175 directly follows setFlag03 at 174. Its only parameter is the out-pointer, and the
   * filled holder is the return value.
   */
  public StateFlags getFolder01()
    throws ComException
  {
    StateFlags spRet = new StateFlags();
    invokeStandardVirtualMethod(175, (byte) 2, 
      new Parameter[] { spRet == null ? PTR_NULL : new Pointer(spRet) });
    return spRet;
  }
  public DocumentDispatch4(IUnknown initializer)
    throws ComException
  {
    super(initializer);
  }
  protected DocumentDispatch4(IUnknownImpl initializer)
    throws ComException
  {
    super(initializer);
  }
  /**
   * arg0 goes first and a pointer to a fresh AutomationProxy second, so the native method receives
   * the input and binds the result in one call. The proxy comes back through the IComSettings
   * interface it implements.
   */
  public IComSettings setFlag03(VariantBool arg0)
    throws ComException
  {
    AutomationProxy spRet = new AutomationProxy();
    invokeStandardVirtualMethod(174, (byte) 2, 
      new Parameter[] { arg0, spRet == null ? PTR_NULL : new Pointer(spRet) });
    return spRet;
  }
  public DocumentDispatch4() {
  }
  public Object clone() { return new DocumentDispatch4(this);
  }
  public DocumentDispatch4(CLSID clsid, ClsCtx classContext) throws ComException
  {
    super(clsid, classContext);
  }
  public DocumentDispatch4(CLSID clsid, IUnknownImpl outerUnknown, ClsCtx classContext) throws ComException
  {
    super(clsid, outerUnknown, classContext);
  }
  public static final String CLASS_NAME = StringDecryptor.decode(""); 
  /**
   * Both constants are set once at class load. getIID returns this one to identify the interface.
   */
  private static final IID IID_DOCUMENT_DISPATCH = IID.create(StringDecryptor.decode(""));
}
