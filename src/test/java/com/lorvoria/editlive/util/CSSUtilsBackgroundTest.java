package com.lorvoria.editlive.util;

import static org.junit.Assert.assertEquals;

import com.lorvoria.editlive.NoteEditorRule;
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

    @Test
    public void aParagraphsBackgroundImageIsPaintedBehindItsText() throws Exception {
        File png = note.folder().newFile("red.png");
        BufferedImage red = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        Graphics rg = red.getGraphics();
        rg.setColor(Color.RED);
        rg.fillRect(0, 0, 8, 8);
        ImageIO.write(red, "png", png);
        final JTextPane pane = note.showNotes("<p style=\"background-image: url(" + png.toURI() + ")\">Leave at noon</p>");
        final BufferedImage shot = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
        final Rectangle[] end = new Rectangle[1];
        // right of the text's end, inside the paragraph, only the background shows; the image loads in the background
        for (int i = 0; i < 50 && (end[0] == null || shot.getRGB(end[0].x + 40, end[0].y + 5) != Color.RED.getRGB()); i++) {
            Thread.sleep(100);
            NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
                pane.setSize(400, 200);
                end[0] = pane.modelToView(note.offsetOf("noon") + 4);
                pane.paint(shot.getGraphics());
            }});
        }
        assertEquals(Color.RED.getRGB(), shot.getRGB(end[0].x + 40, end[0].y + 5));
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
}
