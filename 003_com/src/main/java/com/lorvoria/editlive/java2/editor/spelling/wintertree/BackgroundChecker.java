package com.lorvoria.editlive.java2.editor.spelling.wintertree;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.editor.operation.OperationManager;
import com.lorvoria.editlive.java2.editor.spelling.SpellingLoader;
import com.wintertree.ssce.Lexicon;
import com.wintertree.ssce.PropSpellingSession;
import com.wintertree.ssce.SpellingSession;
import com.wintertree.ssce.SuggestionSet;
import com.wintertree.ssce.TypographicalComparator;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Checks the spelling of text components while they are edited: a short while after each change it
 * checks every word and underlines the misspelled ones with a red zig-zag.
 */
public class BackgroundChecker {

    private static final Log log = LogFactory.getLog(BackgroundChecker.class);

    private static final int DELAY = 500;
    private static final int SUGGESTION_DEPTH = 50;

    private final PropSpellingSession session;
    private final EditorCommandHandler edCommand;
    private final OperationManager operationManager;
    private final Map components = new HashMap();
    private final Timer timer;
    private boolean displayEnabled;
    private boolean stopped;

    /** One checked component: its listener and the misspelled words shown in it. */
    private class Checked implements DocumentListener, PropertyChangeListener {
        final JTextComponent comp;
        final List highlights = new ArrayList();
        final List words = new ArrayList();

        Checked(JTextComponent comp) {
            this.comp = comp;
        }

        public void insertUpdate(DocumentEvent e) {
            timer.restart();
        }

        public void removeUpdate(DocumentEvent e) {
            timer.restart();
        }

        /** The document joins two blocks by taking out the newline between them in a change event. */
        public void changedUpdate(DocumentEvent e) {
            timer.restart();
        }

        /** The component was given another document (a note opened): its edits are listened to instead. */
        public void propertyChange(PropertyChangeEvent e) {
            ((javax.swing.text.Document) e.getOldValue()).removeDocumentListener(this);
            ((javax.swing.text.Document) e.getNewValue()).addDocumentListener(this);
            timer.restart();
        }
    }

    /** A misspelled word: where it starts and ends in the document. */
    private static class Misspelling {
        final Position start;
        final Position end;
        final String word;

        Misspelling(Position start, Position end, String word) {
            this.start = start;
            this.end = end;
            this.word = word;
        }
    }

