package com.evnorex.bfc.util;

import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;

/**
 * Walks a link selection: first its thoughts, then its links.
 */
public interface LinkSelectionEnumeration {

    boolean hasMoreThoughts();

    Thought nextThought();

    boolean hasMoreLinks();

    Link nextLink();
}
