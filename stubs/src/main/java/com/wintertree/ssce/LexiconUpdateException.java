// Stand-in for the Wintertree spelling engine's exception for a lexicon that cannot be changed or saved.
package com.wintertree.ssce;

public class LexiconUpdateException extends Exception {
    public LexiconUpdateException(String message) {
        super(message);
    }
}
