/*
 * Declares a three-value COM enumeration whose constants 1, 2 and 4 are each a single distinct
 * bit.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class CtxEnumeration extends ComEnumeration {
  public static final int valueOne = 1;
  public static final int valueFour = 4;
  public static final int valueTwo = 2;

  public CtxEnumeration(long a0) {
    super(a0);
  }

  public CtxEnumeration() {
    super();
  }

  public CtxEnumeration(IntegerParameter a0) {
    super(a0);
  }

  @Override
  public Object clone() {
    // Uses the IntegerParameter constructor, the only one that accepts this object.
    return new CtxEnumeration(this);
  }
}
