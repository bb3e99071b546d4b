package com.lorvoria.editlive.java2.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assume.assumeFalse;

import com.lorvoria.editlive.NoteEditorRule;
import com.lorvoria.editlive.java2.editor.find.FindDialog;
import com.lorvoria.editlive.java2.editor.operation.OperationManagerImpl;
import com.lorvoria.editlive.util.guiutils.UIUtils;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.io.StringReader;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import org.junit.Test;

public class FindDialogTest {

    /**
     * The Find dialog built as EPane builds it for Find and Replace (command 44), on a note's document. A dialog needs
     * a display: the build runs its tests headless, where this one is skipped.
     */
    @Test
    public void theFindDialogShowsItsTextsAndReplaceAllSaysHowManyItReplaced() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            LorvoriaEditorKit kit = new LorvoriaEditorKit(null, null);
            LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument) kit.createDefaultDocument();
            kit.read(new StringReader("<html><body><p>Leave at noon, back by noon</p></body></html>"), doc, 0);
            JTextPane pane = new JTextPane();
            pane.setDocument(doc);
            pane.setSize(600, 400);
            OperationManagerImpl operations = new OperationManagerImpl(null);
            DocumentModifierImpl modifier = new DocumentModifierImpl(operations, null, null);
            modifier.setTextPane(pane);
            FindDialog dialog = new FindDialog(null, (Frame) null, pane, operations, modifier);

            assertEquals("Find and Replace", dialog.getTitle());
            for (Component c : dialog.getContentPane().getComponents()) {
                if (c instanceof JLabel) assertFalse(((JLabel) c).getText().isEmpty());
                if (c instanceof AbstractButton) assertFalse(c.getName(), ((AbstractButton) c).getText().isEmpty());
            }

            ((JTextField) named(dialog.getContentPane(), "findText")).setText("noon");
            ((JTextField) named(dialog.getContentPane(), "replaceText")).setText("dusk");
            UIUtils._testingMode = true;
            try {
                ((AbstractButton) named(dialog.getContentPane(), "replaceAllBtn")).doClick();
            } finally {
                UIUtils._testingMode = false;
                dialog.dispose();
            }
            assertEquals("2 occurrence(s) replaced.", UIUtils._message);
        }});
    }

    private static Component named(Container in, String name) {
        for (Component c : in.getComponents()) {
            if (name.equals(c.getName())) return c;
        }
        return null;
    }
}
