package com.evnorex.personal.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.model.settings.UserSettings;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Vector;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BrainXmlExporterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BrainDatabase brain;
    private PhoenixAPI api;

    @Before
    public void openNewBrain() {
        brain = new BrainDatabase(null);
        MainFrame.userSettings = new UserSettings(null); // as the window sets it before it opens a brain
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        api = new PhoenixAPI(brain);
    }

    /** As the window's copy and the export menu run it: the chosen thought with its links. */
    private BrainXmlExporter export(ThoughtId id) {
        BrainXmlExporter exporter = new BrainXmlExporter(brain, null);
        exporter.exportThoughts(new Vector(Collections.singletonList(id)), false);
        return exporter;
    }

    private static String section(String xml, String name) {
        return xml.substring(xml.indexOf("<" + name + ">"), xml.indexOf("</" + name + ">"));
    }

    @Test
    public void aCopiedThoughtIsBrainDataWithItsGuidNameDatesLinkAndNotesInTheFormsThePasteReads() throws Exception {
        ThoughtId projects = api.createThought(null, "Projects", (byte) 0, false).getId();
        ThoughtId garden = api.createThought(null, "Garden", (byte) 0, false).getId();
        api.createLink(projects, garden, (byte) 1, false, false);
        api.replaceHTMLNotes(projects, "<p>Plan</p>", true, true);
        String p = api.getThoughtGUID(projects);

        BrainXmlExporter exporter = export(projects);
        String xml = exporter.getXml();
        // the clipboard handler reads it as text and hands it to the paste parser, which reads a short export from the text itself
        assertTrue(exporter.isDataFlavorSupported(DataFlavor.stringFlavor));
        assertEquals(xml, exporter.getTransferData(DataFlavor.stringFlavor));
        assertTrue(BrainXmlExporter.isBrainData(xml));
        assertNull(ThoughtXmlPasteParser.resolveXmlFile(xml));

        assertTrue(xml, section(xml, "Source").contains("<guid>" + brain.getBrainGUID() + "</guid>"));
        String thoughts = section(xml, "Thoughts");
        assertTrue(xml, thoughts.contains("<guid>" + p + "</guid>") && thoughts.contains("<name>Projects</name>"));
        assertFalse(xml, thoughts.contains("Garden"));
        // the date form ThoughtXmlPasteParser parses
        String created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(api.getThoughtCreated(projects));
        assertTrue(xml, thoughts.contains("<creationDateTime>" + created + "</creationDateTime>"));
        String links = section(xml, "Links");
        assertTrue(xml, links.contains("<idA>" + p + "</idA>") && links.contains("<dir>1</dir>"));
        assertTrue(xml, links.contains("<idB>" + api.getThoughtGUID(garden) + "</idB>"));
        String entries = section(xml, "Entries");
        assertTrue(xml, entries.contains("<objectID>" + p + "</objectID>") && entries.contains("&lt;p&gt;Plan&lt;/p&gt;"));
    }

    @Test
    public void aLongExportIsBrainDataThatNamesTheTemporaryFileHoldingAllOfIt() throws Exception {
        ThoughtId diary = api.createThought(null, "Diary", (byte) 0, false).getId();
        // more lines than the exporter keeps in memory (16,250)
        api.replaceHTMLNotes(diary, String.join("<br>\n", Collections.nCopies(17000, "day")), true, true);

        String xml = export(diary).getXml();
        assertTrue(xml, BrainXmlExporter.isBrainData(xml));
        File file = new File(xml.substring(xml.indexOf(BrainXmlExporter.SOURCE_LOCATION_OPEN)
                + BrainXmlExporter.SOURCE_LOCATION_OPEN.length(), xml.indexOf(BrainXmlExporter.SOURCE_LOCATION_CLOSE)));
        // the paste reads the file that the reference names
        assertEquals(file, ThoughtXmlPasteParser.resolveXmlFile(xml));
        String whole = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        file.delete();
        assertTrue(BrainXmlExporter.isBrainData(whole));
        assertTrue(section(whole, "Thoughts").contains("<name>Diary</name>"));
        assertEquals(17000, section(whole, "Entries").split("day").length - 1);
        assertTrue(whole.trim().endsWith("</BrainData>"));
    }

    @Test
    public void aCopyKeepsNamesInAnyLetterOnAWindowsCharset() throws Exception {
        ThoughtId city = api.createThought(null, "\u0141\u00f3d\u017a", (byte) 0, false).getId();
        String[] xml = new String[1];
        ThoughtXmlPasteParserTest.onWindowsCharset(() -> {
            xml[0] = export(city).getXml();
            return null;
        });
        // the UTF-8 file was read back in the platform's charset, which has no letter for the byte 0x81
        assertTrue(xml[0], section(xml[0], "Thoughts").contains("<name>\u0141\u00f3d\u017a</name>"));
    }

    @Test
    public void aCopyGivesUpWhenTheTemporaryFolderTakesNoFile() throws Exception {
        final ThoughtId projects = api.createThought(null, "Projects", (byte) 0, false).getId();
        Thread copy = new Thread(() -> export(projects));
        String tmp = System.getProperty("java.io.tmpdir");
        // the temporary folder is gone, so no file can be made in it
        System.setProperty("java.io.tmpdir", new File(folder.getRoot(), "gone").getPath());
        boolean ended;
        try {
            copy.start();
            copy.join(10000);
            ended = !copy.isAlive();
        } finally {
            System.setProperty("java.io.tmpdir", tmp);
            copy.join();
        }
        // each failed name was followed by another without counting it, so the copy never ended
        assertTrue(ended);
    }
}
