package com.lorvoria.editlive.java2.editor.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.NoteEditorRule;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import javax.imageio.ImageIO;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.View;
import javax.swing.text.html.HTML;
import org.junit.Rule;
import org.junit.Test;

/** An image file inserted into a thought's note in the notes editor is shown at its own size. */
public class LorvoriaImageViewTest {
    @Rule
    public NoteEditorRule note = new NoteEditorRule();

    private static LorvoriaImageView imageView(View view) {
        if (view instanceof LorvoriaImageView) {
            return (LorvoriaImageView) view;
        }
        for (int i = 0; i < view.getViewCount(); i++) {
            LorvoriaImageView found = imageView(view.getView(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void anInsertedImageFileIsShownAtItsOwnSizeOnceLoaded() throws Exception {
        File map = note.folder().newFile("map.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", map);
        final JTextPane pane = note.showNotes("<p>Trip map: here</p>");
        pane.setCaretPosition(note.offsetOf("here"));
        note.editor().insertHTMLAtCursor("<img src=\"" + map.toURI() + "\">");
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { pane.getUI().getRootView(pane).setSize(600, 400); } });

        LorvoriaImageView view = imageView(pane.getUI().getRootView(pane));
        assertNotNull(note.editor().getDocument(), view);
        // the image loads in the background: wait for it (at most 5 s)
        long end = System.currentTimeMillis() + 5000;
        while (view.getPreferredSpan(View.Y_AXIS) != 30f && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
        assertEquals(40f, view.getPreferredSpan(View.X_AXIS), 0f);
        assertEquals(30f, view.getPreferredSpan(View.Y_AXIS), 0f);
        // and the picture is drawn in its box: its black in the middle, on the white page
        final BufferedImage shot = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        final Rectangle[] box = new Rectangle[1];
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(600, 400);
            pane.paint(shot.getGraphics());
            box[0] = NoteEditorRule.boundsOf(LorvoriaImageView.class, pane.getUI().getRootView(pane), new Rectangle(pane.getSize()));
        }});
        assertEquals(box[0].toString(), 0, shot.getRGB(box[0].x + box[0].width / 2, box[0].y + box[0].height / 2) & 0xffffff);
    }

