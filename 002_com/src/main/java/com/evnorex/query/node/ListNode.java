/*
 * Query node that applies one list term to each of its terms. evaluate builds one string in which
 * every term is followed by the escaped list term in fixed text, joined by an ordered or unordered
 * separator. It returns that string with an empty TokenSet, and render yields the list term alone.
 */
package com.evnorex.query.node;

import com.evnorex.a.errors.FormatError;
import com.evnorex.cache.SearchIndex;
import com.evnorex.config.Store;
import com.evnorex.highlight.Highlighter;
import com.evnorex.highlight.QueryExpression;
import com.evnorex.highlight.TokenSet;
import unnamed.StringDecryptor;

final class ListNode extends QueryNode
{
	private String term;
	
	public String getTerm()
	{
		return term;
	}
	
	/**
	 * Rejects a null or empty list term with FormatError, after the superclass has checked the
	 * terms.
	 */
	public ListNode(String singleTerm, String term) throws Exception
	{
		super(singleTerm);
		if(term == null || term.length() == 0)
		{
			throw new FormatError(StringDecryptor.decrypt(""));
		}
		this.term = term;
	}
	
	public ListNode(String[] terms, String term, boolean ordered) throws Exception
	{
		super(terms, ordered);
		if(term == null || term.length() == 0)
		{
			throw new FormatError(StringDecryptor.decrypt(""));
		}
		this.term = term;
	}

	@Override
	public QueryExpression evaluate(Store store, SearchIndex index) throws Exception
	{
		TokenSet expressions = new TokenSet();
		String expr = StringDecryptor.decrypt("");
		for(int i = 0; i < termCount(); ++i)
		{
			String term = termAt(i);
			if(expr.length() > 0)
			{
				if(isOrdered())
				{
					expr += StringDecryptor.decrypt("");
				}
				else
				{
					expr += StringDecryptor.decrypt("");
				}
			}
			// this.term is needed here because the loop variable term shadows the field.
			expr += term + StringDecryptor.decrypt("") + Highlighter.escapeQuery(this.term) + StringDecryptor.decrypt("");
		}
		return new QueryExpression(expr, expressions);
	}

	@Override
	public String render()
	{
		return term;
	}
}
