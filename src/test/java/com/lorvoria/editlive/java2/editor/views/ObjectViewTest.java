package com.lorvoria.editlive.java2.editor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.NoteEditorRule;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import javax.swing.ImageIcon;
import javax.swing.text.View;
import org.junit.Rule;
import org.junit.Test;

/** An object in a thought's note, as the notes editor shows it. */
public class ObjectViewTest {
    @Rule
    public NoteEditorRule note = new NoteEditorRule();

    private static int objectViews(View view) {
        int n = view instanceof EObjectView ? 1 : 0;
        for (int i = 0; i < view.getViewCount(); i++) {
            n += objectViews(view.getView(i));
        }
        return n;
    }

    @Test
    public void anObjectIsShownAsOneIconAndTheTextAfterItOutlivesTwoSaves() throws Exception {
        final HTMLPane pane = note.showNotes("<p>Clip <object data=\"x.swf\" width=\"10\" height=\"10\"></object> end</p>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            View root = pane.getUI().getRootView(pane);
            root.setSize(600, 400);
            assertEquals(1, objectViews(root)); // its end element is not shown
        }});
        note.showNotes(note.savedNote());
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("</object>end</p>"));
    }

    @Test
    public void anObjectsIconIsDrawnAtItsOwnSizeInTheMiddleOfTheObjectsBox() throws Exception {
        // the icon the object's view shows, loaded before the pane is painted
        new ImageIcon(EObjectView.class.getResource("/com/lorvoria/editlive/java2/editor/images/object.gif"));
        final HTMLPane pane = note.showNotes("<p>Clip <object data=\"clip.swf\" width=\"100\" height=\"80\"></object> end</p>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(600, 400);
            BufferedImage shown = new BufferedImage(600, 400, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = shown.createGraphics();
            g.setComposite(AlphaComposite.Src); // each pixel shows what was painted last, see-through or not
            pane.paint(g);
            g.dispose();
            Rectangle box = NoteEditorRule.boundsOf(EObjectView.class, pane.getUI().getRootView(pane), new Rectangle(pane.getSize()));
            assertNotNull(box);
            // a quarter into the box the pane's background shows: the icon is not stretched over the box
            assertEquals(Integer.toHexString(shown.getRGB(599, 399)),
                    Integer.toHexString(shown.getRGB(box.x + box.width / 4, box.y + box.height / 4)));
            // but the icon is drawn in the box
            boolean drawn = false;
            for (int x = box.x; x < box.x + box.width; x++)
                for (int y = box.y; y < box.y + box.height; y++)
                    drawn |= shown.getRGB(x, y) != shown.getRGB(599, 399);
            assertTrue("no icon in " + box, drawn);
        }});
    }
}
