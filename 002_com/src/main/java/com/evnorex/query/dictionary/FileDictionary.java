package com.evnorex.query.dictionary;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * A replacement dictionary read from a UTF-8 text file: one word a line, then '=' and its
 * replacements separated by ',', best first. Empty lines and lines starting with '#' are skipped.
 * Words are matched ignoring case.
 */
public class FileDictionary implements Dictionary {

    private final Map<String, Lookup> entries = new HashMap<String, Lookup>();

    public FileDictionary(File file) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
        try {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                int eq = line.indexOf('=');
                if (line.length() == 0 || line.startsWith("#") || eq <= 0) {
                    continue;
                }
                String word = line.substring(0, eq).trim();
                Lookup lookup = new Lookup();
                String[] parts = line.substring(eq + 1).split(",");
                for (int i = 0; i < parts.length; i++) {
                    String replacement = parts[i].trim();
                    if (replacement.length() > 0) {
                        lookup.add(new Word(word, replacement));
                    }
                }
                if (lookup.size() > 0) {
                    entries.put(word.toLowerCase(), lookup);
                }
            }
        } finally {
            in.close();
        }
    }

    public int count(String word) {
        Lookup lookup = lookup(word);
        return lookup == null ? 0 : lookup.size();
    }

    public Lookup lookup(String word) {
        return word == null ? null : entries.get(word.toLowerCase());
    }
}
