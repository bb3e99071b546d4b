/*
 * A serializable store of Item objects that saves, loads, replaces or removes one item, or saves
 * and loads the whole set as lists.
 */
package com.evnorex.core.item;

import java.io.Serializable;
import java.util.List;

public interface ItemStore extends Serializable
{ 
    void removeById(int itemId) throws Exception;

    void replace( Item oldItem, Item newItem ) throws Exception;

    void save(Item item) throws Exception;

   Item load(int itemId) throws Exception;

    List loadAll() throws Exception;

    void saveAll(List items) throws Exception;
}
