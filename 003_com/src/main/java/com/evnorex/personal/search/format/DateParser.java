package com.evnorex.personal.search.format;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads a time as TimestampFormatter writes it for the index (yyyyMMddHHmmss).
 */
public final class DateParser {

    private final String text;

    public DateParser(String text) {
        this.text = text;
    }

    /** The time, or null when the text holds none. */
    public Date parse() {
        return new SimpleDateFormat("yyyyMMddHHmmss").parse(text, new ParsePosition(0));
    }
}
