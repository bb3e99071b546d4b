/*
 * Wraps a token stream in Lucene's LowerCaseFilter and passes a null stream through as null.
 */
package com.evnorex.config.analysis;

import org.apache.lucene.analysis.LowerCaseFilter;

final class LowerCaseWrapper {
	public org.apache.lucene.analysis.TokenStream wrapInFilter(org.apache.lucene.analysis.TokenStream input) {
		if (input != null) {
			LowerCaseFilter stream = new LowerCaseFilter(input);
		
			return stream;
		}
		
		return null;
	}
}
