/*
 * Query node that ties its terms to a field, with a slop distance that starts at 0. evaluate
 * appends, for each term, the term plus the escaped field in fixed text, adding the slop number
 * only when it is positive, and puts separators chosen by the ordered flag between terms. render
 * emits the field and, when positive, the slop.
 */
package com.evnorex.query.node;

import com.evnorex.a.errors.FormatError;
import com.evnorex.cache.SearchIndex;
import com.evnorex.config.Store;
import com.evnorex.highlight.Highlighter;
import com.evnorex.highlight.QueryExpression;
import com.evnorex.highlight.TokenSet;
import unnamed.StringDecryptor;

final class PhraseNode extends QueryNode
{
	private String field;
	private int slop;
	
	public int getSlop() { return slop; }
	
	public String getField() { return field; }
	
	public PhraseNode(String singleTerm, String field) throws Exception
	{
		super(singleTerm);
		if(field == null || field.length() == 0)
		{
			throw new FormatError(StringDecryptor.decrypt(""));
		}
		this.field = field;
		this.slop = 0;
	}

	public PhraseNode(String[] terms, String field, boolean ordered) throws Exception
	{
		super(terms, ordered);
		if(field == null || field.length() == 0)
		{
			throw new FormatError(StringDecryptor.decrypt(""));
		}
		this.field = field;
		this.slop = 0;
	}
	
	/**
	 * Negative values are ignored and the previous slop is kept. For example, setSlop(3) then
	 * setSlop(-1) leaves 3, while setSlop(0) turns the slop part off.
	 */
	public void setSlop(int slop)
	{
		if(slop >= 0)
		{
			this.slop = slop;
		}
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
			// With slop 2, the number 2 is concatenated between the escaped field and the closing
			// text; with slop 0 that segment is left out.
			if(slop > 0)
			{
				expr += term + StringDecryptor.decrypt("") + Highlighter.escapeQuery(field) + StringDecryptor.decrypt("") + slop + StringDecryptor.decrypt("");
			}
			else
			{
				expr += term + StringDecryptor.decrypt("") + Highlighter.escapeQuery(field) + StringDecryptor.decrypt("");
			}
		}
		return new QueryExpression(expr, expressions);
	}

	@Override
	public String render()
	{
		String rendered = StringDecryptor.decrypt("");
		if(slop > 0)
		{
			rendered = StringDecryptor.decrypt("") + field + StringDecryptor.decrypt("") + slop;
		}
		else
		{
			rendered = StringDecryptor.decrypt("") + field + StringDecryptor.decrypt("");
		}
		return rendered;
	}
}
