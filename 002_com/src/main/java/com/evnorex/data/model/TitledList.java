package com.evnorex.data.model;

import java.util.List;

/**
 * Holds a title fixed at construction plus two replaceable lists, ids and items. The one-argument
 * constructor leaves both lists null, while the three-argument constructor chains to it and then
 * stores both lists as given.
 */
public final class TitledList
{
    private List ids;
    private List items;
    private String title;

    public void setIds(List _ids)
    {
        ids = _ids;
    }

    public List getItems()
    {
        return items;
    }

    public void setItems(List _entries)
    {
        items = _entries;
    }

    public TitledList(String _title)
    {
        title = _title;
    }

    public List getIds()
    {
        return ids;
    }

    public String getTitle()
    {
        return title;
    }

    public TitledList(String _title, List _items, List _ids)
    {
        this(_title);
        setItems(_items);
        setIds(_ids);
    }
}
