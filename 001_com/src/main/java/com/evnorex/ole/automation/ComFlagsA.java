/*
 * Names the integer values of one COM enumeration as constants on a ComEnumeration subclass, whose
 * constructors accept a raw long, another IntegerParameter, or nothing.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComFlagsA extends ComEnumeration {
  public static final int FLAG_1024 = 1024;
  
  public static final int FLAG_512 = 512;
  
  /**
   * Several values are not single bits: 1051 is 1024 + 16 + 8 + 2 + 1, so a bitwise AND of 1051
   * with FLAG_8 is also non-zero.
   */
  public static final int FLAG_1051 = 1051;
  
  public static final int FLAG_8 = 8;
  
  public static final int FLAG_1043 = 1043;
  
  public static final int FLAG_1275 = 1275;
  
  public static final int FLAG_2043 = 2043;
  
  public static final int FLAG_4096 = 4096;
  
  public static final int FLAG_1147 = 1147;
  
  public static final int FLAG_1 = 1;
  
  public static final int FLAG_1026 = 1026;
  
  public static final int FLAG_1179 = 1179;
  
  public static final int FLAG_64 = 64;
  
  /**
   * Shares the value 1024 with FLAG_1024, so a value read back cannot tell these two names apart.
   */
  public static final int FLAG_1024_ALT = 1024;
  
  public static final int FLAG_0 = 0;
  
  public static final int FLAG_2 = 2;
  
  public static final int FLAG_16 = 16;
  
  public static final int FLAG_256 = 256;
  
  public static final int FLAG_32 = 32;
  
  public static final int FLAG_2048 = 2048;
  
  public static final int FLAG_1025 = 1025;
  
  public static final int FLAG_128 = 128;
  
  public static final int FLAG_1531 = 1531;
  
  @Override
  public Object clone() {
    return new ComFlagsA(this);
  }
  
  public ComFlagsA() {}
  
  public ComFlagsA(IntegerParameter value) {
    super(value);
  }
  
  public ComFlagsA(long value) {
    super(value);
  }
}
