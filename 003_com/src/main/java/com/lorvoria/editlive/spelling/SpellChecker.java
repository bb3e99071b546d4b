package com.lorvoria.editlive.spelling;

import java.util.List;

/**
 * A spell checker that the editor consults for its background and dialog checks.
 */
public interface SpellChecker {

    /** @return true when the word is spelt correctly */
    boolean correct(String word);

    /** @return the suggested corrections for a misspelt word */
    List<String> suggest(String word);

    /** @return the automatic correction of the word, or null when there is none */
    String autoCorrect(String word);

    /** Adds the word to the user's dictionary. */
    void addWord(String word);

    void addDictionaryChangedListener(DictionaryChangedListener listener);

    void removeDictionaryChangedListener(DictionaryChangedListener listener);

    /**
     * A text component that the spelling dialog checks: it selects each finding, replaces it and
     * keeps the selection visible while the dialog has the focus.
     */
    interface SpellingTextComponent {

        javax.swing.text.Document getDocument();

        String getText();

        javax.swing.text.Caret getCaret();

        void setCaretVisibleWhenNotFocussed(boolean visible);

        int getSelectionEnd();

        void setSelectionStart(int start);

        void setSelectionEnd(int end);

        void replaceSelection(String content);

        Object getClientProperty(Object key);

        java.awt.Rectangle modelToView(int pos) throws javax.swing.text.BadLocationException;

        void scrollRectToVisible(java.awt.Rectangle rect);

        void repaint();
    }
}
