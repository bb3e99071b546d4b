// Stand-in for the Wintertree spelling engine's compressed lexicon (com.wintertree.ssce.CompressedLexicon).
// Reads a word list, gzip-compressed or plain; content that is not a text word list (the maker's own
// compressed format) adds no words.
package com.wintertree.ssce;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class CompressedLexicon extends Lexicon {
    public CompressedLexicon(InputStream in) throws IOException {
        BufferedInputStream b = new BufferedInputStream(in);
        b.mark(2);
        int m1 = b.read(), m2 = b.read();
        b.reset();
        load(m1 == 0x1f && m2 == 0x8b ? new GZIPInputStream(b) : b);
    }
}
