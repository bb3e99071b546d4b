package com.evnorex.bfc.util;

import com.evnorex.bfc.id.ThoughtId;

/**
 * A selection of thoughts and the links between them, such as the working collection of a JSP
 * session or the generations the permission manager hands back.
 */
public interface LinkSelection extends ResultCollection {

    /** Walks the thoughts of the selection. */
    ThoughtIterator iterator();

    /** Walks the thoughts of the selection, then its links. */
    LinkSelectionEnumeration elements();

    /** Adds the thoughts and links of the other selection. */
    void addAll(LinkSelection other);

    /** Adds a thought that is known only by its id. */
    void addThought(ThoughtId id);

    /** Adds a link from the source to the destination thought. */
    void addLink(ThoughtId source, ThoughtId destination);
}
