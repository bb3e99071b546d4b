package com.evnorex.calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import org.junit.Before;
import org.junit.Test;

/** The month grid of the calendar tab: each day's events (an event's title is its data) and the day chosen with the keys. */
public class CalendarPanelTest {
    private final List<CalendarEvent2> events = new ArrayList<CalendarEvent2>();
    private final List<GregorianCalendar> chosen = new ArrayList<GregorianCalendar>();
    private CalendarPanel grid;

    private static final class Event implements CalendarEvent2 {
        private final String title; private final Date start, end;
        Event(String title, int startDay, int startHour, int endDay, int endHour) {
            this.title = title;
            this.start = new GregorianCalendar(2013, Calendar.MAY, startDay, startHour, 0).getTime();
            this.end = new GregorianCalendar(2013, Calendar.MAY, endDay, endHour, 0).getTime();
        }
        public Date getStartDate() { return start; } public Date getEndDate() { return end; }
        public String getTitle() { return title; } public Object getData() { return title; }
        public String getPrefix() { return ""; } public int getPriority() { return 1; } public int getColorIndex() { return 0; }
        public boolean isHidden() { return false; } public boolean isStrikethrough() { return false; } public boolean isMarked() { return false; }
        public boolean isBold() { return false; } public boolean isAllDay() { return false; } public boolean isReadOnly() { return false; }
    }

    @Before
    public void monthGridOnTheFifteenthOfMay() {
        grid = new CalendarPanel() {
            public Graphics getGraphics() { // no screen here: the grid lays its days out on an image
                return new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).getGraphics();
            }
        };
        grid.setViewMode(CalendarPanel.MONTH_VIEW);
        grid.addRepository(new EventSource() {
            public Vector getEventsForDay(Calendar day, boolean isWeekView) {
                long start = new GregorianCalendar(2013, day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).getTimeInMillis();
                Vector onDay = new Vector();
                for (CalendarEvent2 event : events) {
                    if (event.getStartDate().getTime() < start + 86400000L && event.getEndDate().getTime() > start) {
                        onDay.add(event);
                    }
                }
                return onDay;
            }
        });
        grid.addListener(new CalendarListener() {
            public void onDateSelected(GregorianCalendar date) { chosen.add(date); }
            public void onEventClicked(CalendarEvent2 event, MouseEvent mouseEvent) { }
            public void onEventsSelected(MouseEvent mouseEvent, List selectedEvents) { } public void onEventHovered(CalendarEvent2 event) { }
        });
        grid.setSize(700, 500);
        grid.setSelectedDate(new GregorianCalendar(2013, Calendar.MAY, 15));
    }

    private int press(int key) {
        grid.keyPressed(new KeyEvent(grid, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
        return grid.getSelectedDate().get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void arrowKeysMoveTheChosenDayByADayOrAWeekAndEnterReportsIt() {
        assertEquals(16, press(KeyEvent.VK_RIGHT));
        assertEquals(23, press(KeyEvent.VK_DOWN));
        assertEquals(16, press(KeyEvent.VK_UP));
        assertEquals(15, press(KeyEvent.VK_LEFT));
        press(KeyEvent.VK_ENTER);
        assertEquals(Arrays.asList(new GregorianCalendar(2013, Calendar.MAY, 15)), chosen);
    }

    @Test
    public void leftFromAMonthStartingOnMondayChoosesTheLastDayOfTheMonthBefore() {
        grid.setSelectedDate(new GregorianCalendar(2013, Calendar.JULY, 1)); // the grid's weeks start on Monday
        assertEquals(30, press(KeyEvent.VK_LEFT));
        assertEquals(Calendar.JUNE, grid.getSelectedDate().get(Calendar.MONTH));
    }

    @Test
    public void leftFromAMonthStartingOnMondayChoosesTheLastDayOfTheMonthBeforeUnderAThaiLocale() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("th", "TH")); // its default calendar counts the Buddhist era (2556 for 2013)
        try {
            grid.setSelectedDate(new GregorianCalendar(2013, Calendar.JULY, 1));
            assertEquals(30, press(KeyEvent.VK_LEFT));
            assertEquals(Calendar.JUNE, grid.getSelectedDate().get(Calendar.MONTH));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void anEventSpanningTwoDaysKeepsItsRowOnTheSecondDay() {
        Event flight = new Event("Flight", 15, 8, 15, 9), conference = new Event("Conference", 15, 10, 16, 18);
        Event dinner = new Event("Dinner", 16, 19, 16, 20);
        events.addAll(Arrays.asList(flight, conference, dinner));
        grid.rebuildCells();
        assertArrayEquals(new Object[] {flight, conference}, grid.findCellFor(new GregorianCalendar(2013, Calendar.MAY, 15)).getEvents());
        assertArrayEquals(new Object[] {dinner, conference}, grid.findCellFor(new GregorianCalendar(2013, Calendar.MAY, 16)).getEvents());
    }
}
