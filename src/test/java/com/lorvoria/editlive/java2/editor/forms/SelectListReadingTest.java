package com.lorvoria.editlive.java2.editor.forms;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.lorvoria.editlive.ELJBean;
import java.util.ArrayList;
import java.util.List;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.html.HTML;
import org.junit.Test;

/**
 * A note with a select shown as a list (several choices or rows), or with a textarea, is read into the editor's pane
 * and saved back.
 */
public class SelectListReadingTest {
    @Test
    public void aNoteWithAListSelectIsShownAndSavedBackWithItsChosenOptions() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        final ELJBean editor = new ELJBean(false);
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and this does not run
        assumeFalse(editor.isCrippled());
        final String[] saved = new String[4];
        final List<ListSelectionModel> shown = new ArrayList<ListSelectionModel>();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                editor.setDocument("<p>pack</p><select multiple name=\"kit\"><option selected>tent</option>"
                        + "<option>stove</option></select><select size=\"3\" name=\"day\"><option>Mon</option>"
                        + "<option selected>Tue</option></select>");
                collectSelectionModels(editor.getHTMLPane().getDocument().getDefaultRootElement(), shown);
                saved[0] = editor.getDocument().replaceAll("\\s+", " ");
                editor.setDocument("<p>next</p>");
                saved[1] = editor.getDocument();
                editor.setDocument("<p>Name:<textarea name=\"who\">Ann</textarea></p>");
                saved[2] = editor.getDocument();
                editor.setDocument("<p><textarea>if a &lt;b or c &amp;lt; d</textarea></p>");
                saved[3] = editor.getDocument();
            }
        });
        // each list is shown with its chosen option selected (the form view's list uses the select's model as its selection)
        assertTrue("the chosen options are selected in the lists shown", shown.size() == 2 && shown.get(0).isSelectedIndex(0) && !shown.get(0).isSelectedIndex(1)
                && !shown.get(1).isSelectedIndex(0) && shown.get(1).isSelectedIndex(1));
        assertTrue(saved[0], saved[0].contains("<option selected>tent<option>stove</select>"));
        assertTrue(saved[0], saved[0].contains("<select size=\"3\" name=\"day\"><option>Mon<option selected>Tue</select>"));
        assertTrue(saved[1], saved[1].contains("<p>next</p>"));
        // a line break written before the start tag is read back as a space after "Name:"
        assertTrue(saved[2], saved[2].contains("Name:<textarea name=\"who\">"));
        // the field's text was written unescaped, and on the next open "<b" was read as a tag and the field was lost
        assertTrue(saved[3], saved[3].contains("<textarea>if a &lt;b or c &amp;lt; d"));
    }

    private static void collectSelectionModels(Element element, List<ListSelectionModel> models) {
        if (element.getAttributes().getAttribute(StyleConstants.NameAttribute) == HTML.Tag.SELECT) {
            models.add((ListSelectionModel) element.getAttributes().getAttribute(StyleConstants.ModelAttribute));
        }
        for (int i = 0; i < element.getElementCount(); i++) {
            collectSelectionModels(element.getElement(i), models);
        }
    }

    private static void collectSelectHeights(View view, List<Float> heights) {
        if (view.getElement().getAttributes().getAttribute(StyleConstants.NameAttribute) == HTML.Tag.SELECT) {
            heights.add(view.getPreferredSpan(View.Y_AXIS));
        }
        for (int i = 0; i < view.getViewCount(); i++) {
            collectSelectHeights(view.getView(i), heights);
        }
    }

    @Test
    public void aListSelectWithoutASizeShowsFourRows() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        final ELJBean editor = new ELJBean(false);
        editor.init();
        assumeFalse(editor.isCrippled());
        final List<Float> heights = new ArrayList<Float>();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                String options = "<option>tent</option><option>stove</option><option>pan</option><option>cup</option><option>pegs</option>";
                editor.setDocument("<p>pack</p><select multiple name=\"kit\">" + options + "</select>"
                        + "<select multiple size=\"4\" name=\"gear\">" + options + "</select>");
                JTextComponent pane = (JTextComponent) editor.getHTMLPane();
                pane.setSize(600, 400);
                pane.getPreferredSize(); // lays the paragraphs out, which makes their child views
                collectSelectHeights(pane.getUI().getRootView(pane), heights);
            }
        });
        assertTrue(heights.toString(), heights.size() == 2 && heights.get(0) > 20 && heights.get(0).equals(heights.get(1)));
    }
}
