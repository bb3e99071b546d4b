package com.evnorex.calendar.core;

import com.evnorex.calendar.CalendarEvent2;

/**
 * An event shown in the calendar panel: the panel's event with a longer description.
 */
public interface Item extends CalendarEvent2 {

    public String getDescription();
}
