package com.evnorex.calendar;

import java.util.Date;

/**
 * An entry of the other calendar model (CalendarEntry2) as the calendar panel shows it (CalendarEvent2):
 * the entry's time text is the prefix, its detail the title; its owner is the event's data.
 */
public final class EntryEvent implements CalendarEvent2 {

    private final CalendarEntry2 entry;

    public EntryEvent(CalendarEntry2 entry) {
        this.entry = entry;
    }

    /** The entry shown. */
    public CalendarEntry2 getEntry() {
        return entry;
    }

    /** The entry of an event the panel shows, or null for an event of its own model. */
    public static CalendarEntry2 entryOf(Object event) {
        return event instanceof EntryEvent ? ((EntryEvent) event).getEntry() : null;
    }

    public boolean isHidden() {
        return entry.isRecurring();
    }

    public Date getStartDate() {
        return entry.getStart();
    }

    public boolean isStrikethrough() {
        return entry.isStruckThrough();
    }

    public boolean isMarked() {
        return entry.isHighlighted();
    }

    public boolean isBold() {
        return entry.isBold();
    }

    public int getPriority() {
        return entry.getSpanDays();
    }

    public String getTitle() {
        return entry.getDetail();
    }

    public Object getData() {
        return entry.getOwner();
    }

    public Date getEndDate() {
        return entry.getEnd();
    }

    public boolean isAllDay() {
        return entry.isPrivate();
    }

    public boolean isReadOnly() {
        return entry.isCompleted();
    }

    public String getPrefix() {
        return entry.getTitle();
    }

    public int getColorIndex() {
        return entry.getColorIndex();
    }

    public boolean equals(Object o) {
        return o instanceof EntryEvent && entry.equals(((EntryEvent) o).entry);
    }

    public int hashCode() {
        return entry.hashCode();
    }
}
