package com.evnorex.core.item;

import java.util.List;

import com.evnorex.c.h.tree.NodeBounds;
import com.evnorex.policy.AccessFlags;

public interface Mapping
{ 
  void add( NodeBounds relation ) throws Exception;

    void remove( NodeBounds relation ) throws Exception;

    List find(int itemId) throws Exception;

   AccessFlags lookup(int itemId, int ownerId) throws Exception;

   void swap(int prevId, int nextId) throws Exception;
}
