package com.lorvoria.editlive.java2.editor.table;

import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.NoteEditorRule;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.EPane;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.operation.OperationManagerImpl;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/** Table commands of the notes editor on a thought's note: rows and columns inserted, cells merged, saved back. */
public class TableActionTest {
    @Rule
    public NoteEditorRule note = new NoteEditorRule();

    private HTMLPane pane;
    private OperationManagerImpl operations;

    @Before
    public void openANoteWithATableInTheEditor() throws Exception {
        pane = note.showNotes("<table border=\"1\"><tr><td>tent</td><td>2</td></tr><tr><td>stove</td><td>1</td></tr></table>");
        operations = (OperationManagerImpl) note.editor().getOperationManager();
    }

    private String savedNote() throws Exception {
        return note.savedNote().replace(" ", "");
    }

    @Test
    public void aRowInsertedBelowAndAColumnInsertedRightAreSavedAsEmptyCells() throws Exception {
        pane.setCaretPosition(note.offsetOf("tent"));
        TableAction.insertRow(operations, pane, pane.getLorvoriaDocument(), 1, 1);
        pane.setCaretPosition(note.offsetOf("tent"));
        TableAction.insertColumn(operations, pane.getDocumentModifier(), pane, 1, 1);

        String saved = savedNote();
        assertTrue(saved, saved.contains("<tr><td>tent</td><td></td><td>2</td></tr><tr><td></td><td></td><td></td></tr>"
                + "<tr><td>stove</td><td></td><td>1</td></tr>"));
    }

    @Test
    public void twoRowsInsertedAboveGoBeforeTheCaretsRow() throws Exception {
        pane.setCaretPosition(note.offsetOf("stove"));
        TableAction.insertRow(operations, pane, pane.getLorvoriaDocument(), 0, 2);

        String saved = savedNote();
        assertTrue(saved, saved.contains("<tr><td>tent</td><td>2</td></tr><tr><td></td><td></td></tr><tr><td></td><td></td></tr>"
                + "<tr><td>stove</td><td>1</td></tr>"));
    }

