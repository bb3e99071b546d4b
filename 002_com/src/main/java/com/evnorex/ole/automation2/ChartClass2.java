/*
 * Starts or attaches to one COM class and hands it out as a ShapeDispatch2 backed by an
 * ItemDispatch4 wrapper. fromUnknown queries an existing IUnknown, while create builds a new
 * instance from CLASS_ID and runs it; clone copies the descriptor through the copy constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ItemDispatch4;
import unnamed.StringDecryptor;

public final class ChartClass2 extends CoClass
{
  /**
   * Computed once at class load from StringDecryptor.decrypt and shared by getCLSID and create.
   */
  public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

  public ChartClass2(ChartClass2 rhs)
  {
    super(rhs);
  }

  public ChartClass2()
  {
  }

  public static ShapeDispatch2 fromUnknown(IUnknown pUnknown)
    throws ComException
  {
    ItemDispatch4 pInterface = new ItemDispatch4();
    // queryInterface asks the existing object for the IID that ItemDispatch4 reports and stores
    // the answer in the empty wrapper, which is then returned as is.
    pUnknown.queryInterface(pInterface.getIID(), pInterface);
    return pInterface;
  }

  public static ShapeDispatch2 create(ClsCtx clsCtx)
    throws ComException
  {
    ItemDispatch4 obj = new ItemDispatch4(CLASS_ID, clsCtx);
    // oleRun is applied right after construction so the new object is in the running state before
    // the caller sees it.
    OleFunctions.oleRun(obj);
    return obj;
  }

  @Override
  public Object clone()
  {
    return new ChartClass2(this);
  }

  public CLSID getCLSID()
  {
    return CLASS_ID;
  }
}
