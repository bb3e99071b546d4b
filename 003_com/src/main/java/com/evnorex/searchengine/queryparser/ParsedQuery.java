package com.evnorex.searchengine.queryparser;

import com.evnorex.highlight.QueryExpression;

/**
 * A user query as the query parser rewrote it (with synonyms added, stop words left out), and
 * its terms. The term lists come from the built QueryExpression: the stop words skipped, the
 * thesaurus synonyms and the WordNet synonyms added.
 */
public final class ParsedQuery extends QueryExpression {

    private final QueryTokens queryTokens;

    public ParsedQuery(String queryString, QueryTokens queryTokens) {
        super(queryString, queryTokens.getTokenSet());
        this.queryTokens = queryTokens;
    }

    public ParsedQuery(QueryExpression queryExpression) {
        this(queryExpression.getName(), new QueryTokens(queryExpression.getTokens()));
    }

    public String getQueryString() {
        return getName();
    }

    public QueryTokens getQueryTokens() {
        return queryTokens;
    }

    /** The stop words left out of the query. */
    public String getSkippedTerms() {
        return getShouldClause();
    }

    /** The thesaurus synonyms added to the query. */
    public String getSynonymTerms() {
        return getMustNotClause();
    }

    /** The WordNet synonyms added to the query. */
    public String getWordNetTerms() {
        return getFilterClause();
    }
}
