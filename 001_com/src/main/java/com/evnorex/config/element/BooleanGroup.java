/*
 * Collects QueryPart clauses into one Lucene BooleanQuery that is created lazily when the first
 * clause with content arrives. Until then toQuery returns null and hasContent reports false.
 * Because a BooleanGroup is itself a QueryPart, groups can be nested as clauses of other groups.
 */
package com.evnorex.config.element;

import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;

/** Holds a group of query parts, combined into a boolean query */
public final class BooleanGroup extends QueryPart {

	private BooleanQuery booleanQuery;

	@Override
	public org.apache.lucene.search.Query toQuery() {
		return this.booleanQuery;
	}

	@Override
	public boolean hasContent() {
		if (this.booleanQuery != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Clauses whose hasContent is false are dropped, so adding only such clauses leaves the group
	 * without a query.
	 */
	public void addClause(final QueryPart in_clause) {
		if (in_clause.hasContent()) {
			if (this.booleanQuery == null) {
				this.booleanQuery = new BooleanQuery();
			}
			org.apache.lucene.search.Query query = in_clause.toQuery();
			int occurType = in_clause.getOccur();
			if (occurType == OCCUR_REQUIRED) {
				this.booleanQuery.add(new BooleanClause(query, BooleanClause.Occur.MUST));
			} else if (occurType == OCCUR_OPTIONAL) {
				this.booleanQuery.add(new BooleanClause(query, BooleanClause.Occur.SHOULD));
			} else {
				this.booleanQuery.add(new BooleanClause(query, BooleanClause.Occur.MUST_NOT));
			}
		}
	}

	public BooleanGroup(final int in_occur) {
		super(in_occur);
	}

	public BooleanGroup() {
	}
}
