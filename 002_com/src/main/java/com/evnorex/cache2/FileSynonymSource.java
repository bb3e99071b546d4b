/*
 * Loads a text file of synonym groups into a map from each word to the set of words related to it,
 * and answers lookups by following those relations transitively. The constructor checks the path,
 * looks for a byte-order mark to choose a decoder, and loads through one of two line readers that
 * both feed parseKey, parseSynonymLine and addGroup. Parsed maps are kept in a static cache keyed
 * by absolute path, so later instances for the same file reuse the first parse. Lookups normalize
 * and lowercase their input the same way lines were, then expandSynonyms gathers direct and
 * indirect relations.
 */
package com.evnorex.cache2;

import com.evnorex.util.Attributes2;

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

import com.evnorex.a.errors.StateError;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

public final class FileSynonymSource extends SynonymSource
{
    private static final Logger logger =
        Logger.getLogger(FileSynonymSource.class);

    /**
     * ASCII '#'; a line counts as a comment only when nothing but whitespace comes before it.
     */
    private static final int COMMENT_CHAR = 35;

    /**
     * ASCII '=', which separates a line's key from its synonyms.
     */
    private static final int EQUALS_CHAR = 61;

    /**
     * ASCII ';', which separates the synonyms from each other.
     */
    private static final int SEPARATOR_CHAR = 59;

    /**
     * Null when the file produced no entries; every query then returns null, false or zero.
     */
    private Map synonyms = null;

    private File file = null;

    /**
     * Static cache of parsed maps keyed by absolute path, shared by all instances and used under
     * the class lock that both synchronized loaders hold.
     */
    private static Attributes2 fileCache = null;

    public FileSynonymSource(String filePath)
        throws Exception
    {
        if (filePath == null)
        {
            throw new StateError(
                StringDecryptor.decrypt(""));
        }

        File file = new File(filePath);

        if (!file.exists() || !file.isFile())
        {
            throw new StateError(
                StringDecryptor.decrypt(""));
        }

        this.file = file;

        // detectEncoding returns null when no byte-order mark is found, and
        // loadSynonymsWithEncoding then falls back to loadSynonyms and its FileReader.
        this.synonyms = FileSynonymSource.loadSynonymsWithEncoding(
            this.file, FileSynonymSource.detectEncoding(this.file));
    }

    public boolean hasWord(String word)
    {
        boolean hasWord = false;

        if (synonyms != null && word != null)
        {
            // Keys were stored lowercase after normalize, so the lookup key goes through the same
            // two steps.
            hasWord = synonyms.containsKey(normalize(word).toLowerCase());
        }

        return hasWord;
    }

    @Override
    public int countSynonyms(String word)
    {
        int count = 0;

        if (synonyms != null && word != null)
        {
            Vector group = FileSynonymSource.expandSynonyms(
                synonyms, normalize(word).toLowerCase());

            if (group != null)
            {
                // Counts every word reachable from word, directly or through other groups, not
                // only the words on its own line.
                count = group.size();
            }
        }

        return count;
    }

    /**
     * Returns the trimmed text before the first '='; a line with no '=' or a blank key raises
     * StateError. For "car = auto" it returns "car".
     */
    private static String parseKey(String data)
        throws Exception
    {
        int index = data.indexOf(FileSynonymSource.EQUALS_CHAR);

        if (index == -1)
        {
            throw new StateError(
                StringDecryptor.decrypt(""));
        }

        String key = data.substring(0, index).trim();

        if (key.length() == 0)
        {
            throw new StateError(
                StringDecryptor.decrypt(""));
        }

        return key;
    }

