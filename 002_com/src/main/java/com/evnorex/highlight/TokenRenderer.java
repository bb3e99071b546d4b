/*
 * Renders single tokens and quoted phrases into query fragments and records each word in the
 * shared TokenSet as a Term with a kind code: 0 for a kept word, 1 for a stop word, 2 for an entry
 * from the thesaurus source and 3 for one from the phrase source. Setters turn numeric options
 * into ready-made string pieces once, so rendering only concatenates them; a negative or
 * out-of-range option leaves the constructor default in place. Options are set before any render
 * call.
 */
package com.evnorex.highlight;

import com.evnorex.analysis.ConfiguredAnalyzer;
import com.evnorex.analysis.Parser;
import com.evnorex.analysis.StopWords;
import com.evnorex.cache2.SynonymSource;

import java.util.Iterator;
import java.util.Set;

import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;

import unnamed.StringDecryptor;

final class TokenRenderer {

	/**
	 * Shared with the caller, which returns it inside the final QueryExpression; render and both
	 * synonym methods add to it.
	 */
	protected TokenSet hits;
	protected String score;
	protected String prefix;
	protected String separator;
	protected StopWords stopWords;
	protected SynonymSource thesaurus;
	protected String suffix;
	protected SynonymSource phraseThesaurus;
	protected String phraseScore;
	protected ConfiguredAnalyzer fieldFormatter;
	
	public TokenRenderer(TokenSet hits, ConfiguredAnalyzer fieldFormatter) {
		this.hits = hits;
		this.fieldFormatter = fieldFormatter;
		this.score = StringDecryptor.decrypt("");
		this.prefix = StringDecryptor.decrypt("");
		this.separator = StringDecryptor.decrypt("");
		this.stopWords = null;
		this.thesaurus = null;
		this.suffix = StringDecryptor.decrypt("");
		this.phraseThesaurus = null;
		this.phraseScore = StringDecryptor.decrypt("");
	}
	
	/**
	 * A negative score is ignored; exactly 1.0 selects the form without a number, and any other
	 * value is appended as text, e.g. 0.5 adds 0.5.
	 */
	public void setScore(float score) {
		if (score >= 0) {
			if (score != 1.0f) {
				this.score = StringDecryptor.decrypt("") + String.valueOf(score);
			}
			else {
				this.score = StringDecryptor.decrypt("");
			}
		}
	}

	/**
	 * Only values from 0 to 1 are accepted; below 1 the number is attached to prefix, and a
	 * non-empty prefix later makes render add the analyzed form of the token.
	 */
	public void setRatio(float ratio) {
		if (ratio >= 0 && ratio <= 1) {
			if (ratio < 1) {
				this.prefix = StringDecryptor.decrypt("") + String.valueOf(ratio);
			}
			else {
				this.prefix = StringDecryptor.decrypt("");
			}
		}
	}

	/**
	 * Negative counts are ignored, and zero selects the form without a number.
	 */
	public void setSeparatorCount(int separatorCount) {
		if (separatorCount >= 0) {
			if (separatorCount > 0) {
				this.separator = StringDecryptor.decrypt("") + String.valueOf(separatorCount);
			}
			else {
				this.separator = StringDecryptor.decrypt("");
			}
		}
	}
	
	public void setStopWords(StopWords stopWords) {
		this.stopWords = stopWords;
	}
	
	/**
	 * The source is stored even when score is negative; only the suffix update is skipped then.
	 */
	public void setThesaurus(SynonymSource synonymSource, float score) {
		thesaurus = synonymSource;
		if (score >= 0) {
			if (score != 1.0f) {
				suffix = StringDecryptor.decrypt("") + String.valueOf(score);
			}
			else {
				suffix = StringDecryptor.decrypt("");
			}
		}
	}
	
	public void setPhraseThesaurus(SynonymSource phraseSynonymSource, float score) {
		phraseThesaurus = phraseSynonymSource;
		if (score >= 0) {
			if (score != 1.0f) {
				phraseScore = StringDecryptor.decrypt("") + String.valueOf(score);
			}
			else {
				phraseScore = StringDecryptor.decrypt("");
			}
		}
	}

