package com.evnorex.personal.sync2;

import com.lorvoria.editlive.ELJBean;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.MainFrame;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.MenuSelectionManager;

/**
 * Notes panel of the main window (and of the separate notes dialogs): holds the HTML editor for
 * the node shown and the threads (ImageSyncThread) that load that node's notes into it.
 */
public class FontUtils extends JPanel {

    /** Lock holder for the notes of the node shown; the loading threads lock on its key. */
    public static final class NoteModel {
        public String getLockKey() {
            return FontUtils.class.getName();
        }
    }

    final NoteModel model = new NoteModel();

    private static boolean active;

    private final MainFrame frame;

    private final ELJBean editor;

    private final List threads = new Vector();

    private Node2 node;

    private boolean locked;

    public FontUtils(MainFrame frame) {
        super(new BorderLayout());
        this.frame = frame;
        this.editor = new ELJBean(false);
        add(editor, BorderLayout.CENTER);
    }

    /** Opens the notes of the node in a dialog of its own, or brings its open dialog to front. */
    public static void edit(MainFrame frame, Node2 node) {
        if (frame == null || node == null) {
            return;
        }
        JDialog dialog = frame.findDialog(node);
        if (dialog == null) {
            final FontUtils notes = new FontUtils(frame);
            dialog = new JDialog(frame);
            dialog.getContentPane().add(notes);
            dialog.setSize(500, 400);
            dialog.setLocationRelativeTo(frame);
            final JDialog shown = dialog;
            dialog.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent e) {
                    notes.stop();
                    notes.frame.closeDialog(shown);
                }
            });
            frame.addDialog(dialog);
            notes.showNode(node);
        }
        dialog.setVisible(true);
        dialog.toFront();
    }

    /** Family names of the fonts, sorted, each once. */
    public static List getFontNames(Font[] fonts) {
        TreeSet names = new TreeSet();
        for (int i = 0; fonts != null && i < fonts.length; i++) {
            names.add(fonts[i].getFamily());
        }
        return new ArrayList(names);
    }

    /** Names of the fonts, in the order given. */
    public static List toList(Font[] fonts) {
        List list = new ArrayList();
        for (int i = 0; fonts != null && i < fonts.length; i++) {
            list.add(fonts[i].getName());
        }
        return list;
    }

    public static void setActive(boolean value) {
        active = value;
    }

    public static boolean isActive() {
        return active;
    }

    public Node2 getNode() {
        return node;
    }

    public Node2 getCurrentThought() {
        return node;
    }

    public Node2 getLockScope() {
        return node;
    }

    public List getThreads() {
        return threads;
    }

    public ELJBean getEditor() {
        return editor;
    }

    public ELJBean getAutoHidePane() {
        return editor;
    }

    /** Notes as stored, made ready for the editor (never null). */
    public String prepareContent(String content) {
        return content == null ? "" : content;
    }

    /** Part appended to the node's links to its cached images: the node's key. */
    public String getPostfix(Node2 page) {
        return page == null ? "" : String.valueOf(page);
    }

    /** Shows the notes of the node; an earlier load still running is cancelled. */
    public void showNode(Node2 node) {
        stop();
        this.node = node;
        if (node == null) {
            editor.setDocument("");
            return;
        }
        ImageSyncThread thread = new ImageSyncThread(this, node, null, true, false);
        threads.add(thread);
        thread.start();
    }

    public void refresh() {
        if (node != null) {
            showNode(node);
        }
    }

    public void reset() {
        stop();
        node = null;
        editor.setDocument("");
        editor.setDirty(false);
    }

    /** Cancels the loading threads. */
    public void stop() {
        for (int i = 0; i < threads.size(); i++) {
            ((ImageSyncThread) threads.get(i)).cancel();
        }
        threads.clear();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        if (editor.getHTMLPane() != null) {
            editor.getHTMLPane().setEditable(!locked);
        }
    }

    public boolean isLocked() {
        return locked;
    }

    public void setWaiting(boolean waiting) {
        setCursor(waiting ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : Cursor.getDefaultCursor());
    }

    public void hidePopup() {
        MenuSelectionManager.defaultManager().clearSelectedPath();
    }

    public void refreshFonts() {
        editor.revalidate();
        editor.repaint();
    }
}
