/*
 * Wraps a spelling engine session to answer spelling checks and suggestions through two
 * interfaces, one giving SuggestionList objects and one giving plain string lists. The constructor
 * sets the license key, creates the session and comparator, and installs the lexicons read from a
 * jar file. Each compressed or text lexicon entry in the jar becomes one lexicon, and the user's
 * own file lexicon is put first in the array. Words added through addWord or learnWord go into
 * that user lexicon. checkWord and suggestCorrections lock on the instance, while correct and
 * suggest use the same session without locking.
 */
package com.evnorex.personal.spelling;

import static unnamed.StringCipher.decryptXorString;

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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * provide a spelling service for the application and its plugins
 */
public final class EditLiveSpellChecker implements SpellingService, SpellChecker
{
    private static final String lexiconLocation = decryptXorString("");
    private static final String compressedExtension = decryptXorString("");
    private static final int LICENSE_KEY = 0;//placeholder for the spelling engine license key
    /**
     * Stays null when the jar gives no lexicon or reading fails, and then addWord and learnWord do
     * nothing.
     */
    private FileTextLexicon userLexicon;
    private SpellingSession session;
    /**
     * suggestCorrections and suggest both pass the limit to the session and the set size to each
     * new SuggestionSet, so the two methods ask the session for suggestions the same way.
     */
    private static final int SUGGESTION_LIMIT = 100;
    private static final int SUGGESTION_SET_SIZE = 5;
    private Vector listeners;
    private TypographicalComparator comparator;
    static final Logger log = LoggerFactory.getLogger(EditLiveSpellChecker.class);            
    
    /**
     * this plugin is always ready to use
     */
    @Override
    public boolean isReady()
    {
        return true;
    }

    @Override
    public synchronized int checkWord(String word)
    {
        // Returns the engine's raw result code. correct treats 0 as correctly spelled.
        return session.check(word);
    }    

    public EditLiveSpellChecker(File lexicon) throws Exception
    {
        LicenseKey.setKey(LICENSE_KEY);
        session = new SpellingSession();
        comparator = new TypographicalComparator();
        listeners = new Vector();
        // loadLexicons returns null when the jar cannot be read or holds no matching entries, and
        // that null is handed to the session unchanged.
        session.setLexicons(loadLexicons(lexicon));
    }

    /**
     * if the plugin knows how to automatically fix simple errors, it can do so here
     * but there is no need to implement
     */
    public String autoCorrect(String word)
    {
        return null;
    }

    /**
     * add a word to the lexicon
     * @param word
     */
    public void addWord(String word)
    {
        if(userLexicon!=null)
        {
            try
            {
                userLexicon.addWord(word);
            }
            catch(LexiconUpdateException e)
            {
                // A failed update is only printed, so the caller is not told that the word was not
                // stored.
                e.printStackTrace();
            }            
        }
    }

    /**
     * get suggested spellings for the word.
     */
    @Override
    public synchronized SuggestionList suggestCorrections(String word)
    {
        final SuggestionList list = new SuggestionList(word);
        final SuggestionSet suggestions = new SuggestionSet(SUGGESTION_SET_SIZE);
        session.suggest(word, SUGGESTION_LIMIT, comparator, suggestions);
        for(int i = 0; i<suggestions.size();i++)
        {
            String target = suggestions.wordAt(i);
            // Each Suggestion gets the list's count from before it is added, so the first gets 0,
            // the second 1, and so on, in the order the set returns them.
            int d = list.getCount();
            Suggestion sg = new Suggestion(target, d);
            list.addSuggestion(sg);
        }
        return list;
    }

    /**
     * add a handler to be notified when a word is added from within the user interface
     */
    public void addChangeListener(LexiconListener l)
    {
        // Null and already registered listeners are ignored. Vector.contains compares with equals.
        if(l!=null&&!listeners.contains(l))
        {
            listeners.add(l);
        }
    }

