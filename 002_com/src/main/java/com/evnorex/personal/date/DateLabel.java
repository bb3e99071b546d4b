/*
 * Builds a display label for a Date from weekday and month names looked up by key in the
 * EncodedStrings singleton, followed by the day of month and the year. The label is computed once
 * when the object is built and is returned by both getText and toString. A null date gives a null
 * label.
 */
package com.evnorex.personal.date;

import com.evnorex.personal.view.EncodedStrings;

import java.util.Calendar;
import java.util.Date;

import unnamed.StringDecryptor;

public final class DateLabel {

  protected String text;
  protected Date date;

  public Date getDate() {
    return date;
  }

  private String formatDate(final Date since) {
    if (since != null) {
      // Calendar.getInstance uses the JVM's default time zone and locale, so the same instant can
      // give different weekday, day or year fields on machines with different defaults.
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(since);
      int year = calendar.get(Calendar.YEAR);
      int month = calendar.get(Calendar.MONTH);
      int day = calendar.get(Calendar.DAY_OF_MONTH);
      // DAY_OF_WEEK runs from Calendar.SUNDAY (1) to SATURDAY (7). Each weekday case replaces
      // value with the looked-up weekday name followed by a decrypted suffix.
      int week = calendar.get(Calendar.DAY_OF_WEEK);
      String value = StringDecryptor.decrypt("");
      // Both the weekday names and the month names come from this shared instance by key, so the
      // label follows whatever texts it holds.
      EncodedStrings strings = EncodedStrings.getInstance();
      switch (week) {
        case Calendar.SUNDAY :
          value = new StringBuilder(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt("")).toString();
          break;
        case Calendar.MONDAY :
          value = new StringBuilder(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt("")).toString();
          break;
        case Calendar.TUESDAY :
          value = new StringBuilder(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt("")).toString();
          break;
        case Calendar.WEDNESDAY :
          value = new StringBuilder(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt("")).toString();
          break;
        case Calendar.THURSDAY :
          value = new StringBuilder(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt("")).toString();
          break;
        case Calendar.FRIDAY :
          value = new StringBuilder(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt("")).toString();
          break;
        case Calendar.SATURDAY :
          value = new StringBuilder(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt("")).toString();
          break;
        // A Calendar always reports a DAY_OF_WEEK in 1..7, so one of the cases above has already
        // replaced value before the month is added.
        default :
          break;
      }
      // The month step appends to value instead of replacing it. month is still zero-based here
      // (JANUARY is 0), which matches the Calendar constants used as case labels.
      switch (month) {
        case Calendar.JANUARY :
          value = new StringBuilder(value).append(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt("")).toString();
          break;
        case Calendar.FEBRUARY :
          value = new StringBuilder(value).append(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt("")).toString();
          break;
        case Calendar.MARCH :
          value = new StringBuilder(value).append(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt("")).toString();
          break;
        case Calendar.APRIL :
          value = new StringBuilder(value).append(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt("")).toString();
          break;
        case Calendar.MAY :
          value = new StringBuilder(value).append(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt("")).toString();
          break;
        case Calendar.JUNE :
          value = new StringBuilder(value).append(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt("")).toString();
          break;
        case Calendar.JULY :
          value = new StringBuilder(value).append(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt("")).toString();
          break;
        case Calendar.AUGUST :
          value = new StringBuilder(value).append(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt("")).toString();
          break;
        case Calendar.SEPTEMBER :
          value = new StringBuilder(value).append(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt("")).toString();
          break;
        case Calendar.OCTOBER :
          value = new StringBuilder(value).append(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt("")).toString();
          break;
        case Calendar.NOVEMBER :
          value = new StringBuilder(value).append(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt("")).toString();
          break;
        case Calendar.DECEMBER :
          value = new StringBuilder(value).append(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt("")).toString();
          break;
        default :
          break;
      }
      // The decrypted text placed before the day depends on whether day exceeds 9; day 5 takes the
      // second branch and day 12 the first. Another decrypted separator and the full year then
      // close the label.
      value = new StringBuilder(value).append(day > 9 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")).append(day).append(StringDecryptor.decrypt("")).append(year).toString();
      return value;
    }
    return null;
  }

  @Override
  public String toString() {
    return getText();
  }

  public DateLabel(final Date date) {
    this.date = date;
    // There is no setter, so text stays in step with date unless code in this package writes the
    // protected fields directly.
    text = formatDate(this.date);
  }

  public String getText() {
    return text;
  }
}
