package com.evnorex.cache;

import java.io.Serializable;

/**
 * Content handed between the client, the server and the dispatch: the thoughts (and links) that a
 * request loaded or selected, walked with a cursor.
 */
public interface Command2 extends Serializable {

    /** A new cursor over the thoughts of this content. */
    EventCursor getCursor();
}
