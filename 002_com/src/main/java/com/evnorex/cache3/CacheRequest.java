package com.evnorex.cache3;

import com.evnorex.common.node.Node2;

import java.io.Serializable;

/**
 * A set of thoughts and links that a request asks for or returns; it also keeps the
 * per-session state of which thoughts and links a client holds.
 */
public interface CacheRequest extends Serializable
{
    /** A cursor over the thoughts, then the links. */
    Cursor2 cursor();

    /** The same as cursor(). */
    Cursor2 iterator();

    /** The same as cursor(). */
    Cursor2 getCursor();

    /** Adds the key of a thought. */
    void add(Node2 key);

    /** Adds a link between two thoughts. */
    void add(Node2 source, Node2 target);
}
