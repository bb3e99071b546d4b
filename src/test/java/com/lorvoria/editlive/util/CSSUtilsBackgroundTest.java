package com.lorvoria.editlive.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.NoteEditorRule;
import com.lorvoria.editlive.java2.editor.views.DivView;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import javax.swing.JTextPane;
import org.junit.Rule;
import org.junit.Test;

/** A CSS background image in a note, as the editor's views look it up through CSSUtils and paint it. */
public class CSSUtilsBackgroundTest {
    @Rule
    public NoteEditorRule note = new NoteEditorRule();

    /** An 8 by 8 red image in the note's folder. */
    private File redImage() throws Exception {
        File png = note.folder().newFile("red.png");
        BufferedImage red = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        Graphics rg = red.getGraphics();
        rg.setColor(Color.RED);
        rg.fillRect(0, 0, 8, 8);
        ImageIO.write(red, "png", png);
        return png;
    }

    @Test
    public void aParagraphsBackgroundImageIsPaintedBehindItsText() throws Exception {
        File png = redImage();
        final JTextPane pane = note.showNotes("<p style=\"background-image: url(" + png.toURI() + ")\">Leave at noon</p>");
        final BufferedImage shot = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
        final Rectangle[] end = new Rectangle[1];
        final Rectangle[] start = new Rectangle[1];
        // right of the text's end, inside the paragraph, only the background shows; the image loads in the background
        for (int i = 0; i < 50 && (end[0] == null || shot.getRGB(end[0].x + 40, end[0].y + 5) != Color.RED.getRGB()); i++) {
            Thread.sleep(100);
            NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
                pane.setSize(400, 200);
                end[0] = pane.modelToView(note.offsetOf("noon") + 4);
                start[0] = pane.modelToView(note.offsetOf("Leave"));
                pane.paint(shot.getGraphics());
            }});
        }
        assertEquals(Color.RED.getRGB(), shot.getRGB(end[0].x + 40, end[0].y + 5));
        // and the text is drawn over it: its letters show on the red
        boolean letters = false;
        for (int x = start[0].x; x < end[0].x; x++)
            for (int y = start[0].y; y < start[0].y + start[0].height; y++)
                letters |= shot.getRGB(x, y) != Color.RED.getRGB();
        assertTrue("no letters over the background", letters);
    }

    @Test
    public void aBackgroundShorthandWithOnlyAColourIsPaintedInThatColour() throws Exception {
        final JTextPane pane = note.showNotes("<p style=\"background: #ffff00\">Leave at noon</p>");
        final BufferedImage shot = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
        final Rectangle[] end = new Rectangle[1];
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(400, 200);
            end[0] = pane.modelToView(note.offsetOf("noon") + 4);
            pane.paint(shot.getGraphics());
        }});
        assertEquals(Color.YELLOW.getRGB(), shot.getRGB(end[0].x + 40, end[0].y + 5));
    }

    @Test
    public void aBackgroundImagePlacedInEmsIsPaintedThatFarIntoItsBox() throws Exception {
        final JTextPane pane = note.showNotes("<p>Leave at noon</p><div style=\"background-image: url(" + redImage().toURI()
                + "); background-repeat: no-repeat; background-position: 2em 1em; height: 100px\">Camp</div>");
        final BufferedImage shot = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        final Rectangle[] div = new Rectangle[1];
        final Rectangle[] red = new Rectangle[1];
        // the image loads in the background: paint until it shows
        for (int i = 0; i < 50 && red[0] == null; i++) {
            Thread.sleep(100);
            NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
                pane.setSize(400, 300);
                pane.paint(shot.getGraphics());
                div[0] = NoteEditorRule.boundsOf(DivView.class, pane.getUI().getRootView(pane), new Rectangle(pane.getSize()));
                for (int x = 0; x < 400 && red[0] == null; x++) {
                    for (int y = 0; y < 300 && red[0] == null; y++) {
                        if (shot.getRGB(x, y) == Color.RED.getRGB()) {
                            red[0] = new Rectangle(x, y, 8, 8);
                        }
                    }
                }
            }});
        }
        // two ems from the div's left and one from its top (an em is more than 8 pixels)
        assertTrue(red[0] + " in " + div[0], red[0] != null && div[0].contains(red[0]) && red[0].x > div[0].x + 16 && red[0].y > div[0].y + 8);
        // and one em further from the left than from the top
        assertTrue(red[0] + " in " + div[0], (red[0].x - div[0].x) - (red[0].y - div[0].y) > 8);
    }
}