    @Test
    public void rowsInsertedNextToACellSpanningRowsAreOfPlainCells() throws Exception {
        final Exception[] failure = new Exception[1];
        // on the Swing thread, where the editor's caret listeners run
        SwingUtilities.invokeAndWait(() -> {
            try {
                note.editor().setDocument("<table border=\"1\"><tr><td rowspan=\"2\">tent</td><td>2</td></tr><tr><td>pegs</td></tr>"
                        + "<tr><td>stove</td><td>1</td></tr></table>");
                pane.setCaretPosition(note.offsetOf("pegs"));
                TableAction.insertRow(operations, pane, pane.getLorvoriaDocument(), 1, 1);
                pane.setCaretPosition(note.offsetOf("2"));
                TableAction.insertRow(operations, pane, pane.getLorvoriaDocument(), 0, 1);
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) throw failure[0];

        String saved = savedNote();
        assertTrue(saved, saved.contains("<tr><td></td><td></td></tr><tr><tdrowspan=\"2\">tent</td><td>2</td></tr>"
                + "<tr><td>pegs</td></tr><tr><td></td><td></td></tr><tr><td>stove</td><td>1</td></tr>"));
    }

    @Test
    public void selectedCellsOfARowMergeIntoOneSpanningCell() throws Exception {
        Element tent = ElementUtils.getTableCellAncestor(pane.getLorvoriaDocument().getCharacterElement(note.offsetOf("tent")));
        Element two = ElementUtils.getTableCellAncestor(pane.getLorvoriaDocument().getCharacterElement(note.offsetOf("2")));
        pane.getECaret().setSelectedCells(Arrays.asList(tent, two));
        TableAction.mergeCells(operations, pane.getDocumentModifier(), pane);

        String saved = savedNote();
        assertTrue(saved, saved.contains("<tr><tdcolspan=\"2\">tent2</td></tr><tr><td>stove</td><td>1</td></tr>"));
    }

    @Test
    public void cellsSelectedByARowCommandAreLeftWhenTheCaretIsPlacedElsewhereSoTypingThereKeepsThem() throws Exception {
        final Exception[] failure = new Exception[1];
        // on the Swing thread, where the editor's caret listeners run
        SwingUtilities.invokeAndWait(() -> {
            try {
                // the cells of the first row, as the row properties command selects them
                pane.getECaret().setSelectedCells(Arrays.asList(
                        ElementUtils.getTableCellAncestor(pane.getLorvoriaDocument().getCharacterElement(note.offsetOf("tent"))),
                        ElementUtils.getTableCellAncestor(pane.getLorvoriaDocument().getCharacterElement(note.offsetOf("2")))));
                pane.setCaretPosition(note.offsetOf("stove"));
                pane.replaceSelection("s");
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) throw failure[0];

        String saved = savedNote();
        assertTrue(saved, saved.contains("<tr><td>tent</td><td>2</td></tr><tr><td>sstove</td><td>1</td></tr>"));
    }

    @Test
    public void shiftTabFromTheFirstCellOfATableInAListItemSelectsTheItemsTextAndNotTheTable() throws Exception {
        pane = note.showNotes("<ul><li>tent<table border=\"1\"><tr><td>pan</td><td>cup</td></tr></table></li></ul>");
        pane.setCaretPosition(note.offsetOf("pan") + 1);
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() {
            // the pane's key listener hands Shift+Tab in a table to the table's Tab handling
            KeyEvent key = new KeyEvent(pane, KeyEvent.KEY_PRESSED, 0L, KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_TAB, KeyEvent.CHAR_UNDEFINED);
            for (KeyListener listener : pane.getKeyListeners()) {
                listener.keyPressed(key);
            }
            pane.replaceSelection("pegs");
        }});

        String saved = savedNote();
        assertTrue(saved, saved.contains("<li>pegs<tableborder=\"1\"><tr><td>pan</td><td>cup</td></tr></table></li>"));
    }

    @Test
    public void tabInTheLastCellAddsARowWithACellPerColumnBesideACellSpanningRowsAndInATableNestedInASpanningCell() throws Exception {
        // beside a cell spanning rows the last row is written once; an inner table's cells span one column each, though
        // the cell holding the table spans two, or three
        String nested = "<table border=\"1\"><tr><td colspan=\"%s\">Kit<table border=\"1\"><tr><td>tent</td><td>2</td></tr>"
                + "<tr><td>pegs</td><td>8</td></tr></table></td></tr><tr><td>stove</td><td>1</td><td>0</td></tr></table>";
        String[][] cases = {
            {"<table border=\"1\"><tr><td rowspan=\"2\">tent</td><td>2</td></tr><tr><td>pegs</td></tr></table>", "pegs",
                "<tr><tdrowspan=\"2\">tent</td><td>2</td></tr><tr><td>pegs</td></tr><tr><td></td><td></td></tr></table>"},
            {String.format(nested, "2"), "8", "<tableborder=\"1\"><tr><td>tent</td><td>2</td></tr><tr><td>pegs</td><td>8</td></tr>"
                + "<tr><td></td><td></td></tr></table>"},
            {String.format(nested, "3"), "8", "<tableborder=\"1\"><tr><td>tent</td><td>2</td></tr><tr><td>pegs</td><td>8</td></tr>"
                + "<tr><td></td><td></td></tr></table>"}};
        for (String[] c : cases) {
            pane = note.showNotes(c[0]);
            pane.setCaretPosition(note.offsetOf(c[1]) + c[1].length());
            NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() {
                // the pane's key listener hands Tab in a table's last cell to the table's Tab handling, which adds a row
                KeyEvent key = new KeyEvent(pane, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_TAB, KeyEvent.CHAR_UNDEFINED);
                for (KeyListener listener : pane.getKeyListeners()) {
                    listener.keyPressed(key);
                }
            }});

            String saved = savedNote();
            assertTrue(saved, saved.contains(c[2]));
        }
    }

