// Stand-in for the Wintertree spelling engine's word comparator (com.wintertree.ssce.WordComparator),
// which rates how alike a misspelled word and a suggestion are.
package com.wintertree.ssce;

public interface WordComparator {
    /** @return 0 (nothing alike) to 100 (the same word) */
    int compare(String word1, String word2);
}
