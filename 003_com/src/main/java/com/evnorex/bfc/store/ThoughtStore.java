package com.evnorex.bfc.store;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtSet;
import com.evnorex.bfc.id.ThoughtId;

/**
 * Where a Brain loads its thoughts and links from and saves them to. The Brain opens a set by name,
 * fetches the generations around a thought, and its request handler creates, saves and deletes
 * thoughts and links through the store.
 */
public interface ThoughtStore extends ThoughtSet.Writer {

    /** The set of that name; the set returned names this store, so that it can be saved back. */
    ThoughtSet loadSet(String name) throws Exception;

    /** Writes the set's name and its start and active thoughts. */
    void saveSet(ThoughtSet set) throws Exception;

    /** Any set the store holds; used when the requested set cannot be opened. */
    ThoughtSet findAnySet() throws Exception;

    /** The thought with the given id and the given number of levels of children, parents and jumps. */
    Generation fetch(ThoughtId id, int levels, boolean children, boolean parents, boolean jumps) throws Exception;

    /** The same as fetch, used by the background loaders. */
    Generation getGeneration(ThoughtId id, int levels, boolean children, boolean parents, boolean jumps) throws Exception;

    Thought createThought(Thought source, Thought newThought, byte linkType) throws Exception;

    void saveThought(Thought thought) throws Exception;

    void deleteThought(ThoughtId id) throws Exception;

    Link createLink(ThoughtId idA, ThoughtId idB, byte linkType) throws Exception;

    void saveLink(Link link) throws Exception;

    void deleteLink(ThoughtId idA, ThoughtId idB) throws Exception;

    boolean isReadOnly();

    void close() throws Exception;
}
