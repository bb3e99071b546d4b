package com.evnorex.personal.search.filter;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.cache.TemplateValue;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.query.result.ConfigEntry;
import com.evnorex.query.result.Entry;
import com.evnorex.query.result.Request;
import com.evnorex.query.result.Timetable;

import java.util.Enumeration;

/**
 * What the search filters share: the thought a hit belongs to, the document type of a hit, and a
 * copy of a result tree that keeps only the hits a filter accepts.
 */
public final class ResultFilters
{
    private ResultFilters()
    {
    }

    /**
     * The thought of a hit: a thought, label or keywords hit is keyed by its thought's id (as the
     * search panel reads it); else its ThoughtID field when it has one, else the node it stands
     * for. Null when none gives a thought id.
     */
    public static ThoughtId thoughtIdOf(Request request)
    {
        if (request == null)
        {
            return null;
        }
        String type = request.getType();
        if ("Thought".equals(type) || "Label".equals(type) || "Keywords".equals(type))
        {
            return PhoenixAPI.getThoughtID(request.getId());
        }
        TemplateValue idField = request.getValue("ThoughtID");
        if (idField != null && idField.getText() != null)
        {
            return PhoenixAPI.getThoughtID(idField.getText());
        }
        Object node = request.getNode();
        return node instanceof ThoughtId ? (ThoughtId)node : null;
    }

    /**
     * The document type of a hit (Thought, Label, Keywords, Reminder, Note, Attachment, Link): its
     * Type field when it has one, else the type the hit carries.
     */
    public static String typeOf(Request request)
    {
        TemplateValue typeField = request.getValue("Type");
        if (typeField != null && typeField.getText() != null)
        {
            return typeField.getText();
        }
        return request.getType();
    }

    /**
     * A copy of the results with, in each set, only the hits the filter accepts, in the same
     * order. The messages are copied as they are; the source is left unchanged.
     */
    public static Entry filter(Entry results, Timetable filter)
    {
        if (results == null)
        {
            return null;
        }
        Entry copy = new Entry(results.getTitle());
        for (int i = 0; i < results.size(); i++)
        {
            copy.add(results.get(i));
        }
        for (Enumeration sets = results.elements(); sets.hasMoreElements();)
        {
            ConfigEntry set = (ConfigEntry)sets.nextElement();
            ConfigEntry kept = new ConfigEntry(set.getName(), set.getQueryExpression(), set.getFilter(), set.size());
            for (int j = 0; j < set.size(); j++)
            {
                Request request = set.get(j);
                if (filter.accepts(request))
                {
                    kept.add(request);
                }
            }
            kept.setTotal(kept.size());
            copy.add(kept);
        }
        return copy;
    }
}
