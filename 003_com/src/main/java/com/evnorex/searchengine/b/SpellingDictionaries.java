package com.evnorex.searchengine.b;

import com.evnorex.searchengine.spelling.SpellingDictionary;
import com.evnorex.searchengine.spelling.SpellingDictionaryList;

import java.io.File;
import java.util.Arrays;

/**
 * The spelling dictionaries found in a dictionary folder: every file in it, in name order.
 * A path that is no folder is read as a SpellingDictionaryList (files separated by ';').
 */
public class SpellingDictionaries extends SpellingDictionaryList {

    public SpellingDictionaries(String path) {
        super(path == null || new File(path).isDirectory() ? null : path);
        if (path != null && new File(path).isDirectory()) {
            File[] files = new File(path).listFiles();
            if (files != null) {
                Arrays.sort(files);
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        add(new SpellingDictionary(files[i].getPath()));
                    }
                }
            }
        }
    }
}
