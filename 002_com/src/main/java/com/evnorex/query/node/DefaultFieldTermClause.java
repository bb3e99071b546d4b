/*
 * Passes a fixed string and the given term to TermClause's two-string constructor, leaving occur
 * at MUST.
 */
package com.evnorex.query.node;

import unnamed.StringDecryptor;

public final class DefaultFieldTermClause extends TermClause
{
	public DefaultFieldTermClause(String term)
	{
		super(StringDecryptor.decrypt(""), term);
	}
}
