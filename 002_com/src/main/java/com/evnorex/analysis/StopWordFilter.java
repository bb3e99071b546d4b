package com.evnorex.analysis;

import org.apache.lucene.analysis.StopFilter;
import org.apache.lucene.analysis.TokenStream;

/*
 * Removes the words of a StopWords list from a token stream.
 */
final class StopWordFilter {
    private StopWords stopWords = null;

    public StopWordFilter(StopWords stopWords) {
        this.stopWords = stopWords;
    }

    public TokenStream apply(TokenStream stream) {
        if (stream != null && stopWords != null && stopWords.size() > 0) {
            stream = new StopFilter(stream, stopWords.getWords());
        }
        return stream;
    }

}
