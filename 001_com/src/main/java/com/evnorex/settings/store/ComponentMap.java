/*
 * Maps int keys to Node2 values in a Hashtable. It stores each key as its decimal string, so
 * get(5) looks up "5" and returns null when absent.
 */
package com.evnorex.settings.store;

import com.evnorex.common.node.Node2;

import java.util.Hashtable;

public final class ComponentMap {
  private Hashtable map;
  public ComponentMap() {
    map = new Hashtable();
  }
  public void clear() {
    map.clear();
  }
  public Node2 get(int key) {
    return (Node2) map.get( Integer.toString(key) );
  }
  @Override
  public String toString() {
    return map.toString();
  }
  public void put(int key, Node2 value) {
    // Null values are skipped, because Hashtable rejects a null value. As a result, put(k, null)
    // leaves any earlier entry for k in place.
    if (value != null) {
      map.put( Integer.toString(key), value );
    }
  }
}
