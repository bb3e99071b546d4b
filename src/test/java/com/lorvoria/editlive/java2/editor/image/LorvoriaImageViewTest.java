package com.lorvoria.editlive.java2.editor.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.notes.NotesEditor;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.lorvoria.editlive.ELJBean;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import javax.swing.text.View;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** An image file inserted into a thought's note in the notes editor is shown at its own size. */
public class LorvoriaImageViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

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
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        assertTrue(new BrainDatabase(null).openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId trip = api.createThought(api.getThought(api.getHomeThoughtID()), "Trip", (byte) 1, false).getId();
        ELJBean editor = new ELJBean(false);
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and this does not run
        assumeFalse(editor.isCrippled());
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });

        File map = folder.newFile("map.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", map);
        api.replaceHTMLNotes(trip, "<p>Trip map: here</p>", true, true);
        editor.setDocument(NotesEditor.trimLines(api.getHTMLNotes(trip)));
        final JTextPane pane = editor.getHTMLPane();
        Document doc = pane.getDocument();
        pane.setCaretPosition(doc.getText(0, doc.getLength()).indexOf("here"));
        editor.insertHTMLAtCursor("<img src=\"" + map.toURI() + "\">");
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { pane.getUI().getRootView(pane).setSize(600, 400); } });

        LorvoriaImageView view = imageView(pane.getUI().getRootView(pane));
        assertNotNull(editor.getDocument(), view);
        // the image loads in the background: wait for it (at most 5 s)
        long end = System.currentTimeMillis() + 5000;
        while (view.getPreferredSpan(View.Y_AXIS) != 30f && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
        assertEquals(40f, view.getPreferredSpan(View.X_AXIS), 0f);
        assertEquals(30f, view.getPreferredSpan(View.Y_AXIS), 0f);
    }
}
