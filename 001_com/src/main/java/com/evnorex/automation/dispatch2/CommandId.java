/*
 * Wraps the integer COM enumeration used by ApplicationAutomation.executeCommand and getCommandId
 * and by DocumentAutomation's command id accessors. The named constants are plain ints, not
 * instances, so a caller wraps one, as in new CommandId(CommandId.VALUE_107). Names give the
 * decimal form of each hex literal; for example, 0x6b = 6*16 + 11 = 107.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class CommandId
      extends ComEnumeration {

   public static final int VALUE_107 = 0x6b;

   public static final int VALUE_100 = 0x64;

   public static final int VALUE_113 = 0x71;

   public static final int VALUE_26 = 0x1a;

   public static final int VALUE_109 = 0x6d;

   public static final int VALUE_2 = 0x2;

   public static final int VALUE_3 = 0x3;

   public static final int VALUE_111 = 0x6f;

   public static final int VALUE_101 = 0x65;

   public static final int VALUE_25 = 0x19;

   public static final int VALUE_103 = 0x67;

   public static final int VALUE_22 = 0x16;

   public static final int VALUE_23 = 0x17;

   public static final int VALUE_6 = 0x6;

   public static final int VALUE_110 = 0x6e;

   public static final int VALUE_105 = 0x69;

   public static final int VALUE_106 = 0x6a;

   public static final int VALUE_1 = 0x1;

   public static final int VALUE_108 = 0x6c;

   public static final int VALUE_112 = 0x70;

   public static final int VALUE_102 = 0x66;

   public static final int VALUE_31 = 0x1f;

   public static final int VALUE_4 = 0x4;

   public static final int VALUE_18 = 0x12;

   public static final int VALUE_12 = 0xc;

   public static final int VALUE_115 = 0x73;

   public static final int VALUE_24 = 0x18;

   public static final int VALUE_116 = 0x74;

   public static final int VALUE_5 = 0x5;

   public static final int VALUE_32 = 0x20;

   public static final int VALUE_104 = 0x68;

   public static final int VALUE_114 = 0x72;

   public static final int VALUE_13 = 0xd;

   public static final int VALUE_19 = 0x13;

   public static final int VALUE_11 = 0xb;

   /**
    * Leaves the value to whatever ComEnumeration's no-argument constructor sets; use the long
    * constructor when a named value is wanted.
    */
   public CommandId() {
   }

   /**
    * Overridden so the result of clone keeps the CommandId type. It builds the new instance
    * through the IntegerParameter constructor with this as the source, rather than returning the
    * base type.
    */
   @Override
   public Object clone() {
      return new CommandId(this);
   }

   public CommandId(IntegerParameter integerParameter) {
      super(integerParameter);
   }

   public CommandId(long value) {
      super(value);
   }
}
