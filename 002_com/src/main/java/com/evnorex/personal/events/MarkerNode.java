package com.evnorex.personal.events;

/**
 * A node carrying a value and one of two kinds.
 */
public final class MarkerNode extends EventNode
{
    public static final int VALUE_ONE = 1;

    public static final int VALUE_ZERO = 0;

    /**
     * New marker node.
     * @param d An object instance.
     * @param kind Desired action.
     */
    public MarkerNode(Object d, int kind)
    {
        super(d, kind, null);
    }
}
