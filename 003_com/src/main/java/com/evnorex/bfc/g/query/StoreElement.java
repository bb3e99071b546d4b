package com.evnorex.bfc.g.query;

/**
 * One element of a store's settings: a mapped table with the hint that tells which thought names
 * belong to it.
 */
public interface StoreElement
{
   /** Text that a thought name containing it is looked up in this element's store. */
   String getHint();

   String getTableName();

   /** The name the element is known by in its store's settings: by default its table's name. */
   default String getName()
   {
      return getTableName();
   }
}
