package com.evnorex.personal.search.filter;

import com.evnorex.personal.search.event.AdvancedSearchEvent;
import com.evnorex.query.result.Request;
import com.evnorex.query.result.Timetable;

/**
 * Keeps only the hits whose document type is one the advanced search asked for (thoughts,
 * labels, keywords, events, notes, attachments). Hits of other types are kept.
 */
public final class AdvancedSearchFilter implements Timetable
{
    private final AdvancedSearchEvent event;

    public AdvancedSearchFilter(AdvancedSearchEvent event)
    {
        this.event = event;
    }

    public boolean accepts(Request request)
    {
        String type = ResultFilters.typeOf(request);
        if ("Thought".equals(type))
        {
            return event.isThoughtsOption();
        }
        if ("Label".equals(type))
        {
            return event.isLabelsOption();
        }
        if ("Keywords".equals(type))
        {
            return event.isKeywordsOption();
        }
        if ("Reminder".equals(type))
        {
            return event.isEventsOption();
        }
        if ("Note".equals(type))
        {
            return event.isNotesOption();
        }
        if ("Attachment".equals(type))
        {
            return event.isAttachmentsOption();
        }
        return true;
    }
}
