package com.evnorex.automation.dispatch2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The checker setting of a COM document object (DocumentAutomation get/setChecker): an enumeration value.
 */
public final class Checker
      extends ComEnumeration {

   public Checker() {
   }

   @Override
   public Object clone() {
      return new Checker(this);
   }

   public Checker(IntegerParameter integerParameter) {
      super(integerParameter);
   }
}
