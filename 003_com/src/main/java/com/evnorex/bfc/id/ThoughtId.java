package com.evnorex.bfc.id;

/**
 * Identity of a thought. The program's id values are the nodes of com.evnorex.common.node
 * (Node2 and its subclasses) and, for the brain stores, the ids of this package (StringId,
 * IntegerId, LongId, DoubleId, CompositeId); all implement this type.
 */
public interface ThoughtId extends ID, Comparable {

    /** An equal id that can be kept while this one changes. */
    ThoughtId copy();

    /**
     * Sets the view style (a ThoughtViewStyle) and the Brain that the ids of a zone are sorted by,
     * before the layout sorts them.
     */
    static void setStyle(Object style, Object brain) {
        IdSorting.style = style;
        IdSorting.brain = brain;
    }

    /** Ids sort as the style set through setStyle compares them, over the brain set with it. */
    default int compareTo(Object other) {
        com.evnorex.bfc.view.ThoughtViewStyle style = (com.evnorex.bfc.view.ThoughtViewStyle) IdSorting.style;
        style.setBrain((com.evnorex.bfc.brain.Brain) IdSorting.brain);
        return style.compareIds(this, (ThoughtId) other);
    }

    /** The style and brain last set through setStyle. */
    final class IdSorting {
        public static Object style = null;
        public static Object brain = null;

        private IdSorting() {
        }
    }
}
