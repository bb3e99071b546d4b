/*
 * Looks up synonyms of a word in a WordNet dictionary read through the JWNL library. The static
 * load call must succeed before any instance can be built: it initializes JWNL from a
 * configuration file and keeps the Dictionary and file in static fields that every instance
 * shares. Each query normalizes and lowercases its input, then collectSynonyms walks every part of
 * speech, every sense and selected pointers, gathering lemmas other than the word itself. Queries
 * return null, false or zero while the library is uninitialized or an argument is null.
 */
package com.evnorex.cache2;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.didion.jwnl.JWNL;
import net.didion.jwnl.data.IndexWord;
import net.didion.jwnl.data.POS;
import net.didion.jwnl.data.Pointer;
import net.didion.jwnl.data.PointerType;
import net.didion.jwnl.data.Synset;
import net.didion.jwnl.data.Word;
import net.didion.jwnl.dictionary.Dictionary;

import com.evnorex.a.errors.StateError;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

public final class DatabaseSynonymSource extends SynonymSource
{

    private static final String TEXT = StringDecryptor.decrypt("");

    private static final Logger logger =
        Logger.getLogger(DatabaseSynonymSource.class);

    /**
     * Set only after a successful load and cleared by reset, so getFile returns null before
     * loading or after a failed load.
     */
    private static File file = null;

    /**
     * Dictionary used by collectSynonyms; every query checks that it is non-null as well as
     * checking JWNL itself.
     */
    private static Dictionary database = null;

    public static boolean isAvailable()
    {
        return JWNL.isInitialized();
    }

    /**
     * Synchronized on the class, so concurrent load calls run one at a time and only one can pass
     * the isInitialized check. A null path, a path that is not an existing regular file, or a
     * second load while JWNL is already initialized each raises StateError.
     */
    public static synchronized void load(String filePath)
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

        if (JWNL.isInitialized())
        {
            throw new StateError(
                StringDecryptor.decrypt(""));
        }

