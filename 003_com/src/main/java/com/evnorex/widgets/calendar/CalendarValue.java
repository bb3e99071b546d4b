package com.evnorex.widgets.calendar;

import com.evnorex.calendar.CalendarEvent2;

/**
 * An entry of the calendar that the user picked in a calendar popup.
 */
public class CalendarValue {

    private final CalendarEvent2 event;

    public CalendarValue(CalendarEvent2 event) {
        this.event = event;
    }
}
