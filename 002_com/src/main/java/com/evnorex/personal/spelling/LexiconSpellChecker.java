/*
 * Spell-checking service backed by a SpellingSession. The constructor registers the library key,
 * then loads lexicons from a jar: each entry with one of two extensions becomes a compressed or
 * stream text lexicon. If any load, a user lexicon file is placed first in the array, ahead of the
 * jar's lexicons. Checks and suggestions go through the shared session with a
 * TypographicalComparator. Learned words are added to the user lexicon.
 */
package com.evnorex.personal.spelling;

import com.lorvoria.editlive.spelling.DictionaryChangedListener;
import com.lorvoria.editlive.spelling.SpellChecker;
import com.evnorex.common.text.spelling.SpellingService;
import com.evnorex.spell.Suggestion;
import com.evnorex.spell.SuggestionList;
import com.evnorex.personal.clipboard.Launcher;
import com.wintertree.ssce.CompressedLexicon;
import com.wintertree.ssce.FileTextLexicon;
import com.wintertree.ssce.Lexicon;
import com.wintertree.ssce.LexiconUpdateException;
import com.wintertree.ssce.LicenseKey;
import com.wintertree.ssce.SpellingSession;
import com.wintertree.ssce.StreamTextLexicon;
import com.wintertree.ssce.SuggestionSet;
import com.wintertree.ssce.TypographicalComparator;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LexiconSpellChecker implements SpellingService, SpellChecker {
    /**
     * SUGGESTION_LIMIT is passed to session.suggest on each call, while SUGGESTION_COUNT sizes the
     * SuggestionSet that receives results.
     */
    private static final int SUGGESTION_LIMIT = 100;

    private FileTextLexicon userLexicon;

    private static final String TEXT_EXT = unnamed.z.c("");
    private static final int LICENSE_KEY = 1791840857;
    private static final String COMPRESSED_EXT = unnamed.z.c("");

    static final Logger logger = LoggerFactory.getLogger(LexiconSpellChecker.class);
    private static final int SUGGESTION_COUNT = 5;
    private SpellingSession session;
    private TypographicalComparator comparator;
    private Vector listeners;

    @Override
    public synchronized SuggestionList suggestCorrections(final String _word) {
        final SuggestionList suggestions = new SuggestionList(_word);
        final SuggestionSet ss = new SuggestionSet(SUGGESTION_COUNT);
        session.suggest(_word, SUGGESTION_LIMIT, comparator, ss);
        int i = 0;
        while (i < ss.size()) {
            final String next = ss.wordAt(i);
            suggestions.add(new Suggestion(next, suggestions.getCount()));
            i++;
        }

        return suggestions;
    }

    @Override
    public void learnWord(String _word) {
        try {
            if (userLexicon != null)
                userLexicon.addWord(_word);
        } catch (LexiconUpdateException ex) {
            ex.printStackTrace();
        }
    }

    public void removeDictionaryChangedListener(DictionaryChangedListener _listener) {
    }

    /**
     * Same lookup as suggestCorrections but returns plain strings without ranks.
     */
    public List<String> suggest(String s) {
        List suggestions = new ArrayList();
        SuggestionSet ss = new SuggestionSet(SUGGESTION_COUNT);
        session.suggest(s, SUGGESTION_LIMIT, comparator, ss);
        int i = 0;
        while (i < ss.size()) {
            String next = ss.wordAt(i);
            suggestions.add(next);
            i++;
        }

        return suggestions;
    }

    public boolean correct(String s) {
        // Only code 0 counts as correct; any nonzero session code returns false.
        int errcode = session.check(s);
        if (errcode == 0)
            return true;
        else
            return false;
    }

    public String autoCorrect(String s) {
        // Returns null, meaning no automatic replacement is offered.
        return null;
    }

    public LexiconSpellChecker(File _spell_dir) throws Exception {
        // The key is set before the SpellingSession is constructed.
        LicenseKey.setKey(1791840857);
        session = new SpellingSession();
        comparator = new TypographicalComparator();
        listeners = new Vector();
        // loadLexicons returns null on failure or when nothing was found, and that null is passed
        // to the session unchanged.
        session.setLexicons(loadLexicons(_spell_dir));
    }


    @Override
    public boolean isReady() {
        // Reports ready regardless of whether any lexicon loaded.
        return true;
    }

    @Override
    public synchronized int checkWord(String s) {
        return session.check(s);
    }

    /**
     * Reads a jar at spell_dir and turns entries matching either extension into in-memory
     * lexicons. It returns the user lexicon followed by those lexicons, or null when none matched
     * or any exception occurred.
     */
    private Lexicon[] loadLexicons(File spell_dir) {
        // load regular lexicon files
        final Vector memloaded = new Vector();
        try {
            final JarFile jf = new JarFile(spell_dir);
            final Enumeration entries = jf.entries();
            if (entries != null) {
                while (entries.hasMoreElements()) {
                    final JarEntry entry = (JarEntry) entries.nextElement();
                    if (!entry.isDirectory()) {
                        final String path = entry.getName();
                        String extension = unnamed.z.c("");
                        // The extension includes the dot; names without a dot keep the default
                        // value.
                        final int period = path.lastIndexOf('.');
                        if (period != -1) {
                            extension = path.substring(period);
                        }

                        if (extension.equals(unnamed.z.c(""))) {
                            final InputStream lexbuf = jf.getInputStream(jf.getEntry(path));
                            CompressedLexicon compressedLexicon = new CompressedLexicon(lexbuf);
                            // The stream is closed right after the lexicon is built from it.
                            lexbuf.close();
                            memloaded.add(compressedLexicon);
                        } else if (extension.equals(unnamed.z.c(""))) {
                            final InputStream lexbuf = jf.getInputStream(jf.getEntry(path));
                            StreamTextLexicon textLexicon = new StreamTextLexicon(lexbuf);
                            lexbuf.close();
                            memloaded.add(textLexicon);
                        }
                    }
                }
            }

            // The user lexicon is opened only when at least one jar lexicon loaded; otherwise
            // userLexicon stays null.
            if (memloaded.size() > 0) {
                // add the user lexicon, creating it with language id 24941 when missing
                final File user_lexicon_file = new File(Launcher.getLogFilePath());
                // A missing file is created with an explicit language id; an existing one is
                // opened as is.
                if (!user_lexicon_file.exists()) {
                    userLexicon = new FileTextLexicon(user_lexicon_file.getPath(), 24941);
                } else {
                    userLexicon = new FileTextLexicon(user_lexicon_file.getPath());
                }

                // now turn it into the real array
                final Lexicon[] lexicons = new Lexicon[memloaded.size() + 1];
                // Index 0 is the user lexicon, and the jar lexicons follow in load order.
                lexicons[0] = userLexicon;
                for (int i = 0; i < memloaded.size(); i++) {
                    lexicons[i + 1] = (Lexicon) memloaded.get(i);
                }

                return lexicons;
            }

            return null;
        } catch (Exception e) {
            // Any failure, such as a file that is not a jar, is logged, and no lexicons are
            // returned.
            logger.error(unnamed.z.c(""), e);
            return null;
        }
    }

    public void addWordListener(WordAddedListener _listener) {
        // Null and already registered listeners are ignored, so each instance is held once.
        if (_listener == null || listeners.contains(_listener))
            return;
        listeners.add(_listener);
    }

    public void addDictionaryChangedListener(DictionaryChangedListener _listener) {

    }

    public void addWord(String wordToAdd) {
        // A LexiconUpdateException is printed rather than thrown, so callers cannot tell whether
        // the word was stored.
        if (userLexicon != null) {
            try {
                userLexicon.addWord(wordToAdd);
            } catch (LexiconUpdateException ex) {
                ex.printStackTrace();
            }
        }
    }

}
