/*
 * Stores Link2 entries and finds them by item id: get, insert, delete, move from an old link to a
 * new one, and list.
 */
package com.evnorex.core.item;

import java.util.List;

public interface ItemMapper
{ 
   Link2 get(int itemId) throws Exception;

   void insert(Link2 owner) throws Exception;

   void delete(Link2 owner) throws Exception;

   boolean contains(Item item) throws Exception;

   List list() throws Exception;

   void move(Link2 relation, Link2 oldRelation) throws Exception;

   void deleteById(int itemId) throws Exception;
}
