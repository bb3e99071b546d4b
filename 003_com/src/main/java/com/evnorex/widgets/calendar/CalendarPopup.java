package com.evnorex.widgets.calendar;

import com.evnorex.calendar.CalendarEvent2;
import com.evnorex.calendar.CalendarPanel;
import com.evnorex.calendar.PopupWindow;

import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * A month calendar in a small window at the given place on the screen; it closes when a day is
 * picked or the owner is clicked, and tells its listeners what was picked.
 */
public class CalendarPopup extends PopupWindow {

    public CalendarPopup(Window owner, Point location, int width, int height) {
        super(owner, location, width, height);
    }

    public CalendarPanel getCalendarPanel() {
        return getPanel();
    }

    public void addCalendarListener(final CalendarListener listener) {
        registerListener(new com.evnorex.calendar.CalendarListener() {
            public void onDateSelected(GregorianCalendar date) {
                listener.dateSelected(date);
            }

            public void onEventClicked(CalendarEvent2 event, MouseEvent mouseEvent) {
                listener.valueSelected(new CalendarValue(event));
            }

            public void onEventsSelected(MouseEvent event, List selectedEvents) {
            }

            public void onEventHovered(CalendarEvent2 event) {
            }
        });
    }
}
