/*
 * Holds one process-wide Vector of strings; getItems returns that same Vector, so callers see
 * later additions and can change it directly.
 */
package com.evnorex.startup;

import java.util.Vector;

public final class StringRegistry {
  private static Vector items = new Vector();
 public static Vector getItems () {
  return items ;
 }
 public static void addItem (String item) {
   items.add(item) ;
 }
}
