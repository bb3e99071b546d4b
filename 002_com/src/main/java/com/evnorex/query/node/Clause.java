/*
 * Base for query clauses, holding an occur code that maps to MUST, SHOULD or MUST_NOT, while
 * subclasses supply toQuery and isValid.
 */
package com.evnorex.query.node;

import org.apache.lucene.search.Query;

public abstract class Clause
{
	private int occur;
	public static final int MUST = 0;
	public static final int SHOULD = 1;
	public static final int MUST_NOT = 2;
	private static final int DEFAULT_OCCUR = MUST;
	
	public abstract Query toQuery();
	
	public abstract boolean isValid();
	
	public int getOccur() { return occur; }
	
	/**
	 * Out-of-range codes are ignored, so a subclass built with occur 7 keeps the default MUST.
	 */
	public void setOccur(int occur)
	{
		if(occur == MUST || occur == SHOULD || occur == MUST_NOT)
		{
			this.occur = occur;
		}
	}
	
	public Clause()
	{
		this.occur = DEFAULT_OCCUR;
	}
	
	public Clause(int occur)
	{
		this();
		setOccur(occur);
	}
}
