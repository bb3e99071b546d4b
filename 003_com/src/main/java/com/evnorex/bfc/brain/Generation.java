package com.evnorex.bfc.brain;

import com.evnorex.bfc.id.ThoughtId;

import java.util.Enumeration;
import java.util.Vector;

/**
 * What a store returns for a thought: the thought itself (level 0) and its children (1), parents
 * (2) and jumps (3), each level with its thoughts and the links that lead to them.
 */
public class Generation {

    public static final int LEVELS = 4;

    private Vector[] thoughts = new Vector[LEVELS];

    private Vector[] links = new Vector[LEVELS];

    public Generation() {
        for (int i = 0; i < LEVELS; i++) {
            thoughts[i] = new Vector();
            links[i] = new Vector();
        }
    }

    public void addThought(Thought thought, int level) {
        if (thought != null && !thoughts[level].contains(thought)) {
            thoughts[level].addElement(thought);
        }
    }

    public void addLink(Link link, int level) {
        if (link != null) {
            links[level].addElement(link);
        }
    }

    /** Adds a thought or a link. */
    public void add(Object element, int level) {
        if (element instanceof Link) {
            addLink((Link) element, level);
        } else if (element instanceof Thought) {
            addThought((Thought) element, level);
        }
    }

    /** Adds every thought and link of the other generation, level by level. */
    public void addAll(Generation other) {
        if (other == null) {
            return;
        }
        for (int i = 0; i < LEVELS; i++) {
            for (int j = 0; j < other.thoughts[i].size(); j++) {
                addThought((Thought) other.thoughts[i].elementAt(j), i);
            }
            links[i].addAll(other.links[i]);
        }
    }

    public Enumeration getThoughts(int level) {
        return thoughts[level].elements();
    }

    public Enumeration getElements(int level) {
        return getThoughts(level);
    }

    /** The thoughts of a level. */
    public Enumeration elements(int level) {
        return getThoughts(level);
    }

    public Enumeration getLinks(int level) {
        return links[level].elements();
    }

    /** The thoughts of a level. */
    public Enumeration getRelatives(int level) {
        return getThoughts(level);
    }

    /** The thought of that id at that level, or null. */
    public Thought findThought(ThoughtId id, int level) {
        for (int i = 0; id != null && i < thoughts[level].size(); i++) {
            Thought thought = (Thought) thoughts[level].elementAt(i);
            if (id.equals(thought.getId())) {
                return thought;
            }
        }
        return null;
    }

    public Thought getThought(ThoughtId id, int level) {
        return findThought(id, level);
    }

    /** The name the loader uses for findThought. */
    public Thought find(ThoughtId id, int level) {
        return findThought(id, level);
    }

    /**
     * True when the thought asked for was not found: the store returned nothing at all. A store
     * asked for relations may leave level 0 empty when it found relations.
     */
    public boolean isMissing() {
        return isEmpty();
    }

    public boolean isEmpty() {
        for (int i = 0; i < LEVELS; i++) {
            if (!thoughts[i].isEmpty() || !links[i].isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("Generation(");
        for (int i = 0; i < LEVELS; i++) {
            sb.append(i == 0 ? "" : ", ").append(thoughts[i].size()).append('/').append(links[i].size());
        }
        return sb.append(')').toString();
    }
}
