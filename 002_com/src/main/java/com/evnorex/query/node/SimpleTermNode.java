/*
 * Query node that highlights its text against its terms. evaluate builds a Highlighter from the
 * store, the index and the relaxed flag. A single term returns that highlight directly. With
 * several terms, each one is highlighted in index order and appended to a FragmentJoiner built
 * with the ordered flag, and that joiner is returned.
 */
package com.evnorex.query.node;

import com.evnorex.a.errors.FormatError;
import com.evnorex.cache.SearchIndex;
import com.evnorex.config.Store;
import com.evnorex.highlight.FragmentJoiner;
import com.evnorex.highlight.Highlighter;
import com.evnorex.highlight.QueryExpression;
import unnamed.StringDecryptor;

public final class SimpleTermNode extends QueryNode
{
	protected String text;
	
	public SimpleTermNode(String singleTerm, String text) throws Exception
	{
		super(singleTerm);
		if(text == null || text.length() == 0)
		{
			throw new FormatError(StringDecryptor.decrypt(""));
		}
		this.text = text;
	}
	
	public SimpleTermNode(String[] terms, String text, boolean ordered) throws Exception
	{
		super(terms, ordered);
		if(text == null || text.length() == 0)
		{
			throw new FormatError(StringDecryptor.decrypt(""));
		}
		this.text = text;
	}
	
	public String getText()
	{
		return text;
	}

	@Override
	public QueryExpression evaluate(Store store, SearchIndex index) throws Exception
	{
		Highlighter hl = new Highlighter(store, index, relaxed);
		// The one-term path skips the FragmentJoiner. With two terms, highlight runs twice and
		// both fragments are appended.
		if(termCount() == 1)
		{
			return hl.highlight(getSingleTerm(), text);
		}
		FragmentJoiner qe = new FragmentJoiner(ordered);
		for(int i = 0; i < termCount(); ++i)
		{
			QueryExpression expression = hl.highlight(termAt(i), text);
			qe.appendFragment(expression);
		}
		return qe;
	}
	
	@Override
	public String render()
	{
		return text;
	}
}
