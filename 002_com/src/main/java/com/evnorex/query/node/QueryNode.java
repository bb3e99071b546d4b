/*
 * Base for query tree nodes. It holds the terms a node applies to, whether their order matters, a
 * ParseOptions instance, an optional Clause and a relaxed flag. Subclasses check their own
 * arguments, implement evaluate and render, and read terms through termCount, termAt and
 * getSingleTerm.
 */
package com.evnorex.query.node;

import com.evnorex.a.errors.FormatError;
import com.evnorex.cache.SearchIndex;
import com.evnorex.config.Store;
import com.evnorex.highlight.QueryExpression;
import unnamed.StringDecryptor;

public abstract class QueryNode
{
	protected String[] terms;
	protected boolean ordered;
	protected ParseOptions options;
	protected Clause clause;
	protected boolean relaxed;
	
	public void setRelaxed(boolean relaxed)
	{
		this.relaxed = relaxed;
	}
	
	public abstract QueryExpression evaluate(Store store, SearchIndex index) throws Exception;
	
	public abstract String render();
	
	public boolean isOrdered() { return ordered; }
	
	public ParseOptions getOptions() { return options; }

	public boolean isRelaxed()
	{
		return relaxed;
	}

	public void setClause(Clause clause)
	{
		this.clause = clause;
	}
	
	public Clause getClause()
	{
		return clause;
	}
	
	/**
	 * Wraps one term in a one-element array. A null or empty term raises FormatError.
	 */
	protected QueryNode(String singleTerm) throws Exception
	{
		if(singleTerm == null || singleTerm.length() == 0)
		{
			throw new FormatError(StringDecryptor.decrypt(""));
		}
		terms = new String[1];
		terms[0] = singleTerm;
		ordered = false;
		options = new ParseOptions();
		clause = null;
		relaxed = false;
	}
	
	/**
	 * Leaves terms null, so termCount gives 0 and termAt and getSingleTerm give null.
	 */
	protected QueryNode() { terms = null; ordered = false; options = new ParseOptions(); clause = null; relaxed = false;}

	/**
	 * Copies the array into a new one. It raises FormatError if the array is null or empty or if
	 * any element is null or empty; for example {"a", ""} fails at index 1.
	 */
	protected QueryNode(String[] terms, boolean ordered) throws Exception
	{
		if(terms == null || terms.length == 0)
		{
			throw new FormatError(StringDecryptor.decrypt(""));
		}
		this.terms = new String[terms.length];
		String term;
		for(int i = 0; i < terms.length; ++i)
		{
			term = terms[i];
			if(term == null || term.length() == 0)
			{
				throw new FormatError(StringDecryptor.decrypt(""));
			}
			this.terms[i] = term;
		}
		this.ordered = ordered;
		options = new ParseOptions();
		clause = null;
		relaxed = false;
	}

	public int termCount()
	{
		int len = 0;
		if(terms != null)
		{
			len = terms.length;
		}
		return len;
	}

	/**
	 * An out-of-range index returns null instead of throwing.
	 */
	public String termAt(int idx)
	{
		String term = null;
		if(terms != null && (idx >= 0) && (idx < terms.length))
		{
			term = terms[idx];
		}
		return term;
	}
	
	/**
	 * Returns null unless exactly one term is held, so a two-term node yields null.
	 */
	public String getSingleTerm()
	{
		String term = null;
		if(terms != null && terms.length == 1)
		{
			term = terms[0];
		}
		return term;
	}
}
