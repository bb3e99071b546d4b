package com.evnorex.personal.view.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.controller.ClipboardHandler;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.undoredo.CommandManager;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The menu's "paste clipboard contents as thoughts": a tab-indented outline becomes thoughts under the active one. */
public class BrainActionPasteOutlineTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The clipboard's text (there is no system clipboard headless). */
    public static class Clipboard extends ClipboardHandler {
        static String text;
        public String getClipboardText() { return text; }
    }

    /** The window's brain view, on the active thought. */
    public static class View extends Brain {
        static Thought active;
        public View() { super(null); }
        public Thought getActiveThought() { return active; }
    }

    private Field window, clipboard;

    @After
    public void tearDown() throws Exception {
        window.set(null, null);
        clipboard.set(null, null);
    }

    private static List<String> children(PhoenixAPI api, ThoughtId id) throws Exception {
        List<String> names = new ArrayList<String>();
        Enumeration e = api.getChildren(id);
        while (e != null && e.hasMoreElements())
            names.add(api.getThoughtName(((Thought) e.nextElement()).getId()));
        return names;
    }

    @Test
    public void aLineIsTheChildOfTheNearestLineAboveWithFewerTabsAlsoWhenTheOutlineStartsIndented() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        BrainDatabase brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI.setCurrentSession(brain);
        PhoenixAPI api = new PhoenixAPI(brain);
        Thought week = api.createThought(null, "Week", (byte) 0, false);

        Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
        MainFrame frame = (MainFrame) unsafe.allocateInstance(MainFrame.class);
        Field view = MainFrame.class.getDeclaredField("brain");
        view.setAccessible(true);
        view.set(frame, unsafe.allocateInstance(View.class));
        View.active = week;
        Class app = Class.forName("com.evnorex.personal.controller.App");
        window = app.getDeclaredField("mainWindow");
        window.setAccessible(true);
        window.set(null, frame);
        clipboard = app.getDeclaredField("clipboardManager");
        clipboard.setAccessible(true);
        clipboard.set(null, unsafe.allocateInstance(Clipboard.class));

        // copied from inside a longer list, so every line keeps one tab more; the blank line holds a no-break space, as a
        // note's empty line copied from the notes editor does
        Clipboard.text = "\tMonday\r\n\t\tTea\r\n\u00a0\r\n\tTuesday\r\n";
        new BrainAction$10(frame, UiTextKeys.getInstance()).run();

        // Tuesday went under Monday (the first line's tab was dropped, and Tuesday's tab then read as one level down); the
        // blank line was made a thought, with Tuesday under it
        assertEquals("[Monday, Tuesday]", children(api, week.getId()).toString());
        ThoughtId monday = api.findThoughtsNamed("Monday")[0];
        assertEquals("[Tea]", children(api, monday).toString());

        // one undo step takes the whole paste back
        CommandManager.getInstance(frame).undo();
        assertEquals("[]", children(api, week.getId()).toString());
    }
}
