package com.evnorex.calendar;

import java.awt.event.MouseEvent;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * <p>Title: PopupListener</p>
 * <p>Description: A listener for clicks on calendar entries and lists and
 * for date changes.</p>
 */
public interface PopupListener
{
   public void itemClicked(CalendarEntry2 itemClicked, MouseEvent evt);
   public void itemChanged(CalendarEntry2 itemChanged);
   public void dateChanged(GregorianCalendar date);
   public void listClicked(MouseEvent e, List eventsList);
}
