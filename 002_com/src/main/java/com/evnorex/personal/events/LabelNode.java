package com.evnorex.personal.events;

/**
 * A text message.
 */
public final class LabelNode extends EventNode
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
     * New label node.
     * @param value An object instance.
     * @param label An arbitrary message.
     */
    public LabelNode(Object value, String label)
    {
        super(value, 0, label);
    }
}
