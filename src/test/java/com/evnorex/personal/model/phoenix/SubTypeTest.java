package com.evnorex.personal.model.phoenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.model.phoenix.undoredo.RedoManager;
import com.evnorex.personal.model.phoenix.undoredo.UndoManager;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A type made under a type is its sub-type, and a thought of the sub-type is of the type too. */
public class SubTypeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String names(Vector thoughts) {
        List<String> names = new ArrayList<String>();
        for (Object thought : thoughts) {
            names.add(((Thought) thought).getName());
        }
        return names.toString();
    }

    @Test
    public void aTypeMadeUnderATypeIsItsSubTypeUntilUndoneAndAgainOnceRedone() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        BrainDatabase brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        Thought person = api.createThoughtType("Person");
        api.setThoughtLabel(person.getId(), "Who");
        // a child made under a type thought is made as a type, and shows its type's label
        Thought student = api.createThought(api.getThought(person.getId(), true), "Student", (byte) 1, false);
        assertTrue(api.isThoughtType(student.getId()));
        assertEquals("Who", api.getThoughtProperties(student.getId()).cachedLabel);
        // a type made as its parent has nothing to give it, and leaves it so
        api.createThought(api.getThought(student.getId(), true), "Human", (byte) 2, false);
        assertEquals("Who", api.getThoughtProperties(student.getId()).cachedLabel);
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertEquals("[Student]", names(api.getThoughtSubTypes(person.getId(), false)));
        assertEquals("[Person]", names(api.getThoughtSuperTypes(student.getId(), false)));

        Thought ann = api.createThought(null, "Ann", (byte) 1, false);
        api.setThoughtType(ann, student);
        // as the search's type filter reads the types of a thought
        assertEquals("[Student, Person]", names(api.getThoughtSuperTypes(ann.getId(), true)));
        assertEquals("[Student]", names(api.getInheritingThoughtTypes(person.getId())));

        UndoManager undo = UndoManager.getInstance(brain.getBrainGUID());
        assertTrue(undo.undo() && undo.undo() && undo.undo());
        assertEquals("[]", names(api.getThoughtSubTypes(person.getId(), false)));
        assertTrue(RedoManager.getInstance(brain.getBrainGUID()).redo());
        assertEquals("[Student]", names(api.getThoughtSubTypes(person.getId(), false)));

        // a type made under the sub-type has both above it, each once
        Thought graduate = api.createThought(api.getThought(student.getId(), true), "Graduate", (byte) 1, false);
        Thought bob = api.createThought(null, "Bob", (byte) 1, false);
        api.setThoughtType(bob, graduate);
        assertEquals("[Graduate, Student, Person]", names(api.getThoughtSuperTypes(bob.getId(), true)));
    }
}
