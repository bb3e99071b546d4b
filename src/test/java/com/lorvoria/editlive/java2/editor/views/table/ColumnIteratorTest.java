package com.lorvoria.editlive.java2.editor.views.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.NoteEditorRule;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.table.TableAction;
import com.lorvoria.editlive.java2.editor.views.DivView;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import javax.swing.text.View;
import javax.swing.text.html.HTML;
import org.junit.Rule;
import org.junit.Test;

/** The columns of a note's table laid out in the notes editor. */
public class ColumnIteratorTest {
    @Rule
    public NoteEditorRule note = new NoteEditorRule();

    /** Where the table's cells are laid out, in document order. */
    private static void cells(View view, Shape alloc, List found) {
        if (view instanceof ECellView) {
            found.add(alloc.getBounds());
            return;
        }
        for (int i = 0; i < view.getViewCount(); i++) {
            cells(view.getView(i), view.getChildAllocation(i, alloc), found);
        }
    }

    @Test
    public void aHeaderSpanningBothColumnsAtFullWidthLeavesTheColumnsBelowEvenlyWide() throws Exception {
        final HTMLPane pane = note.showNotes("<table width=\"100%\" border=\"1\"><tr><td colspan=\"2\" width=\"100%\">Packing</td></tr>"
                + "<tr><td>tent</td><td>stove</td></tr></table>");
        final List found = new ArrayList();
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(600, 400);
            pane.doLayout();
            pane.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).getGraphics());
            cells(pane.getUI().getRootView(pane), new Rectangle(pane.getSize()), found);
        }});
        Rectangle tent = (Rectangle) found.get(1), stove = (Rectangle) found.get(2);
        assertTrue(tent + " " + stove, Math.abs(tent.width - stove.width) <= 2);
    }

    @Test
    public void aShortCellBesideATallOneFillsTheRowsHeight() throws Exception {
        final HTMLPane pane = note.showNotes("<table border=\"1\"><tr><td>tent<br>stove<br>mat</td>"
                + "<td style=\"background-color:#00ffff\">map</td></tr></table>");
        final List found = new ArrayList();
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(600, 400);
            pane.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).getGraphics());
            cells(pane.getUI().getRootView(pane), new Rectangle(pane.getSize()), found);
        }});
        Rectangle tall = (Rectangle) found.get(0), map = (Rectangle) found.get(1);
        // the short cell, and its background, reach from the row's top to its bottom
        assertTrue(tall + " " + map, map.y == tall.y && map.height == tall.height);
    }

    @Test
    public void aCellStandsWhereItsValignOrItsRowsPutsIt() throws Exception {
        final HTMLPane pane = note.showNotes("<table border=\"1\"><tr valign=\"bottom\"><td>tent<br>stove<br>mat</td>"
                + "<td>map</td><td valign=\"top\">pegs</td></tr></table>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(600, 400);
            pane.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).getGraphics());
            Rectangle tent = pane.modelToView(note.offsetOf("tent")), mat = pane.modelToView(note.offsetOf("mat"));
            Rectangle map = pane.modelToView(note.offsetOf("map")), pegs = pane.modelToView(note.offsetOf("pegs"));
            // the row's valign puts map level with the tall cell's last line, the cell's own puts pegs with its first
            assertTrue(map + " " + mat, map.y == mat.y);
            assertTrue(pegs + " " + tent, pegs.y == tent.y);
        }});
    }

    /** Lays the note out at 600 x 400, paints it into the image and gives back its cells' bounds, in order. */
    private static List paintedCells(final HTMLPane pane, final BufferedImage image) throws Exception {
        final List found = new ArrayList();
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(600, 400);
            pane.paint(image.getGraphics());
            Insets in = pane.getInsets();
            cells(pane.getUI().getRootView(pane), new Rectangle(in.left, in.top, 600 - in.left - in.right, 400 - in.top - in.bottom), found);
        }});
        return found;
    }

    @Test
    public void aRowsBackgroundStaysOutOfACellSpanningDownFromTheRowAbove() throws Exception {
        final HTMLPane pane = note.showNotes("<table border=\"1\"><tr><td rowspan=\"2\">tent<br>stove<br>mat</td><td>map</td></tr>"
                + "<tr style=\"background-color:#00ffff\"><td>pegs</td></tr></table>");
        BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        List found = paintedCells(pane, image);
        Rectangle tall = (Rectangle) found.get(0), pegs = (Rectangle) found.get(2);
        int covered = 0;
        for (int x = tall.x; x < tall.x + tall.width; x++) {
            for (int y = tall.y; y < tall.y + tall.height; y++) {
                covered += (image.getRGB(x, y) & 0xffffff) == 0x00ffff ? 1 : 0;
            }
        }
        // the second row's colour fills its own cell but not the first row's cell that spans down beside it
        assertEquals(0x00ffff, image.getRGB(pegs.x + 1, pegs.y + 1) & 0xffffff);
        assertEquals(tall + " " + pegs, 0, covered);
    }

    @Test
    public void aRepaintOfOneCellOfAColouredRowBesideASpanningCellLeavesTheRowsOtherCellsAsTheyWere() throws Exception {
        final HTMLPane pane = note.showNotes("<table border=\"1\"><tr><td rowspan=\"2\">tent</td><td>map</td><td>cup</td></tr>"
                + "<tr style=\"background-color:#00ffff\"><td>pegs</td><td>mat</td></tr></table>");
        final BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        List found = paintedCells(pane, image);
        final Rectangle mat = (Rectangle) found.get(4);
        final BufferedImage before = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        before.getGraphics().drawImage(image, 0, 0, null);
        // Swing repaints only the part of the pane it is told has changed, here the word of the coloured row's first cell
        // (as when it is selected): the rest of the row, the cell beside with its word, is left as it was painted
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            Rectangle pegs = pane.modelToView(note.offsetOf("pegs")).union(pane.modelToView(note.offsetOf("pegs") + 4));
            Graphics g = image.getGraphics();
            g.setClip(pegs);
            pane.paint(g);
            g.dispose();
        }});
        int changed = 0;
        for (int x = mat.x; x < mat.x + mat.width; x++) {
            for (int y = mat.y; y < mat.y + mat.height; y++) {
                changed += image.getRGB(x, y) != before.getRGB(x, y) ? 1 : 0;
            }
        }
        assertEquals(mat.toString(), 0, changed);
    }

    @Test
    public void aTablesTopBorderRunsBelowAPaddedCaptionNotThroughTheFirstRow() throws Exception {
        final HTMLPane pane = note.showNotes("<table border=\"1\" width=\"200\"><caption style=\"padding: 10px\">Kit</caption>"
                + "<tr><td>tent</td></tr></table>");
        BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        List found = paintedCells(pane, image);
        Rectangle tent = (Rectangle) found.get(0);
        // inside the cell, right of its word, nothing is drawn from the cell's top border down to its bottom one
        int x = tent.x + tent.width - 10, inside = image.getRGB(x, tent.y + 2);
        for (int y = tent.y + 2; y < tent.y + tent.height - 2; y++) {
            assertEquals(tent + " at y " + y, inside, image.getRGB(x, y));
        }
        // the table's top border runs just above the cell (cell spacing 2), below the caption
        assertNotEquals(tent.toString(), inside, image.getRGB(x, tent.y - 3));
    }

    @Test
    public void aTablesBackgroundStaysBesideALeftFloatAsItsBorderDoes() throws Exception {
        final HTMLPane pane = note.showNotes("<div style=\"float: left; width: 100px\">tent<br>stove<br>mat</div>"
                + "<table border=\"1\" style=\"background-color:#00ffff\"><tr><td>map</td><td>pegs</td></tr></table>");
        BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        List found = paintedCells(pane, image);
        Rectangle map = (Rectangle) found.get(0);
        int covered = 0;
        for (int x = 0; x < map.x - 4; x++) {
            for (int y = map.y; y < map.y + map.height; y++) {
                covered += (image.getRGB(x, y) & 0xffffff) == 0x00ffff ? 1 : 0;
            }
        }
        // the table stands right of the float, its colour inside its border (cell spacing 2 and border 1 left of map)
        assertTrue(map.toString(), map.x > 100);
        assertEquals(0x00ffff, image.getRGB(map.x - 2, map.y + 1) & 0xffffff);
        assertEquals(map.toString(), 0, covered);
    }

    @Test(timeout = 60000)
    public void aCaptionOfATableBesideALeftFloatedBoxStandsInTheTable() throws Exception {
        final HTMLPane pane = note.showNotes("<div style=\"float:left; width:100px\">float<br>a<br>b<br>c</div>"
                + "<table border=\"1\"><caption>Kit</caption><tr><td>map</td></tr></table>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(600, 400);
            pane.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).getGraphics());
            Rectangle kit = pane.modelToView(note.offsetOf("Kit")), map = pane.modelToView(note.offsetOf("map"));
            Rectangle box = NoteEditorRule.boundsOf(DivView.class, pane.getUI().getRootView(pane), new Rectangle(pane.getSize()));
            // the table stands beside the box and its caption's line is laid out in it, not pushed right by the box again
            // (a table narrower than the box left the caption's line no room, and its layout never ended)
            assertTrue(kit + " " + map + " " + box, kit.x >= box.x + box.width && kit.x <= map.x);
        }});
    }

    @Test
    public void aClickOnAWordInARowWithALeftPaddingPutsTheCaretInThatWord() throws Exception {
        final HTMLPane pane = note.showNotes("<table border=\"1\"><tr style=\"padding-left: 20px\"><td>alpha beta</td><td>gamma</td></tr></table><p>after</p>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(600, 400);
            pane.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).getGraphics());
            int l = note.offsetOf("beta") + 1; // away from the cell's start, where the caret already is
            Rectangle letter = pane.modelToView(l);
            // a press on the "e" of beta, where the cell is painted inside the row's padding
            int x = letter.x + 2, y = letter.y + letter.height / 2;
            pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
            pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
                    0, x, y, 1, false, MouseEvent.BUTTON1));
            int dot = pane.getCaret().getDot();
            assertTrue(dot + " for a press at (" + x + "," + y + ") on " + letter, Math.abs(dot - l) <= 1);
        }});
    }

    @Test
    public void anEmptyCellOfATableWithoutAWidthLeavesRoomForOneParagraphMarkAsACellWithAWordDoes() throws Exception {
        final HTMLPane pane = note.showNotes("<table border=\"1\"><tr><td></td></tr></table><table border=\"1\"><tr><td>tent</td></tr></table>");
        List found = paintedCells(pane, new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB));
        Rectangle empty = (Rectangle) found.get(0), tent = (Rectangle) found.get(1);
        final int[] word = new int[1];
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            int start = note.offsetOf("tent");
            word[0] = pane.modelToView(start + 4).x - pane.modelToView(start).x;
        }});
        // each cell is its text and the room of one paragraph mark wide, so the two differ by the word alone
        // (the empty cell had the mark's room twice)
        assertTrue(empty + " " + tent + " " + word[0], Math.abs(tent.width - empty.width - word[0]) <= 1);
    }

    @Test
    public void aTableBesideALeftFloatedBoxKeepsItsColumnsWhenItsBorderIsChangedOrACellTypedIn() throws Exception {
        final HTMLPane pane = note.showNotes("<div style=\"float: left; width: 100px; height: 80px\">box</div>"
                + "<table border=\"1\" style=\"width: 200px\"><tr><td>tent</td><td>stove</td></tr></table><p>after</p>");
        BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        Rectangle tent = (Rectangle) paintedCells(pane, image).get(0);
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            // the table properties dialog's change, a thicker border
            pane.setCaretPosition(note.offsetOf("tent"));
            Hashtable properties = TableAction.getTableProp(pane, pane.getLorvoriaDocument());
            properties.put(HTML.Attribute.BORDER, "2");
            TableAction.setTableProp(pane, pane.getLorvoriaDocument(), properties, pane.getDocumentModifier());
        }});
        // the table keeps its 200 pixels beside the box: the cells keep their width (the box's room was taken from them)
        Rectangle thicker = (Rectangle) paintedCells(pane, image).get(0);
        assertTrue(tent + " " + thicker, thicker.x > 100 && Math.abs(thicker.width - tent.width) <= 2);
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setCaretPosition(note.offsetOf("stove"));
            pane.replaceSelection("s");
        }});
        Rectangle typedIn = (Rectangle) paintedCells(pane, image).get(1);
        assertTrue(tent + " " + typedIn, typedIn.width >= tent.width - 20);
    }
}
