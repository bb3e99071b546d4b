/*
 * Declares three lookup calls that each take a BStr key and a Variant second argument; find and
 * findByName return IComCollection, while findAll returns ItemCollection2.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface LookupDispatch extends IDispatch {
  String interfaceId = StringDecoder.decrypt("");

  IComCollection findByName(BStr a0, Variant a1) throws ComException;

  ItemCollection2 findAll(BStr a0, Variant a1) throws ComException;

  IComCollection find(BStr a0, Variant a1) throws ComException;
}
