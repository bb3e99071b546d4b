package com.evnorex.settings.store;

import com.evnorex.common.node.Component;

import java.util.Hashtable;

public final class ComponentMap {
  private Hashtable map;
  public ComponentMap() {
    map = new Hashtable();
  }
  public void clear() {
    map.clear();
  }
  public Component get(int key) {
    return (Component) map.get( Integer.toString(key) );
  }
  @Override
  public String toString() {
    return map.toString();
  }
  public void put(int key, Component value) {
    if (value != null) {
      map.put( Integer.toString(key), value );
    }
  }
}
