/*
 * A positioned item reader that can seek to an index, fetch from there or fetch everything, and
 * release or check items by id.
 */
package com.evnorex.core.item;

import java.util.List;

import com.evnorex.access.filter.Token2;

public interface Cursor2
{ 
   void seek(int index);

   List fetch() throws Exception;

    List fetchAll() throws Exception;

    void push( Token2 token) throws Exception;

    void release(int itemId) throws Exception;

    boolean isActive(int itemId) throws Exception;
}
