package com.evnorex.searchengine.g;

import com.evnorex.searchengine.index.Index;
import com.evnorex.searchengine.j.QueryException;
import com.evnorex.searchengine.properties.EngineProperties;
import com.evnorex.searchengine.queryparser.ParsedQuery;

/**
 * A user query: the search string, the fields it is searched in, whether it must match in all
 * of them, and its flags. parse turns it into the query string run on one index.
 */
public abstract class SearchQuery {

    private final String[] fieldsNames;
    private final String searchString;
    private final boolean matchInAllFields;
    private final QueryFlags queryFlags = new QueryFlags();

    protected SearchQuery(String[] fieldsNames, String searchString, boolean matchInAllFields) throws QueryException {
        if (fieldsNames == null || fieldsNames.length == 0) {
            throw new QueryException("Invalid fields names");
        }
        for (int i = 0; i < fieldsNames.length; i++) {
            if (fieldsNames[i] == null || fieldsNames[i].length() == 0) {
                throw new QueryException("Invalid field name");
            }
        }
        if (searchString == null || searchString.length() == 0) {
            throw new QueryException("Invalid search string");
        }
        this.fieldsNames = fieldsNames.clone();
        this.searchString = searchString;
        this.matchInAllFields = matchInAllFields;
    }

    public String getSearchString() {
        return searchString;
    }

    public int getFieldsCount() {
        return fieldsNames.length;
    }

    public String getFieldName(int index) {
        return fieldsNames[index];
    }

    public boolean isMatchInAllFields() {
        return matchInAllFields;
    }

    public QueryFlags getQueryFlags() {
        return queryFlags;
    }

    /** Checks and rewrites the query for the given index. */
    public abstract ParsedQuery parse(EngineProperties engineProperties, Index index) throws Exception;
}