    private Lexicon[] loadLexicons(File lexicon)
    {
        Vector<Lexicon> ret = new Vector<Lexicon>();
        try
        {
            java.util.jar.JarFile jarFile = new java.util.jar.JarFile(lexicon);
            Enumeration entries = jarFile.entries();
            if (entries != null)
            {                                                 
                while (entries.hasMoreElements())
                {
                    final java.util.jar.JarEntry entry = (java.util.jar.JarEntry) entries.nextElement();
                    if(!entry.isDirectory())
                    {
                        String name = entry.getName();
                        // Names without a dot keep this default extension. Otherwise the extension
                        // is everything from the last dot, dot included, so a dot in a directory
                        // part with none in the file name yields a substring containing a slash.
                        String extension = decryptXorString("");
                        int i = name.lastIndexOf('.');
                        if (i != -1)
                        {
                            extension = name.substring(i);
                        }
                        // Entries matching neither extension are skipped. Each stream is closed
                        // right after its lexicon is built from it.
                        if(extension.equals(decryptXorString("")))
                        {
                            InputStream in = jarFile.getInputStream(jarFile.getEntry(name));
                            Lexicon e = new CompressedLexicon(in);
                            in.close();
                            ret.add(e);
                        }
                        else if(extension.equals(decryptXorString("")))
                        {
                            InputStream in = jarFile.getInputStream(jarFile.getEntry(name));
                            Lexicon e = new StreamTextLexicon(in);
                            in.close();
                            ret.add(e);
                        }
                    }
                }
            }
            // The user lexicon is opened only when the jar gave at least one lexicon, otherwise
            // the method falls through to return null.
            if(ret.size()>0)
            {
                File userLexiconFile = new File(Launcher.getDataFilePath());
                final String path = userLexiconFile.getPath();
                if(!userLexiconFile.exists())
                {
                    userLexicon = new FileTextLexicon(path, 24941);//n.b. configuration for a new user lexicon is hardcoded here.
                }
                else
                {
                    // An existing user file is opened without the hardcoded settings used for a
                    // new one.
                    userLexicon = new FileTextLexicon(path);
                }
                // The user lexicon sits at index 0 and the jar lexicons follow in entry order, so
                // a jar with two lexicon entries gives an array of three.
                Lexicon[] ar = new Lexicon[ret.size()+1];
                ar[0] = userLexicon;
                for(int i = 0; i < ret.size();i++)
                {
                    ar[i+1] = ret.get(i);
                }
                return ar;
            }
        }
        catch(Exception e)
        {
            // Failed to read dictionary.  No spelling correction for you.
            log.error(decryptXorString(""), e);
        }           
        // Reached after an exception or when the jar gave no lexicons. The session then receives
        // null.
        return null;        
    }    
    
    @Override
    public void learnWord(String con)
    {
        try
        {
            // Does the same as addWord, with the null check inside the try.
            if(userLexicon!=null)
            {
                userLexicon.addWord(con);
            }
        }
        catch(LexiconUpdateException e)
        {
            e.printStackTrace();
        }
    }

    public boolean correct(String word)
    {
        // Any non-zero result from the session counts as misspelled.
        if(session.check(word)==0)
        {
            return true;
        }
        return false;
    }

    public void addDictionaryChangedListener(DictionaryChangedListener l)
    {
    }

    public void removeDictionaryChangedListener(DictionaryChangedListener l)
    {
    }

    /**
     * Builds the same suggestions as suggestCorrections, returns only the words and does not lock
     * on the instance.
     */
    public List<String> suggest(String word)
    {
        List<String> ret = new ArrayList<String>();
        final SuggestionSet suggestions = new SuggestionSet(SUGGESTION_SET_SIZE);
        session.suggest(word, SUGGESTION_LIMIT, comparator, suggestions);
        for(int i = 0; i<suggestions.size();i++)
        {
            String target = suggestions.wordAt(i);
            ret.add(target);
        }
        return ret;
    }    

    
   
}
