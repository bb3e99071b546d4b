package com.evnorex.brainfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A .brn brain file and its _brn folder, read as the brain file converter reads them. */
public class BrainParserTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (v >> (8 * i));
    }
    private static void putText(byte[] b, int at, String s) {
        System.arraycopy(s.getBytes(), 0, b, at, s.length());
    }

    /** A thought block: id, child and parent ids, name, location, type and creation time. */
    private static byte[] thought(int id, String name, int[] children, int[] parents, String location, int type) {
        byte[] b = new byte[2048];
        putInt(b, 0, id);
        for (int i = 0; i < children.length; i++) putInt(b, 4 + 4 * i, children[i]);
        for (int i = 0; i < parents.length; i++) putInt(b, 516 + 4 * i, parents[i]);
        putText(b, 772, name);
        if (location != null) putText(b, 1012, location);
        putInt(b, 1636, type);
        putInt(b, 1648, 1200000000);
        return b;
    }

    /** A record of headcase.ttl (thought types) or headcase.ltl (link types). */
    private static byte[] type(String name, int color, int id) {
        byte[] b = new byte[4360];
        putText(b, 0, name);
        putInt(b, 4352, color);
        putInt(b, 4356, id);
        return b;
    }

    private BrainParser read(byte[]... blocks) throws Exception {
        byte[] header = new byte[88 + 2080]; // the header, then the link table with its pins
        putText(header, 0, "Brain_Thoughts");
        putInt(header, 88 + 1656, 2); // one pin: thought 2
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        for (byte[] block : blocks) out.write(block);
        File brn = new File(folder.getRoot(), "work.brn");
        Files.write(brn.toPath(), out.toByteArray());
        File data = folder.newFolder("work_brn");
        Files.write(new File(data, "plan.txt").toPath(), "plan".getBytes());
        Files.write(new File(data, "00000002.rtf").toPath(), "{\\rtf1 Dig}".getBytes());
        Files.write(new File(data, "headcase.ttl").toPath(), type("Place", 0xFF, 7));
        Files.write(new File(data, "headcase.ltl").toPath(), type("Grows", 0xFF00, 5));
        Settings settings = new Settings(new String[] {"user", brn.getPath()});
        settings.parse();
        BrainParser parser = new BrainParser();
        parser.parse(settings, brn);
        return parser;
    }

    @Test
    public void aBrainFileIsReadIntoThoughtsLinksTypesPinsNotesAndAttachments() throws Exception {
        byte[] home = thought(1, "Home", new int[] {2}, new int[0], null, 7);
        home[1733] = 0x50; // the link to child 2 has link type 5
        BrainParser parser = read(home, thought(2, "Garden", new int[0], new int[] {1}, "[f]plan.txt", 0));
        BrainInfo info = parser.getBrainInfo();
        assertEquals(2, info.orderedThoughts.size());
        ThoughtInfo h = (ThoughtInfo) info.thoughts.get(1), g = (ThoughtInfo) info.orderedThoughts.get(1);
        assertEquals("Home", new String(h.name));
        assertArrayEquals(new int[] {2}, h.children);
        assertArrayEquals(new int[] {1}, g.parents);
        assertEquals("Place", parser.getTypeName(h.type, 0));
        assertEquals("ff", parser.getTypeColor(h.type, 0));
        assertEquals("Grows", parser.getTypeName(h.childTypes[0], 1));
        assertEquals(1200000000000L, g.created);
        assertEquals("plan.txt", new String(g.location));
        assertEquals("00000002.rtf", g.notesFile);
        assertEquals(2, ((Integer) info.pins.get(0)).intValue());
    }

    @Test
    public void aLinkListedOnOneSideIsRepairedBlankBlocksSkippedAndForgottenThoughtsMarked() throws Exception {
        byte[] blank = thought(9, "", new int[0], new int[0], null, 0);
        putInt(blank, 1704, 1);
        byte[] shed = thought(3, "Shed", new int[0], new int[0], null, 0);
        putInt(shed, 1660, 1);
        BrainInfo info = read(thought(1, "Home", new int[] {2, 3}, new int[0], null, 0), blank,
                thought(2, "Garden", new int[0], new int[] {1}, null, 0), shed).getBrainInfo();
        assertEquals(3, info.orderedThoughts.size());
        assertArrayEquals(new int[] {1}, ((ThoughtInfo) info.thoughts.get(3)).parents);
        assertEquals("true", ((ThoughtInfo) info.thoughts.get(3)).forgotten);
        assertEquals("false", ((ThoughtInfo) info.thoughts.get(2)).forgotten);
    }

    @Test
    public void aThoughtWithAFullParentListKeepsEveryParent() throws Exception {
        byte[][] blocks = new byte[33][];
        int[] parents = new int[32]; // MAX_PARENT_LINKS
        for (int i = 0; i < 32; i++) {
            parents[i] = i + 2;
            blocks[i + 1] = thought(i + 2, "Parent " + (i + 2), new int[0], new int[0], null, 0);
        }
        blocks[0] = thought(1, "Home", new int[0], parents, null, 0);
        BrainInfo info = read(blocks).getBrainInfo();
        assertArrayEquals(parents, ((ThoughtInfo) info.thoughts.get(1)).parents);
    }
}
