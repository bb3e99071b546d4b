package com.evnorex.core.autolink;

import com.evnorex.cache.PageEntry;
import com.evnorex.loader.ApplicationLoader;
import com.evnorex.pages.Candidate;

/**
* Encapsulates the logic used in determining whether a resource is
* a match to a candidate (i.e., whether text contains a keyword).
* @see Crawler
*/

public abstract class MatchRule
{
    protected String[]  keywords;
	protected String    name;
	protected ApplicationLoader context;

    public abstract boolean matchesResource(PageEntry item);
	public abstract boolean matchesCandidate(Candidate item);

	public ApplicationLoader getContext()
	{
	   return this.context;
	}

	public String getName()
	{
	   return this.name;
	}

	public String[] getKeywords()
	{
	   return this.keywords;
	}

    public MatchRule(ApplicationLoader context, String[] keywords, String name)
	{
       this.context  = context;
       this.keywords = keywords;
	   this.name     = name;
	}
}
