package com.evnorex.personal.events;

/**
 * A node carrying a value and one of two kinds.
 */
public final class FlagNode extends EventNode
{
    public static final int VALUE_ONE = 1;

    public static final int VALUE_ZERO = 0;

    /**
     * Mark with a given flag.
     * @param d An object instance.
     * @param kind Desired action.
     */
    public FlagNode(Object d, int kind)
    {
        super(d, kind, null);
    }
}
