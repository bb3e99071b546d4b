package com.evnorex.a.filter;

import org.apache.b.a.b.x;
import org.apache.b.a.b.z;

final class AffixWrapper implements z 
{
	private String prefix;
	private String suffix;
	
	public void setAffixes (String pre, String post)
	{
		prefix = pre;
		suffix = post;
	}
	
	public AffixWrapper (String pre, String post) 
	{
		this();
		setAffixes(pre, post);
	}

	public AffixWrapper ()
	{
		prefix = null;
		suffix = null;
	}

	@Override
	public String l(String word, x context) {
		if (context.c() > 0.f)
		{
			StringBuffer buffer = new StringBuffer();
			if (prefix != null) buffer.append(prefix);
			buffer.append(word);
			if (suffix != null) buffer.append(suffix);
			return buffer.toString();
		} else {
			return word;
		}
	}
}