    @Test
    public void theMousePointerIsAnArrowOverAnImageAndTheTextCursorBesideIt() throws Exception {
        File map = note.folder().newFile("map.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", map);
        final HTMLPane pane = note.showNotes("<p>Trip map: <img src=\"" + map.toURI() + "\" width=\"40\" height=\"30\"> here</p>");
        // the picture loads in the background, and the note is then laid out again at its size: wait until it shows
        // (at most 15 s), as a user sees it, before the pointer moves over it
        NoteEditorRule.awaitPicture(pane);
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(600, 400);
            Rectangle here = pane.modelToView(note.offsetOf("here") + 2);
            Rectangle image = NoteEditorRule.boundsOf(LorvoriaImageView.class, pane.getUI().getRootView(pane), pane.getVisibleEditorRect());
            // the image's own cursor, the arrow, on each move over it; the text cursor again over the text beside it
            int[][] moves = {{image.x + 10, image.y + 10, Cursor.DEFAULT_CURSOR}, {image.x + 20, image.y + 15, Cursor.DEFAULT_CURSOR},
                {here.x, here.y + here.height / 2, Cursor.TEXT_CURSOR}};
            for (int[] m : moves) {
                pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0, m[0], m[1], 0, false));
                assertEquals("at (" + m[0] + "," + m[1] + ")", m[2], pane.getCursor().getType());
            }
        }});
    }

    @Test
    public void aSelectedPictureInHighlightedTextShowsTheSelectionColourWhereItIsClear() throws Exception {
        // a red mark in the middle of a picture that is clear around it
        File pin = note.folder().newFile("pin.png");
        BufferedImage picture = new BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB);
        for (int x = 10; x < 30; x++) {
            for (int y = 8; y < 22; y++) {
                picture.setRGB(x, y, 0xffff0000);
            }
        }
        ImageIO.write(picture, "png", pin);
        final HTMLPane pane = note.showNotes("<p>Trip <span style=\"background-color:yellow\">map <img src=\"" + pin.toURI()
                + "\" width=\"40\" height=\"30\"> here</span></p>");
        final int image = note.offsetOf("map ") + 4;
        final BufferedImage shot = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        final Rectangle[] box = new Rectangle[1];
        // the picture loads in the background: painted until its red shows (at most 5 s), the picture selected
        long end = System.currentTimeMillis() + 5000;
        do {
            Thread.sleep(20);
            NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
                pane.setSize(600, 400);
                pane.select(image, image + 1);
                pane.getCaret().setSelectionVisible(true); // as in the editor with the focus
                pane.paint(shot.getGraphics());
                box[0] = NoteEditorRule.boundsOf(LorvoriaImageView.class, pane.getUI().getRootView(pane), pane.getVisibleEditorRect());
            }});
        } while ((shot.getRGB(box[0].x + 20, box[0].y + 15) & 0xffffff) != 0xff0000 && System.currentTimeMillis() < end);
        assertEquals(box[0].toString(), 0xff0000, shot.getRGB(box[0].x + 20, box[0].y + 15) & 0xffffff);
        // the selection colour is painted over the highlighted text's yellow, as on selected text, not under it
        assertEquals(Integer.toHexString(shot.getRGB(box[0].x + 2, box[0].y + 2)), pane.getSelectionColor().getRGB() & 0xffffff,
                shot.getRGB(box[0].x + 2, box[0].y + 2) & 0xffffff);
    }

    @Test
    public void aPictureFileTheEditorCannotReadShowsTheBrokenPictureIconAndItsAltText() throws Exception {
        // a scan saved as BMP (9 MB): the loader reads it, but the toolkit cannot make a picture of it
        File scan = note.folder().newFile("scan.bmp");
        ImageIO.write(new BufferedImage(2000, 1500, BufferedImage.TYPE_INT_RGB), "bmp", scan);
        final HTMLPane pane = note.showNotes("<p>Trip map: <img src=\"" + scan.toURI() + "\" alt=\"Scan\"> here</p>");
        final BufferedImage shot = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        final LorvoriaImageView[] view = new LorvoriaImageView[1];
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(600, 400);
            pane.paint(shot.getGraphics()); // lays the note out: the picture starts loading
            view[0] = imageView(pane.getUI().getRootView(pane));
        }});
        // the loader gives up on it in the background: wait for it and for the size it then gives the picture (at most 5 s)
        for (long end = System.currentTimeMillis() + 5000; !(view[0].imageLoaded && view[0].getPreferredSpan(View.Y_AXIS) >= 38)
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        final Rectangle[] box = new Rectangle[1];
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            Graphics g = shot.getGraphics();
            g.setColor(Color.white);
            g.fillRect(0, 0, 600, 400);
            pane.paint(g);
            g.dispose();
            box[0] = NoteEditorRule.boundsOf(LorvoriaImageView.class, pane.getUI().getRootView(pane), pane.getVisibleEditorRect());
        }});
        // its box holds the broken-picture icon (38 px) and, right of it, the alt text's letters
        boolean altShown = false;
        for (int x = box[0].x + 38; x < box[0].x + box[0].width; x++)
            for (int y = box[0].y; y < box[0].y + box[0].height; y++)
                altShown |= new Color(shot.getRGB(x, y)).getGreen() < 100; // dark letters on the white page
        assertTrue("no alt text in " + box[0], box[0].height >= 38 && altShown);
    }

    /** The view of a 40 by 30 picture with the style, once the note shows it. */
    private LorvoriaImageView pictureStyled(String style) throws Exception {
        File map = note.folder().newFile("map.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", map);
        HTMLPane pane = note.showNotes("<p>Trip map: <img src=\"" + map.toURI() + "\" style=\"" + style + "\"> here</p>");
        NoteEditorRule.awaitPicture(pane);
        return imageView(pane.getUI().getRootView(pane));
    }

    @Test
    public void aPictureSizedAutoIsShownAtItsOwnSize() throws Exception {
        LorvoriaImageView view = pictureStyled("width: auto; height: auto");
        assertEquals(40f, view.getPreferredSpan(View.X_AXIS), 0f);
        assertEquals(30f, view.getPreferredSpan(View.Y_AXIS), 0f);
    }

    @Test
    public void aPictureAlignedToTheMiddleInCapitalsIsShownInTheMiddle() throws Exception {
        assertEquals(0.5f, pictureStyled("vertical-align: MIDDLE").getAlignment(View.Y_AXIS), 0f);
    }

    @Test
    public void aLinkedPictureInATableWithABorderHasTheLinkBorderAsInAParagraph() throws Exception {
        File map = note.folder().newFile("map.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", map);
        final HTMLPane pane = note.showNotes("<table border=\"1\"><tr><td>Map <a href=\"http://example.com/\"><img src=\""
                + map.toURI() + "\" width=\"40\" height=\"30\"></a> here</td></tr></table>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() { pane.getUI().getRootView(pane).setSize(600, 400); } });
        LorvoriaImageView view = imageView(pane.getUI().getRootView(pane));
        for (long end = System.currentTimeMillis() + 5000; view.getPreferredSpan(View.X_AXIS) != 42f && System.currentTimeMillis() < end; )
            Thread.sleep(20);
        // 40 wide and the link's 1-pixel border on each side: the table's border is not the picture's
        assertEquals(42f, view.getPreferredSpan(View.X_AXIS), 0f);
    }

    @Test
    public void aPictureWhoseSourceIsTakenAwayNoLongerShowsTheOldPicture() throws Exception {
        File map = note.folder().newFile("map.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", map);
        final HTMLPane pane = note.showNotes("<p>Trip map: <img src=\"" + map.toURI() + "\" width=\"40\" height=\"30\"> here</p>");
        NoteEditorRule.awaitPicture(pane);
        final BufferedImage shot = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        final Rectangle[] box = new Rectangle[1];
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            // the picture's source is removed, as the image properties do when the address is cleared
            note.editor().getDocumentModifier().setElementAttributes(pane.getLorvoriaDocument().getCharacterElement(note.offsetOf("map:") + 5),
                    new SimpleAttributeSet(), Collections.singletonList(HTML.Attribute.SRC));
            pane.setSize(600, 400);
            pane.paint(shot.getGraphics());
            box[0] = NoteEditorRule.boundsOf(LorvoriaImageView.class, pane.getUI().getRootView(pane), pane.getVisibleEditorRect());
        }});
        // the black picture is gone from its box
        assertTrue(box[0].toString(), (shot.getRGB(box[0].x + 20, box[0].y + 15) & 0xffffff) != 0);
    }
}
