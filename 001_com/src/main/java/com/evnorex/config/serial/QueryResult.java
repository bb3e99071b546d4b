package com.evnorex.config.serial;

import java.io.Serializable;

import org.apache.lucene.search.Filter;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.Sort;

/**
 * The result of evaluating an Expression tree: a query string in the query parser's syntax, with the Terms it was
 * built from.
 * 
 * @see com.evnorex.config.element.Expression
 * @see com.evnorex.config.serial.TokenSet
 */
public class QueryResult implements Serializable {

	protected String queryString;
	protected TokenSet tokens;
	protected transient Query cachedQuery;
	protected transient Filter cachedFilter;
	protected transient Sort cachedSort;
	protected transient Hits cachedHits;

	public QueryResult(final String in_queryString, final TokenSet in_tokens) {
		this.queryString = in_queryString;
		this.tokens = in_tokens;
	}

	public String getQueryString() {
		return this.queryString;
	}

	public TokenSet getTokens() {
		return this.tokens;
	}
}
