package com.evnorex.config.serial;

import com.evnorex.config.analysis.ConfigurableAnalyzer;
import com.evnorex.config.document.ConfigFile;
import com.evnorex.config.format.SearchIndex;

import org.apache.lucene.queryParser.QueryParser;

/**
 * Builds the QueryResult of a single term in a field, in the query parser's syntax, and escapes text for it.
 * 
 * @see com.evnorex.config.serial.QueryWriter
 */
public final class Escaper {

	private final ConfigFile config;
	private final SearchIndex index;
	private final boolean exact;

	public Escaper(final ConfigFile in_config, final SearchIndex in_index, final boolean in_exact) {
		this.config = in_config;
		this.index = in_index;
		this.exact = in_exact;
	}

	/**
	 * Builds the query for a term in a field. An exact term is searched as it stands; any other term is analysed
	 * like the field's text and searched as a phrase of its words.
	 */
	public QueryResult buildQuery(final String in_term, final String in_field) throws Exception {
		TokenSet tokens = new TokenSet();
		ConfigurableAnalyzer analyzer;
		if (this.index != null) {
			analyzer = this.index.getLockFactory();
		} else {
			analyzer = new ConfigurableAnalyzer(this.config != null ? this.config.getStore() : null, in_field);
		}
		QueryWriter writer = new QueryWriter(tokens, analyzer);
		String part = writer.processTerm(in_field, in_term, 0, in_term.length(), !this.exact);
		return new QueryResult(escape(in_field) + ':' + part, tokens);
	}

	/** Escapes the characters of the query syntax in the text; null stays null */
	public static String escape(final String in_text) {
		if (in_text == null) {
			return null;
		}
		return QueryParser.escape(in_text);
	}
}