	/**
	 * For each synonym of text that is not a stop word, records a kind 2 Term spanning start to
	 * end and appends its escaped form followed by suffix; with no thesaurus or no match nothing
	 * is added.
	 */
	public String renderSynonyms(String text, int start, int end) {
		if (thesaurus != null) {
			Set synonyms = thesaurus.getSynonyms(text);
			String result = StringDecryptor.decrypt("");
			if (synonyms != null && synonyms.size() > 0) {
				for(Iterator iterator = synonyms.iterator(); iterator.hasNext();) {
					String synonym = (String)iterator.next();
					if (stopWords == null || stopWords.isStopWord(synonym) == false) {
						Term filterObject = new Term(synonym, 2, start, end);
						hits.addFilter(filterObject);
						result += StringDecryptor.decrypt("") + Highlighter.escapeQuery(synonym) + StringDecryptor.decrypt("") + suffix;
					}
				}
			}
			return result;
		}
		return StringDecryptor.decrypt("");
	}

	/**
	 * Works like renderSynonyms but uses the phrase source, kind 3 and phraseScore.
	 */
	public String renderPhrases(String text, int start, int end) {
		if (phraseThesaurus != null) {
			Set synonyms = phraseThesaurus.getSynonyms(text);
			String result = StringDecryptor.decrypt("");
			if (synonyms != null && synonyms.size() > 0) {
				for(Iterator iterator = synonyms.iterator(); iterator.hasNext();) {
					String synonym = (String)iterator.next();
					if (stopWords == null || stopWords.isStopWord(synonym) == false) {
						Term filterObject = new Term(synonym, 3, start, end);
						hits.addFilter(filterObject);
						result += StringDecryptor.decrypt("") + Highlighter.escapeQuery(synonym) + StringDecryptor.decrypt("") + phraseScore;
					}
				}
			}
			return result;
		}
		return StringDecryptor.decrypt("");
	}

	public String render(String field, String token, int start, int end, boolean isPhrase) throws Exception {
		if (isPhrase) {
			String result;
			Parser simpleTokenizer = new Parser();
			// Phrase words are re-tokenized with a fresh Parser, and each word's offsets are
			// shifted by start, the opening quote's position.
			TokenStream phraseTokenizer = simpleTokenizer.parse(token);
			Token terminator = null;
			for(;;) {
				terminator = phraseTokenizer.next();
				if (terminator == null) {
					break;
				}
				// Stop words inside a phrase are recorded as kind 1 but stay in the phrase text.
				if (stopWords == null || stopWords.isStopWord(terminator.termText()) == false) {
					Term filterObject = new Term(terminator.termText(), 0, start + terminator.startOffset(), start + terminator.endOffset());
					hits.addFilter(filterObject);
				}
				else {
					Term filterObject = new Term(terminator.termText(), 1, start + terminator.startOffset(), start + terminator.endOffset());
					hits.addFilter(filterObject);
				}
			}
			String synonyms = renderSynonyms(token, start, end);
			synonyms += renderPhrases(token, start, end);
			// The whole phrase is escaped once and followed by separator, score and any synonyms
			// found for the full phrase.
			result = StringDecryptor.decrypt("") + Highlighter.escapeQuery(token) + StringDecryptor.decrypt("") + separator + score + synonyms + StringDecryptor.decrypt("");
			return result;
		}
		// Three particular token values are returned unchanged and no Term is recorded for them.
		if (token.equals(StringDecryptor.decrypt("")) || token.equals(StringDecryptor.decrypt("")) || token.equals(StringDecryptor.decrypt(""))) {
			return token;
		}

		Term filterObject = null;
		
		// A stop word is recorded as kind 1 and returned raw, with no synonyms, escaping or
		// boosts.
		if (stopWords != null && stopWords.isStopWord(token) == true) {
			filterObject = new Term(token, 1, start, end);
			hits.addFilter(filterObject);
			return token;
		}
		else {
			filterObject = new Term(token, 0, start, end);
			hits.addFilter(filterObject);
		}

		String temp = renderSynonyms(token, start, end);
		temp += renderPhrases(token, start, end);
		String entity = Highlighter.escapeQuery(token);
		token = entity;
		// A non-empty prefix, set only by a ratio below 1, adds the field analyzer's output for
		// the escaped token plus the ratio text.
		if (prefix.length() > 0) {
			token = entity + StringDecryptor.decrypt("")+ fieldFormatter.analyze(field, entity) + prefix;
		}
		token += score + temp;
		// The result is wrapped only when something was added to the bare escaped token.
		if (prefix.length() > 0 || score.length() > 0 || temp.length() > 0) {
			token = StringDecryptor.decrypt("") + token + StringDecryptor.decrypt("");
		}
		return token;
	}
	
}
