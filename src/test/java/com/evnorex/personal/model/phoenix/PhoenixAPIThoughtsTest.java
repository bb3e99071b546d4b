package com.evnorex.personal.model.phoenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.InputController;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.e.worker.RequestHandler;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.undoredo.RedoManager;
import com.evnorex.personal.model.phoenix.undoredo.UndoManager;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.search.InstantSearchController;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Thoughts and the links between them in a new brain, through the API the thought panels and menus call. */
public class PhoenixAPIThoughtsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BrainDatabase brain;
    private PhoenixAPI api;

    @Before
    public void openNewBrain() throws Exception {
        // the window's settings, set before it opens a brain
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        api = PhoenixAPI.getInstance();
    }

    private static String names(Enumeration thoughts) {
        List<String> names = new ArrayList<String>();
        for (Object thought : Collections.list(thoughts)) {
            names.add(((Thought) thought).getName());
        }
        return names.toString();
    }

    @Test
    public void aNewBrainHasItsHomeAndAThoughtMadeUnderAnotherIsItsChildSeenFromBothEnds() throws Exception {
        ThoughtId home = api.getHomeThoughtID();
        assertEquals("Work", api.getThoughtName(home));
        assertTrue(api.isHomeThought(home));
        // as the imports make thoughts
        Thought tent = api.createThought(api.getThought(home), "Tent", (byte) 1, false);
        assertEquals("[Tent]", names(api.getChildren(home)));
        assertEquals("[Work]", names(api.getParents(tent.getId())));
    }

    @Test
    public void aLinkIsSeenFromBothEndsAndItsLabelAndColourShowOnBothRows() throws Exception {
        ThoughtId project = api.createThought(null, "Project", (byte) 1, false).getId();
        ThoughtId task = api.createThought(null, "Task", (byte) 1, false).getId();
        ThoughtId idea = api.createThought(null, "Idea", (byte) 1, false).getId();
        api.createLink(project, task, (byte) 1, false, false);
        api.createLink(project, idea, (byte) 3, false, false);
        assertEquals("[Task]", names(api.getChildren(project)));
        assertEquals("[Project]", names(api.getParents(task)));
        assertEquals("[Project]", names(api.getJumps(idea)));
        int link = api.getLinkID(project, task);
        int back = api.getLinkID(task, project);
        api.setLinkLabel(link, "step", true);
        api.setLinkColor(link, 0xff0000, true);
        assertEquals("step", api.getLinkProperties(back).cachedName);
        assertEquals(0xff0000, api.getLinkProperties(back).cachedColor);
        // the Edit menu's undo takes back the colour, not the link made before it
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertEquals(link, api.getLinkID(project, task));
        assertEquals(0, api.getLinkProperties(link).cachedColor);
        assertEquals(0, api.getLinkProperties(back).cachedColor);
        assertTrue(RedoManager.getInstance(brain.getBrainGUID()).redo());
        assertEquals(0xff0000, api.getLinkProperties(link).cachedColor);
        assertEquals(0xff0000, api.getLinkProperties(back).cachedColor);
        api.removeLinkColor(link, true);
        assertEquals(0, api.getLinkProperties(link).cachedColor);
        assertEquals(0, api.getLinkProperties(back).cachedColor);
    }

    @Test
    public void aCrawlListsEachThoughtFoundOnce() throws Exception {
        ThoughtId project = api.createThought(null, "Project", (byte) 1, false).getId();
        ThoughtId plan = api.createThought(null, "Plan", (byte) 1, false).getId();
        ThoughtId budget = api.createThought(null, "Budget", (byte) 1, false).getId();
        api.createLink(project, plan, (byte) 1, false, false);
        api.createLink(project, budget, (byte) 1, false, false);
        // the budget is also a jump of the plan
        api.createLink(plan, budget, (byte) 3, false, false);
        CrawlerOptions options = new CrawlerOptions();
        options.childward = true;
        options.jumpward = true;
        options.distance = 2;
        List<String> names = new ArrayList<String>();
        for (Object thought : api.crawlBrain(project, options)) {
            names.add(((Thought) thought).getName());
        }
        assertEquals("[Project, Plan, Budget]", names.toString());
    }

    @Test
    public void theBrainViewLoadsAThoughtWithItsLinksAndAChildItCreatesIsLinkedOnce() throws Exception {
        ThoughtId home = api.getHomeThoughtID();
        ThoughtId tent = api.createThought(api.getThought(home), "Tent", (byte) 1, false).getId();
        // the map's brain over the database, as the brain controller builds it
        Brain view = new Brain(brain);
        brain.setBrain(view);
        view.setRequestHandler(new RequestHandler(view));
        view.loadThought(home, false, false, false);
        view.loadThought(home, true, true, true);
        assertNotNull(view.getCachedThought(home));
        assertTrue(view.getAdjacentIds(home, Link.CHILD).contains(tent));

        ThoughtId budget = ((Thought) view.createChild(tent, "Budget").firstElement()).getId();
        assertEquals("[Budget]", names(api.getChildren(tent)));
        view.unlinkThoughts(tent, budget);
        assertEquals("[]", names(api.getChildren(tent)));
        assertEquals("[]", names(api.getParents(budget)));
    }

    @Test
    public void aThoughtShowsTheColourAndLabelOfItsTypeGivenBeforeOrAfterAndLosesThemWithTheType() throws Exception {
        Thought person = api.createThoughtType("Person");
        Thought ann = api.createThought(null, "Ann", (byte) 1, false);
        api.setThoughtType(ann, person);
        // as the type's properties panel sets them
        api.setThoughtColor(person.getId(), 0xff0000);
        api.setThoughtLabel(person.getId(), "P");
        assertEquals(0xff0000, api.getThoughtProperties(ann.getId()).cachedColor);
        assertEquals("P", api.getThoughtProperties(ann.getId()).cachedLabel);
        // as the thought menu's type entries do
        Thought bob = api.createThought(null, "Bob", (byte) 1, false);
        api.setThoughtType(bob, person);
        assertEquals(0xff0000, api.getThoughtProperties(bob.getId()).cachedColor);
        assertEquals("P", api.getThoughtProperties(bob.getId()).cachedLabel);
        api.setThoughtType(bob, null);
        assertEquals(0, api.getThoughtProperties(bob.getId()).cachedColor);
    }

    private ThoughtId forgottenChild(ThoughtId home) throws Exception {
        ThoughtId tent = api.createThought(api.getThought(home), "Tent", (byte) 1, false).getId();
        // as the thought's name field saves a new name
        Thought thought = api.getThought(tent);
        thought.setName("Camp");
        brain.renameThought(thought);
        api.forgetThought(tent);
        return tent;
    }

    @Test
    public void aRenamedChildIsHiddenWhileForgottenAndReadsBackUnderItsParentOnceRemembered() throws Exception {
        ThoughtId home = api.getHomeThoughtID();
        ThoughtId tent = forgottenChild(home);
        assertEquals("Camp", api.getThoughtName(tent));
        assertNull(api.getThought(tent, false));
        assertEquals("[]", names(api.getChildren(home)));

        api.rememberThought(tent);
        assertEquals("Camp", api.getThought(tent, false).getName());
        assertEquals("[Camp]", names(api.getChildren(home)));
        assertEquals("[Work]", names(api.getParents(tent)));
    }

    @Test
    public void undoingARememberForgetsTheThoughtAgainAndRedoRemembersIt() throws Exception {
        ThoughtId home = api.getHomeThoughtID();
        ThoughtId tent = forgottenChild(home);
        api.rememberThought(tent);
        // as the window's undo and redo do
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertNull(api.getThought(tent, false));
        assertTrue(RedoManager.getInstance(brain.getBrainGUID()).redo());
        assertEquals("[Camp]", names(api.getChildren(home)));
    }

    @Test
    public void theMapsDeleteForgetsALiveThoughtFirstWhichThenCountsAsForgotten() throws Exception {
        ThoughtId tent = api.createThought(api.getThought(api.getHomeThoughtID()), "Tent", (byte) 1, false).getId();
        assertFalse(brain.hasProperty(tent));
        // what the map's delete request reaches
        brain.deleteThought(tent);
        assertTrue(brain.isForgotten(tent));
        assertEquals("Tent", api.getThoughtName(tent));
        assertTrue(brain.hasProperty(tent));
    }

    @Test
    public void undoingTheDeleteOfAThoughtGivesItBackTheIconItShowed() throws Exception {
        ThoughtId map = api.createThought(null, "Map", (byte) 1, false).getId();
        // a picture kept in the thought's folder: the thought shows it as its icon
        File png = new File(api.getAttachmentPath(map), "map.png");
        png.getParentFile().mkdirs();
        new FileOutputStream(png).close();
        brain.addInternalAttachment(map, "map", png);
        api.setCachedIconPath(map);
        String icon = api.getThoughtProperties(map).cachedIconPath;
        assertNotNull(icon);
        // the thought menu's Delete, then the Edit menu's Undo
        bareWindow();
        api.deleteThought(map, false);
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertEquals(icon, api.getThoughtProperties(map).cachedIconPath);
    }

    @Test
    public void theThoughtsOfADeletedSubTypeShowWhatAThoughtWhoseTypeIsTakenOffShows() throws Exception {
        Thought person = api.createThoughtType("Person");
        api.setThoughtLabel(person.getId(), "Who");
        Thought student = api.createThought(api.getThought(person.getId(), true), "Student", (byte) 1, false);
        Thought ann = api.createThought(null, "Ann", (byte) 1, false);
        Thought bob = api.createThought(null, "Bob", (byte) 1, false);
        api.setThoughtType(ann, student);
        api.setThoughtType(bob, student);
        // the type menu's untyped entry on Bob
        api.setThoughtType(bob, null);
        // the thought menu's Delete on the sub-type, then the Edit menu's Undo and Redo
        bareWindow();
        api.deleteThought(student.getId(), false);
        assertEquals(api.getThoughtProperties(bob.getId()).cachedLabel, api.getThoughtProperties(ann.getId()).cachedLabel);
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertEquals("Who", api.getThoughtProperties(ann.getId()).cachedLabel);
        assertTrue(RedoManager.getInstance(brain.getBrainGUID()).redo());
        assertEquals("", api.getThoughtProperties(ann.getId()).cachedLabel);
    }

    /** The map's controller in a bare window: it keeps the types of the requests posted to it. */
    public static class Requests extends InputController {
        List<Short> types;
        public Requests() { super(null); }
        public void postEvent(BrainEvent e) { types.add(e.getType()); }
    }

    @Test
    public void undoAndRedoOfAForgetShowTheSiblingsAgainAsThoseOfARememberDo() throws Exception {
        ThoughtId task = api.createThought(null, "Task", (byte) 1, false).getId();
        // the brain's window, whose map gets the window's sibling refresh (153 then 151)
        bareWindow();
        sun.misc.Unsafe unsafe = unsafe();
        Requests map = (Requests) unsafe.allocateInstance(Requests.class);
        map.types = new ArrayList<Short>();
        BrainPanel panel = (BrainPanel) unsafe.allocateInstance(BrainPanel.class);
        Field controller = BrainPanel.class.getDeclaredField("controller");
        controller.setAccessible(true);
        controller.set(panel, map);
        Field editor = MainFrame.class.getDeclaredField("brainEditor");
        editor.setAccessible(true);
        editor.set(MainFrame.activeInstance, panel);
        brain.brainView = MainFrame.activeInstance;
        // the thought menu's Forget, then the background menu's Undo and Redo
        api.forgetThought(task);
        map.types.clear();
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertFalse(brain.isForgotten(task));
        assertEquals("[153, 151]", map.types.toString());
        assertTrue(RedoManager.getInstance(brain.getBrainGUID()).redo());
        assertTrue(brain.isForgotten(task));
        assertEquals("[153, 151, 153, 151]", map.types.toString());
    }

    /** Removing a thought reaches the window's instant search: a bare window (no constructor run), until the test ends. */
    public static void bareWindow() throws Exception {
        sun.misc.Unsafe unsafe = unsafe();
        MainFrame window = (MainFrame) unsafe.allocateInstance(MainFrame.class);
        Field search = MainFrame.class.getDeclaredField("activeView");
        search.setAccessible(true);
        search.set(window, unsafe.allocateInstance(InstantSearchController.class));
        MainFrame.activeInstance = window;
    }

    private static sun.misc.Unsafe unsafe() throws Exception {
        Field uf = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        uf.setAccessible(true);
        return (sun.misc.Unsafe) uf.get(null);
    }

    @After
    public void noWindow() {
        MainFrame.activeInstance = null;
    }

    @Test
    public void undoingADeletedLinkBringsBackItsThicknessOnBothRows() throws Exception {
        ThoughtId project = api.createThought(null, "Project", (byte) 1, false).getId();
        ThoughtId task = api.createThought(null, "Task", (byte) 1, false).getId();
        api.createLink(project, task, (byte) 1, false, false);
        int link = api.getLinkID(project, task);
        api.setLinkThickness(link, 1, true);
        // as the file view and the store adapter delete a link
        brain.deleteLink(project, task);
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertEquals(1, api.getLinkProperties(link).thickness);
        assertEquals(1, api.getLinkProperties(api.getLinkID(task, project)).thickness);
    }

    @Test
    public void aLinkTypeReadFromAnImportIsMadeUnderItsName() throws Exception {
        // as the brain-file converters and the XML paste fill the type's properties
        LinkProperties props = new LinkProperties();
        props.name = "Depends on";
        props.color = 0x123456;
        int type = api._createLinkType(props);
        assertTrue(type > 0);
        assertEquals("Depends on", api.getLinkProperties(type).name);
        assertEquals(0x123456, api.getLinkProperties(type).color);
    }
}
