/*
 * Binds an AutomationBase subclass to an interface identifier and adds no calls of its own. All
 * five constructors forward their arguments unchanged to the base class, and getIID returns the
 * identifier.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IWordSelectionDispatch;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.bridge.api.dispatch.AutomationBase;

public final class HtmlDocumentEvents extends AutomationBase implements IWordSelectionDispatch
{
  public HtmlDocumentEvents(IUnknown unknown) throws ComException
  {
    super(unknown);
  }

  public HtmlDocumentEvents(CLSID clsid, IUnknownImpl iunknownimpl, ClsCtx clsctxinproc) throws ComException
  {
    super(clsid, iunknownimpl, clsctxinproc);
  }

  public static final String progId = StringDecryptor.decrypt("");
  /**
   * The identifier is created once at class initialization from StringDecryptor.decrypt, so an
   * exception there makes the whole class unusable.
   */
  private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

  public HtmlDocumentEvents(CLSID clsid, ClsCtx clsctxinproc) throws ComException
  {
    super(clsid, clsctxinproc);
  }

  protected HtmlDocumentEvents(IUnknownImpl impl) throws ComException
  {
    super(impl);
  }

  public HtmlDocumentEvents()
  {
    super();
  }

  @Override
  public Object clone()
  {
    // clone wraps this instance through a single-argument constructor.
    return new HtmlDocumentEvents(this);
  }

  @Override
  public IID getIID()
  {
    return interfaceId;
  }
}
