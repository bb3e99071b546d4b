package com.evnorex.personal.events;

import com.evnorex.query.result.Request;

/**
 * A reference based node.
 */
public abstract class ReferenceNode extends EventNode
{
    /** kind of a {@link ContentNode} */
    public static final int KIND_ONE = 1;

    /** kind of an {@link AttributeNode} */
    public static final int KIND_TWO = 2;

    /** kind of an {@link ElementNode} */
    public static final int KIND_ZERO = 0;

    /**
     * Get the referenced request.
     * @return The request this node was made for.
     */
    public Request getReference()
    {
        return (Request) value;
    }
    /**
     * Get the node's name.
     * @return Its label.
     */
    public String getKey()
    {
        return label;
    }
    /**
     * Get what the node carries.
     * @return Its value.
     */
    public Object getPayload()
    {
        return value;
    }

    /**
     * Mark with a given kind.
     * @param d One of many supported instances.
     * @param kind One of many supported.
     * @param label A label object.
     */
    public ReferenceNode(Request d, int kind, String label)
    {
        super(d, kind, label);
    }
}
