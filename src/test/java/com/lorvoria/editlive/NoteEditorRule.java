package com.lorvoria.editlive;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.notes.NotesEditor;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.image.LorvoriaImageView;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import javax.swing.text.View;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/**
 * The notes editor tests' set-up: a new brain database opened in a temp folder with a thought, Trip, and the notes
 * editor's bean started. The editor's 30-day trial stays in force: once it is over the editor is locked and the tests
 * that use this rule do not run. After the test the folder is deleted.
 */
public class NoteEditorRule extends ExternalResource {
    private final TemporaryFolder folder = new TemporaryFolder();
    private PhoenixAPI api;
    private ThoughtId trip;
    private ELJBean editor;

    @Override
    protected void before() throws Throwable {
        folder.create();
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        assertTrue(new BrainDatabase(null).openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        api = PhoenixAPI.getInstance();
        trip = api.createThought(api.getThought(api.getHomeThoughtID()), "Trip", (byte) 1, false).getId();
        editor = new ELJBean(false);
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and these tests do not run
        assumeFalse(editor.isCrippled());
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
    }

    @Override
    protected void after() {
        folder.delete();
    }

    public TemporaryFolder folder() {
        return folder;
    }

    public ELJBean editor() {
        return editor;
    }

    public HTMLPane pane() {
        return (HTMLPane) editor.getHTMLPane();
    }

    public interface Job { void run() throws Exception; }

    /** On the Swing thread, where the editor's caret listeners run; what the job throws is thrown here. */
    public static void onSwing(final Job job) throws Exception {
        final Throwable[] failure = new Throwable[1];
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            try {
                job.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        }});
        if (failure[0] instanceof Error) throw (Error) failure[0];
        if (failure[0] != null) throw (Exception) failure[0];
    }

    /** The thought's note stored, then opened in the editor as the notes panel opens it, with nothing to undo. */
    public HTMLPane showNotes(final String notes) throws Exception {
        api.replaceHTMLNotes(trip, notes, true, true);
        onSwing(new Job() { public void run() throws Exception {
            editor.setDocument(NotesEditor.trimLines(api.getHTMLNotes(trip)));
            editor.clearUndos();
        }});
        return pane();
    }

    /** The editor's document saved into the thought's note, and the note's body read back, white space as one space. */
    public String savedNote() throws Exception {
        api.replaceHTMLNotes(trip, editor.getDocument(), true, true);
        return NotesEditor.extractBody(api.getHTMLNotes(trip)).replaceAll("\\s+", " ");
    }

    public int offsetOf(String text) throws Exception {
        Document doc = pane().getDocument();
        return doc.getText(0, doc.getLength()).indexOf(text);
    }

    /** Where the first view of the given kind is laid out under the view with this allocation, or null. */
    public static Rectangle boundsOf(Class kind, View view, Shape alloc) {
        if (kind.isInstance(view)) {
            return alloc.getBounds();
        }
        for (int i = 0; i < view.getViewCount(); i++) {
            Rectangle r = boundsOf(kind, view.getView(i), view.getChildAllocation(i, alloc));
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /**
     * Waits (at most 15 s) until the note's picture, a black one 30 pixels high that loads in the background, shows at its
     * size in the pane at 600 by 400, as a user sees it once the note is laid out again.
     */
    public static void awaitPicture(final HTMLPane pane) throws Exception {
        final boolean[] shown = new boolean[1];
        for (long end = System.currentTimeMillis() + 15000; !shown[0] && System.currentTimeMillis() < end; Thread.sleep(20)) {
            onSwing(new Job() { public void run() throws Exception {
                pane.setSize(600, 400);
                BufferedImage shot = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
                pane.paint(shot.getGraphics());
                Rectangle picture = boundsOf(LorvoriaImageView.class, pane.getUI().getRootView(pane), pane.getVisibleEditorRect());
                shown[0] = picture != null && picture.height == 30 && (shot.getRGB(picture.x + 20, picture.y + 15) & 0xffffff) == 0;
            }});
        }
    }
}
