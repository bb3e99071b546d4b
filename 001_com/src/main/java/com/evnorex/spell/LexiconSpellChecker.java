/*
 * Implements SpellChecker2 on top of an SSCE SpellingSession. The constructor installs the license
 * key and builds the lexicon list from a jar archive. Each entry matching one of two extensions
 * becomes a compressed or stream text lexicon, and a user lexicon from the Database config path is
 * placed in front when that path is set. check and suggest are synchronized because they share the
 * one session, and suggest turns the session's suggestion set into a SuggestionList.
 */
package com.evnorex.spell;

import com.wintertree.ssce.CompressedLexicon;
import com.wintertree.ssce.FileTextLexicon;
import com.wintertree.ssce.Lexicon;
import com.wintertree.ssce.LicenseKey;
import com.wintertree.ssce.SpellingSession;
import com.wintertree.ssce.StreamTextLexicon;
import com.wintertree.ssce.SuggestionSet;
import com.wintertree.ssce.TypographicalComparator;

import com.evnorex.store.Database;

import java.io.File;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class LexiconSpellChecker
    implements SpellChecker2
{
    /**
     * The key is set before any lexicon is built. If loading fails or finds nothing, setLexicons
     * receives null.
     */
    public LexiconSpellChecker(File customDictionary)
    {
        LicenseKey.setKey(LICENSE_KEY);
        spellSession = new SpellingSession();
        typographicalComparator = new TypographicalComparator();
        spellSession.setLexicons(loadLexicons(customDictionary));
    }

    @Override
    public synchronized int check(String word)
    {
        return spellSession.check(word);
    }

    @Override
    public synchronized SuggestionList suggest(String word)
    {
        SuggestionList suggestionList = new SuggestionList(word);
        SuggestionSet wordSet = new SuggestionSet(SUGGESTION_SET_SIZE);
        // Asks for up to MAX_SUGGESTIONS candidates, ranked by the typographical comparator and
        // collected in wordSet.
        spellSession.suggest(word, MAX_SUGGESTIONS, typographicalComparator, wordSet);
        int score = 0;
        for(int i = 0; i < wordSet.size(); i++) {
            String suggestion = wordSet.wordAt(i);
            // Each word's score is the list size before it is added, so scores run 0, 1, 2 in set
            // order. SuggestionList inserts only before a strictly higher score, so these are
            // appended and keep that order.
            score = suggestionList.getCount();
            Suggestion suggestion2 = new Suggestion(suggestion, score);
            suggestionList.addSuggestion(suggestion2);
        }

        return suggestionList;
    }

    @Override
    public boolean isAvailable()
    {
        // Reports true even when no lexicons were loaded.
        return true;
    }

    /**
     * dictionaryDirectory is opened as a JarFile, so it must name an archive file rather than a
     * folder.
     */
    private Lexicon[] loadLexicons(File dictionaryDirectory)
    {
        // A missing path prints its warning once per instance, because missingWarned is an
        // instance field, and yields null.
        if(!dictionaryDirectory.exists())
        {
            if(!missingWarned)
            {
                System.out.println((new StringBuilder()).append(unnamed.x.d("")).append(dictionaryDirectory.getAbsolutePath()).toString());
                missingWarned = true;
            }
            return null;
        }
        // read in dictionary archive
        Vector dictionaries = new Vector();
        try
        {
            JarFile zipFile = new JarFile(dictionaryDirectory);
            Enumeration entries = zipFile.entries();
            if(entries != null)
            {
                for(; entries.hasMoreElements();)
                {
                    JarEntry entry = (JarEntry)entries.nextElement();
                    // Directory entries are skipped. The extension runs from the last dot and
                    // includes the dot, so a name without a dot keeps the initial value, and a
                    // nested name still matches on its final part.
                    if(!entry.isDirectory())
                    {
                        String fileName = entry.getName();
                        String extension = unnamed.x.d("");
                        int x = fileName.lastIndexOf('.');
                        if(x != -1)
                            extension = fileName.substring(x);
                        if(extension.equals(COMPRESSED_EXTENSION))
                        {
                            InputStream compressedInputStream = zipFile.getInputStream(zipFile.getEntry(fileName));
                            CompressedLexicon lexicon = new CompressedLexicon(compressedInputStream);
                            compressedInputStream.close();
                            dictionaries.add(lexicon);
                        } else
                        if(extension.equals(TEXT_EXTENSION))
                        {
                            InputStream textInputStream = zipFile.getInputStream(zipFile.getEntry(fileName));
                            StreamTextLexicon lexicon = new StreamTextLexicon(textInputStream);
                            textInputStream.close();
                            dictionaries.add(lexicon);
                        }
                    }
                }

            }
            // An archive with no matching entries yields null, so no user lexicon is added in that
            // case either.
            if(dictionaries.size() > 0)
            {
                // prepend user dictionary to our array
                String userIndexLocation = Database.getConfigPath();
                Lexicon lexicons[] = null;
                if(userIndexLocation != null && userIndexLocation.length() > 0)
                {
                    File userDictionaryFile = new File(userIndexLocation);
                    // A missing user file uses the two-argument constructor with its numeric
                    // option; an existing file uses the single-argument one.
                    if(!userDictionaryFile.exists())
                    {
                        userDictionary = new FileTextLexicon(userDictionaryFile.getPath(), 24941);
                    } else
                    {
                        userDictionary = new FileTextLexicon(userDictionaryFile.getPath());
                    }
                    // The user lexicon takes index 0, ahead of the archive lexicons; for example,
                    // three archive lexicons give an array of four.
                    lexicons = new Lexicon[dictionaries.size() + 1];
                    lexicons[0] = userDictionary;
                    for(int i = 0; i < dictionaries.size(); i++)
                        lexicons[i + 1] = (Lexicon)dictionaries.get(i);

                } else
                {
                    lexicons = new Lexicon[dictionaries.size()];
                    for(int i = 0; i < dictionaries.size(); i++)
                        lexicons[i] = (Lexicon)dictionaries.get(i);

                }
                return lexicons;
            } else
            {
                return null;
            }
        }
        catch(Exception exception)
        {
            // Any failure, including an unreadable archive, prints the path, message and stack
            // trace and returns null.
            System.out.println((new StringBuilder()).append(unnamed.x.d("")).append(dictionaryDirectory.getAbsolutePath()).toString());
            System.out.println(exception.getMessage());
            exception.printStackTrace();
            return null;
        }
    }

    private boolean missingWarned = false;
    private TypographicalComparator typographicalComparator;
    private SpellingSession spellSession;
    private static final int SUGGESTION_SET_SIZE = 1;
    private static final int MAX_SUGGESTIONS = 100;
    private static final String TEXT_EXTENSION = unnamed.x.d("");
    private static final String COMPRESSED_EXTENSION = unnamed.x.d("");
    private FileTextLexicon userDictionary;
    // Wintertree SSCE license key
    private static final int LICENSE_KEY = 0;
}
