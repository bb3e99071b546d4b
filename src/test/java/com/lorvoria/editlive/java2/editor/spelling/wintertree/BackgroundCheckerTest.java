package com.lorvoria.editlive.java2.editor.spelling.wintertree;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.lorvoria.editlive.ELJBean;
import com.lorvoria.editlive.java2.editor.EPane;
import com.lorvoria.editlive.java2.editor.spelling.LorvoriaBackgroundChecker;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The editor's as-you-type spelling marks, with a spelling jar given in the editor's configuration. */
public class BackgroundCheckerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private JTextPane pane;
    private LorvoriaBackgroundChecker checker;

    /** @return true once the word is marked as misspelled and underlined in red, waiting up to 10 seconds for the check after an edit */
    private boolean marked(final String word) throws Exception {
        final boolean[] in = new boolean[1];
        for (int i = 0; i < 100 && !in[0]; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(new Runnable() { public void run() {
                try {
                    String text = pane.getDocument().getText(0, pane.getDocument().getLength());
                    in[0] = checker.isInMisspelledWord(pane, pane.modelToView(text.indexOf(word) + 1).getLocation());
                    // and the red zig-zag is painted under it
                    Rectangle r0 = pane.modelToView(text.indexOf(word)), r1 = pane.modelToView(text.indexOf(word) + word.length());
                    BufferedImage shot = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
                    pane.paint(shot.getGraphics());
                    boolean red = false;
                    for (int x = r0.x; x < r1.x; x++)
                        for (int y = r0.y; y < r0.y + r0.height + 2; y++)
                            red |= (shot.getRGB(x, y) & 0xffffff) == 0xff0000;
                    in[0] &= red;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }});
        }
        return in[0];
    }

    @Test
    public void aWordTypedInANoteOpenedAfterTheFirstIsMarkedAndSoAreTwoWordsJoinedByDelete() throws Exception {
        File jar = folder.newFile("spell.jar");
        JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
        out.putNextEntry(new JarEntry("words.tlx"));
        out.write("teh\te\tthe\ncatgap\te\tcat gap\n".getBytes("UTF-8")); // always reported as misspelled
        out.close();
        final ELJBean editor = new ELJBean(false);
        editor.setConfigurationText("<editLiveForJava><spellCheck jar=\"" + jar.toURI().toURL() + "\"/></editLiveForJava>");
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and this does not run
        assumeFalse(editor.isCrippled());
        editor.setDocument("<html><body><p>Mind teh gap</p></body></html>");
        pane = editor.getHTMLPane();
        checker = ((EPane) SwingUtilities.getAncestorOfClass(EPane.class, pane)).getBackGroundChecker();
        checker.getWinterTreeComponent();
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { pane.setSize(600, 400); }});
        assertTrue(marked("teh"));

        // another note opened, and the word typed in it
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            editor.setDocument("<html><body><ul><li>cat</li><li>gap</li></ul></body></html>");
            pane.setSize(600, 400);
            try {
                pane.setCaretPosition(pane.getDocument().getText(0, pane.getDocument().getLength()).indexOf("cat"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            pane.replaceSelection("teh ");
        }});
        assertTrue(marked("teh"));

        // Delete at the end of the first item joins it to the next in a change event, not a removal
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            pane.setCaretPosition(pane.getCaretPosition() + "cat".length());
            KeyEvent key = new KeyEvent(pane, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED);
            for (KeyListener listener : pane.getKeyListeners()) {
                listener.keyPressed(key);
            }
            Object binding = key.isConsumed() ? null : pane.getInputMap().get(KeyStroke.getKeyStrokeForEvent(key));
            if (binding != null) {
                pane.getActionMap().get(binding).actionPerformed(new ActionEvent(pane, ActionEvent.ACTION_PERFORMED, ""));
            }
        }});
        assertTrue(marked("gap"));
    }
}
