package com.evnorex.personal.items;

public final class Marker extends Item {
   public static final int KIND_PRIMARY = 0;
   public static final int KIND_SECONDARY = 1;

   public Marker(Object o, int kind) {
      super(o, kind, null);
   }
}
