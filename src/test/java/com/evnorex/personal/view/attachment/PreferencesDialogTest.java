package com.evnorex.personal.view.attachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dock.EdgeSnapWindow;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The preferences dialog's user interface tab over the user settings, saved and read back at the next start. */
public class PreferencesDialogTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String home;

    @Before
    public void useAnEmptyHome() {
        home = System.getProperty("user.home");
        System.setProperty("user.home", folder.getRoot().getPath());
        assertTrue(new File(App.getUserPath()).mkdirs());
    }

    @After
    public void restoreHome() {
        System.setProperty("user.home", home);
    }

    private static void set(Object o, Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    private static Object allocate(Class<?> c) throws Exception {
        Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        return ((sun.misc.Unsafe) theUnsafe.get(null)).allocateInstance(c);
    }

    /** The user settings of a main window (made without a screen) whose map has the given context. */
    private static UserSettings settings(BrainContext context) throws Exception {
        MainFrame window = (MainFrame) allocate(MainFrame.class);
        set(window, com.evnorex.personal.view.dock.MainFrame.class, "controller", allocate(EdgeSnapWindow.class));
        BrainPanel map = (BrainPanel) allocate(BrainPanel.class);
        set(map, BrainPanel.class, "context", context);
        set(window, MainFrame.class, "brainEditor", map);
        return new UserSettings(window);
    }

    /** The tab's combos as the dialog builds them over these settings (the dialog made without its window). */
    private static List<JComboBox> interfaceCombos(UserSettings settings) throws Exception {
        PreferencesDialog dialog = (PreferencesDialog) allocate(PreferencesDialog.class);
        set(dialog, PreferencesDialog.class, "userSettings", settings);
        set(dialog, PreferencesDialog.class, "displaySettings", new BrainContext());
        Method build = PreferencesDialog.class.getDeclaredMethod("buildInterfacePanel");
        build.setAccessible(true);
        List<JComboBox> combos = new ArrayList<JComboBox>();
        collect((Component) build.invoke(dialog), combos);
        return combos;
    }

    private static void collect(Component c, List<JComboBox> out) {
        if (c instanceof JComboBox)
            out.add((JComboBox) c);
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents())
                collect(child, out);
    }

    @Test
    public void theEspActivationChoiceIsItsOwnSetting() throws Exception {
        UserSettings settings = settings(new BrainContext());
        JComboBox esp = interfaceCombos(settings).get(1); // after drag and drop's move or link
        assertEquals("automatically activate, the stored choice", 0, esp.getSelectedIndex());

        esp.setSelectedIndex(1); // suggest only
        assertEquals(1, settings.espActivate);
        assertTrue("the look tab's active thought indicator stays on", settings.activeThoughtIndicator);
        settings.savePreferences();

        UserSettings next = new UserSettings(null); // the next start
        assertTrue(next.loadPreferences());
        assertTrue(next.activeThoughtIndicator);
        assertEquals("the dialog opened again shows suggest only", 1, interfaceCombos(next).get(1).getSelectedIndex());
    }

    @Test
    public void theAnimationSpeedOfTheDisplayTabIsReadBackAtTheNextStart() throws Exception {
        BrainContext context = new BrainContext();
        context.setInt(BrainContext.ANIM_FRAMES_INDEX, 30); // the tab's slider
        settings(context).savePreferences();

        BrainContext next = new BrainContext();
        UserSettings load = settings(next);
        set(load, UserSettings.class, "mainWindow", null); // the file alone: the window itself is not restored here
        assertTrue(load.loadPreferences());
        assertEquals(30, next.getInt(BrainContext.ANIM_FRAMES_INDEX));
    }
}
