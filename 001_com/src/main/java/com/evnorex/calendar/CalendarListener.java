package com.evnorex.calendar;

import java.awt.event.MouseEvent;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * The CalendarListener interface to be notified of 
 * date selection, event clicks, event selection and event hovering.
 */
public interface CalendarListener {
	
	public void onDateSelected(GregorianCalendar date);
	public void onEventClicked(CalendarEvent2 event, MouseEvent mevent);
	public void onEventsSelected(MouseEvent event, List selectedEvents);
	public void onEventHovered(CalendarEvent2 c);

}
