package com.evnorex.core.data;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.common.node.Node2;

/**
 * The thoughts and links changed in a session, kept so that they can be
 * stored with the session and given back later.
 */
public interface ChangeSet {

    /** Notes a changed thought by its id. */
    void addThought(ThoughtId id);

    /** Notes a changed link between two keys. */
    void addRelation(Node2 from, Node2 to);

    /** Takes over the changes of another set. */
    void merge(ChangeSet changes);

    /** Walks the changed thoughts, then the changed links. */
    ChangeIterator iterator();
}
