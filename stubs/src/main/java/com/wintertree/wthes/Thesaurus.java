// Stand-in for the Wintertree thesaurus engine's thesaurus (com.wintertree.wthes.Thesaurus): categories of
// meaning, each with its words. Read from text, one category a line: "category|word|word|...";
// '#' starts a comment line.
package com.wintertree.wthes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Thesaurus {
    /** category -> its words */
    private final Map<String, List<String>> categories = new LinkedHashMap<String, List<String>>();
    /** word in lower case -> the categories it is in */
    private final Map<String, List<String>> index = new LinkedHashMap<String, List<String>>();

    /** @return the number of categories read */
    protected int load(Reader in) throws IOException {
        int n = 0;
        BufferedReader r = new BufferedReader(in);
        String line;
        while ((line = r.readLine()) != null) {
            if (line.startsWith("#") || !isText(line))
                continue;
            String[] f = line.split("\\|");
            if (f.length < 2 || f[0].trim().length() == 0)
                continue;
            String category = f[0].trim();
            List<String> words = categories.get(category);
            if (words == null) {
                categories.put(category, words = new ArrayList<String>());
                n++;
            }
            for (int i = 1; i < f.length; i++) {
                String w = f[i].trim();
                if (w.length() == 0 || words.contains(w))
                    continue;
                words.add(w);
                List<String> in2 = index.get(w.toLowerCase());
                if (in2 == null)
                    index.put(w.toLowerCase(), in2 = new ArrayList<String>());
                if (!in2.contains(category))
                    in2.add(category);
            }
        }
        return n;
    }

    /** Lines with control characters are not thesaurus text (e.g. a file in the maker's own format). */
    private static boolean isText(String line) {
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c < ' ' && c != '\t' || c == '\uFFFD')
                return false;
        }
        return true;
    }

    /** @return the categories that the word is in (none: empty) */
    public List<String> categoryNames(String word) {
        List<String> l = index.get(word.trim().toLowerCase());
        return l == null ? new ArrayList<String>() : l;
    }

    /** @return the words of the category (none: empty) */
    public List<String> synonyms(String category) {
        List<String> l = categories.get(category);
        return l == null ? new ArrayList<String>() : l;
    }
}
