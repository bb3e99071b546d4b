package com.evnorex.personal.calendar.googledata;

/**
 * A stored link between a local event and an entry of the Google calendar
 * ({@link com.evnorex.personal.calendar.EventRecord},
 * {@link com.evnorex.personal.gcal.sync.GoogleEventMapping}); the sync keeps them
 * by key and drops each one whose event it meets again.
 */
public interface CalendarExclusion {
}
