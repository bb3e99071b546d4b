/*
 * Maps int keys to int values in a Hashtable, using each key's decimal string as the table key and
 * a boxed Integer as the value.
 */
package com.evnorex.settings.store;

import java.util.Hashtable;

public final class IntIntMap {
  private Hashtable map;
  public IntIntMap() {
    map = new Hashtable();
  }
  public void put(int key, int value) {
    map.put( Integer.toString(key), new Integer(value) );
  }
  public int get(int key) {
    Integer  t   = (Integer) map.get( Integer.toString(key) );
    // A missing key yields 0, so get cannot tell an absent key from a stored 0.
    int      ret = 0;
    if (t != null) {
      ret = t.intValue();
    }
    return ret;
  }
  @Override
  public String toString() {
    return map.toString();
  }
  public void clear() {
    map.clear();
  }
}
