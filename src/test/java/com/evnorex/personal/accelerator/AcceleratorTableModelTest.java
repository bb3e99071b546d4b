package com.evnorex.personal.accelerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeFalse;

import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.view.UiTextKeys;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import javax.swing.KeyStroke;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Key strokes of the menu commands, as the preferences table assigns and saves them and each menu action looks them up. */
public class AcceleratorTableModelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final String COPY_THOUGHT = "MAINMENU_EDIT_COPY_THOUGHT_TEXT";
    private static final String COPY_AS_TEXT = "MAINMENU_EDIT_COPY_AS_TEXT_TEXT";
    private static final KeyStroke CTRL_SHIFT_C =
            KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);

    /** The table row of a command, found by the label the table shows for it. */
    private static int rowOf(AcceleratorTableModel model, String key) {
        String label = UiTextKeys.getInstance().getLabel(key);
        for (int i = 0; i < model.getRowCount(); i++) {
            if (String.valueOf(model.getValueAt(i, 0)).endsWith("> " + label)) {
                return i;
            }
        }
        throw new AssertionError("no row for " + key);
    }

    @Test
    public void aStrokeGivenToACommandIsSavedAndReadBackForItsMenuAction() throws Exception {
        KeyStroke altGraphF5 = KeyStroke.getKeyStroke(KeyEvent.VK_F5, InputEvent.ALT_GRAPH_DOWN_MASK);
        AcceleratorTableModel model = new AcceleratorTableModel(null);
        int row = rowOf(model, COPY_THOUGHT);
        assertNull(model.assignKeyStroke(row, CTRL_SHIFT_C));
        assertEquals("Ctrl+Shift+C", model.getValueAt(row, 1));
        int altGraphRow = rowOf(model, COPY_AS_TEXT);
        assertNull(model.assignKeyStroke(altGraphRow, altGraphF5));
        // AltGr is Option alone, not Option+Alt
        assertEquals("Option+F5", model.getValueAt(altGraphRow, 1));
        File csv = folder.newFile("accelerators.csv");
        model.saveCsv(csv);

        AcceleratorTableModel reopened = new AcceleratorTableModel(null);
        assertNull(reopened.getKeyStroke(COPY_THOUGHT));
        reopened.loadCsv(csv, true);
        // the stroke BrainAction puts on the menu entry of the command
        assertEquals(CTRL_SHIFT_C, reopened.getKeyStroke(COPY_THOUGHT));
        assertEquals(altGraphF5, reopened.getKeyStroke(COPY_AS_TEXT));
        assertEquals(model.getRowCount(), reopened.getRowCount());
    }

    @Test
    public void aStrokeTakenByAnotherCommandIsRefusedAndThatCommandKeepsIt() {
        AcceleratorTableModel model = new AcceleratorTableModel(null);
        assertNull(model.assignKeyStroke(rowOf(model, COPY_THOUGHT), CTRL_SHIFT_C));

        String refusal = model.assignKeyStroke(rowOf(model, COPY_AS_TEXT), CTRL_SHIFT_C);
        assertNotNull(refusal);
        assertNull(model.getKeyStroke(COPY_AS_TEXT));
        assertEquals(CTRL_SHIFT_C, model.getKeyStroke(COPY_THOUGHT));
    }

    @Test
    public void anImportedFileBindsOnlyTheCommandsThisTableHas() throws Exception {
        assumeFalse("the Window menu rows stand in the table on Windows", OperatingSystem.isWindows());
        File csv = folder.newFile("from-windows.csv");
        PrintStream ps = new PrintStream(new FileOutputStream(csv));
        ps.println("Copy Thought," + COPY_THOUGHT + ",Ctrl+Shift+C");
        ps.println("Always on Top,MAINMENU_WINDOW_ALWAYS_ON_TOP_TEXT,Ctrl+Shift+T");
        ps.close();
        AcceleratorTableModel model = new AcceleratorTableModel(null);
        // the preferences dialog's Import Accelerators button
        model.clearBindings();
        int rows = model.getRowCount();
        model.loadCsv(csv);

        assertEquals(CTRL_SHIFT_C, model.getKeyStroke(COPY_THOUGHT));
        assertEquals(rows, model.getRowCount());
        KeyStroke ctrlShiftT = KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
        assertNull(model.assignKeyStroke(rowOf(model, COPY_AS_TEXT), ctrlShiftT));
    }
}
