/*
 * Wraps a COM object as the control-events dispatch interface named by the two identifier
 * constants. It adds no calls of its own. The constructors hand an existing pointer, or a class id
 * and context, to IDispatchImpl. getIID reports the static identifier, and clone builds a second
 * wrapper from this one.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.IControlEvents;

public class ControlDispatch extends IDispatchImpl
  implements IControlEvents
{
  /**
   * Both constants carry the same identifier text, so a change to one must also be made to the
   * other.
   */
  public static final String INTERFACE_IDENTIFIER = "{0006304F-0000-0000-C000-000000000046}";
  private static final IID interfaceId = IID.create("{0006304F-0000-0000-C000-000000000046}");

  public ControlDispatch()
  {
  }

  protected ControlDispatch(IUnknownImpl that)
    throws ComException
  {
    super(that);
  }

  public ControlDispatch(IUnknown that)
    throws ComException
  {
    super(that);
  }

  public ControlDispatch(CLSID clsid, ClsCtx dwClsContext)
    throws ComException
  {
    super(clsid, dwClsContext);
  }

  public ControlDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
    throws ComException
  {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public IID getIID()
  {
    return interfaceId;
  }

  public Object clone()
  {
    return new ControlDispatch(this);
  }
}