    /**
     * Reads up to three leading bytes; available() guards each read, so in a short file the
     * missing bytes stay -1 and cannot match a mark. Errors are printed and leave the result null.
     */
    private static String detectEncoding(File file)
    {
        String encoding = null;

        FileInputStream reader = null;

        try
        {

            // check for encoding header
            reader = new FileInputStream(file);

            int byte1 = -1;
            int byte2 = -1;
            int byte3 = -1;

            if (reader.available() > 0) byte1 = reader.read();

            if (reader.available() > 0) byte2 = reader.read();

            if (reader.available() > 0) byte3 = reader.read();

            // UTF-16 little-endian byte-order mark
            if (byte1 == 0xFF && byte2 == 0xFE)
            {
                encoding = StringDecryptor.decrypt("");
            }
            // UTF-16 big-endian byte-order mark
            else if (byte1 == 0xFE && byte2 == 0xFF)
            {
                encoding = StringDecryptor.decrypt("");
            }
            // UTF-8 byte-order mark
            else if (byte1 == 0xEF && byte2 == 0xBB && byte3 == 0xBF)
            {
                encoding = StringDecryptor.decrypt("");
            }
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (Exception e)
                {
                    System.out.println(e.getMessage());
                    e.printStackTrace();
                }
            }
        }

