package com.evnorex.personal.filter;

import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.cache.TemplateValue;
import com.evnorex.query.result.Request;
import com.evnorex.query.result.Timetable;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.attribute.NodePairAttributes;

import java.util.Vector;

import unnamed.Strings;

/**
 * A filter that displays only items that have the root item
 * as a parent.
 */
public final class ParentFilter implements Timetable
{
    /** working root */
    protected Item root;

    /** working service */
    protected PersonalFacade service;

    /**
     * Keep only children of the root.
     * @param n A node reference bean.
     * @return True if we should skip this one.
     */
    @Override
    public boolean skip(Request n)
    {
        if (root == null)
        {
            return false;
        }
        if (n == null)
        {
            return true;
        }
        String key = n.getKey();
        if (key.equals(Strings.decode(""))
            || key.equals(Strings.decode(""))
            || key.equals(Strings.decode("")))
        {
            return isAllowed(n.getValue());
        }
        else
            if (key.equals(Strings.decode("")))
            {
                TemplateValue bdv =
                    n.getAttribute(Strings.decode(""));
                if (bdv != null)
                {
                    return isAllowed(bdv.getText());
                }
            }
            else
                if (key.equals(Strings.decode("")))
                {
                    TemplateValue bdv =
                        n.getAttribute(Strings.decode(""));
                    if (bdv != null)
                    {
                        return isAllowed(bdv.getText());
                    }
                }
                else
                    if (key.equals(Strings.decode("")))
                    {
                        TemplateValue bdv =
                            n.getAttribute(Strings.decode(""));
                        if (bdv != null)
                        {
                            return isAllowed(bdv.getText());
                        }
                    }
                    else
                        if (key.equals(Strings.decode("")))
                        {
                            Node2[] node =
                                NodePairAttributes.splitPair(n.getValue());
                            if (!isAllowed(node[0].toString()))
                            {
                                return false;
                            }

                            return isAllowed(node[1].toString());
                        }

        /** default */
        return true;
    }

    /**
     * Check the given node.
     * @param value A node name.
     * @return False if the root is one of the node's parents.
     */
    private boolean isAllowed(String value)
    {
        Vector v =
            service.
                parentsOf(PersonalFacade.nodeByName(value), true);
        if (v != null)
        {
            for (int i = 0; i < v.size(); i++)
            {
                Item d = (Item) v.get(i);
                if (d.getNode().equals(root.getNode()))
                {
                    return false;
                }
            }
        }

        /** default */
        return true;
    }

    /**
     * New instance.
     * @param root A context item
     */
    public ParentFilter(Item root)
    {
        this.service = PersonalFacade.of(root);
        this.root = root;
    }
}
