package com.evnorex.bfc.util.property;

/**
 * An object whose fields are set and read by key.
 */
public interface PropertyHolder
{
   /** Sets the field named by key; an unknown key is ignored. */
   void setProperty(String key, Object value);

   /** The field named by key, or null for an unknown key. */
   Object getProperty(String key);
}
