/*
 * Wraps a token stream in a Lucene StopFilter built from a StopWordList's words.
 */
package com.evnorex.config.analysis;

import org.apache.lucene.analysis.StopFilter;

final class StopFilterFactory {
	private StopWordList words;
	
	public StopFilterFactory(StopWordList stops) {
		words = stops;
	}
	
	public org.apache.lucene.analysis.TokenStream wrapWithStopFilter(org.apache.lucene.analysis.TokenStream stream) {
		// Returns the stream unchanged when the list is missing or empty, which includes a list
		// whose file held no words.
		if (stream != null && words != null && words.size() > 0) {
			StopFilter stopFilter = new StopFilter(stream, words.getWords());
	
			return stopFilter;
		}
		
		return stream;
	}
}
