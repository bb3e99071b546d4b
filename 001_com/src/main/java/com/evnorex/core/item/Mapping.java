/*
 * Stores NodeBounds relations, lists them for an item id, finds the AccessFlags between an item
 * and its owner, and deletes by an id pair.
 */
package com.evnorex.core.item;

import java.util.List;

import com.evnorex.c.h.tree.NodeBounds;
import com.evnorex.policy.AccessFlags;

public interface Mapping
{ 
  void insert( NodeBounds relation ) throws Exception;

    void update( NodeBounds relation ) throws Exception;

    List findAll(int itemId) throws Exception;

   AccessFlags find(int itemId, int ownerId) throws Exception;

   void delete(int prevId, int nextId) throws Exception;
}
