/*
 * Turns free text for one field into a query string plus the set of terms seen. highlight reads
 * settings keyed by index name and field from the store's config reader, optionally loads stop
 * words and synonym sources, and configures a TokenRenderer. It then walks the parsed tokens,
 * renders each bare token or each double-quoted span once, and copies the text between them
 * through escapeQuery. Synonyms and phrases for the whole text are appended when found, and the
 * field name wraps the result. Load and tokenizer failures are logged and highlighting carries on.
 */
package com.evnorex.highlight;

import com.evnorex.analysis.DelimitedTokenizer;
import com.evnorex.analysis.Parser;
import com.evnorex.analysis.StopWords;
import com.evnorex.cache.SearchIndex;
import com.evnorex.cache2.DatabaseSynonymSource;
import com.evnorex.cache2.FileSynonymSource;
import com.evnorex.config.ConfigReader;
import com.evnorex.config.Store;
import com.evnorex.loader.index.AnalyzerTokens;
import com.evnorex.loader.index.IndexTokenizer;

import java.util.Vector;

import org.apache.lucene.index.IndexReader;
import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;
import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

public final class Highlighter {

	protected Store helper;
	protected SearchIndex source;
	/**
	 * When true, synonym sources are not loaded and the score, ratio and separator settings are
	 * left at the renderer's defaults; stop words still apply.
	 */
	protected boolean plainText;
	protected static Logger log = Logger.getLogger(Highlighter.class);
	
	public Highlighter(Store helper, SearchIndex source, boolean plainText) {
		this.helper = helper;
		this.source = source;
		this.plainText = plainText;
	}
	
