package com.lorvoria.editlive.java2.editor.spelling;

/**
 * A finding of the spell check: where it lies, the word, the replacement offered and the kind of
 * finding. The error type is the checker's result: bit 1 asks for the replacement to be made at
 * once, bit 2 marks a misspelling, the other bits other kinds of findings.
 */
public abstract class SpellingError {

    protected int offset;
    protected int end;
    protected String wordWithoutRemoves;
    protected int result;
    protected String autoCorrectWord;

    public int getStartOffset() {
        return offset;
    }

    public int getEndOffset() {
        return end;
    }

    /** @return the word as the user sees it, without text that tracked changes removed */
    public String getIncorrectWord() {
        return wordWithoutRemoves;
    }

    /** @return the replacement the checker offers, or null */
    public String getSuggestedReplacement() {
        return autoCorrectWord;
    }

    public int getErrorType() {
        return result;
    }

    /** @return the next finding, leaving this word as it is; null when there is none */
    public abstract SpellingError ignore();

    /** @return the next finding, leaving every use of this word as it is; null when there is none */
    public abstract SpellingError ignoreAll();
}
