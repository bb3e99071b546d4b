package com.evnorex.personal.model.phoenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Locale;
import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A brain kept by an older version in another database, converted into the brain's database and opened. */
public class DatabaseConverterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BrainController controller = new BrainController();

    @After
    public void closeBrain() {
        controller.closeBrain(true);
    }

    @Test
    public void aConvertedBrainIsNotUpgradedAgainAndKeepsItsValues() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        String path = new File(folder.getRoot(), "Old.brain").getPath();
        String oldPath = new File(folder.getRoot(), "old/brain").getPath();
        assertTrue(controller.openBrain(path, true, true));
        DatabaseConverter.convertDatabase(null, controller.getBrain().getConnection(), oldPath, false, "Old",
                "jdbc:hsqldb:file:", ";user=sa;password=old", false, "", "");
        controller.closeBrain(true);
        FileUtils.cleanDirectory(new File(folder.getRoot(), "Old_brain"));

        // a brain of a version past the last update dialog (5101) whose schema is older than the current one
        Connection old = DriverManager.getConnection("jdbc:hsqldb:file:" + oldPath, "sa", "old");
        Statement stmt = old.createStatement();
        stmt.execute("UPDATE BrainSystemInfo SET version = 5300, minVersion = 5000");
        stmt.execute("INSERT INTO Attributes (id, brainId, GUID, name, dataType) VALUES (90, 1, 'colour', 'Colour', 1)");
        stmt.execute("INSERT INTO AttributeStringData (brainId, GUID, attributeId, thoughtId, dataValue) VALUES (1, 'red', 90, 1, 'red')");
        DatabaseConverter.convert(null, old, new File(folder.getRoot(), "Old_brain/brain").getPath(), false, false);
        stmt.execute("SHUTDOWN");

        assertTrue(controller.openBrain(path, false, false));
        Connection conn = controller.getBrain().getConnection();
        ResultSet rs = conn.createStatement().executeQuery("SELECT dataValue FROM AttributeStringData WHERE attributeId = 90");
        assertTrue(rs.next());
        assertEquals("red", rs.getString(1));
        rs = conn.getMetaData().getPrimaryKeys(null, null, "BRAINSYSTEMINFO");
        assertTrue(rs.next());
        assertEquals("ID", rs.getString("COLUMN_NAME"));
    }

    @Test
    public void aBrainIsConvertedWholeUnderALocaleWithADottedCapitalI() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("az", "AZ"));
        try {
            String oldPath = new File(folder.getRoot(), "old/brain").getPath();
            assertTrue(controller.openBrain(new File(folder.getRoot(), "New.brain").getPath(), true, true));
            DatabaseConverter.convertDatabase(null, controller.getBrain().getConnection(), oldPath, false, "New",
                    "jdbc:hsqldb:file:", ";user=sa;password=old", false, "", "");
            Connection old = DriverManager.getConnection("jdbc:hsqldb:file:" + oldPath, "sa", "old");
            ResultSet rs = old.createStatement().executeQuery("SELECT COUNT(*) FROM Brains");
            assertTrue(rs.next());
            assertEquals(1, rs.getInt(1));
            old.createStatement().execute("SHUTDOWN");
        } finally {
            Locale.setDefault(locale);
        }
    }
}
