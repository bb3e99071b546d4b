package com.evnorex.store.phoenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtFolders;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.file.FileStore;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PhoenixBrainStoreTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File attachedFolder(String... subfolders) throws Exception {
        File root = folder.newFolder("Work");
        for (String name : subfolders) {
            new File(root, name).mkdir();
        }
        new File(root, "report.txt").createNewFile();
        return root;
    }

    private static List<String> childNames(File attached) throws Exception {
        return childNames(ThoughtFolders.pathToId(attached.getPath()), attached);
    }

    private static List<String> childNames(ThoughtId id, File attached) throws Exception {
        // the brain database's thought store; a folder thought is loaded from disk, not from the database
        PhoenixBrainStore store = new PhoenixBrainStore(null, 0);
        List<String> names = new ArrayList<String>();
        Enumeration children = store.getChildren(id);
        while (children.hasMoreElements()) {
            Thought child = (Thought) children.nextElement();
            assertEquals(new File(attached, child.getName()).getAbsolutePath(), FileStore.idToPath(child.getId()));
            names.add(child.getName());
        }
        return names;
    }

    @Test
    public void anAttachedFolderShowsItsSubfoldersButNotItsFilesAsChildThoughts() throws Exception {
        File attached = attachedFolder("Projects", "Letters");
        File projects = new File(attached, "Projects");
        new File(projects, "2026").mkdir();
        assertEquals(Arrays.asList("Letters", "Projects"), childNames(attached));
        // a subfolder thought, by the id its parent's listing gives it, opens the same way
        assertEquals(Arrays.asList("2026"), childNames(FileStore.pathToId(projects.getPath()), projects));
    }

    @Test
    public void reopeningAFolderThoughtShowsTheSubfoldersAddedRenamedOrDeletedOnDiskSince() throws Exception {
        File attached = attachedFolder("Projects", "Letters");
        assertEquals(Arrays.asList("Letters", "Projects"), childNames(attached));
        new File(attached, "New").mkdir();
        assertTrue(new File(attached, "Letters").renameTo(new File(attached, "Mail")));
        assertTrue(new File(attached, "Projects").delete());
        // at once, as a refresh of the view does: the folder is listed again, not taken from the last listing
        assertEquals(Arrays.asList("Mail", "New"), childNames(attached));
    }

    @Test
    public void hidesDotAndBrainFoldersAndMergesNameVariantsIntoTheShortestName() throws Exception {
        File attached = attachedFolder("Letters", "Letters.old", ".cache", "Old_brn", "Projects");
        assertEquals(Arrays.asList("Letters", "Projects"), childNames(attached));
    }

    @Test
    public void deletingAFolderThoughtLeavesTheFoldersAndFilesBesideIt() throws Exception {
        File attached = attachedFolder("Projects", "Letters");
        Thought letters = new Thought(FileStore.pathToId(new File(attached, "Letters").getPath()));
        letters.setName("Letters");
        assertTrue(FileStore.deleteThoughtFiles(letters, null));
        assertFalse(new File(attached, "Letters").exists());
        assertTrue(new File(attached, "Projects").isDirectory());
        assertTrue(new File(attached, "report.txt").exists());
    }
}
