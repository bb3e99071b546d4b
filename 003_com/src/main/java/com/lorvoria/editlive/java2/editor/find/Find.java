/*
 * Finds a search string in a text, checks whole-word bounds and copies the case of the match onto
 * a replacement. setMatchCase must be called before setSearchText and setText, because both
 * lowercase their input when case is ignored; both also turn non-breaking spaces into plain
 * spaces. searchNext looks forward from matchEnd and sets matchStart, which is -1 when nothing
 * more is found. isValidMatch moves matchEnd past the match, and getReplacementString then cuts
 * that range from the text as it was before lowercasing.
 */
package com.lorvoria.editlive.java2.editor.find;

public class Find {
    String searchText;
    String text = "";
    /**
     * The text before lowercasing, used by getReplacementString to read the matched characters in
     * their original case.
     */
    String originalText;

    boolean matchCase;
    /**
     * Where the next searchNext starts. advancePastMatch sets it to matchStart plus the search
     * length.
     */
    int matchEnd;
    int matchStart;
    boolean wholeWord;

    void setMatchCase(boolean matchCase) {
        this.matchCase = matchCase;
    }

    void setWholeWord(boolean wholeWord) {
        this.wholeWord = wholeWord;
    }

    boolean isValidMatch() {
        // for a whole word match, the characters on either side
        // of the match must not be letters or digits
        boolean doSearch = false;
        // With the search "cat" in "cat catalog", the match at 0 passes because index 3 is a
        // space, but the match at 4 fails because index 7 is the letter a.
        if (wholeWord) {
            if (getMatchStart() == 0 || !Character.isLetterOrDigit(charAtText(getMatchStart() - 1))) {
                // don't do the test on the substring in case we go outside the text range
                if (getMatchStart() + getSearchLength() < getTextLength()) {
                    if (!Character.isLetterOrDigit(charAtText(
                        getMatchStart() + getSearchLength()))) {
                        doSearch = true;
                    }
                } else {
                    doSearch = true;
                }
            }
        } else {
            doSearch = true;
        }
        // matchEnd moves past the match whether or not it passed, so the next searchNext also
        // skips a rejected match.
        this.advancePastMatch();
        return doSearch;
    }

    void setSearchText(String search) {
        searchText = normalizeSpaces(search);
        if (!matchCase) {
            searchText = searchText.toLowerCase();
        }
    }

    String getSearchText() {
        return searchText;
    }

    void setText(String document) {
        text = normalizeSpaces(document);
        if (!matchCase) {
            originalText = text;
            text = text.toLowerCase();
        } else {
            originalText = text;
        }
    }

    void setMatchStart(int location) {
        matchStart = location;
    }

    int getMatchStart() {
        return matchStart;
    }

    void setMatchEnd(int index) {
        matchEnd = index;
    }

    int getMatchEnd() {
        return matchEnd;
    }

    int getSearchLength() {
        return searchText.length();
    }

    int getTextLength() {
        return text.length();
    }

    static String normalizeSpaces(String text) {
        if (text != null) {
            // Swaps U+00A0 for a space one for one, so the length and the positions stay the same.
            return text.replace('\u00A0', ' ');
        }
        return text;
    }

    boolean hasMatch() {
        // indexOf gives -1 when searchNext finds no further occurrence.
        return matchStart != -1;
    }

    void searchNext() {
        matchStart = indexOfSearch(matchEnd);
    }

    int indexOfSearch(int searchIndex) {
        return text.indexOf(searchText, searchIndex);
    }

    char charAtText(int index) {
        return text.charAt(index);
    }

    void advancePastMatch() {
        setMatchEnd(matchStart + this.searchText.length());
    }

    public String getReplacementString(String replacement) {
        // Needs matchEnd set for the current match by isValidMatch or advancePastMatch.
        String originalStr = this.originalText.substring(this.matchStart,
                this.matchEnd);
        // Case is copied only when the search ignored case. An all-capital match such as CAT turns
        // dog into DOG, a leading capital as in Cat gives Dog, and anything else leaves the
        // replacement as it is.
        if (!originalStr.equals("") && !matchCase) {
            if (isUpperCaseWord(originalStr)) {
                replacement = replacement.toUpperCase();
            } else if (isUpperCaseWord(originalStr.substring(0, 1))) {
                if(replacement.length() != 0) {
                    replacement = replacement.substring(0, 1).toUpperCase()
                            + replacement.substring(1);
                }
            }
        }
        return replacement;
    }

    private boolean isUpperCaseWord(String text) {
        char[] textArray = text.toCharArray();
        // True only when every character is an uppercase letter, so "A1" fails as a whole word,
        // while the check on its first character alone still sees a capital.
        for (int i = 0; i < textArray.length; i++) {
            if (Character.isLetter(textArray[i])
                    && !Character.isUpperCase(textArray[i])) {
                return false;
            } else if (!Character.isLetter(textArray[i])) {
                return false;
            }
        }
        return true;
    }

    // The dialog's names for the search state above: the location is the match start, and the
    // index searched to is the match end, from which the next search starts.

    void setSearchString(String search) {
        setSearchText(search);
    }

    String getSearchString() {
        return getSearchText();
    }

    void setSearchDocument(String document) {
        setText(document);
    }

    int getSearchDocumentLength() {
        return getTextLength();
    }

    int getSearchStringLength() {
        return getSearchLength();
    }

    void setLocation(int location) {
        setMatchStart(location);
    }

    int getLocation() {
        return getMatchStart();
    }

    int getLastIndexSearchedTo() {
        return getMatchEnd();
    }

    void setLastIndexSearchedTo(int index) {
        setMatchEnd(index);
    }

    void findNext() {
        searchNext();
    }

    boolean found() {
        return hasMatch();
    }

    void updateSearchIndex() {
        advancePastMatch();
    }

    boolean isWordFound() {
        return isValidMatch();
    }

    static String convertNonBreakingSpacesToSpaces(String text) {
        return normalizeSpaces(text);
    }

}
