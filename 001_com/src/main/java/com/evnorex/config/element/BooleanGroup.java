package com.evnorex.config.element;

import org.apache.b.a.qn;
import org.apache.b.a.yi;

/** Holds a group of query parts, combined into a boolean query */
public final class BooleanGroup extends QueryPart {

	private yi booleanQuery;

	@Override
	public org.apache.b.a.s toQuery() {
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

	public void addClause(final QueryPart in_clause) {
		if (in_clause.hasContent()) {
			if (this.booleanQuery == null) {
				this.booleanQuery = new yi();
			}
			org.apache.b.a.s query = in_clause.toQuery();
			int occurType = in_clause.getOccur();
			if (occurType == OCCUR_REQUIRED) {
				this.booleanQuery.H(new qn(query, qn.Occur.j));
			} else if (occurType == OCCUR_OPTIONAL) {
				this.booleanQuery.H(new qn(query, qn.Occur.m));
			} else {
				this.booleanQuery.H(new qn(query, qn.Occur.I));
			}
		}
	}

	public BooleanGroup(final int in_occur) {
		super(in_occur);
	}

	public BooleanGroup() {
	}
}
