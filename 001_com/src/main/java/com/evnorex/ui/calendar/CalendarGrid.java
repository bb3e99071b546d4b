package com.evnorex.ui.calendar;

import com.evnorex.calendar.CalendarPanel;

/**
 * The day, week and month grid of the reminder view: the calendar panel, under the name the
 * reminder view gives it.
 */
public class CalendarGrid extends CalendarPanel
{
}
