package com.lorvoria.editlive.java2.editor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.NoteEditorRule;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import javax.swing.JScrollPane;
import org.junit.Rule;
import org.junit.Test;

/** The lines of a thought's note, as the notes editor lays them out. */
public class ParagraphRowTest {
    @Rule
    public NoteEditorRule note = new NoteEditorRule();

    @Test
    public void aShortNoteInATallEditorKeepsItsLinesTogether() throws Exception {
        final HTMLPane pane = note.showNotes("<p>tent</p><p>stove</p>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            int noteHeight = pane.getPreferredSize().height;
            pane.setSize(400, 3 * noteHeight); // the editor is taller than the note
            Rectangle stove = pane.modelToView(note.offsetOf("stove"));
            // the second line lies within the note's own height: the rows are not stretched over the editor
            assertTrue(stove + " in " + noteHeight, stove.y + stove.height <= noteHeight);
        }});
    }

    @Test
    public void theTextAfterALeftFloatedBoxRunsBesideIt() throws Exception {
        final HTMLPane pane = note.showNotes("<div style=\"float:left;width:100px\">box</div><p>fox jumps</p>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(400, 300);
            Rectangle fox = pane.modelToView(note.offsetOf("fox"));
            Rectangle box = NoteEditorRule.boundsOf(DivView.class, pane.getUI().getRootView(pane), new Rectangle(0, 0, 400, 300));
            // the paragraph's first line sits beside the box, not over it
            assertTrue(fox + " beside " + box, fox.y < box.y + box.height && fox.x >= box.x + box.width);
        }});
    }

    @Test
    public void aClickJustLeftOfARightFloatedBoxLeavesTheCaretOutOfTheBox() throws Exception {
        final HTMLPane pane = note.showNotes("<div style=\"float:right;width:80px\">box</div><p>fox jumps</p>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(400, 300);
            Rectangle letter = pane.modelToView(note.offsetOf("box"));
            Rectangle box = NoteEditorRule.boundsOf(DivView.class, pane.getUI().getRootView(pane), pane.getVisibleEditorRect());
            assertTrue(box + " is drawn from the box's first letter " + letter, letter.x == box.x);
            // a press two pixels left of the box, level with it
            int x = box.x - 2, y = box.y + box.height / 2;
            pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
            pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
                    0, x, y, 1, false, MouseEvent.BUTTON1));
            int dot = pane.getCaret().getDot();
            assertTrue(dot + " in the box at (" + x + "," + y + ")", dot >= note.offsetOf("fox"));
        }});
    }

    @Test
    public void aBoxTallerThanTheTextBesideItIsPartOfTheNote() throws Exception {
        final String box = "<p>one</p><p>two</p><p>three</p><p>four</p><p>five</p></div>";
        final int[] below = new int[2];
        for (int i = 0; i < 2; i++) {
            // the box floated beside a shorter paragraph, then the same box alone
            final HTMLPane pane = note.showNotes(i == 0 ? "<div style=\"float:left;width:80px\">" + box + "<p>short</p>"
                    : "<div style=\"width:80px\">" + box);
            final int k = i;
            NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
                pane.setSize(400, 600);
                Rectangle five = pane.modelToView(note.offsetOf("five"));
                // the note is as tall as the box, so the notes panel's scroll pane can show its last line
                assertTrue(pane.getPreferredSize() + " holds " + five, pane.getPreferredSize().height >= five.y + five.height);
                Rectangle drawn = NoteEditorRule.boundsOf(DivView.class, pane.getUI().getRootView(pane), pane.getVisibleEditorRect());
                below[k] = pane.getPreferredSize().height - (drawn.y + drawn.height);
            }});
        }
        // below the floated box the note keeps the body's bottom margin and the pane's, as below the box alone
        assertEquals(below[1], below[0]);
    }

    @Test
    public void theTextBelowAParagraphClearOfALeftBoxStillRunsBesideATallerRightBox() throws Exception {
        final HTMLPane pane = note.showNotes("<div style=\"float:right;width:80px\"><p>r1</p><p>r2</p><p>r3</p><p>r4</p>"
                + "<p>r5</p><p>r6</p></div><div style=\"float:left;width:80px\"><p>l1</p><p>l2</p></div>"
                + "<p style=\"clear:left\">cleared</p><p>fox jumps over the lazy dog and fox jumps over the lazy dog and fox"
                + " jumps over the lazy dog and fox jumps over the lazy dog and fox jumps over the lazy dog and fox jumps"
                + " over the lazy dog and fox jumps over the lazy dog and fox jumps over the lazy dog and the end</p>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(400, 600);
            pane.modelToView(note.offsetOf("fox")); // laid out
            Rectangle box = NoteEditorRule.boundsOf(DivView.class, pane.getUI().getRootView(pane), pane.getVisibleEditorRect());
            for (int at = note.offsetOf("fox"); at < note.offsetOf("the end"); at++) {
                Rectangle letter = pane.modelToView(at);
                // a letter level with the right box stands left of it, not under it
                // (the paragraph below the cleared one was placed a left box's height too low among the floats)
                if (letter.y < box.y + box.height) {
                    assertTrue(letter + " beside " + box, letter.x <= box.x);
                }
            }
        }});
    }

    @Test
    public void theLinesOfAParagraphClearOfARightBoxRunTheFullWidthBelowIt() throws Exception {
        final HTMLPane pane = note.showNotes("<div style=\"float:right;width:80px\"><p>r1</p><p>r2</p><p>r3</p></div>"
                + "<p style=\"clear:right\">fox jumps over the lazy dog and fox jumps over the lazy dog and fox jumps"
                + " over the lazy dog and fox jumps over the lazy dog and the end</p>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(400, 600);
            Rectangle first = pane.modelToView(note.offsetOf("fox"));
            Rectangle box = NoteEditorRule.boundsOf(DivView.class, pane.getUI().getRootView(pane), pane.getVisibleEditorRect());
            assertTrue(first + " below " + box, first.y >= box.y + box.height);
            int lineEnd = first.x;
            for (int at = note.offsetOf("fox"); at < note.offsetOf("the end"); at++) {
                Rectangle letter = pane.modelToView(at);
                if (letter.y == first.y) {
                    lineEnd = Math.max(lineEnd, letter.x);
                }
            }
            // below the box its first line runs on under where the box stands, as a paragraph clear of a
            // left box does (it was cut at the box's edge: the right room was taken at the paragraph's
            // place without the clearance that puts it below the box)
            assertTrue(lineEnd + " past " + box, lineEnd > box.x);
        }});
    }

    @Test(timeout = 20000)
    public void aLeftAndARightBoxWiderTogetherThanThePaneAreLaidOut() throws Exception {
        final HTMLPane pane = note.showNotes("<div style=\"float:left;width:60px\">a</div>"
                + "<div style=\"float:right;width:60px\">b</div><p>fox jumps over the lazy dog</p>");
        // laid out on the test's thread, so that a layout that never ends fails at the timeout
        pane.getUI().getRootView(pane).setSize(100, 300); // narrower than the two boxes (120 px)
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(100, 300);
            Rectangle fox = pane.modelToView(note.offsetOf("fox"));
            // the first line still starts beside the left box
            assertTrue(fox.toString(), fox.x >= 60);
        }});
    }

    @Test
    public void aNotesPageColourFillsTheEditorBelowItsLastLine() throws Exception {
        final HTMLPane pane = note.showNotes("<html><head></head><body style=\"background-color:#ffff00\"><p>tent</p></body></html>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            JScrollPane scroller = note.editor().getScrollPane();
            scroller.setSize(400, 300); // the editor's scroll pane is taller than the note
            scroller.doLayout();
            scroller.getViewport().doLayout();
            BufferedImage shown = new BufferedImage(pane.getWidth(), pane.getHeight(), BufferedImage.TYPE_INT_RGB);
            pane.paint(shown.getGraphics());
            int noteHeight = pane.getPreferredSize().height;
            // the body fills the pane, as in a plain Swing pane: below the note's line the page is still yellow
            int below = shown.getRGB(pane.getWidth() / 2, (noteHeight + pane.getHeight()) / 2) & 0xffffff;
            assertEquals(pane.getSize() + " below " + noteHeight + ": " + Integer.toHexString(below), 0xffff00, below);
        }});
    }

    @Test
    public void aFloatedBoxHangingBelowItsPaddedBoxIsRepaintedAndClickedWhereItIsDrawn() throws Exception {
        final HTMLPane pane = note.showNotes("<div style=\"padding-top:30px;padding-left:30px\"><div style=\"float:left;width:100px\">"
                + "a1<br>b2<br>c3<br>d4<br>e5</div>x</div><p>after</p>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(400, 300);
            int at = note.offsetOf("e5"); // the box's last line, below the end of the padded box that holds it
            Rectangle first = pane.modelToView(at), end = pane.modelToView(at + 2);
            Rectangle word = new Rectangle(first.x, first.y, end.x - first.x, first.height);
            BufferedImage whole = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
            pane.paint(whole.getGraphics());
            BufferedImage part = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
            Graphics g = part.getGraphics();
            g.setClip(word); // a repaint of the word alone, as after a selection or an edit in it
            pane.paint(g);
            for (int x = word.x; x < word.x + word.width; x++) {
                for (int y = word.y; y < word.y + word.height; y++) {
                    // the word is drawn again (its place was taken inside the padded box without its padding)
                    assertEquals(word + " at " + x + "," + y, whole.getRGB(x, y), part.getRGB(x, y));
                }
            }
            int x = word.x + word.width / 2, y = word.y + word.height / 2;
            pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
            pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
                    0, x, y, 1, false, MouseEvent.BUTTON1));
            int dot = pane.getCaret().getDot();
            // a press on the word puts the caret in it, not in the paragraph after the box
            assertTrue(dot + " for a press at (" + x + "," + y + ") on " + word, at <= dot && dot <= at + 2);
        }});
    }
}