	/**
	 * Returns a QueryExpression whose name is the built query string and whose tokens are the
	 * TokenSet the renderer fills during the scan.
	 */
	public QueryExpression highlight(String field, String text) {
		ConfigReader reader = helper.getResolver();
		String name = source.getIndexName();
		
		StopWords stopWords = null;
		Boolean isEnabled = reader.getBoolean(StringDecryptor.decrypt(""), name, field);
		// A null or false setting leaves stopWords null, which the renderer treats as no stop word
		// filtering.
		if (isEnabled != null && isEnabled.booleanValue() == true) {
			String wordsFile = reader.getString(StringDecryptor.decrypt(""), name, field);
			if (wordsFile != null) {
				try {
					stopWords = new StopWords(wordsFile);
				}
				catch(Exception alreadyCarried) {
					System.out.println(alreadyCarried.getMessage());
					alreadyCarried.printStackTrace();
				}
			}
		}

		FileSynonymSource fileSynonymSource = null;
		isEnabled = reader.getBoolean(StringDecryptor.decrypt(""), name, field);
		// Synonym sources are skipped in plain-text mode even when the setting enables them.
		if (isEnabled != null && isEnabled.booleanValue() == true && !plainText) {
			String thesaurusFile = reader.getString(StringDecryptor.decrypt(""), name, field);
			if (thesaurusFile != null) {
				try {
					fileSynonymSource = new FileSynonymSource(thesaurusFile);
				}
				catch(Exception alreadyCarried) {
					System.out.println(alreadyCarried.getMessage());
					alreadyCarried.printStackTrace();
				}
			}
		}

		DatabaseSynonymSource databaseSynonymSource = null;
		isEnabled = reader.getBoolean(StringDecryptor.decrypt(""), name, field);
		if (isEnabled != null && isEnabled.booleanValue() == true && !plainText) {
			try {
				databaseSynonymSource = new DatabaseSynonymSource();
			}
			catch(Exception alreadyCarried) {
				System.out.println(alreadyCarried.getMessage());
				alreadyCarried.printStackTrace();
			}
		}
		
		AnalyzerTokens indexSynonymSource = null;
		isEnabled = reader.getBoolean(StringDecryptor.decrypt(""), name, field);
		if (isEnabled != null && isEnabled.booleanValue() == true && !plainText) {
			IndexReader indexDirectory = null;
			try {
				indexDirectory = IndexReader.open(source.getDirectory());
				indexSynonymSource = new IndexTokenizer(indexDirectory, field);
			}
			catch(Exception alreadyCarried) {
				System.out.println(alreadyCarried.getMessage());
				alreadyCarried.printStackTrace();
			}
			finally {
				// The reader is closed whether or not the tokenizer was built, and a close failure
				// is only printed.
				if (indexDirectory != null) {
					try {
						indexDirectory.close();
					}
					catch(Exception alreadyCarried) {
						System.out.println(alreadyCarried.getMessage());
						alreadyCarried.printStackTrace();
					}
				}
			}
		}

		// These numbers are read on every call but are passed to the renderer only when plainText
		// is false.
		float score = reader.getFloat(StringDecryptor.decrypt(""), name, field);
		float ratio = reader.getFloat(StringDecryptor.decrypt(""), name, field);
		int separatorCount = reader.getInt(StringDecryptor.decrypt(""), name, field);
		float thesaurus = reader.getFloat(StringDecryptor.decrypt(""), name, field);
		float phraseThesaurus = reader.getFloat(StringDecryptor.decrypt(""), name, field);
		
		TokenSet terms = new TokenSet();
		TokenRenderer renderer = new TokenRenderer(terms, source.getAnalyzer());
		renderer.setStopWords(stopWords);
		if (!plainText) {
			renderer.setScore(score);
			renderer.setRatio(ratio);
			renderer.setSeparatorCount(separatorCount);
			renderer.setThesaurus(fileSynonymSource, thesaurus);
			renderer.setPhraseThesaurus(databaseSynonymSource, phraseThesaurus);
		}
		
		TokenStream tokenizer = new Parser().parse(text);		
		// Tokenizing and quote scanning are done separately; each token's offsets are later tested
		// against these positions to decide whether it lies inside a quoted phrase.
		Vector quotePositions = findQuotePositions(text);

		String delimiters = reader.getString(StringDecryptor.decrypt(""), name, field);
		if (delimiters != null) {
			delimiters = delimiters.trim();
			// Delimiters are applied only when the setting is non-blank after trimming.
			if (delimiters.length() > 0) {
				tokenizer = new DelimitedTokenizer(tokenizer, delimiters);
			}
		}
		
		// currentToken counts quoted ranges already emitted; currentIndex is the first character
		// of text not yet copied into value.
		int currentToken = 0;
		int currentIndex = 0;
		String value = StringDecryptor.decrypt("");
		Token next = null;
		String token = null;
		
		while(true) {
			try {
				next = tokenizer.next();	
				if (next == null) {
					break;
				}
				
				int rangeIndex = findRange(next, quotePositions);
				// A token outside any quoted range is rendered alone, and the escaped gap text
				// before it is copied first so the layout between tokens is kept.
				if (rangeIndex == -1) {
					token = next.termText();
					int startIndex = next.startOffset();
					int endIndex = next.endOffset();
					token = renderer.render(field, token, startIndex, endIndex, false);
					String pre = escapeQuery(text.substring(currentIndex, startIndex));
					value += pre;
					value += token;
					currentIndex = endIndex;
				}
				else if (rangeIndex == currentToken) {
					token = getSegment(text, quotePositions, currentToken);
					int startIndex = getStartIndex(quotePositions, currentToken);
					int endIndex = getEndIndex(quotePositions, currentToken);
					token = renderer.render(field, token, startIndex, endIndex, true);
					String pre = escapeQuery(text.substring(currentIndex, startIndex));
					value += pre;
					value += token;
					// endIndex is the closing quote's position, so adding one steps past the quote
					// and keeps it out of the next gap text.
					currentIndex = endIndex + 1;
					currentToken++;
				}
			}
			catch(Exception e) {
				log.error((Object) e.getMessage());
				e.printStackTrace();
			}
		}
		
		// Copies everything after the last rendered token or phrase, including an unpaired quote,
		// through escapeQuery.
		String post = escapeQuery(text.substring(currentIndex, text.length()));
		value += post;
		
		try {
			tokenizer.close();
		}
		catch(Exception e) {
			log.error((Object) e.getMessage());
			e.printStackTrace();
		}

		try {
			// Synonyms and phrases are looked up for the whole normalised text with offsets 0 and
			// 0, since they cover the full input rather than one token.
			String compressed = collapseSpaces(text);
			String synonym = renderer.renderSynonyms(compressed, 0, 0);
			synonym += renderer.renderPhrases(compressed, 0, 0);
			if (synonym.length() > 0) {
				// Drops the first four characters of the combined synonym text; a shorter string
				// throws here, is caught below and falls back to the plain form.
				synonym = synonym.substring(4);
				value = field + StringDecryptor.decrypt("") + value + StringDecryptor.decrypt("") + synonym + StringDecryptor.decrypt("");
				return new QueryExpression(value, terms);
			}
		}
		catch(Exception e) {
			log.error((Object) e.getMessage());
			e.printStackTrace();
		}
		// Reached when nothing was found or the lookup failed; terms still holds every Term
		// recorded while rendering.
		value = field + StringDecryptor.decrypt("") + value + StringDecryptor.decrypt("");
		return new QueryExpression(value, terms);
	}

