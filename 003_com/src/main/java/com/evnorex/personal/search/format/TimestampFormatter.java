package com.evnorex.personal.search.format;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes a time as the index keeps it: yyyyMMddHHmmss, which sorts in time order.
 */
public final class TimestampFormatter {

    private final long time;

    public TimestampFormatter(long time) {
        this.time = time;
    }

    public String format() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(time));
    }

    public String toString() {
        return format();
    }
}
