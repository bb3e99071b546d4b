package com.evnorex.settings.store;

import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.Attribute2;
import com.evnorex.cache.links.Container2;
import com.evnorex.cache.links.TagMap;
import com.evnorex.cache.links.TaggedValue;

import java.awt.Color;

/**
 * Methods to avoid repeating boilerplate code for getting and storing
 * generic typed values under a key in a given container.
 */
public final class StoreHelper {

 /**
  * Assumes the value stored under the key is a Boolean.
  */
  public Boolean getBoolean(String key, Container2 source) throws ClassCastException {
    return (Boolean) lookupValue(key, source);
  }

  public Color getColor(String key, Container2 source) throws ClassCastException {
    return (Color) lookupValue(key, source);
  }

  public Integer getInteger(String key, Container2 source) throws ClassCastException {
    return (Integer) lookupValue(key, source);
  }

  public String getString(String key, Container2 source) throws ClassCastException {
    return (String) lookupValue(key, source);
  }

  /**
   * Generic method for looking up a value for a given key and object.
   */
  private Object lookupValue(String key, Container2 source) {
    // Contained items are stored as a map of maps:
    Attribute   tm  = source.getChild(key);
    Attribute2  tv  = null;
    Object      val = null;
    if (tm != null) {
      tv = tm.get(key);
      if (tv != null) {
        val = tv.getValue();
      }
    }
    return val;
  }

  /**
   * Generic method for storing a (value) object for a given key in a given object.
   */
  public void storeValue(String key, Object value, Container2 source) {
    Attribute   newTM  = new TagMap();
    Attribute2  newTV  = new TaggedValue(2000, value);
    newTM.put(key, newTV);
    source.putChild(key, newTM);
  }
}
