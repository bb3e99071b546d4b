package com.evnorex.calendar;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.util.Calendar;
import java.util.GregorianCalendar;
import org.junit.Test;

/** A cell of the calendar grid and the room it asks for. */
public class CalendarCellTest {
    @Test
    public void aMonthCellThatChecksEventsNeedsNoRoomForEvents() {
        Rectangle box = new Rectangle(0, 0, 200, 100);
        CalendarCell month = new CalendarCell(new CalendarPanel(), null, new GregorianCalendar(2013, Calendar.MAY, 1),
                CalendarCell.KIND_MONTH, box, box, 200, 100, false, true);
        assertEquals(0, month.getRequiredHeight(null));
    }
}
