package com.lorvoria.editlive.java2.editor.views;

import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.NoteEditorRule;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.image.LorvoriaImageView;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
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
    public void theTextAfterARightFloatedImageRunsBesideIt() throws Exception {
        File map = note.folder().newFile("map.png");
        ImageIO.write(new BufferedImage(100, 80, BufferedImage.TYPE_INT_RGB), "png", map);
        final HTMLPane pane = note.showNotes("<p><img src=\"" + map.toURI() + "\" width=\"100\" height=\"80\" align=\"right\">"
                + "fox jumps over the lazy dog and runs on across the wide field to the far hills</p>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(400, 300);
            Rectangle fox = pane.modelToView(note.offsetOf("fox"));
            Rectangle image = NoteEditorRule.boundsOf(LorvoriaImageView.class, pane.getUI().getRootView(pane), new Rectangle(0, 0, 400, 300));
            Rectangle paragraph = NoteEditorRule.boundsOf(EParagraphView.class, pane.getUI().getRootView(pane), new Rectangle(0, 0, 400, 300));
            // the image stands at the paragraph's right edge
            assertTrue(image + " in " + paragraph, image.x + image.width == paragraph.x + paragraph.width);
            // the text after it, on its first line and on the line below, runs to its left, not under it
            for (int offs = note.offsetOf("fox"); offs < note.offsetOf("hills"); offs++) {
                Rectangle r = pane.modelToView(offs);
                assertTrue(offs + " " + r + " beside " + image, r.y >= image.y + image.height || r.x <= image.x);
            }
            Rectangle across = pane.modelToView(note.offsetOf("across"));
            assertTrue(across + " beside " + image, across.y > fox.y && across.y < image.y + image.height);
        }});
    }
}
