package com.evnorex.bfc.id;

/**
 * Identity of a thought. The program's id values are the nodes of com.evnorex.common.node
 * (Node2 and its subclasses) and, for the brain stores, the ids of this package (StringId,
 * IntegerId, LongId, DoubleId, CompositeId); all implement this type.
 */
public interface ThoughtId extends ID {

    /** An equal id that can be kept while this one changes. */
    ThoughtId copy();
}
