package com.evnorex.query.result;

/**
 * Decides which hits a search keeps. An implementation gives either accepts() or skip(); each
 * of the two is the negation of the other, and isExcluded() is the same as skip().
 */
public interface Timetable {

    /** True if the hit is kept. */
    default boolean accepts(Request request) {
        return !skip(request);
    }

    /** True if the hit is left out. */
    default boolean skip(Request request) {
        return !accepts(request);
    }

    default boolean isExcluded(Request request) {
        return !accepts(request);
    }
}
