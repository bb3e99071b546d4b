package com.lorvoria.editlive.java2.editor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.NoteEditorRule;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.image.LorvoriaImageView;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import javax.swing.text.View;
import org.junit.Rule;
import org.junit.Test;

/** The resize handles of an element selected in the notes editor. */
public class ResizerTest {
    @Rule
    public NoteEditorRule note = new NoteEditorRule();

    private static void mouse(HTMLPane pane, int id, int x, int y) {
        pane.dispatchEvent(new MouseEvent(pane, id, System.currentTimeMillis(),
                id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
    }

    /** Where the view of the element at the offset is laid out in the pane. */
    private static Rectangle bounds(View view, Shape alloc, int offset) {
        for (int i = 0; i < view.getViewCount(); i++) {
            View child = view.getView(i);
            if (child.getStartOffset() <= offset && offset < child.getEndOffset()) {
                Shape a = view.getChildAllocation(i, alloc);
                return child.getStartOffset() == offset && child.getEndOffset() == offset + 1 ? a.getBounds() : bounds(child, a, offset);
            }
        }
        return null;
    }

    /** The view of the element at the offset, as laid out. */
    private static View viewAt(View view, int offset) {
        for (int i = 0; i < view.getViewCount(); i++) {
            View child = view.getView(i);
            if (child.getStartOffset() <= offset && offset < child.getEndOffset()) {
                return child.getStartOffset() == offset && child.getEndOffset() == offset + 1 ? child : viewAt(child, offset);
            }
        }
        return null;
    }

    @Test
    public void aSelectedImageWithABorderAndSpacingDraggedByItsRightHandleIsSavedWithItsNewWidthByTheNextAutosave() throws Exception {
        File map = note.folder().newFile("map.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", map);
        final HTMLPane pane = note.showNotes("<p>Trip map: <img src=\"" + map.toURI() + "\" width=\"40\" height=\"30\" border=\"3\" hspace=\"5\"> here</p>");
        note.editor().setDirty(false); // as the notes panel leaves a note it has just opened
        final int image = note.offsetOf(" here") - 1;
        // the picture loads in the background once the note is laid out, and the loader then has the note laid out
        // again at the picture's size: wait for both (at most 5 s), as a user sees it, 30 high with its border of 3
        final LorvoriaImageView[] view = new LorvoriaImageView[1];
        final Rectangle[] laidOut = new Rectangle[1];
        for (long end = System.currentTimeMillis() + 5000; ; Thread.sleep(20)) {
            NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
                pane.setSize(600, 400);
                pane.select(image, image + 1);
                pane.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).getGraphics()); // lays the note out
                view[0] = (LorvoriaImageView) viewAt(pane.getUI().getRootView(pane), image);
                laidOut[0] = bounds(pane.getUI().getRootView(pane), new Rectangle(pane.getSize()), image);
            }});
            if (view[0].getImage() != null && laidOut[0].height == 36 || System.currentTimeMillis() > end) {
                break;
            }
        }
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            Graphics g = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).getGraphics();
            pane.paint(g); // the handles are drawn where the image is painted
            g.dispose();
            // the image's right edge, inside its border (3) and hspace (5)
            Rectangle r = bounds(pane.getUI().getRootView(pane), new Rectangle(pane.getSize()), image);
            int x = r.x + r.width - 8, y = r.y + r.height / 2;
            mouse(pane, MouseEvent.MOUSE_MOVED, 580, 380); // from the empty page below the note
            mouse(pane, MouseEvent.MOUSE_MOVED, x, y);
            assertEquals("the cursor over the handle", Cursor.E_RESIZE_CURSOR, pane.getCursor().getType());
            mouse(pane, MouseEvent.MOUSE_PRESSED, x, y);
            mouse(pane, MouseEvent.MOUSE_DRAGGED, x + 20, y);
            mouse(pane, MouseEvent.MOUSE_RELEASED, x + 20, y);
        }});
        assertTrue("the autosave skips a note that is not marked changed", note.editor().isDirty());
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("width=\"60\""));
    }

    @Test
    public void aDivDraggedWiderKeepsItsWidthAsAStyle() throws Exception {
        final HTMLPane pane = note.showNotes("<p>Before</p><div style=\"width: 200px\">Packing list</div><p>After</p>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(600, 400);
            int start = note.offsetOf("Packing");
            pane.select(start, start + "Packing list".length() + 1);
            Graphics g = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).getGraphics();
            pane.paint(g); // the edge is dragged where the div is painted
            g.dispose();
            Rectangle r = NoteEditorRule.boundsOf(DivView.class, pane.getUI().getRootView(pane), new Rectangle(pane.getSize()));
            int x = r.x + r.width, y = r.y + r.height / 2;
            mouse(pane, MouseEvent.MOUSE_PRESSED, x, y);
            mouse(pane, MouseEvent.MOUSE_DRAGGED, x + 40, y);
            mouse(pane, MouseEvent.MOUSE_RELEASED, x + 40, y);
        }});
        String saved = note.savedNote();
        assertTrue(saved, saved.matches(".*<div style=\"\\s*width:\\s*240px;?\">Packing list</div>.*"));
    }

    @Test
    public void aTextareaHoldingMoreLinesThanItsRowsDraggedShorterByItsBottomHandleGetsFewerRows() throws Exception {
        final HTMLPane pane = note.showNotes("<p>List: <textarea name=\"kit\" rows=\"2\" cols=\"20\">tent\nstove\npan\ncup\npegs\nrope</textarea> end</p>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(600, 400);
            int field = note.offsetOf(" end") - 1;
            pane.select(field, field + 1);
            Graphics g = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).getGraphics();
            pane.paint(g); // the handles are drawn where the textarea is painted
            g.dispose();
            // the bottom handle, dragged up by less than a line: the two rows become one, whatever the text it holds
            Rectangle r = bounds(pane.getUI().getRootView(pane), new Rectangle(pane.getSize()), field);
            int x = r.x + r.width / 2, y = r.y + r.height;
            mouse(pane, MouseEvent.MOUSE_PRESSED, x, y);
            mouse(pane, MouseEvent.MOUSE_DRAGGED, x, y - 10);
            mouse(pane, MouseEvent.MOUSE_RELEASED, x, y - 10);
        }});
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("rows=\"1\""));
    }
}
