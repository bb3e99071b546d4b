/*
 * Starts or attaches to one COM class and returns it as an IComDocument backed by an
 * AutomationCollection wrapper. create constructs and runs a new instance under CLASS_ID, while
 * fromUnknown wraps an existing object through queryInterface. The copy constructor backs clone.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.AutomationCollection;
import unnamed.StringDecryptor;

public final class WorkbookClass4 extends CoClass
{
  /**
   * Computed once at class load from StringDecryptor.decrypt and read by both getCLSID and create.
   */
  public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

  public WorkbookClass4(WorkbookClass4 rhs)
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
    return new WorkbookClass4(this);
  }

  public static IComDocument create(ClsCtx clsCtx)
    throws ComException
  {
    AutomationCollection obj = new AutomationCollection(CLASS_ID, clsCtx);
    // Creation happens in the constructor with CLASS_ID and the context; oleRun then puts the
    // object into the running state before return.
    OleFunctions.oleRun(obj);
    return obj;
  }

  public static IComDocument fromUnknown(IUnknown pUnknown)
    throws ComException
  {
    AutomationCollection pInterface = new AutomationCollection();
    // Fills the empty AutomationCollection with the interface for its own IID instead of creating
    // a new object.
    pUnknown.queryInterface(pInterface.getIID(), pInterface);
    return pInterface;
  }

  public WorkbookClass4()
  {
  }
}
