/*
 * Folds other query expressions into this one: each appended fragment's name is concatenated onto
 * the running name, and its tokens are merged into the shared token set.
 */
package com.evnorex.highlight;

import java.io.Serializable;

import unnamed.StringDecryptor;

public final class FragmentJoiner extends QueryExpression implements Serializable {

	private boolean spaced;
	
	public FragmentJoiner(boolean spaced) {
		super(StringDecryptor.decrypt(""), new TokenSet());
		this.spaced = spaced;
	}
	
	public void appendFragment(QueryExpression queryExpression) {
		StringBuffer buffer = new StringBuffer(name);
		// The joining string, picked by spaced, is added only when the name is already non-empty,
		// so the first fragment is copied without one.
		if (buffer.length() > 0) {
			if (spaced) {
				buffer.append(StringDecryptor.decrypt(""));
			}
			else {
				buffer.append(StringDecryptor.decrypt(""));
			}
		}
		buffer.append(queryExpression.getName());
		name = buffer.toString();
		tokens.addAll(queryExpression.getTokens());
		mustClause = null;
		shouldClause = null;
		mustNotClause = null;
		filterClause = null;
	}

}
