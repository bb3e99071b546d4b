package com.lorvoria.editlive.java2.editor.forms;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.lorvoria.editlive.ELJBean;
import javax.swing.SwingUtilities;
import org.junit.Test;

/** A note with a select shown as a list (several choices or rows) is read into the editor's pane and saved back. */
public class SelectListReadingTest {
    @Test
    public void aNoteWithAListSelectIsShownAndSavedBackWithItsChosenOptions() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        final ELJBean editor = new ELJBean(false);
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and this does not run
        assumeFalse(editor.isCrippled());
        final String[] saved = new String[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                editor.setDocument("<p>pack</p><select multiple name=\"kit\"><option selected>tent</option>"
                        + "<option>stove</option></select><select size=\"3\" name=\"day\"><option>Mon</option>"
                        + "<option selected>Tue</option></select>");
                saved[0] = editor.getDocument().replaceAll("\\s+", " ");
                editor.setDocument("<p>next</p>");
                saved[1] = editor.getDocument();
            }
        });
        assertTrue(saved[0], saved[0].contains("<option selected>tent<option>stove</select>"));
        assertTrue(saved[0], saved[0].contains("<select size=\"3\" name=\"day\"><option>Mon<option selected>Tue</select>"));
        assertTrue(saved[1], saved[1].contains("<p>next</p>"));
    }
}
