package com.evnorex.bfc.util.session;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.util.adapter.StoreAdapter;

/**
 * One unit of work on the brain server's store: loads and saves thoughts through a store adapter
 * taken from the pool, which ServletUtil.closeSession gives back.
 */
public class DataSession {

    private StoreAdapter adapter;

    public DataSession(StoreAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The thought with the given id (level 0) and the given number of generations of children,
     * parents and jumps, as the store gives them for the request (which may be null).
     */
    public Generation loadGeneration(ThoughtId id, int numberOfGenerations, boolean children,
        boolean parents, boolean jumps, Object request) throws Exception {
        return checkedAdapter().getGenerations(id, numberOfGenerations, children, parents, jumps, request);
    }

    public void saveThought(Thought thought, Object request) throws Exception {
        checkedAdapter().updateThought(thought, request);
    }

    /** Ends the session; ServletUtil gives the adapter back to the pool. */
    public StoreAdapter close() {
        StoreAdapter a = adapter;
        adapter = null;
        return a;
    }

    private StoreAdapter checkedAdapter() throws Exception {
        if (adapter == null) {
            throw new Exception("The data session is closed.");
        }
        return adapter;
    }
}
