package com.evnorex.personal.calendar;

import com.evnorex.calendar.CalendarEvent2;
import com.evnorex.personal.model.phoenix.PhoenixAPI;

import java.util.Date;

/**
 * A reminder as the calendar grid shows it (CalendarEvent2): the reminder's id is the event's data,
 * its start time text the prefix, its status (gray -1, red 1) the colour index.
 */
final class ReminderEvent implements CalendarEvent2 {

    private final Reminder reminder;

    ReminderEvent(Reminder reminder) {
        this.reminder = reminder;
    }

    /** The reminder of an event the grid shows, or null for any other event. */
    static Reminder reminderOf(Object event) {
        return event instanceof ReminderEvent ? ((ReminderEvent) event).reminder : null;
    }

    public boolean isHidden() {
        return reminder.getStage() == Reminder.STAGE_DELETED;
    }

    /** A reminder without a start date starts at its due date. */
    public Date getStartDate() {
        return reminder.getStartDate() != null ? reminder.getStartDate() : reminder.getDueDate();
    }

    public boolean isStrikethrough() {
        return reminder.isStrikeThrough();
    }

    /** The reminders of the thought selected in the calendar panel are marked. */
    public boolean isMarked() {
        return reminder.getHighlightColor() != null;
    }

    public boolean isBold() {
        return reminder.status == Reminder.STATUS_RED;
    }

    /** Each reminder takes one row of its day. */
    public int getPriority() {
        return 1;
    }

    public String getTitle() {
        return reminder.getTitle();
    }

    public Object getData() {
        return reminder.getParent();
    }

    public Date getEndDate() {
        return reminder.getDueDate() != null ? reminder.getDueDate() : getStartDate();
    }

    public boolean isAllDay() {
        return reminder.getStartDate() != null && reminder.isStartTimeDefault();
    }

    /** Reminders of foreign thoughts are not edited here. */
    public boolean isReadOnly() {
        return PhoenixAPI.isForeignID(reminder.getParent());
    }

    public String getPrefix() {
        return reminder.getTime();
    }

    public int getColorIndex() {
        return reminder.status;
    }

    public boolean equals(Object o) {
        return o instanceof ReminderEvent && reminder.equals(((ReminderEvent) o).reminder);
    }

    public int hashCode() {
        return reminder.hashCode();
    }
}
