package com.evnorex.personal.search.filter;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.query.result.Request;
import com.evnorex.query.result.Timetable;

import java.util.Date;

/**
 * Keeps only the hits whose thought was modified at or after the given time.
 */
public final class ModifiedSinceFilter implements Timetable
{
    private final MainFrame mainFrame;
    private final Date since;

    public ModifiedSinceFilter(MainFrame mainFrame, Date since)
    {
        this.mainFrame = mainFrame;
        this.since = since;
    }

    public boolean accepts(Request request)
    {
        ThoughtId id = ResultFilters.thoughtIdOf(request);
        if (id == null)
        {
            return false;
        }
        Date modified = PhoenixAPI.getInstance(this.mainFrame).getThoughtModified(id);
        return modified != null && !modified.before(this.since);
    }
}
