package com.evnorex.bfc.g.handlers;

import java.util.Hashtable;

/**
 * The descriptive settings of a store's mapping (the attributes of the mapping's root element).
 */
public class StoreMetadata
{
   private Hashtable properties = new Hashtable();

   public String getProperty(String name)
   {
      return (String) properties.get(name);
   }

   public void setProperty(String name, String value)
   {
      if (value == null)
         properties.remove(name);
      else
         properties.put(name, value);
   }
}
