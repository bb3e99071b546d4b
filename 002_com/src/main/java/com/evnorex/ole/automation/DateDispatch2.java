/*
 * Declares a dispatch interface whose methods mostly take a Date and return a derived Date. They
 * differ in how many DispatchDateInterface arguments they also take: none, one plus an array, a
 * pair, or an array plus one. Other methods look up a DispatchDateInterface from a Variant or read
 * an Int32 or an IUnknown.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;

public abstract interface DateDispatch2 extends IDispatch
{
  String INTERFACE_IDENTIFIER = unnamed.StringDecoder.decode("");

  /**
   * The array comes before the single item here, while computeDateWithMixed takes the single item
   * first; callers must follow each method's own argument order.
   */
  public abstract Date computeDateWithArrays(Date date, DispatchDateInterface[] items, DispatchDateInterface item)
    throws ComException;

  public abstract Date computeDateFrom(Date date)
    throws ComException;

  /**
   * Both this method and findDateInterfaceByVariant map a Variant to a DispatchDateInterface.
   */
  public abstract DispatchDateInterface getDateInterfaceFromVariant(Variant variant)
    throws ComException;

  public abstract Date computeDateWithPair(Date date, DispatchDateInterface first, DispatchDateInterface second)
    throws ComException;

  /**
   * Same argument types as computeDateWithArrays, but with the single item first and the array
   * second.
   */
  public abstract Date computeDateWithMixed(Date date, DispatchDateInterface item, DispatchDateInterface[] items)
    throws ComException;

  public abstract DispatchDateInterface findDateInterfaceByVariant(Variant variant)
    throws ComException;

  public abstract DispatchDateInterface getDateInterface()
    throws ComException;

  /**
   * Same signature as computeDateFrom: one Date in, one Date out.
   */
  public abstract Date computeDateSingle(Date date)
    throws ComException;

  public abstract Int32 getInt32Value()
    throws ComException;

  public abstract IUnknown getUnknownValue()
    throws ComException;
}