        return encoding;
    }

    @Override
    public boolean isSynonym(String value, String synonym)
    {
        boolean isSynonym = false;

        if (synonyms != null && value != null && synonym != null)
        {
            Vector group = expandSynonyms(
                synonyms, normalize(value).toLowerCase());

            if (group != null)
            {
                synonym = normalize(synonym).toLowerCase();

                // addGroup never stores a word in its own set and expandSynonyms skips value, so
                // isSynonym(x, x) is false.
                isSynonym = group.contains(synonym);
            }
        }

        return isSynonym;
    }

    /**
     * Returns the stored map reference without copying, so changes made through it affect every
     * later lookup on this instance.
     */
    public Map getMap()
    {
        return synonyms;
    }

    /**
     * Breadth-first closure: group starts with value's direct set and grows while the index loop
     * walks it, so words added late are expanded too. With a→{b}, b→{a,c}, c→{b}, expanding a
     * gives [b], then [b, c], and a itself is skipped. Returns null rather than an empty vector.
     */
    private static Vector expandSynonyms(Map synonyms, String value)
    {
        Vector group = new Vector();

        // add direct synonyms for key group
        if (synonyms.containsKey(value))
        {
            Set set = (Set)synonyms.get(value);

            for (Iterator it = set.iterator(); it.hasNext();)
            {
                group.add(it.next());
            }
        }

        // move through group, and add indirect synonyms
        for (int i = 0; i < group.size(); ++i)
        {
            String key = (String)group.get(i);

            if (synonyms.containsKey(key))
            {
                Set set = (Set)synonyms.get(key);

                for (Iterator it = set.iterator(); it.hasNext();)
                {
                    String item = (String)it.next();

                    // Every neighbour lists value back, so this check keeps the looked-up word out
                    // of its own result.
                    if (!value.equals(item) && !group.contains(item))
                    {
                        group.add(item);
                    }
                }
            }
        }

        return group.size() > 0 ? group : null;
    }

    /**
     * Reads with the platform default charset through FileReader and builds each line one char at
     * a time up to a newline (10); a carriage return left at the end is removed by the trim inside
     * normalize. Returns the cached map if this path was parsed before, and null when no entries
     * were found; empty results are not cached, so such a file is read again on each call.
     */
    private static synchronized Map loadSynonyms(File file)
        throws Exception
    {
        if (FileSynonymSource.fileCache != null)
        {
            if (FileSynonymSource.fileCache.contains(file.getAbsolutePath()))
            {
                return (Map)FileSynonymSource.fileCache.get(
                    file.getAbsolutePath());
            }
        }

        Hashtable synonyms = new Hashtable();

        FileReader reader = null;

        try
        {
            String line = StringDecryptor.decrypt("");

            reader = new FileReader(file);

            // ready() ends the loop once no more input is available, and the -1 check also stops
            // it at end of file.
            while (reader.ready())
            {
                int character = reader.read();

                if (character == -1)
                {
                    break;
                }

                // end of line?
                if (character == 10)
                {
                    // Only a line whose first non-blank char is '#' is skipped; a '#' later in the
                    // line stays part of the text passed to parseKey and parseSynonymLine.
                    int index = line.indexOf(FileSynonymSource.COMMENT_CHAR);

                    boolean isComment = false;

                    if (index != -1)
                    {
                        String part = line.substring(0, index).trim();

                        if (part.length() == 0)
                        {
                            isComment = true;
                        }
                    }

                    if (!isComment)
                    {
                        line = normalize(line).toLowerCase();

                        // Blank lines are skipped, but any other non-comment line with no '=' or
                        // with an empty entry makes parseKey or parseSynonymLine throw, which
                        // aborts the whole load.
                        if (line.length() > 0)
                        {
                            String key = parseKey(line);

                            Vector group = parseSynonymLine(line);

                            addGroup(synonyms, key, group);
                        }
                    }

                    line = StringDecryptor.decrypt("");
                }
                else
                {
                    line = line + (char)character;
                }
            }

            // When the file does not end with a newline, its last line is still in line after the
            // loop, so the same handling is repeated here.
            int index = line.indexOf(FileSynonymSource.COMMENT_CHAR);

            boolean isComment = false;

            if (index != -1)
            {
                String part = line.substring(0, index).trim();

                if (part.length() == 0)
                {
                    isComment = true;
                }
            }

            if (!isComment)
            {
                line = normalize(line).toLowerCase();

                if (line.length() > 0)
                {
                    String key = parseKey(line);

                    Vector group = parseSynonymLine(line);

                    addGroup(synonyms, key, group);
                }
            }
        }
        finally
        {
            if (reader != null)
            {
                reader.close();
            }
        }

        // A failure to write to the cache is only logged, so the parsed map is still returned.
        if (synonyms.size() > 0)
        {
            if (FileSynonymSource.fileCache == null)
            {
                FileSynonymSource.fileCache = new Attributes2();
            }

            try
            {
                FileSynonymSource.fileCache.put(
                    file.getAbsolutePath(), synonyms);
            }
            catch (Exception e)
            {
                FileSynonymSource.logger.error((Object)e.getMessage());
                e.printStackTrace();
            }

            return synonyms;
        }
        else
        {
            return null;
        }
    }

    /**
     * Used when detectEncoding found a byte-order mark; encoding names the charset passed to
     * InputStreamReader. It shares the cache lookup and per-line handling of loadSynonyms but
     * reads whole lines with readLine.
     */
    private static synchronized Map loadSynonymsWithEncoding(
        File file, String encoding)
        throws Exception
    {
        if (encoding == null)
        {
            return loadSynonyms(file);
        }

        if (FileSynonymSource.fileCache != null)
        {
            if (FileSynonymSource.fileCache.contains(file.getAbsolutePath()))
            {
                return (Map)FileSynonymSource.fileCache.get(
                    file.getAbsolutePath());
            }
        }

        Hashtable synonyms = new Hashtable();

        FileInputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;

        try
        {
            String line = null;

            boolean first = true;

            inputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(inputStream, encoding);
            reader = new BufferedReader(inputStreamReader);

            while (reader.ready())
            {
                line = reader.readLine();

                if (first)
                {
                    // assume that encoding header is on first
                    // line, and strip it off
                    line = line.substring(1);
                    first = false;
                }

                // comment?
                {
                    int index = line.indexOf(FileSynonymSource.COMMENT_CHAR);

                    boolean isComment = false;

                    if (index != -1)
                    {
                        String part = line.substring(0, index).trim();

                        if (part.length() == 0)
                        {
                            isComment = true;
                        }
                    }

                    if (!isComment)
                    {
                        line = normalize(line).toLowerCase();

                        if (line.length() > 0)
                        {
                            String key = parseKey(line);

                            Vector group = parseSynonymLine(line);

                            addGroup(synonyms, key, group);
                        }
                    }
                }
            }
        }
        finally
        {
            if (reader != null)
            {
                reader.close();
            }

            if (inputStreamReader != null)
            {
                inputStreamReader.close();
            }

            if (inputStream != null)
            {
                inputStream.close();
            }
        }

        if (synonyms.size() > 0)
        {
            if (FileSynonymSource.fileCache == null)
            {
                FileSynonymSource.fileCache =
                    new Attributes2();
            }

            try
            {
                FileSynonymSource.fileCache.put(
                    file.getAbsolutePath(), synonyms);
            }
            catch (Exception e)
            {
                FileSynonymSource.logger.error((Object)e.getMessage());
                e.printStackTrace();
            }

            return synonyms;
        }
        else
        {
            return null;
        }
    }

    @Override
    public Set getSynonyms(String word)
    {
        Set set = null;

        if (synonyms != null && word != null)
        {
            Vector group = FileSynonymSource.expandSynonyms(
                synonyms, normalize(word).toLowerCase());

            if (group != null && group.size() > 0)
            {
                set = new HashSet();

                for (int i = 0; i < group.size(); ++i)
                    set.add(group.get(i));
            }
        }

        return set;
    }

    /**
     * Counts distinct words that have at least one relation, not lines in the file.
     */
    public int size()
    {
        if (synonyms != null)
        {
            return synonyms.size();
        }
        else
        {
            return 0;
        }
    }

    /**
     * Links every member of a line to every other member: for key car and group [auto,
     * automobile], car gets {auto, automobile}, auto gets {car, automobile} and automobile gets
     * {car, auto}, each merged into any set left by earlier lines.
     */
    private static void addGroup(
        Map synonyms, String key, Vector group)
    {
        String[] set = new String[group.size() + 1];
        set[0] = key;

        for (int i = 0; i < group.size(); ++i)
            set[i + 1] = (String)group.get(i);

        for (int i = 0; i < set.length; ++i)
        {
            String key2 = set[i];

            // get existing related words, or start with new HashSet
            HashSet related = null;

            if (synonyms.containsKey(key2))
            {
                related = (HashSet)synonyms.get(key2);
                // The set is removed here and put back once extended; a word whose set stays
                // empty, such as a line that names only itself, is never put.
                synonyms.remove(key2);
            }
            else
            {
                related = new HashSet();
            }

            for (int j = 0; j < set.length; ++j)
            {
                if (i != j)
                {
                    // Skips copies of key2 elsewhere in the line, so a word never lists itself
                    // even when it is repeated.
                    if (!related.contains(set[j]) && !key2.equals(set[j]))
                    {
                        related.add(set[j]);
                    }
                }
            }

            if (related.size() > 0)
            {
                synonyms.put(key2, related);
            }
        }
    }

    /**
     * Returns the map's key view, or null when nothing was loaded.
     */
    public Set getWords()
    {
        if (synonyms != null)
        {
            return synonyms.keySet();
        }
        else
        {
            return null;
        }
    }

    public File getFile()
    {
        return file;
    }

    /**
     * Splits the text after the first '=' on ';' into trimmed entries, after dropping trailing
     * separators: "car=auto;automobile;" gives [auto, automobile]. An empty entry, as in "a;;b" or
     * a line that ends at '=', raises StateError.
     */
    private static Vector parseSynonymLine(String data)
        throws Exception
    {
        int index = data.indexOf(FileSynonymSource.EQUALS_CHAR);

        if (index == -1)
        {
            throw new StateError(
                StringDecryptor.decrypt(""));
        }

        data = data.substring(index + 1).trim();

        // strip trailing separators
        while (data.length() > 0 &&
            data.charAt(data.length() - 1) == FileSynonymSource.SEPARATOR_CHAR)
        {
            data = data.substring(0, data.length() - 1).trim();
        }

        Vector group = new Vector();

        do
        {
            String value = data;

            // When no ';' is left, this pass takes the remaining text as the final entry and the
            // loop ends.
            index = data.indexOf(FileSynonymSource.SEPARATOR_CHAR);

            if (index != -1)
            {
                value = data.substring(0, index).trim();
                data = data.substring(index + 1).trim();
            }

            if (value.length() == 0)
            {
                throw new StateError(
                    StringDecryptor.decrypt(""));
            }

            group.add(value);
        }
        while (index != -1);

        return group;
    }
}
