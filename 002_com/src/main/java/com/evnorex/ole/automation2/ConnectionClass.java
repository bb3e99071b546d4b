/*
 * Gives access to one COM class as an IRangeText backed by an ElementDispatch4 wrapper. create
 * makes and runs a new instance under CLASS_ID; fromUnknown turns an object the caller already
 * holds into the same wrapper through queryInterface. The copy constructor serves clone.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ElementDispatch4;
import unnamed.StringDecryptor;

public final class ConnectionClass extends CoClass
{
  /**
   * Created once at class load from the string StringDecryptor.decrypt returns; every getCLSID
   * call and every create call use this one value.
   */
  public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

  public ConnectionClass(ConnectionClass rhs)
  {
    super(rhs);
  }

  public CLSID getCLSID()
  {
    return CLASS_ID;
  }

  @Override
  public Object clone()
  {
    return new ConnectionClass(this);
  }

  public static IRangeText create(ClsCtx clsCtx)
    throws ComException
  {
    ElementDispatch4 obj = new ElementDispatch4(CLASS_ID, clsCtx);
    // Construction with CLASS_ID and the given context creates the object, and oleRun moves it
    // into the running state before return.
    OleFunctions.oleRun(obj);
    return obj;
  }

  public static IRangeText fromUnknown(IUnknown pUnknown)
    throws ComException
  {
    ElementDispatch4 pInterface = new ElementDispatch4();
    // Fills the freshly made wrapper with the interface matching its own IID; nothing new is
    // created here.
    pUnknown.queryInterface(pInterface.getIID(), pInterface);
    return pInterface;
  }

  public ConnectionClass()
  {
  }
}
