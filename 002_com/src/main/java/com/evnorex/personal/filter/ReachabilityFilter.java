package com.evnorex.personal.filter;

import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.cache.TemplateValue;
import com.evnorex.query.result.Request;
import com.evnorex.query.result.Entry;
import com.evnorex.query.result.ConfigEntry;
import com.evnorex.query.result.Timetable;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.attribute.NodePairAttributes;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.entries.TabEntry;

import java.util.Enumeration;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.Strings;

/**
 * Keeps only references to nodes from which the context node
 * can be reached within a given number of hops, and the context
 * node itself.
 */
public final class ReachabilityFilter implements Timetable
{
    /** allowed number of hops */
    protected int depth;

    /** working context */
    protected Item context;

    /** logger */
    static final Logger LOG =
        LoggerFactory.getLogger(ReachabilityFilter.class);

    /**
     * Copies a tree, leaving out the items that this filter skips.
     * Lists that end up empty are left out too.
     *
     * @param items The original request tree.
     * @return The filtered copy, or null if no tree was given.
     */
    public Entry filterTree(Entry items)
    {
        if (items == null)
        {
            return null;
        }
        Entry bufferg =
            new Entry(items.getName());
        for (int i = 0; i < items.size(); i++)
        {
            bufferg.add(items.get(i));
        }
        Enumeration d = items.elements();
        if (d != null)
        {
            while (d.hasMoreElements())
            {
                ConfigEntry item =
                    (ConfigEntry) d.nextElement();
                try
                {
                    ConfigEntry copyf =
                        new ConfigEntry(item.getName(),
                            item.getMode(), item.getFlag());

                    for (int i = 0; i < item.size(); i++)
                    {
                        Request r = item.get(i);
                        if (skip(r))
                        {
                            continue;
                        }
                        copyf.add(r);
                    }

                    if (copyf.size() > 0)
                    {
                        bufferg.add(copyf);
                    }
                }
                catch (Exception e)
                {
                    LOG.error(Strings.decode(""), e);
                }
            }
        }

        return bufferg;
    }

    /**
     * Update the constraint given a desired depth.
     * @param depth The number of allowed hops.
     */
    public void setDepth(int depth)
    {
        if (depth < 0)
        {
            return;
        }
        this.depth = depth;
    }

    /**
     * New instance.
     * @param context A working context.
     * @param depth The number of allowed hops.
     */
    public ReachabilityFilter(Item context, int depth)
    {
        this.context = context;
        this.depth = 0;
        setDepth(depth);
    }

    /**
     * Can one reach from "from" to "to" within N hops?
     * @param from The start node.
     * @param to The second node.
     * @param N The maximum number of steps.
     * @return True if any.
     */
    private boolean isReachable(Node2 from, Node2 to, int N)
    {
        if (N <= 0)
        {
            return false;
        }
        PersonalFacade service =
            PersonalFacade.of(context);

        if (PersonalFacade.isTracked(to))
        {
            Vector v = service.tabsOf(from);
            for (int k = 0; k < v.size(); k++)
            {
                TabEntry t = (TabEntry) v.get(k);
                if (t.getId() == PersonalFacade.idOf(to))
                {
                    return true;
                }
            }
        }

        try
        {
                Enumeration r = service.childrenOf(from);
                if (r != null)
                {
                    while (r.hasMoreElements())
                    {
                        Item sub = (Item) r.nextElement();
                        if (sub.getNode().
                                toString().
                                    equals(to.toString()))
                        {
                            return true;
                        }
                        boolean value = isReachable(sub.
                            getNode(), to, N - 1);
                        if (value)
                        {
                            return true;
                        }
                    }
                }
        }
        catch (Exception e)
        {
            LOG.error(Strings.decode(""), e);
        }

        return false;
    }

    /**
     * Keep only references that can reach the context.
     * @param n A request node.
     * @return True if we should skip this one.
     */
    @Override
    public boolean skip(Request n)
    {
        if (n == null)
        {
            return true;
        }
        String key = n.getKey();
        if (key == null)
        {
            key = Strings.decode("");
            LOG.error(Strings.decode(""),
                    new Exception(Strings.decode("")));
        }
        if (key.
                equals(Strings.decode("")) ||
                    key.equals(Strings.decode("")) ||
                            key.equals(Strings.decode("")))
        {
            return isBlocked(n.getValue(), true);
        }
        else
            if (key.equals(Strings.decode("")))
            {
                TemplateValue bdv =
                    n.getAttribute(Strings.decode(""));
                if (bdv != null)
                {
                    return isBlocked(bdv.getText(), true);
                }
            }
            else
                if (key.equals(Strings.decode("")))
                {
                    TemplateValue bdv =
                        n.getAttribute(Strings.decode(""));
                    if (bdv != null)
                    {
                        return isBlocked(bdv.getText(), true);
                    }
                }
                else
                    if (key.equals(Strings.decode("")))
                    {
                        if (FileDialogs.isSwingPlatform())
                        {
                            return isBlocked(
                                n.getTarget().toString(), true);
                        }
                        TemplateValue bdv =
                            n.getAttribute(Strings.decode(""));
                        if (bdv != null)
                        {
                            return isBlocked(bdv.getText(), true);
                        }
                    }
                    else
                        if (key.equals(Strings.decode("")))
                        {
                            Node2[] node =
                                NodePairAttributes.splitPair(n.getValue());
                            if (!isBlocked(node[0].toString(), false))
                            {
                                return false;
                            }

                            return isBlocked(node[1].toString(), false);
                        }

        /** default */
        return true;
    }

    /**
     * Get the currently applied depth.
     * @return An integer value (zero if nothing is applied).
     */
    public int getDepth()
    {
        return this.depth;
    }

    /**
     * Is the given location blocked?
     * @param url A given node name.
     * @param allowSelf Treat the context node itself as not blocked?
     * @return True if the URL is blocked.
     */
    private boolean isBlocked(String url, boolean allowSelf)
    {
        if (url == null)
        {
            return true;
        }
        PersonalFacade.of(context);
        Node2 second =
            PersonalFacade.nodeByName(url);

        if (context == null || second == null)
        {
            return true;
        }
        if (allowSelf)
        {
            if ((context.getNode().
                    toString().
                        equals(second.toString())))
            {
                return false;
            }
        }

        if (isReachable(second,
                context.getNode(), depth))
        {
            return false;
        }

        /** default */
        return true;
    }
}
