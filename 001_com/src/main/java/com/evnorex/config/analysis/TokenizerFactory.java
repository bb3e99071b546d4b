/*
 * Builds the base token chain: a StandardTokenizer over the reader, then a StandardFilter, which
 * strips possessive 's and the dots from acronyms. Both factory methods return null for null
 * input. The string form wraps the text in a StringReader and goes through createTokenStream, so a
 * subclass override of that method also applies to it.
 */
package com.evnorex.config.analysis;

import java.io.Reader;
import java.io.StringReader;

public class TokenizerFactory {
    public org.apache.lucene.analysis.TokenStream createTokenStream(Reader reader) {
    	if (reader != null) {
    		org.apache.lucene.analysis.TokenStream stream = new org.apache.lucene.analysis.standard.StandardTokenizer(reader);
    		
    		org.apache.lucene.analysis.TokenStream streamFilter = new org.apache.lucene.analysis.standard.StandardFilter(stream);
    		
    		return streamFilter;
    	}
    	
    	return null;
    }
    
    public org.apache.lucene.analysis.TokenStream createTokenStreamFromString(String text) {
    	if (text != null) {
    		StringReader reader = new StringReader(text);
    		
    		return createTokenStream(reader);
    	}
    	
    	return null;
    }
}
