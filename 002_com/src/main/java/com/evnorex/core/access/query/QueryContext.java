package com.evnorex.core.access.query;

/**
 * What a query runs against: the data source (a pooled resource or a JDBC connection, as
 * DataAccessFactory takes them) that its statements are executed on.
 */
public final class QueryContext {

    private final Object source;

    public QueryContext(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }
}
