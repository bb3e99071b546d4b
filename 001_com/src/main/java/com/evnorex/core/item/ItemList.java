/*
 * Extends ItemStore with a page size, page-by-page and full listings, and adding one item.
 */
package com.evnorex.core.item;

import java.util.List;

public interface ItemList extends ItemStore
{ 
    void setPageSize(int pageSize);

    List getPage(int page) throws Exception;

    boolean add(Item item) throws Exception;

    List getAll() throws Exception;

   List getItems() throws Exception;
}
