// Stand-in for the Wintertree spelling engine's in-memory lexicon (com.wintertree.ssce.MemTextLexicon).
package com.wintertree.ssce;

public class MemTextLexicon extends Lexicon {
    public MemTextLexicon() {
    }

    public MemTextLexicon(int language) {
    }
}
