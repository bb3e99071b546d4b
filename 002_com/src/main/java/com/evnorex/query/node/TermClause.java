/*
 * Clause for a single term paired with a field, turned into a Lucene TermQuery. Occur defaults to
 * MUST unless a value is given.
 */
package com.evnorex.query.node;

import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.index.Term;

public class TermClause extends Clause
{
	private String term;
	private String field;
	
	public void setField(String field)
	{
		this.field = field;
	}
	
	public TermClause(String term, String field)
	{
		this.term = term;
		this.field = field;
	}
	
	public void setTerm(String term)
	{
		this.term = term;
	}
	
	public String getTerm()
	{
		return term;
	}
	
	public TermClause(String term, String field, int occur)
	{
		super(occur);
		this.term = term;
		this.field = field;
	}
	
	@Override
	public Query toQuery()
	{
		Term term = new Term(this.term, this.field);
		return new TermQuery(term);
	}
	
	/**
	 * Valid only when both strings are non-null, so empty strings still count as valid.
	 * BooleanGroupClause drops clauses that are not valid.
	 */
	@Override
	public boolean isValid()
	{
		boolean valid = false;
		if(term != null && field != null)
		{
			valid = true;
		}
		return valid;
	}
	
	public String getField()
	{
		return field;
	}
}
