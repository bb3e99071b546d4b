package com.evnorex.core.data;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.cache.links.Relation;
import com.evnorex.common.node.Node2;

import java.util.Vector;

/**
 * A change set over two vectors: the changed thoughts and the changed links,
 * each noted once.
 */
public final class VectorChangeSet implements ChangeSet {
    private final Vector thoughts;
    private final Vector relations;

    public VectorChangeSet(Vector thoughts, Vector relations) {
        this.thoughts = thoughts;
        this.relations = relations;
    }

    public synchronized void addThought(ThoughtId id) {
        addThought(new Thought(id));
    }

    private void addThought(Thought thought) {
        if (!thoughts.contains(thought)) {
            thoughts.addElement(thought);
        }
    }

    public synchronized void addRelation(Node2 from, Node2 to) {
        addRelation(new Relation(from, to, Relation.TYPE_NONE));
    }

    private void addRelation(Relation relation) {
        for (int i = 0; i < relations.size(); i++) {
            Relation known = (Relation) relations.elementAt(i);
            if (known.getFrom().equals(relation.getFrom()) && known.getTo().equals(relation.getTo())) {
                return;
            }
        }
        relations.addElement(relation);
    }

    public synchronized void merge(ChangeSet changes) {
        ChangeIterator iterator = changes.iterator();
        while (iterator.hasNextThought()) {
            addThought(iterator.nextThought());
        }
        while (iterator.hasNextRelation()) {
            addRelation(iterator.nextRelation());
        }
    }

    public synchronized ChangeIterator iterator() {
        return new ChangeIterator(((Vector) thoughts.clone()).elements(),
                ((Vector) relations.clone()).elements());
    }
}
