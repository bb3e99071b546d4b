package com.evnorex.personal.dates;

import java.util.Calendar;
import java.util.Date;

import unnamed.StringDecryptor;

/**
 * Timestamp with millisecond precision, kept as a date and its compact text.
 */
public final class Timestamp2
{
  /**
   * Raw date.
   */
  private Date date;

  /**
   * Text representation of the date.
   */
  private String text;

  /**
   * Retrieves the raw date.
   * 
   * @return Raw date.
   */
  public Date getDate()
  {
    return date;
  }

  /**
   * Retrieves the text representation of the date.
   * 
   * @return Text of the date.
   */
  public String getText()
  {
    return text;
  }

  /**
   * Initializes the timestamp.
   * 
   * @param date
   *          Date.
   */
  public Timestamp2(final Date date)
  {
    this.date = date;
    text = formatTimestamp(this.date);
  }

  /**
   * Initializes the timestamp.
   * 
   * @param timestamp
   *          Timestamp.
   */
  public Timestamp2(final String timestamp)
  {
    date = parseTimestamp(timestamp);
    text = formatTimestamp(date);
  }

  /**
   * Initializes the timestamp.
   * 
   * @param timestampInMillis
   *          Timestamp in milliseconds.
   */
  public Timestamp2(final long timestampInMillis)
  {
    this(new Date(timestampInMillis));
  }

  /**
   * Outputs the date in plain text form.
   * 
   * @return Plain text representation of the date.
   */
  @Override
  public String toString()
  {
    return getText();
  }

  /**
   * Compares two timestamps.
   */
  @Override
  public boolean equals(final Object object)
  {
    if (object instanceof Timestamp2)
    {
      final Timestamp2 tmp = (Timestamp2) object;
      if (date != null && tmp.date != null)
      {
        return date.equals(tmp.date);
      }
      if (date == null && tmp.date == null)
      {
        return true;
      }
    }

    return false;
  }

  /**
   * Determines if this timestamp comes before the specified timestamp in time.
   * 
   * @param timestamp
   *          Timestamp to compare to.
   * @return True if this timestamp comes before the specified timestamp.
   */
  public boolean isBefore(final Timestamp2 timestamp)
  {
    if (date != null && timestamp.date != null)
    {
      return date.before(timestamp.date);
    }
    if (timestamp.date == null)
    {
      return false;
    }

    return true;
  }

  /**
   * Determines if this timestamp comes after the specified timestamp in time.
   * 
   * @param timestamp
   *          Timestamp to compare to.
   * @return True if this timestamp comes after the specified timestamp.
   */
  public boolean isAfter(final Timestamp2 timestamp)
  {
    if (date != null && timestamp.date != null)
    {
      return date.after(timestamp.date);
    }
    if (date == null)
    {
      return false;
    }

    return true;
  }

  /**
   * Formats the date into a compact timestamp.
   * 
   * @param date
   *          Date to format as a timestamp.
   * @return Compact timestamp version of the date.
   */
  private static String formatTimestamp(final Date date)
  {
    if (date != null)
    {
      final Calendar c = Calendar.getInstance();

      c.setTime(date);

      final int year = c.get(Calendar.YEAR);
      final int month = c.get(Calendar.MONTH) + 1;
      final int day = c.get(Calendar.DAY_OF_MONTH);
      final int hour = c.get(Calendar.HOUR_OF_DAY);
      final int minute = c.get(Calendar.MINUTE);
      final int second = c.get(Calendar.SECOND);
      final int millisecond = c.get(Calendar.MILLISECOND);

      String str = Integer.toString(year);
      str += month < 10 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("");
      str += month;
      str += day < 10 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("");
      str += day;
      str += hour < 10 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("");
      str += hour;
      str += minute < 10 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("");
      str += minute;
      str += second < 10 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("");
      str += second;
      str += millisecond < 10 ? StringDecryptor.decryptXorString("") : millisecond < 100 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("");
      str += millisecond;

      return str;
    }

    return null;
  }

  /**
   * Parses the timestamp into a date.
   * 
   * @param timestamp
   *          Timestamp to parse.
   * @return Parsed date, or null if the timestamp doesn't have 17 characters.
   */
  private static Date parseTimestamp(final String timestamp)
  {
    // The timestamp should be formatted as a compact date value such as
    // yyyyMMddHHmmssSSS.
    String year, month, day, hour, minute, second, millisecond;

    Date date = null;

    // Split the date apart.
    if (timestamp != null && timestamp.length() == 17)
    {
      year = timestamp.substring(0, 4);
      month = timestamp.substring(4, 6);
      day = timestamp.substring(6, 8);
      hour = timestamp.substring(8, 10);
      minute = timestamp.substring(10, 12);
      second = timestamp.substring(12, 14);
      millisecond = timestamp.substring(14);
    }
    else
    {
      return date;
    }

    // Remove all zeros in front of the different pieces.
    if (month.charAt(0) == '0')
    {
      month = month.substring(1);
    }
    if (day.charAt(0) == '0')
    {
      day = day.substring(1);
    }
    if (hour.charAt(0) == '0')
    {
      hour = hour.substring(1);
    }
    if (minute.charAt(0) == '0')
    {
      minute = minute.substring(1);
    }
    if (second.charAt(0) == '0')
    {
      second = second.substring(1);
    }
    if (millisecond.charAt(0) == '0')
    {
      if (millisecond.charAt(1) == '0')
      {
        // It had 2 zeroes in front.
        millisecond = millisecond.substring(2);
      }
      else
      {
        millisecond = millisecond.substring(1);
      }
    }

    // Create the date.
    final Calendar c = Calendar.getInstance();
    c.set(Calendar.YEAR, Integer.parseInt(year));
    c.set(Calendar.MONTH, Integer.parseInt(month) - 1);
    c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
    c.set(Calendar.MINUTE, Integer.parseInt(minute));
    c.set(Calendar.SECOND, Integer.parseInt(second));
    c.set(Calendar.MILLISECOND, Integer.parseInt(millisecond));
    date = c.getTime();

    return date;
  }
}