    public BackgroundChecker(PropSpellingSession session, EditorCommandHandler edCommand, OperationManager operationManager,
            boolean enabled) {
        this.session = session;
        this.edCommand = edCommand;
        this.operationManager = operationManager;
        this.displayEnabled = enabled;
        timer = new Timer(DELAY, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                recheckAll();
            }
        });
        timer.setRepeats(false);
    }

    public synchronized void setSpellCheckComponent(final JTextComponent comp) {
        if (components.containsKey(comp)) {
            return;
        }
        Checked checked = new Checked(comp);
        components.put(comp, checked);
        comp.getDocument().addDocumentListener(checked);
        comp.addPropertyChangeListener("document", checked);
        timer.restart();
    }

    public synchronized void removeSpellCheckComponent(JTextComponent comp) {
        Checked checked = (Checked) components.remove(comp);
        if (checked != null) {
            comp.getDocument().removeDocumentListener(checked);
            comp.removePropertyChangeListener("document", checked);
            clear(checked);
        }
    }

    /** Stops checking until resume(). */
    public void stop() {
        stopped = true;
        timer.stop();
    }

    public void resume() {
        stopped = false;
        timer.restart();
    }

    public void setDisplayEnabled(boolean enabled) {
        displayEnabled = enabled;
        if (enabled) {
            resume();
        } else {
            removeHighlights();
        }
    }

    public synchronized void removeHighlights() {
        for (Iterator i = components.values().iterator(); i.hasNext();) {
            clear((Checked) i.next());
        }
    }

    private void clear(Checked checked) {
        Highlighter h = checked.comp.getHighlighter();
        for (Iterator i = checked.highlights.iterator(); i.hasNext();) {
            if (h != null) {
                h.removeHighlight(i.next());
            } else {
                i.next();
            }
        }
        checked.highlights.clear();
        checked.words.clear();
    }

    /** Checks all the components again, on the event thread. */
    public void recheckAll() {
        if (stopped || !displayEnabled) {
            return;
        }
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    recheckAll();
                }
            });
            return;
        }
        List all;
        synchronized (this) {
            all = new ArrayList(components.values());
        }
        for (Iterator i = all.iterator(); i.hasNext();) {
            check((Checked) i.next());
        }
    }

    private void check(Checked checked) {
        clear(checked);
        try {
            javax.swing.text.Document doc = checked.comp.getDocument();
            String text = doc.getText(0, doc.getLength());
            if (operationManager != null && operationManager.isTrackChangesEnabled()) {
                // Removed (tracked) words are still in the document but are not checked.
                text = operationManager.excludeRemovedWords(0, text);
            }
            Highlighter h = checked.comp.getHighlighter();
            int i = 0;
            while (i < text.length() && i < doc.getLength()) {
                if (!Character.isLetterOrDigit(text.charAt(i))) {
                    i++;
                    continue;
                }
                int start = i;
                while (i < text.length() && (Character.isLetterOrDigit(text.charAt(i))
                        || text.charAt(i) == '\'' && i + 1 < text.length() && Character.isLetter(text.charAt(i + 1)))) {
                    i++;
                }
                String word = text.substring(start, i);
                if ((session.check(word) & SpellingSession.MISSPELLED) != 0 && h != null) {
                    checked.highlights.add(h.addHighlight(start, i, ZigZagHighlightPainter.INSTANCE));
                    checked.words.add(new Misspelling(doc.createPosition(start), doc.createPosition(i), word));
                }
            }
        } catch (BadLocationException e) {
            log.debug("Document changed while it was checked.", e);
        }
    }

    private Misspelling misspellingAt(JTextComponent comp, Point p) {
        Checked checked;
        synchronized (this) {
            checked = (Checked) components.get(comp);
        }
        if (checked == null) {
            return null;
        }
        int offset = comp.viewToModel(p);
        for (Iterator i = checked.words.iterator(); i.hasNext();) {
            Misspelling m = (Misspelling) i.next();
            if (offset >= m.start.getOffset() && offset <= m.end.getOffset()) {
                return m;
            }
        }
        return null;
    }

    public boolean isInMisspelledWord(JTextComponent comp, Point p) {
        return misspellingAt(comp, p) != null;
    }

    /**
     * Adds to the menu the suggestions for the misspelled word at the point, then "ignore all" and
     * "add" items.
     */
    public void fillPopupMenu(final JTextComponent comp, JPopupMenu menu, int x, int y, int maxSuggestions,
            String ignoreAllLabel, String addLabel, String noSuggestionsLabel) {
        final Misspelling m = misspellingAt(comp, new Point(x, y));
        if (m == null) {
            return;
        }
        SuggestionSet suggestions = new SuggestionSet(maxSuggestions);
        session.suggest(m.word, SUGGESTION_DEPTH, new TypographicalComparator(), suggestions);
        if (suggestions.size() == 0) {
            JMenuItem none = new JMenuItem(noSuggestionsLabel);
            none.setEnabled(false);
            menu.add(none);
        }
        for (int i = 0; i < suggestions.size() && i < maxSuggestions; i++) {
            final String suggestion = suggestions.wordAt(i);
            JMenuItem item = new JMenuItem(suggestion);
            item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    comp.select(m.start.getOffset(), m.end.getOffset());
                    comp.replaceSelection(suggestion);
                }
            });
            menu.add(item);
        }
        menu.addSeparator();
        JMenuItem ignoreAll = new JMenuItem(ignoreAllLabel);
        ignoreAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Lexicon temp = SpellingLoader.getTempLex(session);
                try {
                    if (temp != null) {
                        temp.addWord(m.word);
                    }
                } catch (Exception ex) {
                    log.error("Unable to ignore word " + m.word, ex);
                }
                recheckAll();
            }
        });
        menu.add(ignoreAll);
        JMenuItem add = new JMenuItem(addLabel);
        add.setEnabled(edCommand != null);
        add.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Stores the word in the user's words; that adds it to this checker and rechecks.
                edCommand.addCustomDictionaryWord(m.word);
            }
        });
        menu.add(add);
    }

    /** Draws a red zig-zag under the highlighted text. */
    public static class ZigZagHighlightPainter implements Highlighter.HighlightPainter {

        static final ZigZagHighlightPainter INSTANCE = new ZigZagHighlightPainter();

        public void paint(Graphics g, int p0, int p1, Shape bounds, JTextComponent c) {
            try {
                Rectangle r0 = c.modelToView(p0);
                Rectangle r1 = c.modelToView(p1);
                if (r0 == null || r1 == null || r0.y != r1.y) {
                    return;
                }
                int y = r0.y + r0.height - 2;
                g.setColor(Color.red);
                for (int x = r0.x; x < r1.x; x += 4) {
                    g.drawLine(x, y, x + 2, y + 2);
                    g.drawLine(x + 2, y + 2, Math.min(x + 4, r1.x), y);
                }
            } catch (BadLocationException e) {
                // the text has changed since the highlight was made
            }
        }
    }
}
