package com.evnorex.query.result;

import com.evnorex.a.filter.Translator;
import com.evnorex.highlight.QueryExpression;

import java.util.Iterator;
import java.util.Vector;

/**
 * The hits found in one index page for a query, in the order found, with the query expression
 * and filter used and the total number of matches (which may be more than the hits kept).
 */
public class ConfigEntry {

    private final String name;
    private final QueryExpression expression;
    private final Translator filter;
    private final Vector requests;
    private int total = 0;

    public ConfigEntry(String name) {
        this(name, null, null, 10);
    }

    /** An empty copy of a group: its name, query expression (mode) and filter (flag). */
    public ConfigEntry(String name, QueryExpression mode, Translator flag) {
        this(name, mode, flag, 10);
    }

    public ConfigEntry(String name, QueryExpression expression, Translator filter, int capacity) {
        this.name = name;
        this.expression = expression;
        this.filter = filter;
        this.requests = new Vector(Math.max(capacity, 1));
    }

    public String getName() {
        return name;
    }

    public QueryExpression getQueryExpression() {
        return expression;
    }

    public Translator getFilter() {
        return filter;
    }

    public QueryExpression getMode() {
        return getQueryExpression();
    }

    public Translator getFlag() {
        return getFilter();
    }

    public synchronized void add(Request request) {
        if (request != null) {
            requests.addElement(request);
        }
    }

    public void addRequest(Request request) {
        add(request);
    }

    public synchronized int size() {
        return requests.size();
    }

    public int getRequestCount() {
        return size();
    }

    public int getCount() {
        return size();
    }

    public synchronized Request getEntry(int index) {
        return (Request) requests.elementAt(index);
    }

    public Request get(int index) {
        return getEntry(index);
    }

    public Request getRequest(int index) {
        return getEntry(index);
    }

    public synchronized void removeAt(int index) {
        requests.removeElementAt(index);
    }

    public synchronized Iterator getRequests() {
        return new Vector(requests).iterator();
    }

    /** The number of matches in the index; at least the hits kept. */
    public synchronized int getTotal() {
        return Math.max(total, requests.size());
    }

    public synchronized void setTotal(int total) {
        this.total = total;
    }
}
