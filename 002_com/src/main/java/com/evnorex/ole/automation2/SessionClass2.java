/*
 * Starts or attaches to one COM class and returns it as the ISheetHandle interface declared in
 * this package, backed by a ViewDispatch5 wrapper. create makes and runs a new instance under
 * CLASS_ID, and fromUnknown queries an object the caller already holds. clone uses the copy
 * constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ViewDispatch5;
import unnamed.StringDecryptor;

public final class SessionClass2 extends CoClass
{
  /**
   * Created once at class load from StringDecryptor.decrypt; shared by getCLSID and create.
   */
  public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

  public SessionClass2(SessionClass2 rhs)
  {
    super(rhs);
  }

  public SessionClass2()
  {
  }

  public CLSID getCLSID()
  {
    return CLASS_ID;
  }

  @Override
  public Object clone()
  {
    return new SessionClass2(this);
  }

  public static ISheetHandle create(ClsCtx clsCtx)
    throws ComException
  {
    ViewDispatch5 obj = new ViewDispatch5(CLASS_ID, clsCtx);
    // oleRun follows construction so the object is in the running state before it is returned as
    // ISheetHandle.
    OleFunctions.oleRun(obj);
    return obj;
  }

  public static ISheetHandle fromUnknown(IUnknown pUnknown)
    throws ComException
  {
    ViewDispatch5 pInterface = new ViewDispatch5();
    // queryInterface fills the empty wrapper with the interface matching its IID; only after that
    // can ISheetHandle calls be made on it.
    pUnknown.queryInterface(pInterface.getIID(), pInterface);
    return pInterface;
  }
}
