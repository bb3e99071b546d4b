package com.evnorex.calendar.paint;

import java.util.Date;

/**
 * An entry that the calendar shows: a titled span from its start date to its due date.
 */
public interface CalendarEvent {

    public String getTitle();

    public Date getStartDate();

    public Date getDueDate();
}
