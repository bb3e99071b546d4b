package com.evnorex.personal.model.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.view.BrainContext;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.awt.Color;
import java.io.File;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A brain's own settings, saved into its database as the window does on closing and read back when it opens again. */
public class BrainSettingsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BrainDatabase brain;
    private BrainContext context;

    @Before
    public void openNewBrain() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(brainPath(), "Work", true));
        context = new BrainContext();
    }

    private String brainPath() {
        return new File(folder.getRoot(), "Work").getPath();
    }

    /** Opens the brain again and reads its settings into the given context, as the brain's start does. */
    private BrainSettings reopenAndLoad(BrainContext into) throws Exception {
        BrainDatabase again = new BrainDatabase(null);
        assertTrue(again.openBrain(brainPath(), "Work", false));
        BrainSettings loaded = new BrainSettings(into, again);
        PhoenixAPI.getInstance().loadBrainSettings(loaded);
        return loaded;
    }

    @Test
    public void coloursFontPinsAndOptionsSavedWithTheBrainAreReadBackWhenItReopens() throws Exception {
        BrainSettings settings = new BrainSettings(context, brain);
        context.setColor(1, new Color(0x123456));
        context.setFontName("Serif");
        context.setBoolean(12, true);
        context.addPin("2,5");
        settings.thoughtBackgroundColorsEnabled = true;
        PhoenixAPI.getInstance().saveBrainSettings(settings);

        BrainContext back = new BrainContext();
        BrainSettings loaded = reopenAndLoad(back);
        assertEquals(new Color(0x123456), back.getColor(1));
        assertEquals("Serif", back.getString(3));
        assertTrue(back.getBoolean(12));
        assertEquals("[2,5]", back.getPins().toString());
        assertTrue(loaded.thoughtBackgroundColorsEnabled);
    }

    @Test
    public void aWallpaperInTheBrainFolderIsStoredRelativeToItAndReadBackAsItsFullPath() throws Exception {
        File wallpaper = new File(brain.getDatabasePath(), "sky.jpg");
        assertTrue(wallpaper.createNewFile());
        context.setString(0, wallpaper.getPath());
        PhoenixAPI.getInstance().saveBrainSettings(new BrainSettings(context, brain));
        assertTrue(brain.getSettingsXml().contains("<BrainContextString Number=\"0\">sky.jpg</BrainContextString>"));

        BrainContext back = new BrainContext();
        reopenAndLoad(back);
        assertEquals(wallpaper.getPath(), back.getString(0));
    }
}
