/*
 * Adds ISOLatin1AccentFilter, which folds accented Latin-1 characters to their plain forms, on top
 * of the base tokenizer chain.
 */
package com.evnorex.config.analysis;

import java.io.Reader;

import org.apache.lucene.analysis.ISOLatin1AccentFilter;

final class NormalizedTokenizerFactory extends TokenizerFactory {
	/**
	 * super.createTokenStreamFromString calls createTokenStream, which dispatches to the override
	 * below, so this stream is already accent-filtered and gets a second filter layer.
	 */
	@Override
	public org.apache.lucene.analysis.TokenStream createTokenStreamFromString(String text) {
		org.apache.lucene.analysis.TokenStream stream = super.createTokenStreamFromString(text);
		
		if (stream != null) {
			ISOLatin1AccentFilter normalizeFilter = new ISOLatin1AccentFilter(stream);
    		return normalizeFilter;
    	}
    	
    	return null;
	}

	@Override
	public org.apache.lucene.analysis.TokenStream createTokenStream(Reader reader) {
		org.apache.lucene.analysis.TokenStream stream = super.createTokenStream(reader);
		
		if (stream != null) {
			ISOLatin1AccentFilter normalizeFilter = new ISOLatin1AccentFilter(stream);
    		
    		return normalizeFilter;
		}
		
		return null;
	}

}
