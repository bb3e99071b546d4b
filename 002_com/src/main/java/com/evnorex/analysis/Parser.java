/*
 * Builds a Lucene token stream from a string or a reader as a StandardTokenizer wrapped in a
 * StandardFilter; null input gives null.
 */
package com.evnorex.analysis;

import java.io.Reader;
import java.io.StringReader;

import org.apache.lucene.analysis.TokenStream;

public class Parser {

    public TokenStream parse(String data) {
        TokenStream stream = null;
        if (data != null) {
            StringReader reader = new StringReader(data);
            // parse(reader) is dispatched dynamically, so a subclass override of the Reader form
            // also applies to string input.
            stream = parse(reader);
        }
        return stream;
    }

    public TokenStream parse(Reader reader) {
        TokenStream stream = null;
        if (reader != null) {
            stream = new org.apache.lucene.analysis.standard.StandardTokenizer(reader);
        } else {
            return stream;
        }
        return new org.apache.lucene.analysis.standard.StandardFilter(stream);
    }

}
