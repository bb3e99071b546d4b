/*
 * Turns a Date, or a count of epoch milliseconds, into text built from its calendar year, month
 * and day. The text is computed once in the constructor and kept beside the date.
 */
package com.evnorex.personal.date;

import java.util.Calendar;
import java.util.Date;

import unnamed.StringDecryptor;

public final class CompactDate {

  protected String text;
  protected Date date;

  public Date getDate() {
    return date;
  }

  public String getText() {
    return text;
  }

  public CompactDate(final long time) {
    this(new Date(time));
  }

  public CompactDate(final Date since) {
    date = since;
    // The text is derived only here, so a null date leaves the text null, and toString then also
    // returns null.
    text = formatCompact(this.date);
  }

  protected String formatCompact(final Date since) {
    if (since != null) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(since);
      int year = calendar.get(Calendar.YEAR);
      int month = calendar.get(Calendar.MONTH);
      int day = calendar.get(Calendar.DAY_OF_MONTH);
      // Calendar.MONTH is zero-based, so March comes back as 2 and is shifted to 3 here.
      month = month + 1;
      String value = Integer.toString(year);
      // The string placed between year and month is one of two decrypted strings, chosen by
      // whether the month is a single digit; for March, month is 3, so the first branch applies.
      value = new StringBuilder(value).append(month < 10 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")).append(month)
          .toString();
      value = new StringBuilder(value).append(day < 10 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")).append(day).toString();
      return value;
    }
    return null;
  }

  @Override
  public String toString() {
    return getText();
  }
}
