package com.evnorex.database.schema;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.e.worker.BrainLoader;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainController;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The backup of a brain's tables that opening it writes, read back when its database is gone. */
public class DatabaseBackupTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final BrainController controller = new BrainController();

    /**
     * Closes the brain and waits up to 10 s for its map's loaders, which still read its database, to go idle:
     * ended or asleep between loads. One held BLOCKED on a lock is still loading; its next read of the closed
     * database makes the database write an error trace into the brain_db folder, which puts the folder back.
     */
    private void close() throws InterruptedException {
        controller.closeBrain(true);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (int wait = 0; thread instanceof BrainLoader && thread.isAlive() && thread.getState() != Thread.State.TIMED_WAITING && wait < 100; wait++) {
                Thread.sleep(100);
            }
        }
    }

    @Test
    public void aBrainWhoseDatabaseIsGoneOpensFromItsBackupWithItsThoughtsAndTakesNewOnes() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        String path = new File(folder.getRoot(), "Ann.brain").getPath();
        assertTrue(controller.openBrain(path, true, true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId plan = api.createThought(api.getThought(api.getHomeThoughtID()), "Plan", (byte) 1, false).getId();
        close();
        assertTrue(controller.openBrain(path, false, false)); // backs the tables up, the plan with them
        close();

        // the database folder is lost
        assertTrue(new File(folder.getRoot(), "Ann_brain/brain_db").renameTo(new File(folder.getRoot(), "Lost_db")));
        assertTrue(controller.openBrain(path, false, false));
        assertArrayEquals(new ThoughtId[] { plan }, api.findThoughtsNamed("Plan"));
        // a thought made now is numbered after those read back
        api.createThought(api.getThought(api.getHomeThoughtID()), "Next", (byte) 1, false);
        assertEquals(1, api.findThoughtsNamed("Next").length);
        close();
    }

    @Test
    public void aBrainBackedUpToAScriptOpensFromItWithItsThoughts() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        String path = new File(folder.getRoot(), "Ann.brain").getPath();
        assertTrue(controller.openBrain(path, true, true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId plan = api.createThought(api.getThought(api.getHomeThoughtID()), "Plan", (byte) 1, false).getId();
        assertTrue(api.backup(null)); // the script beside the database
        close();

        // the database folder and the table backup are lost: the script is what is left
        assertTrue(new File(folder.getRoot(), "Ann_brain/brain_db").renameTo(new File(folder.getRoot(), "Lost_db")));
        assertTrue(new File(folder.getRoot(), "Ann_brain/brain_db_backup").renameTo(new File(folder.getRoot(), "Lost_backup")));
        assertTrue(controller.openBrain(path, false, false));
        assertArrayEquals(new ThoughtId[] { plan }, api.findThoughtsNamed("Plan"));
        close();
    }
}
