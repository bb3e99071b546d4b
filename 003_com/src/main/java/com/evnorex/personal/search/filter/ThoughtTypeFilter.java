package com.evnorex.personal.search.filter;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.query.result.Request;
import com.evnorex.query.result.Timetable;

import java.util.Vector;

/**
 * Keeps only the hits whose thought is of the given thought type or of a type that inherits from it.
 */
public final class ThoughtTypeFilter implements Timetable
{
    private final String typeId;

    public ThoughtTypeFilter(Thought thoughtType)
    {
        this.typeId = thoughtType.getId().toString();
    }

    public boolean accepts(Request request)
    {
        ThoughtId id = ResultFilters.thoughtIdOf(request);
        if (id == null)
        {
            return false;
        }
        // the thought's types and the types they inherit from, as the brain stores them
        Vector types = PhoenixAPI.getInstance().getThoughtSuperTypes(id, true);
        for (int i = 0; types != null && i < types.size(); i++)
        {
            if (typeId.equals(((Thought)types.get(i)).getId().toString()))
            {
                return true;
            }
        }
        return false;
    }
}
