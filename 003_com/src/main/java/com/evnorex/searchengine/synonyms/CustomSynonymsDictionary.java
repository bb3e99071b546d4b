package com.evnorex.searchengine.synonyms;

import com.evnorex.searchengine.exceptions.SynonymException;
import com.evnorex.searchengine.util.SynonymCache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Category;

/**
 * Represents the custom synonyms dictionary. This class reads synonyms from the
 * custom synonyms dictionary file and is used to identify and extract synonyms
 * for words.
 * <p>
 * Format of the custom synonyms file is a textual format that accepts
 * definition of synonym sets. Each synonym set consists of one key word and one
 * or more synonyms. Each line should define only one synonym set. The following
 * is an example of the synonyms file format: <blockquote><code>important =
 * significant; consequential; crucial; essential; key; of import; principal</code>
 * <br>
 * <code>profit = nett; gain; net</code></blockquote> Each synonym set must be
 * specified on a separate line, in which words are separated from each other
 * using the semicolon symbol (;). The first word prior to the equality symbol
 * (=) is considered to be a primary key word, while the rest of the words are
 * considered to be recognized synonyms for that word. Synonyms can be defined for
 * any number of words on any number of lines within the file.
 * 
  */

public final class CustomSynonymsDictionary extends SynonymSource {

    private static final Category LOG = Category.getInstance(CustomSynonymsDictionary.class);

    /**
     * Numeric value representing an equals sign (=).
     */
    private static final int EQUALS_CHAR = '=';

    /**
     * Numeric value representing a semicolon sign (;).
     */
    private static final int SEMICOLON_CHAR = ';';

    /**
     * Numeric value representing # sign that marks the beginning of a comment.
     */
    private static final int COMMENT_CHAR = '#';

    /**
     * Static cache of reference to the synonym maps that have been read in from
     * the dictionary files.
     */
    private static SynonymCache synonymCache = null;

    private File synonymsFile;
    /**
     * Keys and set members are stored whitespace-stripped and lowercased, and the lookups below
     * normalize their input the same way. Null when the file yielded no synonym sets.
     */
    private Map synonymsMap;

    /**
     * Creates and initializes a new instance of the {CustomSynonymsDictionary}
     * class.
     * 
     * @param synonymsFile File containing the synonym dictionary to be used for
     *            all synonym related information.
     * @exception java.lang.Exception If the creation of the new instance fails,
     *                this exception is thrown.
     */
    public CustomSynonymsDictionary(String synonymsFile) throws Exception {
        super();

        if (synonymsFile == null) {
            throw new SynonymException("Invalid synonyms file");
        }

        File file = new File(synonymsFile);

        // A missing path or a directory is rejected before any parsing.
        if (!file.exists() || !file.isFile()) {
            throw new SynonymException("Invalid synonyms file");
        }

        // detectEncoding returns null when no byte order mark is found, which routes loading to
        // the character-by-character loader. A parse error on any line propagates out of this
        // constructor.
        this.synonymsFile = file;

        // Detect encoding and use the appropriate loader to load synonyms
        // from the disk.
        this.synonymsMap = loadSynonyms(this.synonymsFile, detectEncoding(this.synonymsFile));
    }

    /**
     * Returns the synonyms file specified at instancing of this object.
     * 
     * @return A {File} representing the synonyms file used within this
     *         dictionary.
     */
    public File getSynonymsFile() {
        return this.synonymsFile;
    }

    /**
     * Returns the parsed synonym map.
     * 
     * @return A {Map} containing {String} words as keys and {Set} instances
     *         of their synonyms as values.
     */
    public Map getSynonymsMap() {
        return this.synonymsMap;
    }

    /** {@inheritDoc} */
    public Set getWords() {
        if (this.synonymsMap != null) {
            return this.synonymsMap.keySet();
        } else {
            // Null, not an empty set, when the file held no usable synonym sets.
            return null;
        }
    }

    /** {@inheritDoc} */
    public int getWordCount() {
        if (this.synonymsMap != null) {
            return this.synonymsMap.size();
        } else {
            return 0;
        }
    }

    /** {@inheritDoc} */
    public boolean containsWord(String word) {
        if (this.synonymsMap != null && word != null) {
            return this.synonymsMap.containsKey(removeWhitespace(word).toLowerCase());
        } else {
            return false;
        }
    }

