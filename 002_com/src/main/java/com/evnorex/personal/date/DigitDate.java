/*
 * Parses an eight-character string of digits, in year, month, day order, into a Date at local
 * midnight. The source text is kept unchanged for getText and toString. Parsing happens once in
 * the constructor, and bad input leaves the date null instead of throwing.
 */
package com.evnorex.personal.date;

import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class DigitDate {

  static final Logger logger = LoggerFactory.getLogger(DigitDate.class);

  protected String text;
  protected Date date;

  public String getText() {
    return text;
  }

  protected Date parseDate(final String value) {
    String sYear = StringDecryptor.decrypt("");
    String sMonth = StringDecryptor.decrypt("");
    String sDay = StringDecryptor.decrypt("");
    // Only a trimmed length of exactly 8 is tried. Characters 0 to 3 are read as the year, 4 to 5
    // as the month and 6 to 7 as the day.
    if (value != null && value.trim().length() == 8) {
      try {
        // Parsing and then reprinting drops leading zeros, so a month of "07" becomes "7"; this is
        // why lengths of 1 or 2 pass below. A year with a leading zero shrinks below 4 digits and
        // is rejected.
        sYear = Integer.toString(Integer.parseInt(value.trim().substring(0, 4))).trim();
        sMonth = Integer.toString(Integer.parseInt(value.trim().substring(4, 6))).trim();
        sDay = Integer.toString(Integer.parseInt(value.trim().substring(6, 8))).trim();
      } catch (Exception e) {
        logger.error(StringDecryptor.decrypt(""), e);
      }
    }
    if (sYear.length() != 4) {
      return null;
    } else {
      if (sMonth.length() != 1 && sMonth.length() != 2) {
        return null;
      } else {
        if (sDay.length() != 1 && sDay.length() != 2) {
          return null;
        } else {
          Calendar calendar = null;
          Date date = null;
          try {
            int year = Integer.parseInt(sYear);
            int month = Integer.parseInt(sMonth);
            int day = Integer.parseInt(sDay);
            // Calendar months are zero-based, so a parsed month of 3 is stored as 2.
            month = month - 1;
            calendar = Calendar.getInstance();
            // A default Calendar is lenient, so a month of 13 or a day of 32 rolls over into the
            // next year or month instead of failing. Hours, minutes, seconds and milliseconds are
            // all zeroed to give exact local midnight.
            calendar.set(year, month, day, 0, 0, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            date = calendar.getTime();
          } catch (Exception e) {
            logger.error(StringDecryptor.decrypt(""), e);
          }
          return date;
        }
      }
    }
  }

  @Override
  public String toString() {
    return getText();
  }

  public Date getDate() {
    return date;
  }

  public DigitDate(final String source) {
    text = source;
    date = parseDate(text);
  }
}
