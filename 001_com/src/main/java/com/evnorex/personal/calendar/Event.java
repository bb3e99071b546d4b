package com.evnorex.personal.calendar;

/**
 * An event of the calendar, as the event caches, lists and calendar syncs
 * hold it: a reminder task or a schedule entry.
 */
public interface Event {
}
