package com.evnorex.analysis;

import org.apache.b.d.d;
import org.apache.b.d.z;

/*
 * Removes the words of a StopWords list from a token stream.
 */
final class StopWordFilter {
    private StopWords stopWords = null;

    public StopWordFilter(StopWords stopWords) {
        this.stopWords = stopWords;
    }

    public z apply(z stream) {
        if (stream != null && stopWords != null && stopWords.size() > 0) {
            stream = new d(stream, stopWords.getWords());
        }
        return stream;
    }

}
