/*
 * Orders reminders for sorting: a null reminder sorts first, then reminders with no start date,
 * then the rest by ascending start date. Ties on date are broken by a case-insensitive title
 * comparison through StringComparison.
 */
package com.evnorex.personal.calendar;

import com.evnorex.common.text.StringComparison;

import java.util.Comparator;

public class EventComparator implements Comparator {

    public int compare(Object arg0, Object arg1) {
        Reminder event0 = (Reminder) arg0;
        Reminder event1 = (Reminder) arg1;

        if (event0 == null && event1 == null)
            return 0;
        if (event0 == null)
            return -1;
        if (event1 == null)
            return 1;

        if (event0.getStartDate() == null && event1.getStartDate() == null)
            return 0;
        if (event0.getStartDate() == null)
            return -1;
        if (event1.getStartDate() == null)
            return 1;

        int dateCompareValue = event0.getStartDate().compareTo(event1.getStartDate());
        if (dateCompareValue != 0)
            return dateCompareValue;

        // Lower-casing both titles makes the tie-break ignore case; both titles must be non-null
        // once dates are equal.
        return StringComparison.compare(event0.getTitle().toLowerCase(), event1.getTitle().toLowerCase());
    }
}
