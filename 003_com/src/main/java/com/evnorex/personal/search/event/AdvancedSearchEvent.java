package com.evnorex.personal.search.event;

import com.evnorex.personal.search.advanced.AdvancedSearchValues;

/**
 * A search built in the advanced search dialog: the words to match and the
 * parts of the brain to search in. The thought type and date limits are the
 * ones kept in AdvancedSearchValues.
 */
public class AdvancedSearchEvent extends SearchEvent
{
	private final String allWords;
	private final String exactPhrase;
	private final String anyWords;
	private String excludedWords;
	private boolean thoughts = true;
	private boolean labels = true;
	private boolean keywords = true;
	private boolean events = true;
	private boolean notes = true;
	private boolean attachments = true;

	public AdvancedSearchEvent(Object source, String allWords, String exactPhrase, String anyWords)
	{
		this(source, allWords, exactPhrase, anyWords, null);
	}

	public AdvancedSearchEvent(Object source, String allWords, String exactPhrase, String anyWords,
		String excludedWords)
	{
		super(source, 0);
		this.allWords = allWords;
		this.exactPhrase = exactPhrase;
		this.anyWords = anyWords;
		this.excludedWords = excludedWords;
	}

	public void setExcludedWords(String words) { excludedWords = words; }
	public void setThoughtsOption(boolean on) { thoughts = on; }
	public void setLabelsOption(boolean on) { labels = on; }
	public void setKeywordsOption(boolean on) { keywords = on; }
	public void setEventsOption(boolean on) { events = on; }
	public void setNotesOption(boolean on) { notes = on; }
	public void setAttachmentsOption(boolean on) { attachments = on; }
	public void setSearchThoughts(boolean on) { thoughts = on; }
	public void setSearchLabels(boolean on) { labels = on; }
	public void setSearchKeywords(boolean on) { keywords = on; }
	public void setSearchNotes(boolean on) { notes = on; }
	public void setSearchAttachments(boolean on) { attachments = on; }

	public boolean isThoughtsOption() { return thoughts; }
	public boolean isLabelsOption() { return labels; }
	public boolean isKeywordsOption() { return keywords; }
	public boolean isEventsOption() { return events; }
	public boolean isNotesOption() { return notes; }
	public boolean isAttachmentsOption() { return attachments; }

	public Object getThoughtType()
	{
		return AdvancedSearchValues.getInstance().getThoughtType();
	}

	public Object getModifiedSince()
	{
		return AdvancedSearchValues.getInstance().getModifiedSince();
	}

	/** The query: every one of allWords, the exact phrase, one of anyWords, none of the excluded. */
	public String getSearchString()
	{
		StringBuffer query = new StringBuffer();
		appendWords(query, allWords, "+");
		if (exactPhrase != null && exactPhrase.trim().length() > 0)
			query.append(" +\"").append(exactPhrase.trim().replace('"', ' ')).append('"');
		if (anyWords != null && anyWords.trim().length() > 0)
		{
			query.append(" +(");
			appendWords(query, anyWords, "");
			query.append(')');
		}
		appendWords(query, excludedWords, "-");
		return query.toString().trim();
	}

	/** The words for the Mac file search, which knows no operators. */
	public String getMdfindString()
	{
		StringBuffer query = new StringBuffer();
		appendWords(query, allWords, "");
		appendWords(query, exactPhrase, "");
		appendWords(query, anyWords, "");
		return query.toString().trim();
	}

	private static void appendWords(StringBuffer query, String words, String prefix)
	{
		if (words == null)
			return;
		String[] parts = words.trim().split("\\s+");
		for (int i = 0; i < parts.length; i++)
		{
			if (parts[i].length() > 0)
				query.append(' ').append(prefix).append(parts[i]);
		}
	}
}