	// Replaces whitespace and query syntax characters in the given text.
	public static String escapeQuery(String text) {
		// Null input is returned as null.
		if (text == null) {
			return null;
		}
		String suffix = StringDecryptor.decrypt("");
		for(int i=0; i<text.length(); i++) {
			char c = text.charAt(i);
			// Every control character and the space (code 32 or below) becomes a plain space, so
			// tabs and line breaks never reach the query.
			if (c <= 32) {
				suffix += ' ';
			}
			else if (c == '+') {
				suffix += StringDecryptor.decrypt("");
			}
			else if (c == '-') {
				suffix += StringDecryptor.decrypt("");
			}
			else if (c == '&') {
				suffix += StringDecryptor.decrypt("");
			}
			else if (c == '|') {
				suffix += StringDecryptor.decrypt("");
			}
			else if (c == '!') {
				suffix += StringDecryptor.decrypt("");
			}
			else if (c == '{') {
				suffix += StringDecryptor.decrypt("");
			}
			else if (c == '}') {
				suffix += StringDecryptor.decrypt("");
			}
			else if (c == '[') {
				suffix += StringDecryptor.decrypt("");
			}
			else if (c == ']') {
				suffix += StringDecryptor.decrypt("");
			}
			else if (c == '^') {
				suffix += StringDecryptor.decrypt("");
			}
			else if (c == '~') {
				suffix += StringDecryptor.decrypt("");
			}
			else if (c == ':') {
				suffix += StringDecryptor.decrypt("");
			}
			else if (c == '*') {
				suffix += StringDecryptor.decrypt("");
			}
			else if (c == '?') {
				suffix += StringDecryptor.decrypt("");
			}
			else if (c == '\"') {
				suffix += StringDecryptor.decrypt("");
			}
			else if (c == '(') {
				suffix += StringDecryptor.decrypt("");
			}
			else if (c == ')') {
				suffix += StringDecryptor.decrypt("");
			}
			else if (c == '\\') {
				// A backslash followed by *, ", (, ) or another backslash is kept as a pair and
				// both characters are consumed; any other backslash, including one at the end, is
				// replaced on its own.
				if (i + 1 < text.length()) {
					char next = text.charAt(i + 1);
					if (next == '*' || next == '\"' || next == '(' || next == ')' || next == '\\') {
						suffix += StringDecryptor.decrypt("") + next;
						i++;
					}
					else {
						suffix += StringDecryptor.decrypt("");
					}
				}
				else {
					suffix += StringDecryptor.decrypt("");
				}
			}
			else {
				// Characters not listed above are copied unchanged.
				suffix += c;
			}
		}
		return suffix;
	}
	
	// Collects the positions of paired double quotes; an unpaired last quote is dropped.
	private Vector findQuotePositions(String text) {
		int index = 0;
		int nextIndex = 0;
		
		Vector result = new Vector();
		while((nextIndex = text.indexOf('\"', index)) != -1) {
			result.add(new Integer(nextIndex));
			index = nextIndex + 1;
		}
		
		// Example: quotes at 1, 5 and 9 give [1, 5, 9]; the odd count drops 9, leaving one pair,
		// and elements 2k and 2k+1 bound range k.
		if (result.size() > 0 && result.size() % 2 != 0) {
			result.remove(result.size() - 1);
		}
		
		return result;
	}

	/**
	 * Trims, applies one replacement, then repeats a second replacement until the length stops
	 * changing, so patterns that one replaceAll pass leaves behind are reduced as well.
	 */
	private static String collapseSpaces(String text) {
		String result = text.trim();
		result = result.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		int count = -1;
		int newCount = -1;
		do {
			count = result.length();
			result = result.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			newCount = result.length();
		} while(count != newCount);
		return result;
	}
	
	/**
	 * Returns the text strictly between the two quotes of range index, read from elements 2·index
	 * and 2·index+1, without the quote characters.
	 */
	private String getSegment(String text, Vector vector, int index) {
		Integer start = (Integer)vector.get(index + index);
		Integer end = (Integer)vector.get(index + index + 1);
		return text.substring(start.intValue() + 1, end.intValue());
	}
	
	/**
	 * Position of the closing quote of range index.
	 */
	private int getEndIndex(Vector vector, int index) {
		return ((Integer)vector.get(index + index + 1)).intValue();
	}
	
	/**
	 * Position of the opening quote of range index.
	 */
	private int getStartIndex(Vector vector, int index) {
		return ((Integer)vector.get(index + index)).intValue();		
	}
	
	// Returns the index of the quoted range enclosing the token, or -1.
	private int findRange(Token token, Vector vector) {
		for(int i=0; i<vector.size(); i+=2) {
			// A token is inside a range only if it starts after the opening quote and ends at or
			// before the closing one; a token overlapping a quote gets -1 and is rendered as a
			// bare token.
			if (token.startOffset() > ((Integer)vector.get(i)).intValue()) {
				if (token.endOffset() <= ((Integer)vector.get(i + 1)).intValue()) {
					return i / 2;
				}
			}
		}
		return -1;
	}

}
