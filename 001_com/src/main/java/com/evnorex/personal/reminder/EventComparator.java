package com.evnorex.personal.reminder;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders events by start date, then by lower-cased title; nulls first.
 */
final class EventComparator implements Comparator<Object> {

    @Override
    public int compare(Object first, Object second) {
        Task task1 = (Task) first;
        Task task2 = (Task) second;
        if (task1 == null || task2 == null) {
            return task1 == task2 ? 0 : (task1 == null ? -1 : 1);
        }
        int result = compareDates(task1.getStartDate(), task2.getStartDate());
        if (result != 0) {
            return result;
        }
        String title1 = task1.getTitle();
        String title2 = task2.getTitle();
        if (title1 == null || title2 == null) {
            return title1 == title2 ? 0 : (title1 == null ? -1 : 1);
        }
        return title1.toLowerCase().compareTo(title2.toLowerCase());
    }

    static int compareDates(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return date1 == date2 ? 0 : (date1 == null ? -1 : 1);
        }
        return date1.compareTo(date2);
    }
}
