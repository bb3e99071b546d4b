package com.lorvoria.editlive.java2.editor.spelling;

/**
 * Walks the findings of the spell check through a text.
 */
public interface SpellingIteratorInterface {

    /** Moves to the offset; the next finding is looked for from there. */
    void setOffset(int offset);

    /** @return true when another finding was found; moves to it */
    boolean next();

    /** @return the offset of the current finding */
    int getOffset();

    /** @return the text of the current finding, as it stands in the document */
    String getWord();

    /** @return the current word without text that tracked changes removed */
    String getWordWithoutRemoves();

    /** @return the checker's result for the current word */
    int getResult();

    /** @return the replacement the checker offers for the current word, or null */
    String getAutoCorrectWord();

    /** Leaves every later use of the word unreported. */
    void ignoreAll(String word);
}
