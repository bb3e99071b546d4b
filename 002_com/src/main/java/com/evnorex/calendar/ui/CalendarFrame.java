/*
 * Opens a test window around a CalendarPanel and feeds it fixed sample entries. main creates the
 * instance and calls buildUi, which builds the frame, puts a CalendarPanel in view mode 2 and a
 * button into a BorderLayout, shows it, and ends the process when the window closes. The public
 * handler methods receive entries, events and dates: most have empty bodies, printEventTitle
 * prints an entry's detail, and onDateChanged moves the panel's selection and prints the date.
 * getEventsForDate answers with three TestCalendarEvent objects, an inner entry type whose getters
 * mostly return fixed values. calendarView is assigned only in buildUi, so onDateChanged needs
 * buildUi to have run first.
 */
package com.evnorex.calendar.ui;

import com.evnorex.calendar.CalendarEntry2;
import com.evnorex.calendar.CalendarPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import unnamed.StringDecryptor;

public final class CalendarFrame {
    /**
     * Null until buildUi runs; onDateChanged dereferences it.
     */
    CalendarPanel calendarView;
    JFrame frame;

    private void buildUi() {
        frame = new JFrame(StringDecryptor.decrypt(""));
        // Places the frame's top-left corner at screen point (100, 100) with a size of 400 by 300
        // pixels.
        frame.setBounds(100,100,400,300);
        frame.getContentPane().setLayout(new BorderLayout());
        calendarView = new CalendarPanel();
        calendarView.setViewMode(2);
        // Both components use constraint strings from StringDecryptor; BorderLayout throws
        // IllegalArgumentException for a string that is not one of its region names.
        frame.getContentPane().add(calendarView, StringDecryptor.decrypt(""));
        JButton placeholderButton = new JButton(StringDecryptor.decrypt(""));
        frame.getContentPane().add(placeholderButton, StringDecryptor.decrypt(""));
        frame.setVisible(true);
        // Added after setVisible, so the listener exists only once the frame is on screen; closing
        // the window stops the whole JVM with status 0.
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
    }

    public static void main(String[] args) {
        CalendarFrame frame = new CalendarFrame();
        frame.buildUi();
    }

    public void onEventAdded(CalendarEntry2 calendarEvent) {
    }

    public void printEventTitle(CalendarEntry2 calendarEvent) {
        // For a TestCalendarEvent, getDetail returns the label passed to its constructor.
        System.out.println(StringDecryptor.decrypt("") + calendarEvent.getDetail());
    }

    public void onEventSelected(CalendarEntry2 calendarEvent) {
    }

    /**
     * Computes the screen point just under the clicked component's bottom-left corner, for example
     * bounds at (10, 20) with height 30 give (10, 50) in the parent's coordinates before
     * conversion.
     */
    public void showPopupBelow(ActionEvent e) {
        Component sourceComponent = (Component) e.getSource();
        Rectangle bounds = sourceComponent.getBounds();
        Point location = bounds.getLocation();
        // popupLocation and location are the same Point, so the next line changes both;
        // getLocation returns a new Point, so the component's own bounds stay untouched.
        Point popupLocation = location;
        popupLocation.y += bounds.height;
        // getBounds is relative to the parent, so the parent is the reference for conversion; the
        // Point is rewritten in place to screen coordinates.
        SwingUtilities.convertPointToScreen(popupLocation, sourceComponent.getParent());
    }

    public void onEventEdited(CalendarEntry2 calendarEvent) {
    }

    public void onRefresh() {
    }

    public void onEventRemoved(CalendarEntry2 calendarEvent) {
    }

    public void onEventHovered(CalendarEntry2 calendarEvent) {
    }

    /**
     * Ignores both arguments and builds three new entries on every call, so callers never share
     * entry objects between calls.
     */
    public Vector getEventsForDate(Calendar calendar, boolean isWeekView) {
        Vector eventList = new Vector();
        eventList.add(new TestCalendarEvent(StringDecryptor.decrypt("")));
        eventList.add(new TestCalendarEvent(StringDecryptor.decrypt("")));
        eventList.add(new TestCalendarEvent(StringDecryptor.decrypt("")));
        return eventList;
    }

    public void onDateChanged(GregorianCalendar calendar) {
        // Throws NullPointerException if buildUi has not yet created calendarView.
        calendarView.setSelectedDate(calendar);
        // The pattern comes from StringDecryptor; SimpleDateFormat throws IllegalArgumentException
        // for a pattern it cannot parse.
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecryptor.decrypt(""));
        System.out.println(StringDecryptor.decrypt("") + formatter.format(calendar.getTime()));
    }

    /**
     * Entry with fixed answers: no start or end date, no title, a span of 2 days and always struck
     * through; only the detail label and the text and background colors vary.
     */
    private final class TestCalendarEvent implements CalendarEntry2 {
        Color textColor;
        /**
         * White until setBackgroundColor changes it; the text color starts as black in the
         * constructor.
         */
        Color backgroundColor = Color.white;
        String label;

        public String getDescription() {
            return StringDecryptor.decrypt("");
        }

        public void setBackgroundColor(Color color) {
            backgroundColor = color;
        }

        @Override
        public Date getStart() {
            return null;
        }

        @Override
        public boolean isCompleted() {
            return false;
        }

        @Override
        public boolean isHighlighted() {
            return false;
        }

        @Override
        public Date getEnd() {
            return null;
        }

        public void setTextColor(Color color) {
            textColor = color;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public boolean isRecurring() {
            return false;
        }

        @Override
        public boolean isPrivate() {
            return false;
        }

        @Override
        public int getSpanDays() {
            return 2;
        }

        @Override
        public boolean isBold() {
            return false;
        }

        @Override
        public boolean isStruckThrough() {
            return true;
        }

        public Color getBorderColor() {
            return null;
        }

        /**
         * The focused flag is ignored, so the same color comes back either way.
         */
        public Color getBackgroundColor(boolean focused) {
            return backgroundColor;
        }

        /**
         * Always red, whatever the hovered flag says.
         */
        public Color getHighlightColor(boolean hovered) {
            return Color.red;
        }

        public Color getSelectionColor() {
            return null;
        }

        public Color getHoverColor() {
            return null;
        }

        public Color getFocusColor() {
            return null;
        }

        @Override
        public int getColorIndex() {
            return 0;
        }

        public Color getShadowColor() {
            return null;
        }

        public String getNote() {
            return null;
        }

        @Override
        public String getDetail() {
            return label;
        }

        public Color getTextColor(boolean focused) {
            return textColor;
        }

        @Override
        public Object getOwner() {
            return null;
        }

        public Color getGridColor() {
            return null;
        }

        public TestCalendarEvent(String label) {
            textColor = Color.black;
            this.label = label;
        }

        public Date getStartDate() {
            return null;
        }

        public Color getAccentColor() {
            return null;
        }
    }
}
