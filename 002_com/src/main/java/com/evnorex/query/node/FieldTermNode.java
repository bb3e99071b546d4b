/*
 * Query node that pairs one or more terms with a field and a value, both checked at construction.
 * evaluate builds one string: for each term it appends the term followed by the escaped field and
 * value inside fixed text pieces, with a separator between terms that depends on the ordered flag.
 * render produces the field and value alone inside fixed pieces. In both methods the quoted flag
 * picks which pair of fixed pieces surrounds field and value.
 */
package com.evnorex.query.node;

import com.evnorex.a.errors.FormatError;
import com.evnorex.cache.SearchIndex;
import com.evnorex.config.Store;
import com.evnorex.highlight.Highlighter;
import com.evnorex.highlight.QueryExpression;
import com.evnorex.highlight.TokenSet;
import unnamed.StringDecryptor;

final class FieldTermNode extends QueryNode
{
	private String field;
	private String value;
	private boolean quoted;
	
	public boolean isQuoted()
	{
		return quoted;
	}
	
	public String getValue()
	{
		return value;
	}
	
	public String getField()
	{
		return field;
	}

	/**
	 * Throws FormatError for a null or empty field or value. The superclass has already rejected
	 * an empty term.
	 */
	public FieldTermNode(String singleTerm, String field, String value, boolean quoted) throws Exception
	{
		super(singleTerm);
		if(field == null || field.length() == 0)
		{
			throw new FormatError(StringDecryptor.decrypt(""));
		}
		if(value == null || value.length() == 0)
		{
			throw new FormatError(StringDecryptor.decrypt(""));
		}
		this.field = field;
		this.value = value;
		this.quoted = quoted;
	}
	
	public FieldTermNode(String[] terms, String field, String value, boolean quoted, boolean ordered) throws Exception
	{
		super(terms, ordered);
		if(field == null || field.length() == 0)
		{
			throw new FormatError(StringDecryptor.decrypt(""));
		}
		if(value == null || value.length() == 0)
		{
			throw new FormatError(StringDecryptor.decrypt(""));
		}
		this.field = field;
		this.value = value;
		this.quoted = quoted;
	}
	
	@Override
	public QueryExpression evaluate(Store store, SearchIndex index) throws Exception
	{
		TokenSet expressions = new TokenSet();
		String expr = StringDecryptor.decrypt("");
		// A separator, picked by isOrdered(), is inserted whenever expr already holds text. Field
		// and value go through Highlighter.escapeQuery, but each term is appended unchanged, and
		// the TokenSet handed to QueryExpression stays empty.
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
			if(quoted)
			{
				expr += term + StringDecryptor.decrypt("") + Highlighter.escapeQuery(field) + StringDecryptor.decrypt("") + Highlighter.escapeQuery(value) + StringDecryptor.decrypt("");
			}
			else
			{
				expr += term + StringDecryptor.decrypt("") + Highlighter.escapeQuery(field) + StringDecryptor.decrypt("") + Highlighter.escapeQuery(value) + StringDecryptor.decrypt("");
			}
		}
		return new QueryExpression(expr, expressions);
	}

	@Override
	public String render()
	{
		String rendered = StringDecryptor.decrypt("");
		if(quoted)
		{
			rendered = StringDecryptor.decrypt("") + field + StringDecryptor.decrypt("") + value + StringDecryptor.decrypt("");
		}
		else
		{
			rendered = StringDecryptor.decrypt("") + field + StringDecryptor.decrypt("") + value + StringDecryptor.decrypt("");
		}
		return rendered;
	}
}
