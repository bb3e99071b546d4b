/*
 * Item of kind 0 whose name is the given caption, returned by getCaption.
 */
package com.evnorex.personal.items;

public final class Label2 extends Item {
   public Label2(Object value, String caption) {
      super(value, 0, caption);
   }

   public String getCaption() {
      return name;
   }
}