    @Test
    public void aTablePastedOverACellSpanningRowsInATableNestedInACellSpanningColumnsLeavesItOneColumnWide() throws Exception {
        pane = note.showNotes("<table border=\"1\"><tr><td colspan=\"3\">Kit<table border=\"1\"><tr><td rowspan=\"2\">tent</td><td>2</td></tr>"
                + "<tr><td>8</td></tr></table></td></tr><tr><td>stove</td><td>1</td><td>0</td></tr></table>");
        final DataFlavor html = new DataFlavor("text/html;class=java.lang.String");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            // Alt+Up twice selects the cell tent, Shift+Alt+Right takes in the cell 2; a one-cell table is pasted over them
            pane.setCaretPosition(note.offsetOf("tent") + 1);
            for (KeyStroke key : new KeyStroke[] {KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.ALT_MASK),
                    KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.ALT_MASK), KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.ALT_MASK | InputEvent.SHIFT_MASK)}) {
                pane.getKeymap().getAction(key).actionPerformed(new ActionEvent(pane, ActionEvent.ACTION_PERFORMED, null));
            }
            ((EPane) SwingUtilities.getAncestorOfClass(EPane.class, pane)).getEditorCommandHandler().setPasteSpecialOption(2);
            pane.getTransferHandler().importData(pane, new StringSelection("<table><tr><td>X</td></tr></table>") {
                public DataFlavor[] getTransferDataFlavors() { return new DataFlavor[] {html}; }
                public Object getTransferData(DataFlavor flavor) { return "<table><tr><td>X</td></tr></table>"; }
            });
        }});

        // tent loses its first row to X and keeps one; it spanned one column of the inner table, not the outer cell's three
        String saved = savedNote();
        assertTrue(saved, saved.contains("<tableborder=\"1\"><tr><td>X</td><td>2</td></tr><tr><tdrowspan=\"1\">tent</td><td>8</td></tr></table>"));
    }

    @Test
    public void tabBeforeACellBeginningWithATableSelectsThatTablesCellAndAddsNoRow() throws Exception {
        pane = note.showNotes("<table border=\"1\"><tr><td>tent</td><td><table border=\"1\"><tr><td>pegs</td></tr></table></td></tr>"
                + "<tr><td>stove</td><td>1</td></tr></table>");
        pane.setCaretPosition(note.offsetOf("tent") + 1);
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() {
            // "tent" is not the last cell, so Tab adds no row; it selects "pegs", as Shift+Tab from "stove" does
            KeyEvent key = new KeyEvent(pane, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_TAB, KeyEvent.CHAR_UNDEFINED);
            for (KeyListener listener : pane.getKeyListeners()) {
                listener.keyPressed(key);
            }
            pane.replaceSelection("poles");
        }});

        String saved = savedNote();
        assertTrue(saved, saved.contains("<tr><td>tent</td><td><tableborder=\"1\"><tr><td>poles</td></tr></table></td></tr>"
                + "<tr><td>stove</td><td>1</td></tr></table>"));
    }

    @Test
    public void aTablePastedOverCellsOfTwoRowsGoesInAtTheLeftmostCellOfTheTopRow() throws Exception {
        pane = note.showNotes("<table border=\"1\"><tr><td>tent</td><td>2</td></tr><tr><td>stove</td><td>1</td></tr></table>"
                + "<table><tr><td>X</td></tr></table>");
        final String[] table = new String[1];
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            Element two = ElementUtils.getAncestorWithTag(HTML.Tag.TD, pane.getLorvoriaDocument().getCharacterElement(note.offsetOf("2")));
            Element stove = ElementUtils.getAncestorWithTag(HTML.Tag.TD, pane.getLorvoriaDocument().getCharacterElement(note.offsetOf("stove")));
            Element x = pane.getLorvoriaDocument().getCharacterElement(note.offsetOf("X"));
            TableModel model = new TableModel(ElementUtils.getAncestorWithTag(HTML.Tag.TABLE, two));
            // the selected cells in an order the paste's set of them can give
            model.replace(new TableModel(ElementUtils.getAncestorWithTag(HTML.Tag.TABLE, x)), Arrays.asList(two, stove));
            table[0] = model.serialize().replace(" ", "").replace("\n", "");
        }});
        assertTrue(table[0], table[0].contains("<tr><td>tent</td><td>X</td></tr><tr><td>stove</td><td>1</td></tr>"));
    }

    @Test
    public void deletingARowCrossedByACellSpanningRowsAndColumnsTakesOneRowFromItsSpan() throws Exception {
        pane = note.showNotes("<table border=\"1\"><tr><td rowspan=\"3\" colspan=\"2\">tent</td><td>2</td></tr><tr><td>pegs</td></tr>"
                + "<tr><td>stove</td></tr></table>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            Element pegs = ElementUtils.getTableCellAncestor(pane.getLorvoriaDocument().getCharacterElement(note.offsetOf("pegs")));
            TableAction.delRow(pane.getDocumentModifier(), Arrays.asList(pegs));
        }});

        String saved = savedNote();
        assertTrue(saved, saved.contains("<tr><tdrowspan=\"2\"colspan=\"2\">tent</td><td>2</td></tr><tr><td>stove</td></tr>"));
    }

    @Test
    public void splittingACellWithAHeightThatSpansTwoRowsPutsANewCellInItsSecondRow() throws Exception {
        pane = note.showNotes("<table border=\"1\"><tr><td rowspan=\"2\" height=\"40\">tent</td><td>2</td></tr><tr><td>pegs</td></tr></table>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setCaretPosition(note.offsetOf("tent"));
            TableAction.splitCell(operations, pane.getDocumentModifier(), pane, 2, false);
        }});

        String saved = savedNote();
        assertTrue(saved, saved.contains("\"></td><td>pegs</td></tr></table>"));
    }

    @Test
    public void twoColumnsPastedAfterAColumnKeepTheirOrder() throws Exception {
        pane = note.showNotes("<table border=\"1\"><tr><td>tent</td><td>2</td></tr></table><table><tr><td>X</td><td>Y</td></tr></table>");
        final String[] table = new String[1];
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            Element tent = ElementUtils.getAncestorWithTag(HTML.Tag.TD, pane.getLorvoriaDocument().getCharacterElement(note.offsetOf("tent")));
            Element x = pane.getLorvoriaDocument().getCharacterElement(note.offsetOf("X"));
            TableModel model = new TableModel(ElementUtils.getAncestorWithTag(HTML.Tag.TABLE, tent));
            model.pasteAfterColumn(new TableModel(ElementUtils.getAncestorWithTag(HTML.Tag.TABLE, x)), 0);
            table[0] = model.serialize().replace(" ", "").replace("\n", "");
        }});
        assertTrue(table[0], table[0].contains("<tr><td>tent</td><td>X</td><td>Y</td><td>2</td></tr>"));
    }

    @Test
    public void aTableWhoseLastRowIsCoveredOnlyByACellSpanningRowsIsWrittenOut() throws Exception {
        pane = note.showNotes("<table border=\"1\"><tr><td>tent</td><td rowspan=\"2\">2</td></tr></table>");
        final String[] table = new String[1];
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            Element tent = ElementUtils.getAncestorWithTag(HTML.Tag.TD, pane.getLorvoriaDocument().getCharacterElement(note.offsetOf("tent")));
            table[0] = new TableModel(ElementUtils.getAncestorWithTag(HTML.Tag.TABLE, tent)).serialize().replace(" ", "").replace("\n", "");
        }});
        assertTrue(table[0], table[0].contains("<td>tent</td>"));
    }
}
