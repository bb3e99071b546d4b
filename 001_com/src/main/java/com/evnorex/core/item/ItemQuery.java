package com.evnorex.core.item;

import java.util.List;

import com.evnorex.c.h.tree.PageSpan;
import com.evnorex.policy.AccessFlags;

public interface ItemQuery
{ 
   List scan(int itemId) throws Exception;

   void remove( PageSpan relation ) throws Exception;

   void add( PageSpan relation ) throws Exception;

   List search(int itemId) throws Exception;

   AccessFlags lookup(int itemId, int nodeId) throws Exception;

   void update(int itemId, int key) throws Exception;

   void saveAll(List items) throws Exception;
}
