package com.evnorex.access.filter;

import java.util.List;

/**
 * A token that also supplies a list of items.
 *
 */
public interface ItemListSource extends Token2
{


    /**
     * get the list of items to check
     */
    public List getItems() throws Exception;
}
