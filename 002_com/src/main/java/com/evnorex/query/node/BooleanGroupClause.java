package com.evnorex.query.node;

import org.apache.b.a.p;
import org.apache.b.a.ql;
import org.apache.b.a.zl;

public final class BooleanGroupClause extends Clause
{
	private zl booleanQuery = null;
	
	public BooleanGroupClause()
	{
		super();
	}
	
	public BooleanGroupClause(int occur)
	{
		super(occur);
	}
	
	public void addClause(Clause clause)
	{
		if(clause.isValid())
		{
			if(booleanQuery == null)
			{
				booleanQuery = new zl();
			}
			p query = clause.toQuery();
			int occur = clause.getOccur();
			if(occur == MUST)
			{
				booleanQuery.l(new ql(query, ql.Occur.B));
			}
			else if(occur == SHOULD)
			{
				booleanQuery.l(new ql(query, ql.Occur.I));
			}
			else
			{
				booleanQuery.l(new ql(query, ql.Occur.M));
			}
		}
	}
	
	@Override
	public p toQuery() { return booleanQuery; }

	@Override
	public boolean isValid()
	{
		boolean valid = false;
		if(booleanQuery != null)
		{
			valid = true;
		}
		return valid;
	}
}
