package com.evnorex.personal.search.filter;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.query.result.Entry;
import com.evnorex.query.result.Request;
import com.evnorex.query.result.Timetable;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * Keeps only the hits of the root thought and of the thoughts reached from it through children,
 * down to the given depth (a depth of 1 keeps the root and its children).
 */
public final class ChildwardFilter implements Timetable
{
    private final Set reached = new HashSet();

    public ChildwardFilter(Thought root, int depth)
    {
        if (root == null || root.getId() == null)
        {
            return;
        }
        PhoenixAPI api = PhoenixAPI.getInstance();
        Vector generation = new Vector();
        generation.add(root.getId());
        reached.add(root.getId().toString());
        for (int level = 0; level < depth && !generation.isEmpty(); level++)
        {
            Vector next = new Vector();
            for (int i = 0; i < generation.size(); i++)
            {
                Enumeration children = null;
                try
                {
                    children = api.getChildren((ThoughtId)generation.get(i));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                while (children != null && children.hasMoreElements())
                {
                    Object child = children.nextElement();
                    ThoughtId childId = child instanceof Thought ? ((Thought)child).getId()
                            : child instanceof ThoughtId ? (ThoughtId)child : null;
                    if (childId != null && reached.add(childId.toString()))
                    {
                        next.add(childId);
                    }
                }
            }
            generation = next;
        }
    }

    public boolean accepts(Request request)
    {
        ThoughtId id = ResultFilters.thoughtIdOf(request);
        return id != null && reached.contains(id.toString());
    }

    public Entry filterChildward(Entry results)
    {
        return ResultFilters.filter(results, this);
    }
}
