package com.evnorex.analysis;

import com.evnorex.util.Attributes2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashSet;
import java.util.Set;

import unnamed.StringDecryptor;

/**
 * Provides access to a list of stop words read from a file.
 */
public final class StopWords {
    private static final int DEFAULT_COMMENT_CHAR = 35;

    /**
     * Word sets already read, keyed by the absolute path of their file.
     */
    private static Attributes2 cache = null;

    private File file = null;

    private HashSet<String> words = null;

    /**
     * Returns the words contained in the given file, one per line.
     * <p>
     * Anything after a '#' is removed, each line is normalised and lower-cased. Results are cached by absolute path.
     * </p>
     *
     * @return null when the file holds no words
     * @throws Exception
     *             when the file cannot be read
     */
    private static synchronized HashSet<String> loadWords(File file) throws Exception {
        HashSet<String> words = null;
        if (cache != null && cache.contains(file.getAbsolutePath())) {
            return (HashSet<String>) cache.get(file.getAbsolutePath());
        }

        words = new HashSet<String>();

        /**
         * The file must be accessible.
         */
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line = reader.readLine();
            int n = 0;
            int i = -1;
            while (line != null) {

                /**
                 * Drop anything after the comment marker.
                 */
                i = line.indexOf(DEFAULT_COMMENT_CHAR);
                if (i != -1) {
                    line = line.substring(0, i);
                }

                /**
                 * Trim and normalise, then lower-case.
                 */
                line = StopWords.normalize(line).toLowerCase();

                /**
                 * If there is anything left of the line, add it to the set.
                 */
                n = line.length();
                if (n > 0) {
                    if (!words.contains(line)) {
                        words.add(line);
                    }
                }
                line = reader.readLine();
            }

        } finally {

            if (reader != null) {
                reader.close();
            }
        }

        if (words.size() > 0) {
            if (cache == null) {
                cache = new Attributes2();
            }
            cache.put(file.getAbsolutePath(), words);
        } else {
            words = null;
        }
        return words;
    }

    public Set<String> getWords() {
        return words;
    }

    public File getFile() {
        return file;
    }

    private static String normalize(String s) {
        s = s.trim();
        s = s.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        int lengthBefore = 0;
        int lengthAfter = 0;
        do {
            lengthBefore = s.length();
            s = s.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            lengthAfter = s.length();
        } while (lengthBefore != lengthAfter);
        return s;
    }

    /**
     * Creates a new instance using the specified path name.
     * 
     * @throws Exception
     *             when the path does not name an existing file or the file cannot be read
     */
    public StopWords(String path) throws Exception {
        if (path != null) {
            file = new File(path);
            if (file.exists() && file.isFile()) {
                words = StopWords.loadWords(file);
            } else {
                throw new Exception(new StringBuilder(StringDecryptor.decrypt("")).append(file.getAbsolutePath()).toString());
            }
        } else {
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }
    }

    public boolean isStopWord(String s) {
        boolean b = false;
        if (words != null && s != null) {
            b = words.contains(StopWords.normalize(s).toLowerCase());
        }
        return b;
    }

    public int size() {
        return words != null ? words.size() : 0;
    }

}
