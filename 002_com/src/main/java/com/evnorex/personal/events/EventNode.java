package com.evnorex.personal.events;

/**
 * Base type of the event nodes.
 */
public abstract class EventNode
{
    /** message label */
    protected String label;

    /** node value */
    protected Object value;

    /** done flag */
    protected boolean done;

    /** kind */
    protected int kind;

    /**
     * Mark as done.
     */
    public void markDone()
    {
        done = true;
    }

    /**
     * Get the assigned value.
     * @return An object instance.
     */
    public Object getValue()
    {
        return value;
    }

    /**
     * Get the node label.
     * @return A string.
     */
    public String getLabel()
    {
        return label;
    }

    /**
     * Test the internal state.
     * @return True if done.
     */
    public boolean isDone()
    {
        return done;
    }

    /**
     * Get associated kind.
     * @return An integer.
     */
    public int getKind()
    {
        return kind;
    }
    /**
     * Get the state the node reports, which is its kind.
     * @return An integer.
     */
    public int getState()
    {
        return kind;
    }

    /**
     * New event node.
     * @param value One of many supported.
     * @param kind One of many supported.
     * @param label A label object.
     */
    public EventNode(Object value, int kind, String label)
    {
        this.value = value;
        this.kind = kind;
        this.label = label;
        this.done = false;
    }
}
