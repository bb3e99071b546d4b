/*
 * Collects child Clause objects into one Lucene BooleanQuery, turning each child's occur code into
 * the matching BooleanClause.Occur. The query is created only when the first valid child arrives,
 * so until then toQuery returns null and isValid reports false.
 */
package com.evnorex.query.node;

import org.apache.lucene.search.Query;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;

public final class BooleanGroupClause extends Clause
{
	private BooleanQuery booleanQuery = null;
	
	public BooleanGroupClause()
	{
		super();
	}
	
	public BooleanGroupClause(int occur)
	{
		super(occur);
	}
	
	/**
	 * Children whose isValid is false are dropped without notice. Because setOccur accepts only 0,
	 * 1 or 2, the final else branch receives only MUST_NOT.
	 */
	public void addClause(Clause clause)
	{
		if(clause.isValid())
		{
			if(booleanQuery == null)
			{
				booleanQuery = new BooleanQuery();
			}
			Query query = clause.toQuery();
			int occur = clause.getOccur();
			if(occur == MUST)
			{
				booleanQuery.add(new BooleanClause(query, BooleanClause.Occur.MUST));
			}
			else if(occur == SHOULD)
			{
				booleanQuery.add(new BooleanClause(query, BooleanClause.Occur.SHOULD));
			}
			else
			{
				booleanQuery.add(new BooleanClause(query, BooleanClause.Occur.MUST_NOT));
			}
		}
	}
	
	@Override
	public Query toQuery() { return booleanQuery; }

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
