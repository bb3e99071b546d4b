package com.evnorex.personal.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.personal.ShownMessages;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.LinkProperties;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.model.phoenix.undoredo.CommandManager;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Tag;
import com.evnorex.personal.view.UiTextKeys;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Thoughts copied as brain XML (the window's copy) and pasted, as the Edit menu's paste runs it. */
public class ThoughtXmlPasteParserTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Field window;

    @Before
    public void setUp() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        // the paste reports to the window; one without its panels stands in for it
        Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        window = Class.forName("com.evnorex.personal.controller.App").getDeclaredField("mainWindow");
        window.setAccessible(true);
        window.set(null, ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(MainFrame.class));
    }

    @After
    public void tearDown() throws Exception {
        window.set(null, null);
    }

    private BrainDatabase open(String name) throws Exception {
        BrainDatabase brain = new BrainDatabase(null);
        // each brain in a folder of its own, so that the paste tells them apart
        assertTrue(brain.openBrain(new File(folder.newFolder(), name).getPath(), name, true));
        PhoenixAPI.setCurrentSession(brain);
        return brain;
    }

    /** As the window's copy runs it: the chosen thoughts with their links. */
    private static String copy(BrainDatabase brain, ThoughtId[] ids) {
        BrainXmlExporter exporter = new BrainXmlExporter(brain, null);
        exporter.exportThoughts(new Vector(Arrays.asList(ids)), false);
        return exporter.getXml();
    }

    /** The paste ends on a thread of its own: the named thought, once it is there (at most 20 s). */
    private static ThoughtId await(PhoenixAPI api, String name, int count) throws Exception {
        for (int i = 0; i < 200; i++) {
            ThoughtId[] ids = api.findThoughtsNamed(name);
            if (ids != null && ids.length == count)
                return ids[count - 1];
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void aTaggedThoughtPastedIntoAnotherBrainKeepsItsNameColourTagAndCreationDate() throws Exception {
        BrainDatabase work = open("Work");
        PhoenixAPI api = new PhoenixAPI(work);
        ThoughtId project = api.createThought(null, "Project", (byte) 0, false).getId();
        api.setThoughtColor(project, 0x00ff00);
        Date created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2020-03-04 05:06:07");
        api.setThoughtCreated(project, created);
        api.insertTag(Tag.create("urgent", true, null));
        api.setThoughtTag(api.getTagByName("urgent"), project);
        String xml = copy(work, new ThoughtId[] {project});

        BrainDatabase home = open("Home");
        PhoenixAPI homeApi = new PhoenixAPI(home);
        ThoughtXmlPasteParser.importXml(home, xml, null, true, null);

        // the tag's own guid and name were read as the thought's, so it came out named "urgent"
        ThoughtId pasted = await(homeApi, "Project", 1);
        assertTrue(pasted != null);
        // the paste writes the thought's tag, creation date and then its colour after it makes the thought
        for (int i = 0; i < 200 && homeApi.getThoughtProperties(pasted).color != 0x00ff00; i++)
            Thread.sleep(100);
        assertEquals(0x00ff00, homeApi.getThoughtProperties(pasted).color);
        Vector tags = homeApi.getTags(pasted);
        assertEquals(1, tags.size());
        assertEquals("urgent", ((Tag) tags.get(0)).getName());
        // made by the paste under the guid it had, it was taken for a thought already there and dated at the paste
        assertEquals(created, homeApi.getThoughtCreated(pasted));
    }

    @Test
    public void aTypedLinkPastedShowsItsTypeAtBothEnds() throws Exception {
        BrainDatabase work = open("Work");
        PhoenixAPI api = new PhoenixAPI(work);
        Thought project = api.createThought(null, "Project", (byte) 0, false);
        ThoughtId task = api.createThought(project, "Task", (byte) 1, false).getId();
        api.setLinkType(api.getLinkID(project.getId(), task), api.createLinkType("Depends", 0xff0000, 3), true);
        String xml = copy(work, new ThoughtId[] {project.getId(), task});

        ThoughtXmlPasteParser.importXml(work, xml, null, true, null);

        ThoughtId projectCopy = await(api, "Project", 2);
        ThoughtId taskCopy = await(api, "Task", 2);
        assertTrue(projectCopy != null && taskCopy != null);
        // the links are made after the thoughts, and the type is set once all links are read, on one end and then the
        // other: its name, colour and thickness then show
        int link = 0, back = 0;
        for (int i = 0; i < 200; i++) {
            link = api.getLinkID(projectCopy, taskCopy);
            back = api.getLinkID(taskCopy, projectCopy);
            if (api.getLinkProperties(link).cachedThickness == 3 && api.getLinkProperties(back).cachedThickness == 3)
                break;
            Thread.sleep(100);
        }
        Thread.sleep(500);
        LinkProperties shown = api.getLinkProperties(link);
        assertEquals(api.getLinkTypes()[0], shown.linkType);
        assertEquals("Depends", shown.cachedName);
        assertEquals(0xff0000, shown.cachedColor);
        assertEquals(3, shown.cachedThickness);
        assertEquals("Depends", api.getLinkProperties(back).cachedName);
    }

    /** Runs the body with the JVM's default charset set as on a Windows machine (windows-1252). */
    static void onWindowsCharset(java.util.concurrent.Callable<Void> body) throws Exception {
        Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        Field field = java.nio.charset.Charset.class.getDeclaredField("defaultCharset");
        Object base = unsafe.staticFieldBase(field);
        long offset = unsafe.staticFieldOffset(field);
        Object before = unsafe.getObjectVolatile(base, offset);
        unsafe.putObjectVolatile(base, offset, java.nio.charset.Charset.forName("windows-1252"));
        try {
            body.call();
        } finally {
            unsafe.putObjectVolatile(base, offset, before);
        }
    }

    @Test(timeout = 60000)
    public void aThoughtWithAccentedLettersCopiedAndPastedOnAWindowsCharsetKeepsItsNameAndNotes() throws Exception {
        onWindowsCharset(() -> {
            BrainDatabase work = open("Work");
            PhoenixAPI api = new PhoenixAPI(work);
            ThoughtId cafe = api.createThought(null, "Caf\u00e9 \u20ac", (byte) 0, false).getId();
            api.replaceHTMLNotes(cafe, "<p>cr\u00e8me br\u00fbl\u00e9e</p>", true, true);
            String xml = copy(work, new ThoughtId[] {cafe});

            BrainDatabase home = open("Home");
            PhoenixAPI homeApi = new PhoenixAPI(home);
            ThoughtXmlPasteParser.importXml(home, xml, null, true, null);

            // the copy declares UTF-8 but was handed to the parser in the platform's charset: the parse failed
            ThoughtId pasted = await(homeApi, "Caf\u00e9 \u20ac", 1);
            assertTrue(pasted != null);
            // the paste writes the notes after it makes the thought
            for (int i = 0; i < 200 && !homeApi.getHTMLNotes(pasted).contains("<p>cr\u00e8me br\u00fbl\u00e9e</p>"); i++)
                Thread.sleep(100);
            assertTrue(homeApi.getHTMLNotes(pasted).contains("<p>cr\u00e8me br\u00fbl\u00e9e</p>"));
            return null;
        });
    }

    @Test
    public void aTagThatIsAlreadyInTheOtherBrainIsAskedAboutByItsNameEvenWithADollarSign() throws Exception {
        BrainDatabase work = open("Work");
        PhoenixAPI api = new PhoenixAPI(work);
        ThoughtId project = api.createThought(null, "Project", (byte) 0, false).getId();
        api.insertTag(Tag.create("$5 budget", true, null));
        api.setThoughtTag(api.getTagByName("$5 budget"), project);
        final String xml = copy(work, new ThoughtId[] {project});

        final BrainDatabase home = open("Home");
        final PhoenixAPI homeApi = new PhoenixAPI(home);
        homeApi.insertTag(Tag.create("$5 budget", false, null));
        // read as a group reference, "$5" threw as the question was put, so it was never asked
        assertEquals(Arrays.asList("A tag named $5 budget already exists. What do you want to do?"), ShownMessages.during(() -> {
            ThoughtXmlPasteParser.importXml(home, xml, null, true, null);
            return await(homeApi, "Project", 1);
        }));
    }

    @Test
    public void aTypedLinkPastedIntoABrainThatHasItsLinkTypeKeepsTheType() throws Exception {
        BrainDatabase work = open("Work");
        PhoenixAPI api = new PhoenixAPI(work);
        Thought carl = api.createThought(null, "Carl", (byte) 0, false);
        ThoughtId dan = api.createThought(carl, "Dan", (byte) 1, false).getId();
        api.setLinkType(api.getLinkID(carl.getId(), dan), api.createLinkType("Knows", 0xff0000, 3), true);
        String xml = copy(work, new ThoughtId[] {carl.getId(), dan});

        BrainDatabase home = open("Home");
        PhoenixAPI homeApi = new PhoenixAPI(home);
        homeApi.setLinkGUID(homeApi.createLinkType("Knows", 0xff0000, 3), api.getLinkGUID(api.getLinkTypes()[0]), false);
        // the trial pass asks one question, "Link type. Knows" (Carl and Dan are not there yet), answered Overwrite
        pasteAnswering(home, xml, "INPUT_DIALOG_LINK_OPTIONS_OVERWRITE");

        ThoughtId c = await(homeApi, "Carl", 1), d = await(homeApi, "Dan", 1);
        for (int i = 0; i < 100 && homeApi.getLinkProperties(homeApi.getLinkID(c, d)).cachedName == null; i++)
            Thread.sleep(100);
        // the link's listing from Dan's end found the link its listing from Carl's end had just made and took the link
        // type's answer: the link type found none left, and the link lost its type
        assertEquals("Knows", homeApi.getLinkProperties(homeApi.getLinkID(c, d)).cachedName);
    }

    @Test
    public void alwaysSkipForALinkTypeAlreadyInTheBrainKeepsTheLaterTypesAsSkipDoes() throws Exception {
        BrainDatabase work = open("Work");
        PhoenixAPI api = new PhoenixAPI(work);
        Thought carl = api.createThought(null, "Carl", (byte) 0, false);
        ThoughtId dan = api.createThought(carl, "Dan", (byte) 1, false).getId();
        ThoughtId eve = api.createThought(carl, "Eve", (byte) 1, false).getId();
        int knows = api.createLinkType("Knows", 0xff0000, 3), likes = api.createLinkType("Likes", 0xff0000, 3);
        api.setLinkType(api.getLinkID(carl.getId(), dan), knows, true);
        api.setLinkType(api.getLinkID(carl.getId(), eve), likes, true);
        String xml = copy(work, new ThoughtId[] {carl.getId(), dan, eve});

        BrainDatabase home = open("Home");
        PhoenixAPI homeApi = new PhoenixAPI(home);
        homeApi.setLinkGUID(homeApi.createLinkType("Knows", 0x0000ff, 1), api.getLinkGUID(knows), false);
        homeApi.setLinkGUID(homeApi.createLinkType("Likes", 0x0000ff, 1), api.getLinkGUID(likes), false);
        // the trial pass asks about the first link type only, answered Always Skip
        pasteAnswering(home, xml, "INPUT_DIALOG_LINK_OPTIONS_ALWAYS_SKIP");

        ThoughtId c = await(homeApi, "Carl", 1), d = await(homeApi, "Dan", 1), e = await(homeApi, "Eve", 1);
        for (int i = 0; i < 100 && (homeApi.getLinkProperties(homeApi.getLinkID(c, d)).cachedName == null
                || homeApi.getLinkProperties(homeApi.getLinkID(c, e)).cachedName == null); i++)
            Thread.sleep(100);
        // as Skip does, each link takes the type already in the brain, unchanged (blue)
        assertEquals(Arrays.asList("Knows", "Likes"), Arrays.asList(homeApi.getLinkProperties(homeApi.getLinkID(c, d)).cachedName,
                homeApi.getLinkProperties(homeApi.getLinkID(c, e)).cachedName));
        assertEquals(0x0000ff, homeApi.getLinkProperties(homeApi.getLinkID(c, e)).cachedColor);
    }

    @Test
    public void aThoughtAnsweredCreateCopyAfterATagAnsweredAlwaysOverwriteIsCopied() throws Exception {
        BrainDatabase work = open("Work");
        PhoenixAPI api = new PhoenixAPI(work);
        ThoughtId alpha = api.createThought(null, "Alpha", (byte) 0, false).getId();
        ThoughtId budget = api.createThought(null, "Budget", (byte) 0, false).getId();
        api.insertTag(Tag.create("urgent", true, null));
        api.setThoughtTag(api.getTagByName("urgent"), alpha);
        String xml = copy(work, new ThoughtId[] {alpha, budget});

        BrainDatabase home = open("Home");
        PhoenixAPI homeApi = new PhoenixAPI(home);
        homeApi.insertTag(Tag.create("urgent", false, null));
        homeApi.setThoughtGUID(homeApi.createThought(null, "Mine", (byte) 0, false).getId(), api.getThoughtGUID(budget));
        // the trial pass asks about Alpha's tag, answered Always Overwrite, then about Budget, answered Create Copy
        pasteAnswering(home, xml, "INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_ALWAYS_OVERWRITE_TEXT",
                "INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_CREATE_COPY_TEXT");

        // the real pass took the tag's answer for the thoughts too: Budget was not asked and was overwritten
        assertTrue(await(homeApi, "Budget", 1) != null);
    }

    @Test
    public void aChildThatIsAlsoAJumpPastedGetsItsJumpOnce() throws Exception {
        BrainDatabase work = open("Work");
        PhoenixAPI api = new PhoenixAPI(work);
        Thought project = api.createThought(null, "Project", (byte) 0, false);
        ThoughtId task = api.createThought(project, "Task", (byte) 1, false).getId();
        api.createLink(project.getId(), task, (byte) 3, false, false);
        String xml = copy(work, new ThoughtId[] {project.getId(), task});

        ThoughtXmlPasteParser.importXml(work, xml, null, true, null);

        ThoughtId projectCopy = await(api, "Project", 2), taskCopy = await(api, "Task", 2);
        // the paste ends by putting the last thought it pasted (either one) under the home thought
        ThoughtId home = work.getModel().getHomeThought();
        for (int i = 0; i < 200 && api.getLinkID(home, projectCopy) == -1 && api.getLinkID(home, taskCopy) == -1; i++)
            Thread.sleep(100);
        // the jump's listing from Task's end found the child link's row first and made the jump a second time (3 rows from
        // Project to Task where the child link and the jump make 2)
        assertEquals(2, BrainDatabase.queryRows(SqlQueries.selectLinkIdForPair(), new Object[] {
            new Integer(BrainDatabase.getIdNumber(projectCopy)), new Integer(BrainDatabase.getIdNumber(taskCopy))}).size());
    }

    @Test
    public void anEditAfterAPasteOfMoreThanTenThoughtsIsUndone() throws Exception {
        BrainDatabase work = open("Work");
        PhoenixAPI api = new PhoenixAPI(work);
        ThoughtId[] ids = new ThoughtId[11];
        for (int i = 0; i < ids.length; i++)
            ids[i] = api.createThought(null, "T" + i, (byte) 0, false).getId();
        String xml = copy(work, ids);

        BrainDatabase home = open("Home");
        PhoenixAPI homeApi = new PhoenixAPI(home);
        CommandManager commands = CommandManager.getInstance(home);
        // issueUndo false runs the paste as a Yes to "cannot be undone" does (the question needs a display)
        ThoughtXmlPasteParser.importXml(home, xml, null, false, null);
        // the paste's undo step reaches the history once the real pass ends it
        for (int i = 0; i < 200 && !commands.canUndo(); i++)
            Thread.sleep(100);
        homeApi.createThought(null, "Later", (byte) 0, false);
        // the trial pass began the step and the real pass, not knowing of it, never ended it: every later command went
        // into it, and Undo had nothing to take back
        assertTrue(commands.undo());
        ThoughtId[] later = homeApi.findThoughtsNamed("Later");
        assertTrue(later == null || later.length == 0);
    }

    /** The real pass of a paste, taking from pendingAnswers the answers its trial pass collected, in their order. */
    private static void pasteAnswering(BrainDatabase home, String xml, String... answerKeys) throws Exception {
        Field pending = ThoughtXmlPasteParser.class.getDeclaredField("pendingAnswers");
        pending.setAccessible(true);
        ArrayList answers = new ArrayList();
        for (String key : answerKeys)
            answers.add(UiTextKeys.getInstance().getLabel(key));
        pending.set(null, answers);
        Constructor real = ThoughtXmlPasteParser.class.getDeclaredConstructor(BrainSession.class, String.class, ThoughtId.class, boolean.class, boolean.class);
        real.setAccessible(true);
        real.newInstance(home, xml, home.getModel().getHomeThought(), false, true);
    }
}
