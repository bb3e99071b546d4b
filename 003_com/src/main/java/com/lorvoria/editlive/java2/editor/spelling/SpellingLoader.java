package com.lorvoria.editlive.java2.editor.spelling;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.wintertree.ssce.CompressedLexicon;
import com.wintertree.ssce.Lexicon;
import com.wintertree.ssce.MemTextLexicon;
import com.wintertree.ssce.PropSpellingSession;
import com.wintertree.ssce.SpellingSession;
import com.wintertree.ssce.StreamTextLexicon;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds spelling sessions from a spelling jar: its .properties file configures the session, its
 * .clx (compressed) and .tlx (text) entries are the lexicons. Each session also gets a lexicon,
 * first in its list, for the words the user adds or ignores while editing.
 */
public class SpellingLoader {

    private static final Log log = LogFactory.getLog(SpellingLoader.class);

    private static final Map tempLexicons = new WeakHashMap();

    private SpellingLoader() {
    }

    /**
     * @param caller the class that asks, for its log
     * @param jar the spelling jar
     * @param background true when the session serves the background checker
     */
    public static PropSpellingSession createSession(Class caller, URL jar, EditorCommandHandler edCommand, boolean background)
            throws IOException {
        log.debug(caller.getName() + " loads spelling from " + jar + (background ? " for background checking" : ""));
        Properties properties = new Properties();
        List lexicons = new ArrayList();
        MemTextLexicon temp = new MemTextLexicon();
        lexicons.add(temp);

        JarInputStream in = new JarInputStream(jar.openStream());
        try {
            for (JarEntry entry = in.getNextJarEntry(); entry != null; entry = in.getNextJarEntry()) {
                String name = entry.getName().toLowerCase();
                InputStream entryIn = new FilterInputStream(in) {
                    public void close() {
                        // the jar stream stays open for the next entry
                    }
                };
                if (name.endsWith(".properties")) {
                    properties.load(entryIn);
                } else if (name.endsWith(".clx")) {
                    lexicons.add(new CompressedLexicon(entryIn));
                } else if (name.endsWith(".tlx")) {
                    lexicons.add(new StreamTextLexicon(entryIn));
                }
            }
        } finally {
            in.close();
        }

        PropSpellingSession session = new PropSpellingSession(properties);
        session.setLexicons((Lexicon[]) lexicons.toArray(new Lexicon[lexicons.size()]));
        synchronized (tempLexicons) {
            tempLexicons.put(session, temp);
        }
        return session;
    }

    /** @return the lexicon of the words added or ignored in the session, or null for another session */
    public static Lexicon getTempLex(SpellingSession session) {
        synchronized (tempLexicons) {
            return (Lexicon) tempLexicons.get(session);
        }
    }
}
