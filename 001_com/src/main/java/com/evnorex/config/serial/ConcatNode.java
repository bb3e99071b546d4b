package com.evnorex.config.serial;

import java.io.Serializable;

import unnamed.StringDecryptor;

/**
 * Subtype of QueryResult used internally when a QueryResult is generated for several terms.
 * 
 * @see com.evnorex.config.serial.QueryResult
 */
public final class ConcatNode extends QueryResult implements Serializable {

	private boolean conjunctive;

	public ConcatNode(final boolean in_conjunctive) {
		super(StringDecryptor.decryptXorString(""), new TokenSet());
		this.conjunctive = in_conjunctive;
	}

	public void appendClause(final QueryResult in_clause) {
		StringBuffer buf = new StringBuffer(this.queryString);
		if (buf.length() > 0) {
			if (this.conjunctive) {
				buf.append(StringDecryptor.decryptXorString(""));
			} else {
				buf.append(StringDecryptor.decryptXorString(""));
			}
		}
		buf.append(in_clause.getQueryString());
		this.queryString = buf.toString();
		this.tokens.mergeFrom(in_clause.getTokens());
		// Appending a clause invalidates the cached derived values.
		this.cachedQuery = null;
		this.cachedFilter = null;
		this.cachedSort = null;
		this.cachedHits = null;
	}
}