    /** {@inheritDoc} */
    public Set getSynonyms(String word) {
        if (this.synonymsMap != null && word != null) {
            // Lookups walk the transitive closure, so the result can include words never listed on
            // the same line as the query.
            Vector synonyms = collectSynonyms(this.synonymsMap, removeWhitespace(word).toLowerCase());

            if (synonyms != null && synonyms.size() > 0) {
                HashSet vectorSet = new HashSet();
                for (int ii = 0; ii < synonyms.size(); ii++) {
                    vectorSet.add(synonyms.get(ii));
                }
                return vectorSet;
            } else {
                // No synonyms yields null rather than an empty set.
                return null;
            }
        } else {
            return null;
        }
    }

    /** {@inheritDoc} */
    public int getSynonymCount(String word) {
        if (this.synonymsMap != null && word != null) {
            // The closure is recomputed on every call; nothing is kept per word.
            Vector synonyms = collectSynonyms(this.synonymsMap, removeWhitespace(word).toLowerCase());
            if (synonyms != null) {
                return synonyms.size();
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /** {@inheritDoc} */
    public boolean isSynonym(String word, String synonym) {
        if (this.synonymsMap != null && word != null && synonym != null) {
            Vector synonyms = collectSynonyms(this.synonymsMap, removeWhitespace(word).toLowerCase());
            if (synonyms != null) {
                // The candidate synonym is normalized the same way as the dictionary entries
                // before comparison.
                return synonyms.contains(removeWhitespace(synonym).toLowerCase());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Parses the specified synonym definition file and extracts all complete
     * synonym sets that it finds.
     * 
     * @param file Synonyms file to parse.
     * @return Map containing each complete synonym set read in from the file.
     *         Each key in the map represents the primary word, while the value
     *         of the key is set of all synonyms for that word.
     * @exception java.lang.Exception If the loading of synonyms fails, this
     *                exception is thrown.
     */
    private static synchronized Map loadSynonyms(File file) throws Exception {
        // The cache is keyed on the absolute path, so a file is parsed once per process and later
        // edits to it are not picked up. Both loaders are static synchronized, so this check and
        // the put below happen under one lock.
        if (synonymCache != null && synonymCache.containsKey(file.getAbsolutePath())) {
            return (Map) synonymCache.get(file.getAbsolutePath());
        }

        Hashtable synonymsMap = new Hashtable();
        FileReader fileReader = null;

        try {
            // Open the synonyms file.
            fileReader = new FileReader(file);

            // Read in each character to try to analyze synonyms.
            String buffer = "";
            int current = 0;
            // Lines are split on '\n' only. The buffer holds each line until its break, and the
            // final unterminated line is parsed after the loop.
            while (fileReader.ready()) {
                current = fileReader.read();

                // End of file reached
                if (current == -1)
                    break;

                // If the character is in the middle of the line, fill the
                // buffer contents.
                if ((char) current != '\n') {
                    buffer += (char) current;
                }
                // We have reached the end of the line, we can now parse the
                // buffer contents as synonym set.
                else {
                    boolean commentLine = false;

                    // Only a line whose '#' is preceded by nothing but whitespace is a comment; a
                    // '#' after text stays part of the definition.
                    if (buffer.indexOf(COMMENT_CHAR) != -1
                            && buffer.substring(0, buffer.indexOf(COMMENT_CHAR)).trim().length() == 0) {
                        commentLine = true;
                    }

                    // If we are not dealing with a comment line, we can
                    // proceed with the parsing.
                    if (!commentLine) {
                        // Take out the whitespace from the synonym set.
                        buffer = removeWhitespace(buffer).toLowerCase();

                        // Blank lines reduce to an empty buffer and are skipped. Any other line
                        // without '=' or with an empty key aborts the whole load.
                        if (buffer.length() > 0) {
                            // Retrieve the primary key word for this synonym
                            // definition.
                            String word = parseWord(buffer);

                            // Parse the synonyms from the string.
                            Vector synonyms = parseSynonyms(buffer);

                            // Add the synonym sets to the key word mapping.
                            addSynonyms(synonymsMap, word, synonyms);
                        }
                    }

                    // Reset the buffer.
                    buffer = "";
                }
            }

            // Parse the last line, which may not end with a line break.
            boolean commentLine = false;

            // Same handling as inside the loop, for a file that does not end with a line break.
            if (buffer.indexOf(COMMENT_CHAR) != -1
                    && buffer.substring(0, buffer.indexOf(COMMENT_CHAR)).trim().length() == 0) {
                commentLine = true;
            }

            // If we are not dealing with a comment line, we can
            // proceed with the parsing.
            if (!commentLine) {
                // Take out the whitespace from the synonym set.
                buffer = removeWhitespace(buffer).toLowerCase();

                if (buffer.length() > 0) {
                    // Retrieve the primary key word for this synonym
                    // definition.
                    String word = parseWord(buffer);

                    // Parse the synonyms from the string.
                    Vector synonyms = parseSynonyms(buffer);

                    // Add the synonym sets to the key word mapping.
                    addSynonyms(synonymsMap, word, synonyms);
                }
            }
        } finally {
            if (fileReader != null) {
                fileReader.close();
            }
        }

        // Return the synonym mapping as a result.
        if (synonymsMap.size() > 0) {
            // Load up the synonym in the static cache.
            if (synonymCache == null) {
                synonymCache = new SynonymCache();
            }

            // A cache failure is only logged; the freshly parsed map is still returned.
            try {
                synonymCache.put(file.getAbsolutePath(), synonymsMap);
            } catch (Exception exception) {
                LOG.error(exception.getMessage());
                exception.printStackTrace();
            }

            return synonymsMap;
        } else {
            // An empty result is neither cached nor returned as an empty map, so the next
            // construction for this file parses it again.
            return null;
        }
    }

    /**
     * Parses the specified synonym definition file using the given encoding,
     * skipping the byte order mark at the start of the file.
     */
    private static synchronized Map loadSynonyms(File synonymsFile, String encoding) throws Exception {
        if (encoding == null) {
            // No byte order mark, so fall back to the character loader using the default charset.
            return loadSynonyms(synonymsFile);
        }

        if (synonymCache != null && synonymCache.containsKey(synonymsFile.getAbsolutePath())) {
            return (Map) synonymCache.get(synonymsFile.getAbsolutePath());
        }

        Hashtable synonymsMap = new Hashtable();
        FileInputStream inputStream = null;
        InputStreamReader inputReader = null;
        BufferedReader saxReader = null;

        try {
            // Open the synonyms file.
            inputStream = new FileInputStream(synonymsFile);
            inputReader = new InputStreamReader(inputStream, encoding);
            saxReader = new BufferedReader(inputReader);

            // This loader runs only when detectEncoding found a mark, so the first character of
            // the first line is that mark and is dropped.
            boolean byteOrderMarkerFilter = true;
            while (saxReader.ready()) {
                String buffer = saxReader.readLine();

                if (byteOrderMarkerFilter) {
                    buffer = buffer.substring(1);
                    byteOrderMarkerFilter = false;
                }

                boolean commentLine = false;

                if (buffer.indexOf(COMMENT_CHAR) != -1
                        && buffer.substring(0, buffer.indexOf(COMMENT_CHAR)).trim().length() == 0) {
                    commentLine = true;
                }

                // If we are not dealing with a comment line, we can
                // proceed with the parsing.
                if (!commentLine) {
                    // Take out the whitespace from the synonym set.
                    buffer = removeWhitespace(buffer).toLowerCase();

                    if (buffer.length() > 0) {
                        // Retrieve the primary key word for this synonym
                        // definition.
                        String word = parseWord(buffer);

                        // Parse the synonyms from the string.
                        Vector synonyms = parseSynonyms(buffer);

                        // Add the synonym sets to the key word mapping.
                        addSynonyms(synonymsMap, word, synonyms);
                    }
                }
            }
        } finally {
            if (saxReader != null) {
                saxReader.close();
            }

            if (inputReader != null) {
                inputReader.close();
            }

            if (inputStream != null) {
                inputStream.close();
            }
        }

        // Return the synonym mapping as a result.
        if (synonymsMap.size() > 0) {
            // Load up the synonym in the static cache.
            if (synonymCache == null) {
                synonymCache = new SynonymCache();
            }

            try {
                synonymCache.put(synonymsFile.getAbsolutePath(), synonymsMap);
            } catch (Exception exception) {
                LOG.error(exception.getMessage());
                exception.printStackTrace();
            }

            return synonymsMap;
        } else {
            return null;
        }
    }

    /**
     * Parses the primary key word from a synonym set definition. This word is
     * the word to the left of the equal sign.
     * 
     * @param definition Synonym set definition to parse.
     * @return A {String} containing the word where the synonyms have been
     *         defined.
     * @exception java.lang.Exception If the retrieval of the word fails, this
     *                exception is thrown.
     */
    private static String parseWord(String definition) throws Exception {
        // Get the index of the equal symbol.
        int index = definition.indexOf(EQUALS_CHAR);

        // Verify that the definition is valid.
        if (index == -1) {
            // Example: a line reading 'profit' with no '=' fails here.
            throw new SynonymException("Invalid synonym definition");
        }

        // Obtain the word at the beginning of the line.
        String word = definition.substring(0, index).trim();

        // Verify that the word is valid.
        if (word.length() == 0) {
            // Example: '=nett;gain' has an empty key and fails here.
            throw new SynonymException("Invalid synonym definition");
        }

        // Return the word.
        return word;
    }

    /**
     * Parses the synonyms from a synonym set definition. These synonyms are the
     * words that are separated by the semicolon symbol (;), and are found
     * starting from the first character after the equal symbol until the end of
     * the line.
     * 
     * @param definition Synonym set definition to parse.
     * @return A {Vector} of {String} instances corresponding to each synonym
     *         defined for the primary word.
     * @exception java.lang.Exception If the retrieval of synonyms fails, this
     *                exception is thrown.
     */
    private static Vector parseSynonyms(String definition) throws Exception {
        // Get the index of the equal symbol.
        int index = definition.indexOf(EQUALS_CHAR);

        // Verify that the definition is valid.
        if (index == -1) {
            throw new SynonymException("Invalid synonym definition");
        }

        // Obtain the rest of the line, containing the synonyms.
        String synonyms = definition.substring(index + 1).trim();

        // Remove the semicolons at the end of a line.
        while (synonyms.length() > 0 && synonyms.charAt(synonyms.length() - 1) == ';') {
            // Trailing semicolons are dropped, so 'profit=nett;gain;' parses the same as
            // 'profit=nett;gain'.
            synonyms = synonyms.substring(0, synonyms.length() - 1).trim();
        }

        // Allocate storage for the synonyms.
        Vector synonymsVector = new Vector();

        // Synonyms are identified until the end of line is reached.
        do {
            // Get a synonym pointer that points to the synonyms string
            // that is still to be analyzed.
            String synonymsPointer = synonyms;

            // Get the index of the first semicolon.
            index = synonymsPointer.indexOf(SEMICOLON_CHAR);

            // Initialize the synonym string to identify the synonym
            // (if semicolons are specified, everything until the first
            // semicolon should be the synonym.
            String synonym = synonymsPointer;

            // If a semicolon is found, take the word in between the
            // beginning of the synonymsPointer and the semicolon,
            // otherwise consider the entire pointer to represent the
            // synonym.
            if (index != -1) {
                // Example: 'nett;gain;net' yields 'nett', then 'gain', then 'net' on the last
                // pass, when no semicolon remains.
                synonym = synonymsPointer.substring(0, index).trim();

                // Move on to the remaining synonyms.
                synonyms = synonymsPointer.substring(index + 1).trim();
            }

            // Verify the value of the synonym.
            if (synonym.length() == 0) {
                // An empty entry between semicolons, as in 'a=b;;c', or an empty right side, as in
                // 'a=', rejects the whole definition.
                throw new SynonymException("Invalid synonym definition");
            } else {
                // Add the synonym to the collection of synonyms.
                synonymsVector.add(synonym);
            }
        } while (index != -1);

        return synonymsVector;
    }

    /**
     * Adds a synonym set definition to the specified map. The structure of the
     * map allows matching of a single word to one or several synonyms.
     * 
     * @param synonyms Map where synonyms are to be added.
     * @param word Primary word for the synonym set.
     * @param synonymList List of synonyms for the given word.
     */
    private static void addSynonyms(Map synonyms, String word, Vector synonymList) {
        // Initialize the storage for all synonym words.
        String[] synonymsArray = new String[synonymList.size() + 1];
        // The key is treated as just another member of the set, so the relation is stored
        // symmetrically. Example: 'profit=nett;gain' stores profit->{nett,gain},
        // nett->{profit,gain} and gain->{profit,nett}.
        synonymsArray[0] = word;
        for (int ii = 0; ii < synonymList.size(); ii++) {
            synonymsArray[ii + 1] = (String) synonymList.get(ii);
        }

        // Store all sets for the current word.
        for (int ii = 0; ii < synonymsArray.length; ii++) {
            // Identify the primary word for the synonym set.
            String synonymWord = synonymsArray[ii];

            // Disable temporarily the primary word's synonym set (in case we
            // are adding to a synonym set already defined).
            HashSet temporaryVector = null;
            // An existing set is extended, not replaced, so a word appearing on several lines
            // accumulates synonyms from all of them.
            if (synonyms.containsKey(synonymWord)) {
                temporaryVector = (HashSet) synonyms.get(synonymWord);
                synonyms.remove(synonymWord);
            } else {
                temporaryVector = new HashSet();
            }

            // Get each synonym from the synonym array. Add each synonym that
            // does not exist in the temporary vector, and that is not the
            // same as the word being defined.
            for (int jj = 0; jj < synonymsArray.length; jj++) {
                // Skips the word itself, including a repeat of it elsewhere in the list, so no set
                // contains its own key. Other duplicates are absorbed by the set.
                if (ii != jj && !temporaryVector.contains(synonymsArray[jj]) && !synonymWord.equals(synonymsArray[jj])) {
                    temporaryVector.add(synonymsArray[jj]);
                }
            }

            // Re-add the new definition back to the synonym mapping.
            if (temporaryVector.size() > 0) {
                // A word whose only members equal itself, as in 'a=a', ends with an empty set and
                // gets no entry.
                synonyms.put(synonymWord, temporaryVector);
            }
        }
    }

    /**
     * Retrieves the complete synonym list for the given word and returns it as
     * a vector of synonyms.
     * 
     * @param synonyms Synonym dictionary from which the synonyms need to be
     *            retrieved.
     * @param word Word to retrieve the synonyms for.
     * @return A {Vector} of synonyms for the specified word.
     */
    private static Vector collectSynonyms(Map synonyms, String word) {
        // Allocate storage for the synonyms.
        Vector collection = new Vector();

        // Collect a first set of synonyms for the word.
        if (synonyms.containsKey(word)) {
            Set vector = (Set) synonyms.get(word);

            Iterator iter = vector.iterator();
            while (iter.hasNext()) {
                collection.add(iter.next());
            }
        }

        // Analyze all the synonyms from the collection, and harvest synonyms
        // for those as well.
        for (int ii = 0; ii < collection.size(); ii++) {
            // collection.size() is re-read on each pass, so words appended below are expanded too,
            // giving a breadth-first transitive closure. Example: with 'a=b' and 'b=c' on separate
            // lines, 'a' yields [b, c]. It terminates because each word is appended at most once.
            String synonym = (String) collection.get(ii);
            if (synonyms.containsKey(synonym)) {
                Set vector = (Set) synonyms.get(synonym);

                Iterator iter = vector.iterator();
                while (iter.hasNext()) {
                    String insideSynonym = (String) iter.next();

                    // The queried word is excluded even though symmetric storage makes it
                    // reachable from its own synonyms.
                    if (!word.equals(insideSynonym) && !collection.contains(insideSynonym)) {
                        collection.add(insideSynonym);
                    }
                }
            }
        }

        // Return the synonyms collected for the specified word.
        if (collection.size() > 0) {
            return collection;
        } else {
            return null;
        }
    }

    /**
     * Detects the encoding of the file from its byte order mark, returning
     * null when no known mark is found.
     */
    private static String detectEncoding(File file) {
        // Null means no recognised mark or a read failure, and either way selects the character
        // loader.
        String encoding = null;
        FileInputStream fileReader = null;

        try {
            fileReader = new FileInputStream(file);

            int in1 = -1;
            int in2 = -1;
            int in3 = -1;

            // Fewer than three readable bytes leave the remaining values at -1, which match
            // no mark.
            if (fileReader.available() > 0) {
                in1 = fileReader.read();
            }
            if (fileReader.available() > 0) {
                in2 = fileReader.read();
            }
            if (fileReader.available() > 0) {
                in3 = fileReader.read();
            }

            // The two-character marks are tested first; the third value matters only for the UTF-8
            // case.
            if (in1 == 255 && in2 == 254)
                encoding = "UTF-16LE";
            else if (in1 == 254 && in2 == 255)
                encoding = "UTF-16BE";
            else if (in1 == 239 && in2 == 187 && in3 == 191)
                encoding = "UTF-8";
        } catch (Exception any) {
            System.out.println(any.getMessage());
            any.printStackTrace();
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Exception any) {
                    System.out.println(any.getMessage());
                    any.printStackTrace();
                }
            }
        }

        return encoding;
    }
}
