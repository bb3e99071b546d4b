package com.evnorex.calendar.paint;

import java.awt.Color;
import java.util.Date;

/**
 * An entry that the calendar shows: a titled span from its start date to its due date.
 */
public interface CalendarEvent {

    public String getTitle();

    public Date getStartDate();

    public Date getDueDate();

    /** The text shown in the hover box; its first line is drawn as a bold header. */
    public String getText();

    /** The start time as text, or text with no colon when the event has no time. */
    public String getTime();

    /** The colour of the event's text, or null for black. */
    public Color getColor();

    /** True when the event's text is drawn struck through. */
    public boolean isStrikeThrough();

    /** Tells one event from another while the mouse hovers over it; the event itself unless an event says otherwise. */
    public default Object getKey() {
        return this;
    }
}
