/*
 * Holds a named, labelled list of QuotedValue entries that restrict a search. The constructor
 * creates the list, addEntry appends to it, and the replicator's query builders read each entry's
 * value through getEntries.
 */
package com.evnorex.cache.jdbc;

import com.evnorex.connection.QuotedValue;
import unnamed.StringDecryptor;

import java.util.Vector;

/**
 A named and labelled list of values used to restrict a search
 */

public final class Constraint
{
   private String name;
   /**
    * Starts from a decrypted default until setLabel replaces it.
    */
   private String label = StringDecryptor.decrypt("");

   /**
    * Created in the constructor, so addEntry never sees null; getEntries hands out this same
    * Vector, so changes made by callers show here.
    */
   private Vector entries;

   /**
    * add values needed to restrict a search
    * @param value entries
    */
   public void addEntry(QuotedValue value)
   {
      entries.addElement(value);
   }

   public static final String TYPE_A = StringDecryptor.decrypt("");
   public static final String TYPE_E = StringDecryptor.decrypt("");
   public static final String TYPE_D = StringDecryptor.decrypt("");
   public static final String TYPE_F = StringDecryptor.decrypt("");
   public static final String TYPE_C = StringDecryptor.decrypt("");
   public static final String TYPE_G = StringDecryptor.decrypt("");
   public static final String TYPE_B = StringDecryptor.decrypt("");
   public static final String TYPE_H = StringDecryptor.decrypt("");

   public Constraint(String theName)
   {
      super();

      entries = new Vector();
      setName(theName);
   }

   public void setName(String aName)
   {
      name = aName;
   }

   public void setLabel(String aLabel)
   {
      label = aLabel;
   }

   public String getName()
   {
      return name;
   }

   public int size()
   {
      return entries.size();
   }

   public boolean isEmpty()
   {
      return entries.isEmpty();
   }

   public String getLabel()
   {
      return label;
   }

   public Vector getEntries()
   {
      return entries;
   }

   public QuotedValue getEntry(int index)
   {
      // Throws ArrayIndexOutOfBoundsException for an index outside zero to size() minus one.
      return (QuotedValue) entries.elementAt(index);
   }
}
