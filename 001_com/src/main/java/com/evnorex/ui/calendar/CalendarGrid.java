package com.evnorex.ui.calendar;

import com.evnorex.calendar.CalendarCell;
import com.evnorex.calendar.CalendarEvent2;
import com.evnorex.calendar.CalendarPanel;

/**
 * The day, week and month grid of the reminder view: the calendar panel, under the name the
 * reminder view gives it.
 */
public class CalendarGrid extends CalendarPanel
{
	/** Gives the grid the keyboard focus and selects the index-th event of the shown day, if it has one. */
	public void setFocusIndex(int index)
	{
		requestFocusInWindow();
		CalendarCell cell = getViewDate() == null ? null : findCellFor(getViewDate());
		CalendarEvent2[] events = cell == null ? null : cell.getEvents();
		if (events != null && index >= 0 && index < events.length && !containsEvent(events[index]))
		{
			toggleSelection(events[index], false);
			repaint();
		}
	}
}
