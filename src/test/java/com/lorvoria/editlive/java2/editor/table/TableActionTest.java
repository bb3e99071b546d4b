package com.lorvoria.editlive.java2.editor.table;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.notes.NotesEditor;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.lorvoria.editlive.ELJBean;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.operation.OperationManagerImpl;
import java.io.File;
import java.util.Arrays;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import javax.swing.text.Element;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Table commands of the notes editor on a thought's note: rows and columns inserted, cells merged, saved back. */
public class TableActionTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PhoenixAPI api;
    private ThoughtId packing;
    private ELJBean editor;
    private HTMLPane pane;
    private OperationManagerImpl operations;

    @Before
    public void openANoteWithATableInTheEditor() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        assertTrue(new BrainDatabase(null).openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        api = PhoenixAPI.getInstance();
        packing = api.createThought(api.getThought(api.getHomeThoughtID()), "Packing", (byte) 1, false).getId();
        api.replaceHTMLNotes(packing, "<table border=\"1\"><tr><td>tent</td><td>2</td></tr><tr><td>stove</td><td>1</td></tr></table>", true, true);
        editor = new ELJBean(false);
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and these do not run
        assumeFalse(editor.isCrippled());
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
        editor.setDocument(NotesEditor.trimLines(api.getHTMLNotes(packing)));
        pane = (HTMLPane) editor.getHTMLPane();
        operations = (OperationManagerImpl) editor.getOperationManager();
    }

    private int offsetOf(String text) throws Exception {
        Document doc = pane.getDocument();
        return doc.getText(0, doc.getLength()).indexOf(text);
    }

    private String savedNote() throws Exception {
        api.replaceHTMLNotes(packing, editor.getDocument(), true, true);
        return NotesEditor.extractBody(api.getHTMLNotes(packing)).replaceAll("\\s+", "");
    }

    @Test
    public void aRowInsertedBelowAndAColumnInsertedRightAreSavedAsEmptyCells() throws Exception {
        pane.setCaretPosition(offsetOf("tent"));
        TableAction.insertRow(operations, pane, pane.getLorvoriaDocument(), 1, 1);
        pane.setCaretPosition(offsetOf("tent"));
        TableAction.insertColumn(operations, pane.getDocumentModifier(), pane, 1, 1);

        String saved = savedNote();
        assertTrue(saved, saved.contains("<tr><td>tent</td><td></td><td>2</td></tr><tr><td></td><td></td><td></td></tr>"
                + "<tr><td>stove</td><td></td><td>1</td></tr>"));
    }

    @Test
    public void twoRowsInsertedAboveGoBeforeTheCaretsRow() throws Exception {
        pane.setCaretPosition(offsetOf("stove"));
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
                editor.setDocument("<table border=\"1\"><tr><td rowspan=\"2\">tent</td><td>2</td></tr><tr><td>pegs</td></tr>"
                        + "<tr><td>stove</td><td>1</td></tr></table>");
                pane.setCaretPosition(offsetOf("pegs"));
                TableAction.insertRow(operations, pane, pane.getLorvoriaDocument(), 1, 1);
                pane.setCaretPosition(offsetOf("2"));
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
        Element tent = ElementUtils.getTableCellAncestor(pane.getLorvoriaDocument().getCharacterElement(offsetOf("tent")));
        Element two = ElementUtils.getTableCellAncestor(pane.getLorvoriaDocument().getCharacterElement(offsetOf("2")));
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
                        ElementUtils.getTableCellAncestor(pane.getLorvoriaDocument().getCharacterElement(offsetOf("tent"))),
                        ElementUtils.getTableCellAncestor(pane.getLorvoriaDocument().getCharacterElement(offsetOf("2")))));
                pane.setCaretPosition(offsetOf("stove"));
                pane.replaceSelection("s");
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) throw failure[0];

        String saved = savedNote();
        assertTrue(saved, saved.contains("<tr><td>tent</td><td>2</td></tr><tr><td>sstove</td><td>1</td></tr>"));
    }
}
