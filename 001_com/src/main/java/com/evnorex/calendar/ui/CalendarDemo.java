/*
 * Builds a Swing window that hosts a CalendarPanel beside a button and ends the process when the
 * window is closed. main creates the instance and calls buildWindow, which stores the frame and
 * panel in fields that showDate later uses, so buildWindow must run first. TestCalendarEvent is a
 * minimal Item whose only per-instance data are its title and two settable colours, and
 * createSampleEvents returns three of them in a Vector.
 */
package com.evnorex.calendar.ui;

import com.evnorex.calendar.CalendarPanel;
import com.evnorex.calendar.core.Item;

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

public final class CalendarDemo
{
    /**
     * Assigned in buildWindow and null before it, so calling showDate earlier throws
     * NullPointerException.
     */
    CalendarPanel m_calendarPanel;
    JFrame m_window;

    public static void main(String[] args) {
        new CalendarDemo().buildWindow();
    }

    private void buildWindow() {
        m_window = new JFrame(StringDecryptor.decryptXorString(""));
        // Puts the frame's top-left corner at screen point (100, 100) with a width of 400 and a
        // height of 300 pixels.
        m_window.setBounds(100, 100, 400, 300);

        // BorderLayout makes the second argument of each add call below pick a region.
        m_window.getContentPane().setLayout(new BorderLayout());

        m_calendarPanel = new CalendarPanel();
        m_calendarPanel.setViewMode(2);

        // The panel and the button need different region strings, because BorderLayout keeps only
        // the last component added to a region.
        m_window.getContentPane().add(m_calendarPanel, StringDecryptor.decryptXorString(""));

        JButton button = new JButton(StringDecryptor.decryptXorString(""));
        m_window.getContentPane().add(button, StringDecryptor.decryptXorString(""));

        m_window.setVisible(true);

        // Without this listener a JFrame's default close operation only hides the window and
        // leaves the JVM running; exit status 0 ends the process.
        m_window.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
    }

    // Converts the point just below the source component to screen coordinates.
    public void computeScreenLocation(ActionEvent e) {
        Component b = (Component) e.getSource();
        // getBounds is in the parent's coordinate space, which is why the conversion below is done
        // relative to the parent and not the component itself.
        Rectangle viewR = b.getBounds();
        Point loc = viewR.getLocation();
        // Moving down by the height gives the bottom-left corner: bounds (10, 20, 80, 25) yield
        // the point (10, 45) in parent coordinates.
        loc.y += viewR.height;
        SwingUtilities.convertPointToScreen(loc, b.getParent());
    }

    public void onEventAdded(Item event) {
    }

    public void onEventSelected(Item event) {
    }

    public void onEventChanged(Item event) {
    }

    public void onEventHovered(Item event) {
    }

    public void onEventRemoved(Item event) {
    }

    /**
     * The three events differ only in title and keep the default white background, black
     * foreground and null start and end dates.
     */
    public Vector createSampleEvents(Calendar calendar, boolean setTimeOfDay) {
        Vector v = new Vector();

        v.add(new TestCalendarEvent(StringDecryptor.decryptXorString("")));
        v.add(new TestCalendarEvent(StringDecryptor.decryptXorString("")));
        v.add(new TestCalendarEvent(StringDecryptor.decryptXorString("")));

        return (v);
    }

    public void printEvent(Item event) {
        // The title follows a fixed prefix; a null title is appended by StringBuilder as the text
        // null.
        System.out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(event.getTitle()).toString());
    }

    public void reset() {

    }

    /**
     * Selects the date in the panel before printing it; getTime yields an instant, so the
     * formatter uses the default time zone and locale rather than the calendar's own zone.
     */
    public void showDate(GregorianCalendar date) {
        m_calendarPanel.setSelectedDate(date);
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecryptor.decryptXorString(""));
        String str = sdf.format(date.getTime());
        System.out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(str).toString());
    }

    /**
     * Inner class, so each instance is tied to a CalendarDemo; every property other than the title
     * and the two colours returns a constant.
     */
    private final class TestCalendarEvent
            implements Item {
        String t;
        Color backgroundColor = Color.white;
        Color foregroundColor = Color.black;

        public TestCalendarEvent(String name) {
            t = name;
        }

        /**
         * isSelected is ignored, so selected and unselected states share one colour until
         * setBackgroundColor changes it.
         */
        public Color getBackgroundColor(boolean isSelected) {
            return (backgroundColor);
        }

        public Color getBorderColor() {
            return (null);
        }

        @Override
        public int getColorIndex() {
            return (0);
        }

        public Date getModifiedDate() {
            return (null);
        }

        @Override
        public java.util.Date getStartDate() {
            return (null);
        }

        @Override
        public java.util.Date getEndDate() {
            return (null);
        }

        @Override
        public boolean isAllDay() {
            return (false);
        }

        @Override
        public boolean isHidden() {
            return (false);
        }

        public String getLabel() {
            return (StringDecryptor.decryptXorString(""));
        }

        @Override
        public String getTitle() {
            return (t);
        }

        @Override
        public String getDescription() {
            return (null);
        }

        public String getPrefix() {
            return (null);
        }

        @Override
        public Object getData() {
            return (null);
        }

        public Color getForegroundColor(boolean isSelected) {
            return (foregroundColor);
        }

        public Color getHighlightColor(boolean isSelected) {
            return (Color.red);
        }

        @Override
        public boolean isBold() {
            return (false);
        }

        @Override
        public boolean isMarked() {
            return (false);
        }

        @Override
        public boolean isReadOnly() {
            return (false);
        }

        @Override
        public boolean isStrikethrough() {
            // Returns true, so every sample event reports strikethrough.
            return (true);
        }

        public Color getHoverColor() {
            return (null);
        }

        public Color getSelectionColor() {
            return (null);
        }

        public Color getGridColor() {
            return (null);
        }

        public Color getIconColor() {
            return (null);
        }

        public Color getShadowColor() {
            return (null);
        }

        @Override
        public int getPriority() {
            return (2);
        }

        public void setBackgroundColor(Color color) {
            backgroundColor = color;
        }

        public void setForegroundColor(Color color) {
            foregroundColor = color;
        }

        public Color getTextColor() {
            return (null);
        }
    }
}
