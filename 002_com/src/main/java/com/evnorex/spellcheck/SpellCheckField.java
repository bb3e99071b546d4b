package com.evnorex.spellcheck;

import javax.swing.JTextField;

/**
 * Text field for names and descriptions whose misspelled words are marked in its highlighter.
 */
public class SpellCheckField extends JTextField {

    public SpellCheckField(int columns) {
        super(columns);
    }

    /** Removes the spelling marks, for a field that is about to show another text. */
    public void reset() {
        getHighlighter().removeAllHighlights();
    }
}
