package com.lorvoria.editlive.java2.license;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Reads the expiry date of a timed licence: the last eight characters of its domain, as YYYYMMDD.
 * A domain without a readable date counts as expired.
 */
class TimedDomainParser {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Date expiry;

    TimedDomainParser(String domain) {
        Date parsed = null;
        if (domain != null && domain.length() >= 8) {
            String date = domain.substring(domain.length() - 8);
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            format.setLenient(false);
            try {
                parsed = format.parse(date);
            } catch (ParseException e) {
                parsed = null;
            }
        }
        expiry = parsed;
    }

    private static Date today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** @return true when the expiry date has passed, or cannot be read */
    boolean hasExpired() {
        return expiry == null || today().after(expiry);
    }

    /** @return the days from today until the expiry date; 0 once it has passed or cannot be read */
    int getDaysLeft() {
        if (hasExpired()) {
            return 0;
        }
        return (int) Math.round((expiry.getTime() - today().getTime()) / (double) DAY);
    }
}
