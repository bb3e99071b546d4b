/*
 * Orders search hits for sorting and accepts either BrainItem or PageRecord values through the raw
 * Comparator interface. compare checks only the first argument's type and casts both arguments to
 * it, so a sorted list must hold one type throughout. Both paths apply the same cascade: nulls
 * first, then a numeric rank (state or kind, higher first), then an exact case-insensitive match
 * with the query, then either word-prefix or whole-prefix matching, and finally either name order
 * or the most recent time first. The first rule that separates two values decides the result, and
 * 0 is returned when none does.
 */
package com.evnorex.personal.search;

import com.evnorex.common.db.pagecache.PageRecord;
import com.evnorex.common.model.BrainItem;
import unnamed.StringDecryptor;

import java.util.Comparator;

public final class ResultComparator implements Comparator {

    /**
     * Names and bodies are compared against this value; the prefix tests lower-case only the
     * candidate, so a query containing capitals never counts as a prefix there.
     */
    String query;
    /**
     * When true, the final tie-break is String.compareTo on names, which is case-sensitive; when
     * false, it is access time or timestamp.
     */
    boolean sortByName;
    /**
     * Chooses word-by-word prefix matching through matchesWords instead of a single prefix test on
     * the whole lower-cased name.
     */
    boolean wordMatch;

    public ResultComparator(String query, boolean wordMatch, boolean sortByName) {
        this.query = query;
        this.wordMatch = wordMatch;
        this.sortByName = sortByName;
    }

    private int compareModels(BrainItem first, BrainItem second) {
        // A null sorts before any non-null item, and two nulls are equal.
        if ((first == null) && (second != null)) {
            return -1;
        }
        if ((second == null) && (first != null)) {
            return 1;
        }
        if ((first == null) && (second == null)) {
            return 0;
        }
        // Items with complete set come before those without it.
        if (first.complete != second.complete) {
            return first.complete ? -1 : 1;
        }

        // A higher state sorts first; for example, state 3 comes before state 1.
        int state = first.getState();
        int state2 = second.getState();
        if (state > state2) {
            return -1;
        }
        if (state < state2) {
            return 1;
        }
        // An item whose name equals the query, ignoring case, beats one whose name does not; if
        // both or neither match, the next rule decides.
        if (first.getName().equalsIgnoreCase(this.query) && !second.getName().equalsIgnoreCase(this.query)) {
            return -1;
        }
        if (second.getName().equalsIgnoreCase(this.query) && !first.getName().equalsIgnoreCase(this.query)) {
            return 1;
        }
        if (this.wordMatch) {
            boolean firstMatches = matchesWords(this.query, first.getName());
            boolean secondMatches = matchesWords(this.query, second.getName());
            if (firstMatches && !secondMatches) {
                return -1;
            }
            if (secondMatches && !firstMatches) {
                return 1;
            }
        } else {
            if (first.getName().toLowerCase().startsWith(this.query) && !second.getName().toLowerCase().startsWith(this.query)) {
                return -1;
            }
            if (second.getName().toLowerCase().startsWith(this.query) && !first.getName().toLowerCase().startsWith(this.query)) {
                return 1;
            }
        }

        if (this.sortByName) {
            String name = first.getName();
            String name2 = second.getName();
            return name.compareTo(name2);
        } else {
            // An item with an access time sorts before one without; when both have one, the later
            // time comes first. When neither has one, the outer test is false and 0 is returned.
            if (first.getLastAccess() != null && second.getLastAccess() == null) {
                return -1;
            }
            if (second.getLastAccess() != null && first.getLastAccess() == null) {
                return 1;
            }
            if (first.getLastAccess() != null || second.getLastAccess() != null) {
                if (first.getLastAccess().getTime() > second.getLastAccess().getTime()) {
                    return -1;
                }
                if (first.getLastAccess().getTime() < second.getLastAccess().getTime()) {
                    return 1;
                }
            }
            return 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return false;
    }

    // True when every word of the pattern is a prefix of the word at the same position in the text.
    private boolean matchesWords(String pattern, String text) {
        String[] patternWords = pattern.toLowerCase().split(StringDecryptor.decrypt(""));
        String[] textWords = text.toLowerCase().split(StringDecryptor.decrypt(""));
        // A pattern with more words than the text cannot match, and this check also keeps
        // textWords[i] within range in the loop below.
        if (patternWords.length > textWords.length) {
            return false;
        } else {
            for (int i = 0; i < patternWords.length; i++) {
                if (!textWords[i].startsWith(patternWords[i])) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        int result;
        // A null o1 fails instanceof and takes the PageRecord branch, where compareResults handles
        // nulls; o2 is cast to o1's type, so mixed types throw ClassCastException.
        if (o1 instanceof BrainItem) {
            BrainItem rm1 = (BrainItem) o1;
            BrainItem rm2 = (BrainItem) o2;
            result = this.compareModels(rm1, rm2);
        } else {
            PageRecord m1 = (PageRecord) o1;
            PageRecord m2 = (PageRecord) o2;
            result = this.compareResults(m1, m2);
        }
        return result;
    }

    private int compareResults(PageRecord m1, PageRecord m2) {
        if ((m1 == null) && (m2 != null)) {
            return -1;
        }
        if ((m2 == null) && (m1 != null)) {
            return 1;
        }
        if ((m1 == null) && (m2 == null)) {
            return 0;
        }

        // Records with a larger kind sort first.
        if (m1.kind > m2.kind) {
            return -1;
        }
        if (m1.kind < m2.kind) {
            return 1;
        }
        if (m1.body.equalsIgnoreCase(ResultComparator.this.query) && !m2.body.equalsIgnoreCase(ResultComparator.this.query)) {
            return -1;
        }
        if (m2.body.equalsIgnoreCase(ResultComparator.this.query) && !m1.body.equalsIgnoreCase(ResultComparator.this.query)) {
            return 1;
        }
        if (wordMatch) {
            boolean m1word = matchesWords(query, m1.body);
            boolean m2word = matchesWords(query, m2.body);
            if (m1word && !m2word) {
                return -1;
            }
            if (m2word && !m1word) {
                return 1;
            }
        } else {
            if (m1.body.toLowerCase().startsWith(ResultComparator.this.query) && !m2.body.toLowerCase().startsWith(ResultComparator.this.query)) {
                return -1;
            }
            if (m2.body.toLowerCase().startsWith(ResultComparator.this.query) && !m1.body.toLowerCase().startsWith(ResultComparator.this.query)) {
                return 1;
            }
        }
        // Case-sensitive body order: "Zeta" sorts before "alpha" because uppercase letters have
        // lower code points.
        if (sortByName) {
            String name = m1.body;
            return name.compareTo(m2.body);
        }
        // A timestamp of 0 counts as missing, so nonzero ones sort first; among nonzero ones, the
        // larger value comes first.
        if (m1.timestamp != 0 && m2.timestamp == 0) {
            return -1;
        }
        if (m2.timestamp != 0 && m1.timestamp == 0) {
            return 1;
        }
        if (m1.timestamp != 0 || m2.timestamp != 0) {
            if (m1.timestamp > m2.timestamp) {
                return -1;
            }
            if (m1.timestamp < m2.timestamp) {
                return 1;
            }
        }
        return 0;
    }
}
