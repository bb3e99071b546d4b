/*
 * Item with a given kind and no name; the kind is stored as passed, unchecked.
 */
package com.evnorex.personal.items;

public final class Marker extends Item {
   public static final int KIND_PRIMARY = 0;
   public static final int KIND_SECONDARY = 1;

   public Marker(Object value, int kind) {
      super(value, kind, null);
   }
}
