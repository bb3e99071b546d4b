package com.evnorex.widgets.calendar;

import java.util.GregorianCalendar;

/**
 * Told what the user picks in a calendar popup: a day, or an entry shown in the calendar.
 */
public interface CalendarListener {

    public void valueSelected(CalendarValue value);

    public void dateSelected(GregorianCalendar date);
}
