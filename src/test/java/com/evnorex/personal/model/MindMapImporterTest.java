package com.evnorex.personal.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.archive2.ZipUtils;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.xml.parsers.SAXParserFactory;
import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The File menu's OPML, MindManager and Word imports: the file's outline becomes thoughts under the home thought. */
public class MindMapImporterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PhoenixAPI api;

    /** The thought's children and theirs, as "name(child(...)...)". */
    private String tree(ThoughtId id) throws Exception {
        StringBuilder names = new StringBuilder(api.getThoughtName(id));
        Enumeration e = api.getChildren(id);
        if (e != null && e.hasMoreElements()) {
            names.append('(');
            while (e.hasMoreElements())
                names.append(tree(((Thought) e.nextElement()).getId())).append(e.hasMoreElements() ? " " : "");
            names.append(')');
        }
        return names.toString();
    }

    private File zip(String name, String entry, String content) throws Exception {
        File file = new File(folder.getRoot(), name);
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
        out.putNextEntry(new ZipEntry(entry));
        out.write(content.getBytes("UTF-8"));
        out.close();
        return file;
    }

    /** Imports as the menu's command does, the import going on as after the user agreed to it. */
    private String importFile(File file, boolean mindManager, boolean opml, boolean word) throws Exception {
        BrainDatabase brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work" + file.getName()).getPath(), "Work", true));
        api = new PhoenixAPI(brain);
        MindMapImporter importer = new MindMapImporter(api.getBrainSession(), file, mindManager, false, opml, word);
        SAXParserFactory.newInstance().newSAXParser().parse(importer.tempXmlFile, importer);
        String imported = tree(api.getHomeThoughtID());
        brain.shutdown();
        return imported;
    }

    @Test
    public void anOpmlAMindManagerAndAWordFileImportAsThoughtsWithTheirNesting() throws Exception {
        MainFrame.userSettings = new UserSettings(null);
        File opml = new File(folder.getRoot(), "plan.opml");
        FileUtils.writeStringToFile(opml, "<opml version=\"2.0\"><head><title>Plan</title></head><body>"
            + "<outline text=\"Projects\"><outline text=\"Garden &amp; Beans\" _note=\"Sow in May\"/></outline>"
            + "<outline text=\"Trip\"/></body></opml>", "UTF-8");
        assertEquals("Work(Projects(Garden & Beans) Trip)", importFile(opml, false, true, false));

        String ap = "xmlns:ap=\"http://schemas.mindjet.com/MindManager/Application/2003\"";
        File mmap = zip("plan.mmap", "Document.xml", "<ap:Map " + ap + "><ap:OneTopic><ap:Topic OId=\"Qk2Zr0cX5U2ksU6kzT1oKg==\">"
            + "<ap:SubTopics><ap:Topic OId=\"cH9mV2oLxEq1Wb3dT0aYfA==\"><ap:SubTopics><ap:Topic OId=\"Zt4nR8sJ0kWm3Qe7uY2bIg==\"><ap:Text PlainText=\"Beans\"/></ap:Topic>"
            + "</ap:SubTopics><ap:Text PlainText=\"Garden\"/></ap:Topic></ap:SubTopics><ap:Text PlainText=\"Projects\"/>"
            + "</ap:Topic></ap:OneTopic></ap:Map>");
        assertEquals("Work(Projects(Garden(Beans)))", importFile(mmap, true, false, false));

        // as the Word import hands it the document part of the .docx
        String w = "xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"";
        File docx = zip("plan.docx", "word/document.xml", "<w:document " + w + "><w:body>"
            + heading(1, "Projects") + heading(2, "Garden") + "<w:p><w:r><w:t>Sow in May</w:t></w:r></w:p>"
            + heading(3, "Beans") + heading(1, "Trip") + "</w:body></w:document>");
        File unzipped = folder.newFolder("docx");
        ZipUtils.unzip(docx, unzipped, null);
        assertEquals("Work(Projects(Garden(Beans)) Trip)", importFile(new File(unzipped, "word/document.xml"), false, false, true));
    }

    @Test
    public void anOpmlFileNamingADtdThatIsNotAtHandStillImports() throws Exception {
        MainFrame.userSettings = new UserSettings(null);
        File opml = new File(folder.getRoot(), "trip.opml");
        FileUtils.writeStringToFile(opml, "<!DOCTYPE opml SYSTEM \"opml.dtd\"><opml version=\"2.0\"><head><title>Trip</title></head>"
            + "<body><outline text=\"Tickets\"/></body></opml>", "UTF-8");
        assertEquals("Work(Tickets)", importFile(opml, false, true, false));
    }

    private static String heading(int level, String text) {
        return "<w:p><w:pPr><w:pStyle w:val=\"Heading" + level + "\"/></w:pPr><w:r><w:t>" + text + "</w:t></w:r></w:p>";
    }
}
