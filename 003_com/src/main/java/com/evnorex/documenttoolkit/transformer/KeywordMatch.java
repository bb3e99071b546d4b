package com.evnorex.documenttoolkit.transformer;

/**
 * The keyword found first in a text and where: null and -1 when none was found.
 */
class KeywordMatch {

    private final String keywordFound;
    private final int positionFound;

    KeywordMatch(String keywordFound, int positionFound) {
        this.keywordFound = keywordFound;
        this.positionFound = positionFound;
    }

    String getKeywordFound() {
        return keywordFound;
    }

    int getPositionFound() {
        return positionFound;
    }
}
