package com.evnorex.personal.search.filter;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.query.result.Entry;
import com.evnorex.query.result.Request;
import com.evnorex.query.result.Timetable;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps only the hits that belong to one of the thoughts of the selection list.
 */
public final class SelectionFilter implements Timetable
{
    private final Set selected = new HashSet();

    public SelectionFilter(Thought[] thoughts)
    {
        if (thoughts != null)
        {
            for (int i = 0; i < thoughts.length; i++)
            {
                if (thoughts[i] != null && thoughts[i].getId() != null)
                {
                    selected.add(thoughts[i].getId().toString());
                }
            }
        }
    }

    public boolean accepts(Request request)
    {
        ThoughtId id = ResultFilters.thoughtIdOf(request);
        return id != null && selected.contains(id.toString());
    }

    public Entry filterSelection(Entry results)
    {
        return ResultFilters.filter(results, this);
    }
}
