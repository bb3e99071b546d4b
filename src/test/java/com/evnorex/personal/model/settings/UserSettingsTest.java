package com.evnorex.personal.model.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.personal.controller.App;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The user's preferences file, as the preferences dialog's choices are written to it, read back at the next start. */
public class UserSettingsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String home;
    private File userFolder;

    @Before
    public void useAnEmptyHome() {
        home = System.getProperty("user.home");
        System.setProperty("user.home", folder.getRoot().getPath());
        userFolder = new File(App.getUserPath());
        assertTrue(userFolder.mkdirs());
    }

    @After
    public void restoreHome() {
        System.setProperty("user.home", home);
    }

    private void write(String fileName, String brainOptions, String searchOptions) throws Exception {
        String xml = "<UserBrainPreferences><BrainOptions>" + brainOptions + "</BrainOptions>"
            + "<SearchOptions>" + searchOptions + "</SearchOptions></UserBrainPreferences>";
        Files.write(new File(userFolder, fileName).toPath(), xml.getBytes("UTF-8"));
    }

    @Test
    public void choicesSavedInThePreferencesFileAreReadBackAtTheNextStart() throws Exception {
        write(UserSettings.prefsFileName,
            "<userName>Ann</userName><openOnClickActive>false</openOnClickActive><hideTags>true</hideTags>"
            + "<activateLastCreatedThought>true</activateLastCreatedThought><childThoughtColumnsAmount>4</childThoughtColumnsAmount>"
            + "<lastWallpaper>/pictures/sky.jpg</lastWallpaper><lastLinkFilePath>/docs/plan.txt</lastLinkFilePath>"
            + "<recentBrain0>/brains/Work.brain</recentBrain0>",
            "<resultsPerPage>50</resultsPerPage><maximumResultsSize>1000</maximumResultsSize><defaultSort>Date modified</defaultSort>");

        UserSettings settings = new UserSettings(null);
        assertTrue(settings.loadPreferences());
        assertEquals("Ann", settings.userName);
        assertFalse(settings.openOnClickActive);
        assertTrue(settings.getHideTags());
        assertTrue(settings.getActivateLastCreatedThought());
        assertEquals(4, settings.getChildThoughtColumnsAmount());
        assertEquals("/pictures/sky.jpg", settings.wallpaperPath);
        assertEquals("/docs/plan.txt", settings.lastLinkFilePath);
        assertEquals("/brains/Work.brain", settings.getLastBrain());
        assertEquals(50, settings.resultsPerPage);
        assertEquals(1000, settings.maximumResultsSize);
        assertEquals(UserSettings.sortDateModified, settings.defaultSort);
    }

    @Test
    public void aDamagedPreferencesFileIsDroppedAndTheBackupCopyRead() throws Exception {
        Files.write(new File(userFolder, UserSettings.prefsFileName).toPath(), "<UserBrainPreferences><Brain".getBytes("UTF-8"));
        write(UserSettings.prefsBackupFileName, "<userName>Ann</userName>", "<resultsPerPage>25</resultsPerPage>");

        UserSettings settings = new UserSettings(null);
        assertTrue(settings.loadPreferences());
        assertEquals("Ann", settings.userName);
        assertEquals(25, settings.resultsPerPage);
        assertFalse(new File(userFolder, UserSettings.prefsFileName).exists());
    }

    @Test
    public void aSearchOptionOutsideItsChoicesOrOutsideTheSearchOptionsKeepsItsDefault() throws Exception {
        write(UserSettings.prefsFileName, "<resultsPerPage>50</resultsPerPage>",
            "<maximumFileSize>12</maximumFileSize>");

        UserSettings settings = new UserSettings(null);
        assertTrue(settings.loadPreferences());
        assertEquals(UserSettings.resultsPerPageSmall, settings.resultsPerPage);
        assertEquals(UserSettings.fileSizeOption5, settings.maximumFileSize);
    }

    @Test
    public void theFirstToggleButtonMovedUpAndTheLastMovedDownStayWhereTheyAre() {
        UserSettings settings = new UserSettings(null);
        File work = new File("/brains/Work.brain"), home = new File("/brains/Home.brain");
        settings.addToggleButtonFile(work);
        settings.addToggleButtonFile(home);
        settings.moveToggleButtonUp(work);
        settings.moveToggleButtonDown(home);
        assertEquals(Arrays.asList(work, home), settings.getToggleButtonFiles());
    }
}
