package com.evnorex.personal.events;

import com.evnorex.query.result.Request;

/**
 * A reference node with a text.
 */
public final class ContentNode extends ReferenceNode
{
    /**
     * Get the associated label.
     * @return A string instance.
     */
    public String getText()
    {
        return label;
    }

    /**
     * Mark with a given input and label.
     * @param d An input reference.
     * @param label A label instance.
     */
    public ContentNode(Request d, String label)
    {
        super(d, KIND_ONE, label);
    }
}
