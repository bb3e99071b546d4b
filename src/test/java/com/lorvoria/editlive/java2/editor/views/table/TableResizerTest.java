package com.lorvoria.editlive.java2.editor.views.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.NoteEditorRule;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.swing.text.View;
import org.junit.Rule;
import org.junit.Test;

/** The edges of a table and of its cells dragged with the mouse in the notes editor. */
public class TableResizerTest {
    @Rule
    public NoteEditorRule note = new NoteEditorRule();

    private static void mouse(HTMLPane pane, int id, int x, int y) {
        pane.dispatchEvent(new MouseEvent(pane, id, System.currentTimeMillis(),
                id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
    }

    /** Where the cell holding the offset is laid out in the pane. */
    private static Rectangle cellBounds(View view, Shape alloc, int offset) {
        if (view instanceof ECellView) {
            return alloc.getBounds();
        }
        for (int i = 0; i < view.getViewCount(); i++) {
            View child = view.getView(i);
            if (child.getStartOffset() <= offset && offset < child.getEndOffset()) {
                return cellBounds(child, view.getChildAllocation(i, alloc), offset);
            }
        }
        return null;
    }

    /** Drags the right edge (by dx) or else the bottom edge (by dy) of the cell holding the word, or of the table for null. */
    private void dragCellEdge(final HTMLPane pane, final String word, final int dx, final int dy) throws Exception {
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(600, 400);
            Graphics g = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).getGraphics();
            pane.paint(g); // the table's resizer learns where the table and its cells lie
            g.dispose();
            Insets in = pane.getInsets();
            Rectangle inside = new Rectangle(in.left, in.top, 600 - in.left - in.right, 400 - in.top - in.bottom);
            Rectangle cell = word == null ? NoteEditorRule.boundsOf(ETableView.class, pane.getUI().getRootView(pane), inside)
                    : cellBounds(pane.getUI().getRootView(pane), inside, note.offsetOf(word));
            int x = dx != 0 ? cell.x + cell.width - 2 : cell.x + cell.width / 2;
            int y = dx != 0 ? cell.y + cell.height / 2 : cell.y + cell.height - 2;
            mouse(pane, MouseEvent.MOUSE_MOVED, x, y);
            mouse(pane, MouseEvent.MOUSE_PRESSED, x, y);
            mouse(pane, MouseEvent.MOUSE_DRAGGED, x + dx, y + dy);
            mouse(pane, MouseEvent.MOUSE_RELEASED, x + dx, y + dy);
        }});
    }

    private static int tablePx(String saved, String property) {
        Matcher m = Pattern.compile("<table border=\"1\" style=\" " + property + ": (\\d+)px;\">").matcher(saved);
        assertTrue(saved, m.find());
        return Integer.parseInt(m.group(1));
    }

    @Test
    public void theBorderBetweenTwoCellsDraggedRightWidensTheFirstAndNarrowsTheSecond() throws Exception {
        // every cell of the table is editable; only the paragraph after it is not
        final HTMLPane pane = note.showNotes("<table border=\"1\" style=\"width: 300px\"><tr><td style=\"width: 100px\">one</td>"
                + "<td style=\"width: 200px\">two</td></tr></table><p contenteditable=\"false\">after</p>");
        dragCellEdge(pane, "one", 30, 0);
        String saved = note.savedNote();
        // the 30 pixels less the cells' padding go from the second cell to the first
        assertTrue(saved, saved.contains("width: 300px") && saved.contains("width: 124px;\">one") && saved.contains("width: 174px;\">two"));
    }

    @Test
    public void aTableSizedInPercentTakesTheSizeOfItsWidestRowAndTallestColumnWhenACellEdgeIsDragged() throws Exception {
        HTMLPane pane = note.showNotes("<table border=\"1\" style=\"width: 50%\"><tr><td colspan=\"2\">Packing list</td></tr>"
                + "<tr><td>tent</td><td>stove</td></tr></table><p>after</p>");
        dragCellEdge(pane, "tent", 20, 0);
        // the heading over both columns counts once in its row, not once per column
        int width = tablePx(note.savedNote(), "width");
        assertTrue(note.savedNote(), width > 0 && width <= 300);

        pane = note.showNotes("<table border=\"1\" style=\"height: 50%\"><tr><td>tent</td><td>stove</td><td>mat</td></tr>"
                + "<tr><td>pegs</td><td>pot</td><td>map</td></tr></table><p>after</p>");
        dragCellEdge(pane, "tent", 0, 20);
        String saved = note.savedNote();
        // one column's rows, tent's and pegs', not the cells of all three columns
        Matcher m = Pattern.compile("height: (\\d+)px;\">tent</td>.*height: (\\d+)px;\">pegs</td>").matcher(saved);
        assertTrue(saved, m.find());
        int height = tablePx(saved, "height");
        assertTrue(saved, height > 0 && height <= Integer.parseInt(m.group(1)) + Integer.parseInt(m.group(2)));
    }

    @Test
    public void aCellSpanningTwoRowsOrColumnsMovesOnceWithTheBorderDraggedBesideIt() throws Exception {
        HTMLPane pane = note.showNotes("<table border=\"1\" style=\"width: 300px\"><tr><td rowspan=\"2\" style=\"width: 100px\">one</td>"
                + "<td style=\"width: 200px\">two</td></tr><tr><td style=\"width: 200px\">three</td></tr></table><p>after</p>");
        dragCellEdge(pane, "one", 30, 0);
        String saved = note.savedNote();
        // the 30 pixels less the cells' padding go once to the cell spanning both rows and once from each cell beside it
        assertTrue(saved, saved.contains("width: 124px;\">one") && saved.contains("width: 174px;\">two") && saved.contains("width: 174px;\">three"));

        pane = note.showNotes("<table border=\"1\"><tr><td colspan=\"2\" style=\"height: 40px\">Packing</td></tr>"
                + "<tr><td style=\"height: 40px\">tent</td><td style=\"height: 40px\">stove</td></tr></table><p>after</p>");
        dragCellEdge(pane, "Packing", 0, 20);
        saved = note.savedNote();
        // the heading over both columns grows by the drag as the row below shrinks by it, not twice as much
        assertTrue(saved, saved.contains("height: 55px;\">Packing") && saved.contains("height: 25px;\">tent"));

        pane = note.showNotes("<table border=\"1\" style=\"width: 300px\"><tr><td style=\"width: 100px\">one</td>"
                + "<td rowspan=\"2\" style=\"width: 200px\">two</td></tr><tr><td style=\"width: 100px\">three</td></tr></table><p>after</p>");
        dragCellEdge(pane, null, 30, 0);
        saved = note.savedNote();
        // the table's right edge widens the last column's cell spanning both rows by the drag once
        assertTrue(saved, saved.contains("width: 333px") && saved.contains("width: 228px;\">two"));
    }

    @Test
    public void aTableBesideALeftFloatedBoxIsSavedAtTheWidthItsEdgeIsDraggedTo() throws Exception {
        HTMLPane pane = note.showNotes("<div style=\"float: left; width: 100px; height: 80px\">box</div>"
                + "<table border=\"1\" style=\"width: 200px\"><tr><td>one</td><td>two</td></tr></table><p>after</p>");
        dragCellEdge(pane, null, 30, 0);
        // the room left for the box is no part of the table: the drag widens it from its 200 pixels, as with no box beside it
        assertEquals(227, tablePx(note.savedNote(), "width"));
    }

    @Test
    public void thePointerOnACellsBorderShowsTheResizeCursorAndBackOnAPictureThePicturesArrow() throws Exception {
        File map = note.folder().newFile("map.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", map);
        final HTMLPane pane = note.showNotes("<table border=\"1\" cellpadding=\"0\" cellspacing=\"0\"><tr><td><img src=\""
                + map.toURI() + "\" width=\"40\" height=\"30\"></td><td>two</td></tr></table><p>after</p>");
        // the picture loads in the background, and the note is then laid out again at its size: wait until it shows
        // (at most 15 s), as a user sees it, before the pointer moves over it
        NoteEditorRule.awaitPicture(pane);
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(600, 400);
            Graphics g = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).getGraphics();
            pane.paint(g); // the table's resizer learns where its cells lie
            g.dispose();
            Insets in = pane.getInsets();
            Rectangle cell = cellBounds(pane.getUI().getRootView(pane), new Rectangle(in.left, in.top, 600 - in.left - in.right,
                    400 - in.top - in.bottom), note.offsetOf("two") - 1);
            int x = cell.x + 20, bottom = cell.y + cell.height - 2;
            // the pointer goes down the picture onto the cell's bottom border, where a press drags the row's height
            for (int y = cell.y + 15; y <= bottom; y++) {
                mouse(pane, MouseEvent.MOUSE_MOVED, x, y);
            }
            assertEquals(Cursor.S_RESIZE_CURSOR, pane.getCursor().getType());
            // and comes back up onto the middle of the picture
            for (int y = bottom; y >= cell.y + 15; y--) {
                mouse(pane, MouseEvent.MOUSE_MOVED, x, y);
            }
        }});
        assertEquals(Cursor.DEFAULT_CURSOR, pane.getCursor().getType());
    }
}
