// Stand-in for the Wintertree spelling engine's suggestion set (com.wintertree.ssce.SuggestionSet):
// keeps the best-scored suggestions, at most the size given, best first.
package com.wintertree.ssce;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSet {
    private final int capacity;
    private final List<String> words = new ArrayList<String>();
    private final List<Integer> scores = new ArrayList<Integer>();

    public SuggestionSet(int capacity) {
        this.capacity = capacity;
    }

    public void add(String word, int score) {
        int old = words.indexOf(word);
        if (old >= 0) {
            if (scores.get(old) >= score)
                return;
            words.remove(old);
            scores.remove(old);
        }
        int i = 0;
        while (i < scores.size() && scores.get(i) >= score)
            i++;
        if (i >= capacity)
            return;
        words.add(i, word);
        scores.add(i, score);
        if (words.size() > capacity) {
            words.remove(capacity);
            scores.remove(capacity);
        }
    }

    public int size() {
        return words.size();
    }

    public String wordAt(int i) {
        return words.get(i);
    }

    public int scoreAt(int i) {
        return scores.get(i);
    }

    public void clear() {
        words.clear();
        scores.clear();
    }
}
