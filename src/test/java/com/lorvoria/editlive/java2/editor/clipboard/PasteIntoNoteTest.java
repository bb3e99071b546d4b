package com.lorvoria.editlive.java2.editor.clipboard;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.lorvoria.editlive.ELJBean;
import com.lorvoria.editlive.java2.editor.EPane;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import org.junit.Test;

/** Text copied and pasted into a note through the editor's transfer handler. */
public class PasteIntoNoteTest {

    private static ELJBean editor(String html) throws Exception {
        ELJBean editor = new ELJBean(false);
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and this does not run
        assumeFalse(editor.isCrippled());
        editor.setDocument(html);
        return editor;
    }

    @Test
    public void plainTextKeepsTheSpacesAtItsEdges() throws Exception {
        ELJBean editor = editor("<html><body><p>Pack</p></body></html>");
        final JTextPane pane = editor.getHTMLPane();
        final Transferable clip = new StringSelection(" tent ") {
            public DataFlavor[] getTransferDataFlavors() {
                try {
                    return new DataFlavor[] {new DataFlavor("text/plain;class=java.lang.String")};
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }

            public Object getTransferData(DataFlavor flavor) {
                return " tent ";
            }
        };
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            pane.setCaretPosition(pane.getDocument().getLength());
            assertTrue(pane.getTransferHandler().importData(pane, clip));
        }});
        String html = editor.getDocument().replace("&#160;", " ").replace("&nbsp;", " ");
        assertTrue(html, html.contains("Pack tent"));
    }

    /** Copies the note's text from copyFrom to the end of copyTo and pastes it before pasteBefore; returns the note's HTML. */
    private static String copyAndPaste(String note, final String copyFrom, final String copyTo, final String pasteBefore) throws Exception {
        ELJBean editor = editor(note);
        final JTextPane pane = editor.getHTMLPane();
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            try {
                String text = pane.getDocument().getText(0, pane.getDocument().getLength());
                pane.select(text.indexOf(copyFrom), text.indexOf(copyTo) + copyTo.length());
                Clipboard clipboard = new Clipboard("test");
                pane.getTransferHandler().exportToClipboard(pane, clipboard, TransferHandler.COPY);
                pane.setCaretPosition(text.indexOf(pasteBefore));
                ((EPane) SwingUtilities.getAncestorOfClass(EPane.class, pane)).getEditorCommandHandler().setPasteSpecialOption(2);
                assertTrue(pane.getTransferHandler().importData(pane, clipboard.getContents(null)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }});
        return editor.getDocument().replaceAll("\\s+", " ").replace("> <", "><");
    }

    @Test
    public void paragraphsCopiedFromWithinBoldTextArePastedAtAParagraphStartInTheirOrder() throws Exception {
        String html = copyAndPaste("<html><body><p>Leave at <b>noon</b> today</p><p>Pack</p><p>End</p></body></html>", "noon", "Pack", "End");
        assertTrue(html, html.contains("<p>Pack</p><p><b>noon</b> today</p><p>Pack</p><p>End</p>"));
    }

    @Test
    public void aCopiedTrailingSpaceIsPastedBeforeTextAsAPlainSpace() throws Exception {
        // the copy writes the selection's last space as a non-breaking one
        String html = copyAndPaste("<html><body><p>Leave at noon</p><p>Pack</p></body></html>", "Leave", "Leave ", "Pack");
        assertTrue(html, html.contains("<p>Leave Pack</p>"));
    }
}
