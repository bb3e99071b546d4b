package com.evnorex.calendar.paint;

import java.util.Calendar;
import java.util.Collection;

/**
 * Supplies a CalendarPanel with the events of one day.
 */
public interface EventSource {

    /** The CalendarEvents that fall on the given day; empty, never null, when there are none. */
    public Collection getEvents(Calendar day);
}
