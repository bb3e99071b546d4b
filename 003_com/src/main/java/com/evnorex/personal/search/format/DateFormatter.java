package com.evnorex.personal.search.format;

import java.text.DateFormat;
import java.util.Date;

/**
 * A date as the search results show it: the medium date form of the user's locale.
 */
public final class DateFormatter {

    private final Date date;

    public DateFormatter(Date date) {
        this.date = date;
    }

    public String toString() {
        return date == null ? "" : DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }
}
