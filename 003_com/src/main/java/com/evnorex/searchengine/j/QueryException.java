package com.evnorex.searchengine.j;

import com.evnorex.searchengine.exception.SearchException;

/**
 * A search asked with a missing or invalid index name, query or expression.
 */
public class QueryException extends SearchException {

    public QueryException(String message) {
        super(message);
    }
}
