/*
 * Queries links by item id in both directions, inserts and updates PageSpan values singly or from
 * a list, deletes by item id and key, and looks up AccessFlags for an item and node pair.
 */
package com.evnorex.core.item;

import java.util.List;

import com.evnorex.c.h.tree.PageSpan;
import com.evnorex.policy.AccessFlags;

public interface ItemQuery
{ 
   List findLinksTo(int itemId) throws Exception;

   void updateLink( PageSpan relation ) throws Exception;

   void insertLink( PageSpan relation ) throws Exception;

   List findLinksFrom(int itemId) throws Exception;

   AccessFlags findLevel(int itemId, int nodeId) throws Exception;

   void deleteLink(int itemId, int key) throws Exception;

   void insertLinks(List items) throws Exception;
}
