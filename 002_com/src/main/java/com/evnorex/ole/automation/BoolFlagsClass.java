/*
 * Binds one COM class identifier to the BoolFlags dispatch wrapper and returns it as IFlags. The
 * object is either created and run through create or obtained from an existing IUnknown through
 * wrap; clone duplicates the CoClass state.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.BoolFlags;
import unnamed.StringDecryptor;

public final class BoolFlagsClass extends CoClass
{
  /**
   * Shared CLSID computed by StringDecryptor.decrypt at class initialization and returned by
   * getCLSID.
   */
  public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

  public BoolFlagsClass()
  {
  }

  public CLSID getCLSID()
  {
    return CLASS_ID;
  }

  public static IFlags create(ClsCtx clsCtx) throws ComException
  {
    BoolFlags dispatch = new BoolFlags(CLASS_ID, clsCtx);
    // The object is put into the running state before callers get it.
    OleFunctions.oleRun(dispatch);
    return dispatch;
  }

  public static IFlags wrap(IUnknown unknown) throws ComException
  {
    BoolFlags dispatch = new BoolFlags();
    unknown.queryInterface(dispatch.getIID(), dispatch);
    return dispatch;
  }

  public BoolFlagsClass(BoolFlagsClass original) {
    super(original);
  }

  public Object clone() {
    // Copies through the copy constructor, which passes this instance to CoClass.
    return new BoolFlagsClass(this);
  }
}