        try
        {
            JWNL.initialize(
                new FileInputStream(file));

            DatabaseSynonymSource.database =
                Dictionary.getInstance();

            DatabaseSynonymSource.file = file;
        }
        catch (Exception e)
        {
            // reset clears whatever state was set before the failure, including shutting JWNL down
            // if initialize had completed, so a later load can pass the isInitialized check; the
            // original exception is then rethrown.
            DatabaseSynonymSource.reset();
            throw e;
        }
    }

    /**
     * Instances hold no state of their own; construction fails with StateError unless load has
     * already initialized JWNL.
     */
    public DatabaseSynonymSource()
        throws Exception
    {
        if (!JWNL.isInitialized())
            throw new StateError(
                StringDecryptor.decrypt(""));
    }

    /**
     * Undoes load step by step: forget the file, close and drop the dictionary, then shut JWNL
     * down if it is running; each step is guarded, so it also works after a partial load.
     */
    private static void reset()
    {
        if (DatabaseSynonymSource.file != null)
        {
            DatabaseSynonymSource.file = null;
        }

        if (DatabaseSynonymSource.database != null)
        {
            DatabaseSynonymSource.database.close();
            DatabaseSynonymSource.database = null;
        }

        if (JWNL.isInitialized())
        {
            JWNL.shutdown();
        }
    }

    /**
     * Returns the lemmas found for value across all parts of speech, or null when none are found,
     * never an empty set.
     */
    private static Set collectSynonyms(String value)
    {
        HashSet set = new HashSet();

        List formats = POS.getAllPOS();

        // Each part of speech runs inside its own try block, so a lookup failure for one is logged
        // and the loop goes on to the next.
        for (int i = 0; i < formats.size(); ++i)
        {
            try
            {
                IndexWord methodRef =
                    DatabaseSynonymSource.database.getIndexWord(
                        (POS)formats.get(i), value);

                if (methodRef != null)
                {
                    int count = methodRef.getSenseCount();

                    for (int j = 1; j <= count; ++j)
                    {
                        Synset matcher = methodRef.getSense(j);

                        int children = matcher.getWordsSize();

                        for (int k = 0; k < children; ++k)
                        {
                            Word dataset =
                                matcher.getWord(k);

                            String documentationName =
                                dataset.getLemma();

                            // The lemma is rewritten with a fixed pattern first, so both the
                            // comparison with value and the stored entry use the rewritten form.
                            documentationName =
                                documentationName.replaceAll(
                                    StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt(""));

                            // The word itself is excluded ignoring case, but the HashSet is
                            // case-sensitive, so lemmas that differ only in case are kept as
                            // separate entries.
                            if (!documentationName.equalsIgnoreCase(value))
                            {
                                if (!set.contains(documentationName))
                                {
                                    set.add(documentationName);
                                }
                            }
                        }

                        // also collect the words reachable through matching pointers
                        Pointer[] positionList =
                            matcher.getPointers();

                        for (int l = 0; l < positionList.length; ++l)
                        {
                            Pointer position =
                                positionList[l];

                            PointerType search =
                                position.getType();

                            Synset dataArray =
                                position.getTargetSynset();

                            // Only pointers whose type label equals a fixed label, ignoring case,
                            // contribute; the words of their target synset get the same rewrite
                            // and exclusion as the sense's own words.
                            if (search != null && search.getLabel().equalsIgnoreCase(StringDecryptor.decrypt("")))
                            {
                                if (dataArray != null)
                                {
                                    int dataChildren = dataArray.getWordsSize();

                                    for (int m = 0; m < dataChildren; ++m)
                                    {
                                        Word datasetValue =
                                            dataArray.getWord(m);

                                        String synonymValue =
                                            datasetValue.getLemma();

                                        synonymValue =
                                            synonymValue.replaceAll(
                                                StringDecryptor.decrypt(""),
                                                StringDecryptor.decrypt(""));

                                        if (!synonymValue.equalsIgnoreCase(value))
                                        {
                                            if (!set.contains(synonymValue))
                                            {
                                                set.add(synonymValue);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            catch (Exception e)
            {
                DatabaseSynonymSource.logger.error((Object)e.getMessage());
                e.printStackTrace();

                continue;
            }
        }

        if (set.size() > 0)
        {
            return set;
        }
        else
        {
            return null;
        }
    }

    @Override
    public Set getSynonyms(String value)
    {
        Set set = null;

        if (JWNL.isInitialized() &&
            DatabaseSynonymSource.database != null &&
            value != null)
        {
            // normalize and lower-case the target first
            String name = normalize(value).toLowerCase();

            set = DatabaseSynonymSource.collectSynonyms(name);
        }

        return set;
    }

    @Override
    public boolean isSynonym(String value, String synonym)
    {
        if (JWNL.isInitialized() &&
            DatabaseSynonymSource.database != null &&
            value != null &&
            synonym != null)
        {
            Set set = DatabaseSynonymSource.collectSynonyms(
                normalize(value).toLowerCase());

            if (set != null)
            {
                // contains is an exact match, so the lowercased synonym matches only a lemma that
                // is already lowercase after the rewrite.
                synonym = normalize(synonym).toLowerCase();

                return set.contains(synonym);
            }
        }

        return false;
    }

    @Override
    public int countSynonyms(String value)
    {
        int count = 0;

        if (JWNL.isInitialized() &&
            DatabaseSynonymSource.database != null &&
            value != null)
        {
            Set set = DatabaseSynonymSource.collectSynonyms(
                normalize(value).toLowerCase());

            if (set != null)
            {
                // The count is the number of distinct lemma strings; no matches, or lookups that
                // all fail, give 0.
                count = set.size();
            }
        }

        return count;
    }

    /**
     * Static like load, so it reports the one file shared by all instances.
     */
    public static File getFile()
    {
        return DatabaseSynonymSource.file;
    }
}
