/*
 * Lucene highlighter formatter that surrounds scored terms with a configurable prefix and suffix.
 * Its owner replaces the affixes through setAffixes before each highlighting run.
 */
package com.evnorex.a.filter;

import org.apache.lucene.search.highlight.TokenGroup;
import org.apache.lucene.search.highlight.Formatter;

final class AffixWrapper implements Formatter 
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
	public String highlightTerm(String word, TokenGroup context) {
		// Only tokens whose group scored above zero are wrapped, and null affixes are skipped. For
		// example, prefix "[" and suffix "]" turn a scored "cat" into "[cat]".
		if (context.getTotalScore() > 0.f)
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
