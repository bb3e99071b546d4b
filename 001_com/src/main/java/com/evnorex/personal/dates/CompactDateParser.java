package com.evnorex.personal.dates;

import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * The CompactDateParser class parses compact dates in the form yyyyMMdd.
 */
public final class CompactDateParser
{
  static final Logger log = LoggerFactory.getLogger(CompactDateParser.class);

  /**
   * Raw date.
   */
  protected Date date;

  /**
   * Text representation of the date.
   */
  protected String text;

  /**
   * Parses the timestamp into a date.
   * 
   * @param timestamp
   *          Timestamp to parse.
   * @return Parsed date, or null if the timestamp isn't valid.
   */
  protected Date parseDate(final String timestamp)
  {
    // The timestamp should be formatted as a compact date value such as
    // yyyyMMdd.
    String year, month, day;

    Date date = null;

    // Parse the timestamp into its individual pieces.
    year = StringDecryptor.decryptXorString("");
    month = StringDecryptor.decryptXorString("");
    day = StringDecryptor.decryptXorString("");
    if ((timestamp != null) && (timestamp.trim().length() == 8))
    {
      try
      {
        year = Integer.toString(Integer.parseInt(timestamp.trim().substring(0, 4))).trim();
        month = Integer.toString(Integer.parseInt(timestamp.trim().substring(4, 6))).trim();
        day = Integer.toString(Integer.parseInt(timestamp.trim().substring(6, 8))).trim();
      }
      catch (final Exception e)
      {
        log.error(StringDecryptor.decryptXorString(""), e);
      }
    }

    // Validate all the pieces.
    if (year.length() != 4)
    {
      return null;
    }
    if ((month.length() != 1) && (month.length() != 2))
    {
      return null;
    }
    if ((day.length() != 1) && (day.length() != 2))
    {
      return null;
    }

    // Create the date.
    try
    {
      final int y = Integer.parseInt(year);
      final int m = Integer.parseInt(month);
      final int d = Integer.parseInt(day);

      final Calendar c = Calendar.getInstance();

      c.set(y, m - 1, d, 0, 0, 0);
      c.set(Calendar.MILLISECOND, 0);

      date = c.getTime();
    }
    catch (final Exception e)
    {
      log.error(StringDecryptor.decryptXorString(""), e);
    }

    return date;
  }

  /**
   * Initializes a compact date.
   * 
   * @param date
   *          Compact date.
   */
  public CompactDateParser(final String date)
  {
    this.text = date;

    this.date = this.parseDate(this.text);
  }

  /**
   * Outputs the date in plain text form.
   * 
   * @return Plain text representation of the date.
   */
  @Override
  public String toString()
  {
    return this.getText();
  }

  /**
   * Retrieves the text representation of the date.
   * 
   * @return Text of the date.
   */
  public String getText()
  {
    return this.text;
  }

  /**
   * Retrieves the raw date.
   * 
   * @return Raw date.
   */
  public Date getDate()
  {
    return this.date;
  }
}
