package com.evnorex.bfc.search.text;

import java.text.DateFormat;
import java.util.Date;

/**
 * Writes a date in the short and the long form of the default locale, the forms a search for
 * the date may be typed in. A null date gives null for both.
 */
public class DateFormatter {

    private Date date;

    public DateFormatter(Date date) {
        this.date = date;
    }

    /** For example 3/14/07. */
    public String getShortDate() {
        return date == null ? null : DateFormat.getDateInstance(DateFormat.SHORT).format(date);
    }

    /** For example March 14, 2007. */
    public String getLongDate() {
        return date == null ? null : DateFormat.getDateInstance(DateFormat.LONG).format(date);
    }
}
