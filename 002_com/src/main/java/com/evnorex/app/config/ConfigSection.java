package com.evnorex.app.config;

import com.evnorex.query.result.ConfigEntry;
import com.evnorex.query.result.Entry;
import com.evnorex.query.result.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;

/**
 * Sorts the hits of a search result with the order a DataAccessor gives: each group keeps its
 * name, query expression and filter, and its hits come lesser first; the suggestions stay as they were.
 */
public class ConfigSection {

    protected final DataAccessor accessor;

    public ConfigSection(DataAccessor accessor) {
        this.accessor = accessor;
    }

    /** A copy of the group with its hits sorted. */
    public ConfigEntry resolve(ConfigEntry in) {
        if (in == null) {
            return null;
        }
        List<Request> hits = new ArrayList<Request>();
        for (int i = 0; i < in.getRequestCount(); i++) {
            hits.add(in.getRequest(i));
        }
        Collections.sort(hits, new Comparator<Request>() {
            public int compare(Request a, Request b) {
                if (accessor.isLess(a, b)) {
                    return -1;
                }
                if (accessor.isGreater(a, b)) {
                    return 1;
                }
                return 0;
            }
        });
        ConfigEntry out = new ConfigEntry(in.getName(), in.getMode(), in.getFlag());
        for (Request hit : hits) {
            out.addRequest(hit);
        }
        out.setTotal(in.getTotal());
        return out;
    }

    /** A copy of the result with the hits of each group sorted. */
    public Entry resolveView(Entry in) {
        if (in == null) {
            return null;
        }
        Entry out = new Entry(in.getTitle());
        for (int i = 0; i < in.getDetailCount(); i++) {
            out.add(in.getDetail(i));
        }
        Enumeration groups = in.getGroups();
        while (groups.hasMoreElements()) {
            out.add(resolve((ConfigEntry) groups.nextElement()));
        }
        return out;
    }
}
