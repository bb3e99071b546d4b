/*
 * Declares a COM dispatch interface for a style collection with getters, a visible flag and an add
 * method; every method declares ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;
import com.evnorex.ole.automation.VariantType;

public interface Styles
    extends IDispatch
{
  public final static String guidText =
      StringDecoder.decryptXorString("");
  
  /**
   * Returns a StateEnum, the same type add takes, so a value read here can be passed straight to
   * add.
   */
  StateEnum getNormal()
      throws ComException;

  ErrorCodeEnum getApplication()
      throws ComException;

  ApplicationDispatchFull getParent()
      throws ComException;

  /**
   * Returns a Document6 rather than a number despite its name.
   */
  Document6 getCount()
      throws ComException;

  /**
   * Returns the VariantType from the automation package that this file imports.
   */
  VariantType getLinked_Raw()
      throws ComException;

  IDispatch getItemStyle_Raw()
      throws ComException;

  void add(StateEnum statenumParam)
      throws ComException;

  /**
   * Takes a VariantBool; isVisible returns the same type.
   */
  void setVisible(VariantBool vbParam)
      throws ComException;

  VariantBool isVisible()
      throws ComException;

}
