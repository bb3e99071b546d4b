package com.evnorex.personal.reminder;

import java.util.Comparator;

/**
 * Orders tasks by the date they fall due (see {@link Task#getEffectiveDate()}), then as events.
 */
final class TaskComparator implements Comparator<Object> {

    private final EventComparator events = new EventComparator();

    @Override
    public int compare(Object first, Object second) {
        Task task1 = (Task) first;
        Task task2 = (Task) second;
        if (task1 != null && task2 != null) {
            int result = EventComparator.compareDates(task1.getEffectiveDate(), task2.getEffectiveDate());
            if (result != 0) {
                return result;
            }
        }
        return events.compare(first, second);
    }
}
