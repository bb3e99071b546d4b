package com.evnorex.personal.search.filter;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.query.result.Request;
import com.evnorex.query.result.Timetable;

/**
 * Keeps only the hits whose thought is of the given thought type.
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
        Thought thought = PhoenixAPI.getInstance().getThought(id);
        return thought != null && typeId.equals(thought.getTypeId());
    }
}
