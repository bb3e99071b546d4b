package com.evnorex.personal.model.phoenix.undoredo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.view.Tag;
import com.evnorex.personal.view.tags.TagManager;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.model.settings.UserSettings;
import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DeleteTagCommandTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BrainDatabase brain;
    private Connection connection;

    @Before
    public void openNewBrain() throws Exception {
        brain = new BrainDatabase(null);
        MainFrame.userSettings = new UserSettings(null); // as the window sets it before it opens a brain
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        connection = brain.getConnection();
    }

    private int insertTag(String guid, String name) throws Exception {
        PreparedStatement insert = connection.prepareStatement("INSERT INTO ThoughtSets (brainId, GUID, name, sourceType,"
                + " startDateTime, modificationDateTime, status) SELECT id, ?, ?, 'UserTag', ?, ?, 0 FROM Brains",
                Statement.RETURN_GENERATED_KEYS);
        insert.setString(1, guid);
        insert.setString(2, name);
        insert.setTimestamp(3, Timestamp.valueOf("2012-03-04 05:06:07"));
        insert.setTimestamp(4, Timestamp.valueOf("2013-01-02 03:04:05"));
        insert.executeUpdate();
        ResultSet keys = insert.getGeneratedKeys();
        keys.next();
        return keys.getInt(1);
    }

    private Object[] tagRow(int id) throws Exception {
        ResultSet row = connection.createStatement().executeQuery("SELECT brainId, GUID, name, sourceType, startDateTime,"
                + " modificationDateTime FROM ThoughtSets WHERE id = " + id);
        if (!row.next()) {
            return null;
        }
        Object[] values = new Object[6];
        for (int i = 0; i < values.length; i++) {
            values[i] = row.getObject(i + 1);
        }
        return values;
    }

    private static boolean listed(int id) {
        return TagManager.getInstance().getTags().contains(new Tag(id, null, ""));
    }

    @Test
    public void undoingADeletedTagBringsItBackUnderItsIdWithItsDatesAndRedoDeletesItAgain() throws Exception {
        int id = insertTag("tag-guid", "Urgent");
        Object[] before = tagRow(id);
        TagManager.getInstance().addTag(new Tag(id, "tag-guid", "Urgent"));

        brain.deleteTag(id);
        assertNull(tagRow(id));
        assertFalse(listed(id));

        // as the window's undo and redo do: the history of the brain it has open
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertArrayEquals(before, tagRow(id));
        assertTrue(listed(id));

        assertTrue(RedoManager.getInstance(brain.getBrainGUID()).redo());
        assertNull(tagRow(id));
        assertFalse(listed(id));
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertArrayEquals(before, tagRow(id));
    }

    @Test
    public void deletingATagThatIsNoLongerThereLeavesNothingToUndo() throws Exception {
        int id = insertTag("tag-guid", "Urgent");
        brain.deleteTag(id + 1);
        assertFalse(UndoManager.getInstance(brain.getBrainGUID()).canUndo());
        assertNotNull(tagRow(id));
    }
}
