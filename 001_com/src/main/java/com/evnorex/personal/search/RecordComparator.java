package com.evnorex.personal.search;

import com.evnorex.common.data.SearchRecord;

import java.util.Comparator;

/**
 * Orders the records of an instant search as ResultComparator orders page records: higher kind first,
 * then exact matches, then matches at the start (of the text, or of each word), then by text or by
 * newest change.
 */
final class RecordComparator implements Comparator<SearchRecord> {

    private final String query;
    private final boolean wordMatch;
    private final boolean sortByName;

    RecordComparator(String query, boolean wordMatch, boolean sortByName) {
        this.query = query;
        this.wordMatch = wordMatch;
        this.sortByName = sortByName;
    }

    // True when every word of the pattern is a prefix of the word at the same position in the text.
    private static boolean matchesWords(String pattern, String text) {
        String[] patternWords = pattern.toLowerCase().split("\\s+");
        String[] textWords = text.toLowerCase().split("\\s+");
        if (patternWords.length > textWords.length) {
            return false;
        }
        for (int i = 0; i < patternWords.length; i++) {
            if (!textWords[i].startsWith(patternWords[i])) {
                return false;
            }
        }
        return true;
    }

    public int compare(SearchRecord m1, SearchRecord m2) {
        if (m1 == null || m2 == null) {
            return m1 == m2 ? 0 : (m1 == null ? -1 : 1);
        }
        if (m1.kind != m2.kind) {
            return m1.kind > m2.kind ? -1 : 1;
        }
        String w1 = m1.word == null ? "" : m1.word;
        String w2 = m2.word == null ? "" : m2.word;
        boolean exact1 = w1.equalsIgnoreCase(query), exact2 = w2.equalsIgnoreCase(query);
        if (exact1 != exact2) {
            return exact1 ? -1 : 1;
        }
        boolean match1, match2;
        if (wordMatch) {
            match1 = matchesWords(query, w1);
            match2 = matchesWords(query, w2);
        } else {
            match1 = w1.toLowerCase().startsWith(query);
            match2 = w2.toLowerCase().startsWith(query);
        }
        if (match1 != match2) {
            return match1 ? -1 : 1;
        }
        if (sortByName) {
            return w1.compareTo(w2);
        }
        if ((m1.timestamp != 0) != (m2.timestamp != 0)) {
            return m1.timestamp != 0 ? -1 : 1;
        }
        return Long.compare(m2.timestamp, m1.timestamp);
    }
}
