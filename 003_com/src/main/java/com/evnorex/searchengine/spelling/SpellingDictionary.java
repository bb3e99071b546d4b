package com.evnorex.searchengine.spelling;

import java.io.File;

/**
 * A word list file that the spelling checker loads as a dictionary.
 */
public class SpellingDictionary {

    private final File file;

    public SpellingDictionary(String path) {
        this.file = new File(path);
    }

    public File getFile() {
        return file;
    }

    public boolean equals(Object o) {
        return (o instanceof SpellingDictionary)
                && ((SpellingDictionary) o).file.getAbsoluteFile().equals(file.getAbsoluteFile());
    }

    public int hashCode() {
        return file.getAbsoluteFile().hashCode();
    }
}
