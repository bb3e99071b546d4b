/*
 * Builds query-string fragments for single terms and records each term it emits in the TokenSet
 * given at construction, tagged exact, fuzzy, phrase or prefix with character offsets. The setters
 * turn numeric settings into suffix strings and store the stop words and the synonym and prefix
 * sources. processTerm reads those fields on every call, so the setters must run before it. It
 * also calls appendSynonyms and appendPrefixes to add expansions of the whole term.
 */
package com.evnorex.config.serial;

import com.evnorex.config.analysis.ConfigurableAnalyzer;
import com.evnorex.config.analysis.StopWordList;
import com.evnorex.config.analysis.TokenizerFactory;
import com.evnorex.thesaurus.SynonymSource;

import java.util.Iterator;
import java.util.Set;

import org.apache.lucene.analysis.Token;

import unnamed.StringDecryptor;

/**
 * An internal helper class that builds query strings for terms and records the resulting Terms in a TokenSet.
 */
final class QueryWriter {

	protected TokenSet tokens;
	protected ConfigurableAnalyzer fieldNamer;
	protected String boostSuffix;
	protected String fuzzySuffix;
	protected String slopSuffix;
	protected StopWordList stopWords;
	protected SynonymSource synonymDict;
	protected String synonymSuffix;
	protected SynonymSource prefixDict;
	protected String prefixSuffix;

	/**
	 * Each synonym that is not a stop word is recorded as TYPE_PHRASE with the original term's
	 * span. It is then appended escaped and followed by synonymSuffix. With no dictionary or no
	 * synonyms, only the starting string is returned.
	 */
	public String appendSynonyms(final String in_term, final int in_start, final int in_end) {
		Set synonymSet = null;
		if (this.synonymDict != null) {
			synonymSet = this.synonymDict.getSynonyms(in_term);
		}
		String returnValue = StringDecryptor.decryptXorString("");
		if (synonymSet != null && synonymSet.size() > 0) {
			Iterator synonyms = synonymSet.iterator();
			while (synonyms.hasNext()) {
				String synonym = (String) synonyms.next();
				if (this.stopWords == null || !this.stopWords.containsWord(synonym)) {
					Term term = new Term(synonym, Term.TYPE_PHRASE, in_start, in_end);
					tokens.addTerm(term);
					returnValue += StringDecryptor.decryptXorString("") + Escaper.escape(synonym) + StringDecryptor.decryptXorString("")
							+ synonymSuffix;
				}
			}
		}
		return returnValue;
	}

	public void setFuzzySuffix(final float in_value) {
		// The negated range test also rejects NaN, so values outside 0 to 1 keep the previous
		// suffix. For example, 0.5 gives a fixed string followed by "0.5", while exactly 1 gives a
		// fixed string with no number.
		if (!(in_value >= 0f && in_value <= 1f)) {
			return;
		}
		if (in_value < 1f) {
			this.fuzzySuffix = StringDecryptor.decryptXorString("") + String.valueOf(in_value);
		} else {
			this.fuzzySuffix = StringDecryptor.decryptXorString("");
		}
	}

	public void setSlopSuffix(final int in_value) {
		// Negative slop is ignored. For example, 3 gives a fixed string followed by "3", and 0
		// gives a fixed string with no number.
		if (in_value < 0) {
			return;
		}
		if (in_value > 0) {
			this.slopSuffix = StringDecryptor.decryptXorString("") + String.valueOf(in_value);
		} else {
			this.slopSuffix = StringDecryptor.decryptXorString("");
		}
	}

	public void setBoostSuffix(final float in_value) {
		// Negative values and NaN are ignored, but 0 is accepted. Any value other than 1, such as
		// 2.0, is written after a fixed string as "2.0".
		if (!(in_value >= 0f)) {
			return;
		}
		if (in_value != 1f) {
			this.boostSuffix = StringDecryptor.decryptXorString("") + String.valueOf(in_value);
		} else {
			this.boostSuffix = StringDecryptor.decryptXorString("");
		}
	}

	public QueryWriter(final TokenSet in_tokens, final ConfigurableAnalyzer in_fieldNamer) {
		this.tokens = in_tokens;
		this.fieldNamer = in_fieldNamer;
		this.boostSuffix = StringDecryptor.decryptXorString("");
		this.fuzzySuffix = StringDecryptor.decryptXorString("");
		this.slopSuffix = StringDecryptor.decryptXorString("");
		this.stopWords = null;
		this.synonymDict = null;
		this.synonymSuffix = StringDecryptor.decryptXorString("");
		this.prefixDict = null;
		this.prefixSuffix = StringDecryptor.decryptXorString("");
	}

