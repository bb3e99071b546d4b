package com.evnorex.bfc.brain;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.e.worker.RequestHandler;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.file.FileStore;
import java.io.File;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BrainTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final FileStore store = new FileStore(null);
    private final Brain brain = new Brain(store);

    @Before
    public void handleRequests() {
        // the request handler makes each link in the store and then in the brain, as the brain controller joins it
        brain.setRequestHandler(new RequestHandler(brain));
    }

    private static ThoughtId id(File folder) {
        return FileStore.pathToId(folder.getPath());
    }

    /** A link dragged from one thought to another, as the input controller dispatches it to the brain. */
    private boolean link(ThoughtId from, ThoughtId to, int kind) {
        BrainEvent request = new BrainEvent(this);
        request.setType((short) 157);
        request.setSourceThought(brain.getThought(from));
        request.setDestinationThought(brain.getThought(to));
        request.setRelType(kind);
        return brain.dispatch(request);
    }

    @Test
    public void aChildLinkRunsFromParentToChildAndUnlinkingRemovesIt() throws Exception {
        File work = folder.newFolder("Work");
        File projects = new File(work, "Projects");
        projects.mkdir();
        ThoughtId w = id(work);
        ThoughtId p = id(projects);

        assertTrue(link(w, p, Link.CHILD));
        assertEquals(Link.CHILD, brain.getLink(w, p).relationTo(w));
        assertEquals(singletonList(p), brain.getAdjacentIds(w, Link.CHILD));
        assertEquals(singletonList(w), brain.getAdjacentIds(p, Link.PARENT));

        brain.unlinkThoughts(w, p);
        assertNull(brain.getLink(w, p));
        assertTrue(brain.getAdjacentIds(w, Link.CHILD).isEmpty());
    }

    @Test
    public void theFolderStoreLinksOnlyAsTheFoldersNestSoJumpsAndNameLookalikesAreRefused() throws Exception {
        File work = folder.newFolder("Work");
        File projects = new File(work, "Projects");
        projects.mkdir();
        ThoughtId w = id(work);
        ThoughtId p = id(projects);
        ThoughtId workshop = id(folder.newFolder("Workshop"));

        link(w, workshop, Link.CHILD);
        link(w, workshop, Link.JUMP);
        link(p, w, Link.CHILD);
        assertNull(brain.getLink(w, workshop));
        assertNull(brain.getLink(p, w));

        link(p, w, Link.PARENT);
        assertEquals(Link.PARENT, brain.getLink(w, p).relationTo(p));
        assertEquals(singletonList(p), brain.getAdjacentIds(w, Link.CHILD));
    }
}
