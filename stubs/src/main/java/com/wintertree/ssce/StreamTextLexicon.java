// Stand-in for the Wintertree spelling engine's lexicon read from a text word list stream
// (com.wintertree.ssce.StreamTextLexicon).
package com.wintertree.ssce;

import java.io.IOException;
import java.io.InputStream;

public class StreamTextLexicon extends Lexicon {
    public StreamTextLexicon(InputStream in) throws IOException {
        load(in);
    }
}
