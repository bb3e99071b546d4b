package com.evnorex.searchengine.queryparser;

import com.evnorex.highlight.TokenSet;

import java.io.Serializable;

/**
 * The terms a parsed query is made of, each filed by kind (searched, skipped, synonym,
 * WordNet term); kept in the built query parser's TokenSet.
 */
public final class QueryTokens implements Serializable {

    private final TokenSet tokenSet;

    public QueryTokens() {
        this(new TokenSet());
    }

    public QueryTokens(TokenSet tokenSet) {
        this.tokenSet = tokenSet != null ? tokenSet : new TokenSet();
    }

    public TokenSet getTokenSet() {
        return tokenSet;
    }

    public void addTokens(QueryTokens queryTokens) {
        if (queryTokens != null) {
            tokenSet.addAll(queryTokens.tokenSet);
        }
    }
}
