/*
 * Item whose value is a Request, exposed by getTarget; each subclass fixes the kind to one of the
 * three constants.
 */
package com.evnorex.personal.items;

import com.evnorex.query.result.Request;

public abstract class ReferenceItem extends Item {
   public static final int KIND_LOCAL = 0;
   public static final int KIND_REMOTE = 1;
   public static final int KIND_SHARED = 2;

   /**
    * The cast holds because the constructor accepts only a Request, unless value is reassigned
    * later.
    */
   public Request getTarget() {
      return (Request)value;
   }

   public ReferenceItem(Request item, int kind, String name) {
      super(item, kind, name);
   }
}
