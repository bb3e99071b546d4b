package com.evnorex.database.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The HSQLDB placeholder that opening a brain writes beside it, so that an older version finds the brain too new. */
public class DatabaseScriptsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File brainPath;

    @Before
    public void settings() {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        brainPath = new File(folder.getRoot(), "Work");
    }

    /** The placeholder's one row, as an older version reads it with the password the script sets. */
    private int[] placeholderVersions() throws Exception {
        Connection conn = DriverManager.getConnection("jdbc:hsqldb:file:" + brainPath.getPath(), "sa", "DB_PASSWORD_PLACEHOLDER");
        try {
            ResultSet rs = conn.createStatement().executeQuery("SELECT version, minVersion FROM BrainSystemInfo");
            assertTrue(rs.next());
            int[] versions = { rs.getInt(1), rs.getInt(2) };
            assertFalse(rs.next());
            return versions;
        } finally {
            conn.createStatement().execute("SHUTDOWN");
        }
    }

    @Test
    public void openingABrainWritesAPlaceholderThatAsksForTheCurrentSchema() throws Exception {
        assertTrue(new BrainDatabase(null).openBrain(brainPath.getPath(), "Work", true));

        // only an old brain leaves .data or .backup beside it: the placeholder is never taken for one to convert
        assertTrue(new File(brainPath.getPath() + ".script").exists());
        assertFalse(new File(brainPath.getPath() + ".data").exists());
        assertFalse(new File(brainPath.getPath() + ".backup").exists());
        int[] versions = placeholderVersions();
        assertEquals(App.getVersion(), versions[0]);
        assertEquals(DatabaseScripts.currentVersion, versions[1]);
    }

    @Test
    public void aLeftoverPropertiesFileWithoutItsScriptDoesNotStopThePlaceholder() throws Exception {
        FileWriter out = new FileWriter(brainPath.getPath() + ".properties");
        out.write("readonly=true\n");
        out.close();

        assertTrue(new BrainDatabase(null).openBrain(brainPath.getPath(), "Work", true));

        assertEquals(DatabaseScripts.currentVersion, placeholderVersions()[1]);
    }
}
