package com.evnorex.personal.model.phoenix.undoredo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The edits of one action on a selection of thoughts, undone and redone as one step named by the action. */
public class UndoTransactionTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void forgettingASelectionIsOneStepUnderTheActionsNameAndUndoAndRedoTakeInEveryThought() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        BrainDatabase brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId tent = api.createThought(null, "Tent", (byte) 1, false).getId();
        ThoughtId lake = api.createThought(null, "Lake", (byte) 1, false).getId();

        // as the thought menu's Forget does for the selected thoughts (the session stands for its window)
        UndoTransaction.begin("Forget Selection", api.getBrainSession());
        api.deleteThought(tent, true);
        api.deleteThought(lake, true);
        UndoTransaction.end(api.getBrainSession());
        assertTrue(brain.isForgotten(tent) && brain.isForgotten(lake));

        // the Edit menu's undo item, and one undo for both thoughts
        UndoManager undo = UndoManager.getInstance(brain.getBrainGUID());
        assertEquals("Forget Selection", undo.getLastUndoCommand());
        assertTrue(undo.undo());
        assertFalse(brain.isForgotten(tent) || brain.isForgotten(lake));
        RedoManager redo = RedoManager.getInstance(brain.getBrainGUID());
        assertEquals("Forget Selection", redo.getLastRedoCommand());
        assertTrue(redo.redo());
        assertTrue(brain.isForgotten(tent) && brain.isForgotten(lake));
    }
}
