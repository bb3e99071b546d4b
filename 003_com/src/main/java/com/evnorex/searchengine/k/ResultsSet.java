package com.evnorex.searchengine.k;

import com.evnorex.searchengine.f.ResultHighlighter;
import com.evnorex.searchengine.queryparser.ParsedQuery;

import java.util.Vector;

/**
 * The results found in one index, in the order found, with the parsed query and the
 * highlighter of the search that found them (both null for a similar search).
 */
public final class ResultsSet {

    private final String name;
    private final ParsedQuery parsedQuery;
    private final ResultHighlighter resultHighlighter;
    private final Vector results = new Vector();

    public ResultsSet(String name) {
        this(name, null, null);
    }

    public ResultsSet(String name, ParsedQuery parsedQuery, ResultHighlighter resultHighlighter) {
        this.name = name;
        this.parsedQuery = parsedQuery;
        this.resultHighlighter = resultHighlighter;
    }

    public String getName() {
        return name;
    }

    public ParsedQuery getParsedQuery() {
        return parsedQuery;
    }

    public ResultHighlighter getResultHighlighter() {
        return resultHighlighter;
    }

    public synchronized void addResult(SearchResult searchResult) {
        if (searchResult != null) {
            results.addElement(searchResult);
        }
    }

    public synchronized int getSize() {
        return results.size();
    }

    public synchronized SearchResult getResult(int index) {
        return (SearchResult) results.elementAt(index);
    }
}
