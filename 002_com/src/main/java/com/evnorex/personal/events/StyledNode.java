package com.evnorex.personal.events;

/**
 * A node with visual state flags, an owner, a hint and a style.
 */
public final class StyledNode extends EventNode
{
    /** visible state */
    protected boolean visible;

    /** logical component */
    protected Object owner;

    /** visual selection */
    protected boolean selected;

    /** visual expansion state */
    protected boolean expanded;

    /** visual active state */
    protected boolean active;

    /** visual marked state */
    protected boolean marked;

    /** custom style */
    private String style;

    /** locked */
    protected boolean locked = false;

    /** hint data */
    protected Object hint;

    /**
     * Is a node visible?
     * @return True if visible.
     */
    public boolean isVisible()
    {
        return visible;
    }

    /**
     * Set the visibility.
     * @param visible Desired state.
     */
    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    /**
     * Get the associated hint.
     * @return A hint data instance (nullable).
     */
    public Object getHint()
    {
        return this.hint;
    }

    /**
     * Get the associated owner.
     * @return An owner instance (nullable).
     */
    public Object getOwner()
    {
        return (owner);
    }

    /**
     * New styled node without a style.
     * @param value A note system value.
     * @param text A text data (nullable).
     * @param owner A owner value.
     * @param hint A hint value.
     */
    private StyledNode(Object value,
        String text, Object owner, Object hint)
    {
        this(value, text, owner, hint, null);
    }

    /**
     * New styled node.
     * @param value A note system value.
     * @param text A text data (nullable).
     * @param owner A owner value.
     * @param hint A hint value.
     * @param style A styled data.
     */
    public StyledNode(Object value, String text,
        Object owner, Object hint, String style)
    {
        super(value, 0, text);

        this.visible = false;
        this.selected = false;
        this.expanded = false;
        this.active = false;
        this.marked = false;
        this.owner = owner;
        this.hint = hint;
        this.style = style;
    }

    /**
     * Visual expansion state.
     * @return Test result.
     */
    public boolean isExpanded()
    {
        return expanded;
    }

    /**
     * Visual activation state.
     * @return Test result.
     */
    public boolean isActive()
    {
        return active;
    }

    /**
     * Set the visual lock.
     * @param locked Desired state.
     */
    public void setLocked(boolean locked)
    {
        this.locked = locked;
    }

    /**
     * Visual lock state.
     * @return Test result.
     */
    public boolean isLocked()
    {
        return locked;
    }

    /** Lock states that PermissionFilter reads: the one lock covers each action. */
    public boolean isShareLocked() { return locked; }
    public boolean isWriteLocked() { return locked; }
    public boolean isDeleteLocked() { return locked; }
    public boolean isMoveLocked() { return locked; }
    public boolean isReadLocked() { return locked; }
    public boolean isExecuteLocked() { return locked; }

    /**
     * Set the visual active.
     * @param active Desired state.
     */
    public void setActive(boolean active)
    {
        this.active = active;
    }

    /**
     * Visual selection state.
     * @return Test result.
     */
    public boolean isSelected()
    {
        return selected;
    }

    /**
     * Visual marked state.
     * @return Test result.
     */
    public boolean isMarked()
    {
        return marked;
    }

    /**
     * Set the visual selection.
     * @param selected Desired state.
     */
    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    /**
     * Set the visual marked.
     * @param marked Desired state.
     */
    public void setMarked(boolean marked)
    {
        this.marked = marked;
    }

    /**
     * Get a node style.
     * @return A style instance (nullable).
     */
    public String getStyle()
    {
        return style;
    }

    /**
     * Set the visual expansion.
     * @param expanded Desired state.
     */
    public void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
    }

    /**
     * Get associated text.
     * @return A string instance.
     */
    public String getName()
    {
        return label;
    }

    /** date choice flags, set from the date picker that made this node */
    protected boolean usingToday, dateCleared, valid, hasText, dayPicked;

    public void setUsingToday(boolean usingToday) { this.usingToday = usingToday; }
    public boolean isUsingToday() { return usingToday; }
    public void setDateCleared(boolean dateCleared) { this.dateCleared = dateCleared; }
    public boolean isDateCleared() { return dateCleared; }
    public void setValid(boolean valid) { this.valid = valid; }
    public boolean isValid() { return valid; }
    public void setHasText(boolean hasText) { this.hasText = hasText; }
    public boolean hasText() { return hasText; }
    public void setDayPicked(boolean dayPicked) { this.dayPicked = dayPicked; }
    public boolean isDayPicked() { return dayPicked; }
}
