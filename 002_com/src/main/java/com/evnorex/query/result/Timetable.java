package com.evnorex.query.result;

/**
 * Decides which hits a search leaves out.
 */
public interface Timetable {

    boolean isExcluded(Request request);
}
