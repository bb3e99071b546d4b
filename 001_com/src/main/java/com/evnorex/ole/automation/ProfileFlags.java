/*
 * A COM enumeration type whose named constants cover the integers zero through five; an instance
 * wraps one value, given as a long or an IntegerParameter, or is built with the default
 * constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ProfileFlags extends ComEnumeration {

  public static final int ZERO = 0;
  public static final int ONE = 1;
  public static final int FOUR = 4;
  public static final int THREE = 3;
  public static final int FIVE = 5;
  public static final int TWO = 2;

  public ProfileFlags(long value) {
    super(value);
  }

  @Override
  public Object clone() {
    return new ProfileFlags(this);
  }

  public ProfileFlags() {
  }

  public ProfileFlags(IntegerParameter value) {
    super(value);
  }
}
