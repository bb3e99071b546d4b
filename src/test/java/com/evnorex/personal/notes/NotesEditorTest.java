package com.evnorex.personal.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.lorvoria.editlive.ELJBean;
import com.lorvoria.editlive.NoteEditorRule;
import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.context.ContextPopupMenu;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextPane;
import org.junit.Test;

/** The notes editor with the notes panel's configuration, res/editliveConfig.xml: its menus, toolbar and context menu, and a link clicked in a note. */
public class NotesEditorTest {

    /**
     * The editor bean with the notes configuration, as the notes panel hands it over (the panel itself can't be made
     * here: its licence check reaches the file dialogs, whose set-up reads a property by a hidden name).
     */
    private static ELJBean editor() throws Exception {
        final ELJBean editor = new ELJBean(false);
        editor.setConfigurationText(new String(Files.readAllBytes(Paths.get("res", "editliveConfig.xml")), "UTF-8"));
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and this does not run
        assumeFalse(editor.isCrippled());
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() {} });
        return editor;
    }

    private static AbstractButton button(Container in, String text) {
        for (Component c : in instanceof JMenu ? ((JMenu) in).getMenuComponents() : in.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
            if (c instanceof Container && button((Container) c, text) != null) {
                return button((Container) c, text);
            }
        }
        return null;
    }

    @Test
    public void boldFromTheFormatMenuAndBulletsFromTheToolbarChangeTheNoteAndTheContextMenuIsThere() throws Exception {
        final ELJBean editor = editor();
        final JTextPane pane = editor.getHTMLPane();
        assertEquals(7, editor.getMenuBar().getMenuCount());
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            editor.setDocument("<html><body><p>Leave at noon</p></body></html>");
            String text = pane.getDocument().getText(0, pane.getDocument().getLength());
            pane.select(text.indexOf("noon"), text.indexOf("noon") + 4);
            ((JMenuItem) button(editor.getMenuBar().getMenu(4), "Bold")).doClick();
            button(editor.getToolBar(), "Bulleted List").doClick();
        }});
        String html = editor.getDocument().replaceAll("\\s+", " ");
        assertTrue(html, html.contains("<ul> <li>Leave at <b>noon</b> </li> </ul>") || html.contains("<ul><li>Leave at <b>noon</b></li></ul>"));

        Field menu = pane.getParent().getParent().getParent().getClass().getDeclaredField("contextPopupMenu");
        menu.setAccessible(true);
        ContextPopupMenu context = (ContextPopupMenu) menu.get(pane.getParent().getParent().getParent());
        assertTrue(button(context, "Paste") != null);
    }

    @Test
    public void aLinkClickedWithCtrlReachesTheNotesPanelAsTheLinkEventWithItsAddress() throws Exception {
        final ELJBean editor = editor();
        final JTextPane pane = editor.getHTMLPane();
        final List<String> opened = new ArrayList<String>();
        // the notes panel listens so, and opens the address of event 234
        editor.addEditorEventListener(new EventListener() { public void raiseEvent(TextEvent e) {
            if (e.getActionCommand() == 234) opened.add(e.getExtraString());
        }});
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            editor.setDocument("<html><body><p>Camp <a href=\"http://example.org/site\">site</a> map</p></body></html>");
            pane.setSize(600, 400);
            String text = pane.getDocument().getText(0, pane.getDocument().getLength());
            for (String word : new String[] {"Camp", "site"}) {
                Rectangle at = pane.modelToView(text.indexOf(word) + 1);
                pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_CLICKED, 0L, InputEvent.CTRL_DOWN_MASK, at.x + 1, at.y + at.height / 2, 1, false, MouseEvent.BUTTON1));
            }
        }});
        assertEquals(Collections.singletonList("http://example.org/site"), opened);
    }
}
