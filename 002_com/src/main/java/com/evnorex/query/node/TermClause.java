package com.evnorex.query.node;

import org.apache.b.a.n;
import org.apache.b.a.p;
import org.apache.b.b.m;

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
	public p toQuery()
	{
		m term = new m(this.term, this.field);
		return new n(term);
	}
	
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
