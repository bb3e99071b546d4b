package com.evnorex.calendar.paint;

import java.util.GregorianCalendar;

/**
 * Told of the user's actions in a CalendarPanel: a date picked, an event clicked, double-clicked
 * or opened from the popup menu, and the popup's clear entry.
 */
public interface CalendarListener {

    public void dateSelected(GregorianCalendar date);

    public void eventClicked(CalendarEvent event);

    public void eventDoubleClicked(CalendarEvent event);

    public void eventOpened(CalendarEvent event);

    public void cleared();
}
