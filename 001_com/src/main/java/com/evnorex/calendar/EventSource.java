package com.evnorex.calendar;

import java.util.Calendar;
import java.util.Vector;

public interface EventSource {
 
    /**
     * gets the events for the given day.
     * @param day the day whose events are requested
     * @return Vector the list of events
     */
    public Vector getEventsForDay(Calendar day, boolean isWeekView);
}
