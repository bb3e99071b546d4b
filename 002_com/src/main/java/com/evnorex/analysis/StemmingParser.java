/*
 * Extends the standard parser by wrapping its token stream in Lucene's PorterStemFilter, so tokens
 * come out stemmed; null input still yields null.
 */
package com.evnorex.analysis;

import java.io.Reader;

import org.apache.lucene.analysis.PorterStemFilter;
import org.apache.lucene.analysis.TokenStream;

final class StemmingParser extends Parser {

    @Override
    public TokenStream parse(Reader input) {
        TokenStream stream = super.parse(input);
        return stream != null ? new PorterStemFilter(stream) : null;
    }

    @Override
    public TokenStream parse(String data) {
        TokenStream stream = super.parse(data);
        return stream != null ? new PorterStemFilter(stream) : null;
    }

}
