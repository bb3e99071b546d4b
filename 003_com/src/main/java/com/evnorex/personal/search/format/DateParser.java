package com.evnorex.personal.search.format;

import java.text.ParseException;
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

    public Date parse() throws ParseException {
        return new SimpleDateFormat("yyyyMMddHHmmss").parse(text);
    }
}
