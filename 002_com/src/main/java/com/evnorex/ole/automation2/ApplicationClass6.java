/*
 * Starts or attaches to one COM class and returns it as a Document4 backed by an
 * AutomationDispatch3 wrapper. create makes a fresh instance under CLASS_ID, while fromUnknown
 * reuses an object the caller already holds. The copy constructor and clone let the CoClass base
 * copy this descriptor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.AutomationDispatch3;
import unnamed.StringDecryptor;

public final class ApplicationClass6 extends CoClass
{
  /**
   * Built once when the class loads, from the string StringDecryptor.decrypt returns; getCLSID and
   * create both read this same value.
   */
  public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

  public ApplicationClass6(ApplicationClass6 rhs)
  {
    super(rhs);
  }

  public ApplicationClass6()
  {
  }

  public CLSID getCLSID()
  {
    return CLASS_ID;
  }

  @Override
  public Object clone()
  {
    // clone goes through the copy constructor, so the copy is a new ApplicationClass6 built by the
    // CoClass base from this one.
    return new ApplicationClass6(this);
  }

  public static Document4 create(ClsCtx clsCtx)
    throws ComException
  {
    AutomationDispatch3 obj = new AutomationDispatch3(CLASS_ID, clsCtx);
    // Constructing the wrapper with the class id and context creates the object; oleRun then puts
    // it into the running state before it is handed back.
    OleFunctions.oleRun(obj);
    return obj;
  }

  public static Document4 fromUnknown(IUnknown pUnknown)
    throws ComException
  {
    AutomationDispatch3 pInterface = new AutomationDispatch3();
    // The wrapper starts empty and queryInterface fills it with the interface whose IID the
    // wrapper reports, so the result is only usable after this call succeeds.
    pUnknown.queryInterface(pInterface.getIID(), pInterface);
    return pInterface;
  }
}
