package com.evnorex.personal.search.sort;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.search.filter.ResultFilters;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.query.result.ConfigEntry;
import com.evnorex.query.result.Entry;
import com.evnorex.query.result.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sorts the hits of each results set by the modification time of their thought, newest first.
 * Hits without a known time come last, in their engine order.
 */
public final class DateSorter
{
    private final MainFrame mainFrame;

    public DateSorter(MainFrame mainFrame)
    {
        this.mainFrame = mainFrame;
    }

    /**
     * A sorted copy of the results; the messages are copied and the source is left unchanged.
     */
    public Entry sort(Entry results)
    {
        if (results == null)
        {
            return null;
        }
        final PhoenixAPI api = PhoenixAPI.getInstance(this.mainFrame);
        final Map times = new HashMap();
        Entry sorted = new Entry(results.getTitle());
        for (int i = 0; i < results.size(); i++)
        {
            sorted.add(results.get(i));
        }
        for (Enumeration sets = results.elements(); sets.hasMoreElements();)
        {
            ConfigEntry set = (ConfigEntry)sets.nextElement();
            List requests = new ArrayList();
            for (int j = 0; j < set.size(); j++)
            {
                Request request = set.get(j);
                ThoughtId id = ResultFilters.thoughtIdOf(request);
                Date modified = id == null ? null : api.getThoughtModified(id);
                times.put(request, Long.valueOf(modified == null ? Long.MIN_VALUE : modified.getTime()));
                requests.add(request);
            }
            Collections.sort(requests, new Comparator()
            {
                public int compare(Object a, Object b)
                {
                    return ((Long)times.get(b)).compareTo((Long)times.get(a));
                }
            });
            ConfigEntry copy = new ConfigEntry(set.getName(), set.getQueryExpression(), set.getFilter(), requests.size());
            for (int j = 0; j < requests.size(); j++)
            {
                copy.add((Request)requests.get(j));
            }
            copy.setTotal(set.getTotal());
            sorted.add(copy);
        }
        return sorted;
    }
}
