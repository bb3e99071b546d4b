package com.evnorex.core.items.tree;

import com.evnorex.c.h.tree.LinkImpl;
import com.evnorex.c.h.tree.RecordDao;
import com.evnorex.core.item.Item;
import com.evnorex.core.item.ItemList;
import com.evnorex.core.item.Link2;
import java.util.ArrayList;
import java.util.List;

/**
 * The list of items linked to one owner (such as a session's token), read and written through the
 * owner's link rows.
 */
public final class ItemListLoader implements ItemList {

    private final int ownerId;
    private final transient Object source;
    private int pageSize = 0;

    public ItemListLoader(int ownerId, Object source) throws Exception {
        this.ownerId = ownerId;
        this.source = source;
    }

    private RecordDao links() throws Exception {
        return new RecordDao(ownerId, source);
    }

    @Override
    public void removeById(int itemId) throws Exception {
        links().deleteById(itemId);
    }

    @Override
    public void replace(Item oldItem, Item newItem) throws Exception {
        removeById(oldItem.getPriority());
        save(newItem);
    }

    @Override
    public void save(Item item) throws Exception {
        links().saveLink(new LinkImpl(item.getKey(), item));
    }

    @Override
    public Item load(int itemId) throws Exception {
        return links().findById(itemId).getItem();
    }

    @Override
    public List loadAll() throws Exception {
        List links = links().findAll();
        List items = new ArrayList(links.size());
        for (int i = 0; i < links.size(); i++)
            items.add(((Link2) links.get(i)).getItem());
        return items;
    }

    @Override
    public void saveAll(List items) throws Exception {
        List links = new ArrayList(items.size());
        for (int i = 0; i < items.size(); i++) {
            Item item = (Item) items.get(i);
            links.add(new LinkImpl(item.getKey(), item));
        }
        links().saveAll(links);
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** The items of the given page (counted from 0); all items when no page size is set. */
    @Override
    public List getPage(int page) throws Exception {
        List all = loadAll();
        if (pageSize <= 0)
            return all;
        int from = Math.min(page * pageSize, all.size());
        int to = Math.min(from + pageSize, all.size());
        return new ArrayList(all.subList(from, to));
    }

    @Override
    public boolean add(Item item) throws Exception {
        if (links().exists(item))
            return false;
        save(item);
        return true;
    }

    @Override
    public List getAll() throws Exception {
        return loadAll();
    }

    @Override
    public List getItems() throws Exception {
        return loadAll();
    }
}