	public String processTerm(final String in_field, final String in_term, final int in_start, final int in_end,
			final boolean in_tokenize) throws Exception {
		if (in_tokenize) {
			TokenizerFactory tfactory = new TokenizerFactory();
			org.apache.lucene.analysis.TokenStream ts = tfactory.createTokenStreamFromString(in_term);

			Token t = ts.next();
			while (t != null) {
				if (this.stopWords == null || !this.stopWords.containsWord(t.termText())) {
					// Token offsets are relative to in_term, so they are shifted by in_start; with
					// in_start 10 and a token at 0 to 4, the Term spans 10 to 14. Stop-word tokens
					// are still recorded, but as fuzzy.
					Term term = new Term(t.termText(), Term.TYPE_EXACT, in_start + t.startOffset(), in_start + t.endOffset());
					this.tokens.addTerm(term);
				} else {
					Term term = new Term(t.termText(), Term.TYPE_FUZZY, in_start + t.startOffset(), in_start + t.endOffset());
					this.tokens.addTerm(term);
				}
				t = ts.next();
			}
			// Expansions are looked up for the whole term, not for each token.
			String synonymExtension = this.appendSynonyms(in_term, in_start, in_end);
			synonymExtension += this.appendPrefixes(in_term, in_start, in_end);
			return StringDecryptor.decryptXorString("") + Escaper.escape(in_term) + StringDecryptor.decryptXorString("") + slopSuffix + this.boostSuffix + synonymExtension
					+ StringDecryptor.decryptXorString("");
		}
		// Three special literal values are returned unchanged, and no Term is recorded for them.
		if (in_term.equals(StringDecryptor.decryptXorString("")) || in_term.equals(StringDecryptor.decryptXorString("")) || in_term.equals(StringDecryptor.decryptXorString(""))) {
			return in_term;
		}
		// A stop word is recorded as fuzzy and returned raw, without escaping, suffixes or
		// expansions.
		if (this.stopWords != null && this.stopWords.containsWord(in_term)) {
			Term term = new Term(in_term, Term.TYPE_FUZZY, in_start, in_end);
			this.tokens.addTerm(term);
			return in_term;
		}
		Term term = new Term(in_term, Term.TYPE_EXACT, in_start, in_end);
		this.tokens.addTerm(term);
		String synonymExtension = this.appendSynonyms(in_term, in_start, in_end);
		synonymExtension += this.appendPrefixes(in_term, in_start, in_end);
		String returnValue;
		returnValue = Escaper.escape(in_term);
		if (this.fuzzySuffix.length() > 0) {
			// The field-specific tokenization runs on the term after it has been escaped.
			returnValue += StringDecryptor.decryptXorString("") + this.fieldNamer.tokenizeString(in_field, returnValue) + fuzzySuffix;
		}
		returnValue += this.boostSuffix + synonymExtension;
		// The result is wrapped only when the fuzzy suffix, the boost suffix or the expansions
		// have nonzero length.
		if (this.fuzzySuffix.length() > 0 || this.boostSuffix.length() > 0 || synonymExtension.length() > 0) {
			returnValue = StringDecryptor.decryptXorString("") + returnValue + StringDecryptor.decryptXorString("");
		}
		return returnValue;
	}

	public void setSynonymDict(SynonymSource in_dict, float in_weight) {
		this.synonymDict = in_dict;
		// The dictionary is stored even when the weight is negative or NaN; in that case the
		// previous suffix stays. A weight of 1 selects the fixed suffix with no number.
		if (!(in_weight >= 0f)) {
			return;
		}
		if (in_weight != 1f) {
			this.synonymSuffix = StringDecryptor.decryptXorString("") + String.valueOf(in_weight);
		} else {
			this.synonymSuffix = StringDecryptor.decryptXorString("");
		}
	}

	public void setStopWords(StopWordList in_words) {
		this.stopWords = in_words;
	}

	/**
	 * Works like appendSynonyms, but uses the prefix source and records each non-stop-word entry
	 * as TYPE_PREFIX.
	 */
	public String appendPrefixes(final String in_term, final int in_start, final int in_end) {
		Set prefixSet = null;
		if (this.prefixDict != null) {
			prefixSet = this.prefixDict.getSynonyms(in_term);
		}
		String returnValue = StringDecryptor.decryptXorString("");
		if (prefixSet != null && prefixSet.size() > 0) {
			Iterator prefixes = prefixSet.iterator();
			while (prefixes.hasNext()) {
				String prefix = (String) prefixes.next();
				if (this.stopWords == null || !this.stopWords.containsWord(prefix)) {
					Term term = new Term(prefix, Term.TYPE_PREFIX, in_start, in_end);
					tokens.addTerm(term);
					returnValue += StringDecryptor.decryptXorString("") + Escaper.escape(prefix) + StringDecryptor.decryptXorString("") + prefixSuffix;
				}
			}
		}
		return returnValue;
	}

	public void setPrefixDict(SynonymSource in_dict, float in_weight) {
		this.prefixDict = in_dict;
		if (!(in_weight >= 0f)) {
			return;
		}
		if (in_weight != 1f) {
			this.prefixSuffix = StringDecryptor.decryptXorString("") + String.valueOf(in_weight);
		} else {
			this.prefixSuffix = StringDecryptor.decryptXorString("");
		}
	}
}
