/*
 * Builds a Lucene analysis chain for each field from settings, and can flatten a string into its
 * analyzed terms. tokenStream starts from NormalizedTokenizerFactory. It then reads settings from
 * the Store's resolver, keyed by configKey and the field name, and may add a DelimiterTokenFilter,
 * a StopFilter loaded from a word-list file and a LowerCaseFilter, in that order. tokenizeString
 * runs that chain over a StringReader and joins the term texts. The settings are looked up again,
 * and the chain rebuilt, on every tokenStream call.
 */
package com.evnorex.config.analysis;

import com.evnorex.config.Store;
import com.evnorex.config.ConfigReader;

import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;

import org.apache.lucene.analysis.Token;

import unnamed.StringDecryptor;

public final class ConfigurableAnalyzer extends org.apache.lucene.analysis.Analyzer implements Serializable {
	protected static final org.apache.log4j.Logger LOG = org.apache.log4j.Logger.getLogger(ConfigurableAnalyzer.class);
	
	/**
	 * Passed with the field name as the last two arguments of every resolver lookup, so each
	 * analyzer instance reads its own group of settings.
	 */
	protected String configKey;
	/**
	 * May be null; then tokenStream returns only the normalized tokenizer chain, with no optional
	 * filters.
	 */
	protected Store config;
	
	public ConfigurableAnalyzer(Store config, String fieldKey) {
		this.config = config;
		configKey = fieldKey;
	}
	
    /**
     * Returns null for null contents, and an empty string when no stream is made or the stream
     * yields no tokens. Terms are appended in stream order, with a constant string placed only
     * between consecutive terms, never before the first or after the last. If reading fails
     * partway, the warning is logged and the terms gathered so far are returned.
     */
    public String tokenizeString(String fieldName, String contents) {
		if (contents != null) {
    		StringReader reader = new StringReader(contents);
    		org.apache.lucene.analysis.TokenStream stream = tokenStream(fieldName, reader);
    		StringBuffer buffer = new StringBuffer();
    		
    		if (stream != null) {
    			try {
    	    		Token token;
    	    		
    				while ((token = stream.next()) != null) {
    					if (buffer.length() > 0) {
    						buffer.append(StringDecryptor.decryptXorString(""));
    					}
    					
						buffer.append(token.termText());
    				}
    			}
    			catch (Exception e) {
    				LOG.warn(e.getMessage());
    				e.printStackTrace();
    			}
	    	}
	    	
    		return buffer.toString();
    	}
    	
    	return null;
	}
	
    @Override
	public org.apache.lucene.analysis.TokenStream tokenStream(String fieldName, Reader reader) {	
		// A null reader yields null without any config lookups.
		if (reader != null) {
			TokenizerFactory tokenizerFactory = new NormalizedTokenizerFactory();
			org.apache.lucene.analysis.TokenStream stream = tokenizerFactory.createTokenStream(reader);
			
			if (config != null) {
				ConfigReader meta = config.getResolver();
				
				// The delimiter setting is trimmed, and a null or blank value adds no
				// DelimiterTokenFilter.
				String delimiters = meta.getString(StringDecryptor.decryptXorString(""), configKey, fieldName);
				
				if (delimiters != null) {
					delimiters = delimiters.trim();
					
					if (delimiters.length() > 0) {
						DelimiterTokenFilter delimiterFilter = new DelimiterTokenFilter(stream, delimiters);
				
						stream = delimiterFilter;
					}
				}
				
				Boolean useStopWords = meta.getBoolean(StringDecryptor.decryptXorString(""), configKey, fieldName);
				
				// The stop-word filter needs both the flag set to true and a word-list path; a
				// null flag counts as false. If the list cannot be loaded, the exception is logged
				// and the chain continues without a stop filter.
				if (useStopWords != null && useStopWords.booleanValue() == true) {
					String stopWordsPath = meta.getString(StringDecryptor.decryptXorString(""), configKey, fieldName);
					
					if (stopWordsPath != null) {
						try {
							StopWordList wordList = new StopWordList(stopWordsPath);
							StopFilterFactory stopFilterFactory = new StopFilterFactory(wordList);
							stream = stopFilterFactory.wrapWithStopFilter(stream);
						}
						catch (Exception e) {
							LOG.warn(e.getMessage());
							e.printStackTrace();
						}
					}
				}
				
				// Lowercasing is added last, so delimiter splitting and stop-word removal see the
				// terms before they are lowercased.
				Boolean useLowerCaseFilter = meta.getBoolean(StringDecryptor.decryptXorString(""), configKey, fieldName);
				
				if (useLowerCaseFilter != null && useLowerCaseFilter.booleanValue() == true) {
					LowerCaseWrapper filterFactory = new LowerCaseWrapper();

					stream = filterFactory.wrapInFilter(stream);
				}
			}
			
	        return stream;
		}
		
		return null;
	}
}
