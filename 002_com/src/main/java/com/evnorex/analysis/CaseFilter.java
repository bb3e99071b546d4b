/*
 * Wraps a token stream in Lucene's LowerCaseFilter, and passes a null stream through as null.
 */
package com.evnorex.analysis;

import org.apache.lucene.analysis.LowerCaseFilter;
import org.apache.lucene.analysis.TokenStream;

final class CaseFilter {

    public TokenStream apply(TokenStream stream) {
        return stream != null ? new LowerCaseFilter(stream) : null;
    }

}
