package com.evnorex.personal.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import java.util.Collections;
import java.util.Vector;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The edit menu's Copy as Text (with notes): the thought and those below it as a tab-indented outline. */
public class HierarchyExporterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aThoughtIsCopiedAsTextWithItsNotesAsPlainTextAboveItsChildren() throws Exception {
        BrainDatabase brain = new BrainDatabase(null);
        MainFrame.userSettings = new UserSettings(null); // as the window sets it before it opens a brain
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI api = new PhoenixAPI(brain);
        ThoughtId kitchen = api.createThought(null, "Salt & Pepper", (byte) 0, false).getId();
        ThoughtId garden = api.createThought(api.getThought(kitchen), "Garden", (byte) 1, false).getId();
        api.createThought(api.getThought(garden), "Beans", (byte) 1, false);
        // spaces typed at a line's edges or into an empty line the editor saves as &#160;, so that they are not lost
        api.replaceHTMLNotes(kitchen, "<p>Salt &amp; pepper &lt;3&gt;&#160;</p>\n<p>caf&eacute;<br>tea</p><ul><li>oil<ul><li>olive</li></ul></li></ul>"
                + "<p>&#160;</p><p>&#160;10&#160;km</p>", true, true);

        // as BrainAction runs it on the brain's session, the text flag set for the "with notes" entry
        HierarchyExporter exporter = new HierarchyExporter(brain);
        Vector ids = new Vector(Collections.singletonList(kitchen));
        assertEquals("Salt & Pepper\n\tGarden\n\t\tBeans\n", exporter.export(ids, false));
        assertEquals("Salt & Pepper\n\tSalt & pepper <3>\n\tcaf\u00e9\n\ttea\n\toil\n\tolive\n\t10\u00a0km\n\tGarden\n\t\tBeans\n",
                exporter.export(ids, true));
    }

    @Test
    public void textOnEitherSideOfARuleInANoteIsCopiedOnLinesOfItsOwn() throws Exception {
        BrainDatabase brain = new BrainDatabase(null);
        MainFrame.userSettings = new UserSettings(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI api = new PhoenixAPI(brain);
        ThoughtId plan = api.createThought(null, "Plan", (byte) 0, false).getId();
        // as the notes editor saves a rule put between two words of a box (of a table cell, a list item too)
        api.replaceHTMLNotes(plan, "<div>Monday<hr>Tuesday</div>", true, true);

        Vector ids = new Vector(Collections.singletonList(plan));
        assertEquals("Plan\n\tMonday\n\tTuesday\n",
                new HierarchyExporter(brain).export(ids, true));
    }
    @Test
    public void theHeadOfANoteWhoseHeadTagHasAttributesOrIsInCapitalsAndItsStyleRulesAreNotCopied() throws Exception {
        BrainDatabase brain = new BrainDatabase(null);
        MainFrame.userSettings = new UserSettings(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI api = new PhoenixAPI(brain);
        ThoughtId trip = api.createThought(null, "Trip", (byte) 0, false).getId();
        ThoughtId tent = api.createThought(api.getThought(trip), "Tent", (byte) 1, false).getId();
        // pages kept as an import stores them: a head tag with attributes, a head in capitals, rules in the body
        api.replaceHTMLNotes(trip, "<html><head profile=\"http://gmpg.org/xfn/11\"><title>Trip notes</title></head><body><style>p { margin: 0 }"
                + "</style><p>Pack</p></body></html>", true, true);
        api.replaceHTMLNotes(tent, "<HTML><HEAD><STYLE>p {color: red}</STYLE></HEAD><BODY><P>Pitch</P></BODY></HTML>", true, true);

        Vector ids = new Vector(Collections.singletonList(trip));
        assertEquals("Trip\n\tPack\n\tTent\n\t\tPitch\n", new HierarchyExporter(brain).export(ids, true));
    }
}
