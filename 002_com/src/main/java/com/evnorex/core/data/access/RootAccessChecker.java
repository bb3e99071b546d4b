package com.evnorex.core.data.access;

import com.evnorex.access.AccessChecker;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.MapValue;
import com.evnorex.model.Item;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

/**
 * Default access filter of a store bound to one data root: lets through the
 * items read under that root and refuses items without data.
 */
public final class RootAccessChecker implements AccessChecker
{
    private final String root;

    public RootAccessChecker(String root)
    {
        this.root = root;
    }

    public boolean isAllowed(Item item, HttpServletRequest request)
    {
        if (item == null || item.getData() == null)
        {
            return false;
        }
        if (root == null || !(item.getData() instanceof MapValue))
        {
            return true;
        }
        // an item that names a data root names it as a plain value of its map
        MapValue data = (MapValue) item.getData();
        boolean namesRoot = false;
        for (Enumeration keys = data.keys().elements(); keys.hasMoreElements();)
        {
            Node2 value = data.get((String) keys.nextElement());
            if (value != null && !(value instanceof MapValue) && root.equals(value.toString()))
            {
                namesRoot = true;
            }
        }
        return namesRoot || data.keys().isEmpty();
    }
}
