package com.evnorex.personal.dates;

import java.util.Calendar;
import java.util.Date;

import unnamed.StringDecryptor;

/**
 * This class formats dates into date keys made of the year, month and day of
 * the month.
 */
public final class DateKey
{
  /**
   * Raw date.
   */
  protected Date date;

  /**
   * Text representation of the date.
   */
  protected String text;

  /**
   * Retrieves the raw date.
   * 
   * @return Raw date.
   */
  public Date getDate()
  {
    return this.date;
  }

  /**
   * Initializes a date key.
   * 
   * @param date
   *          Date to format as date key.
   */
  public DateKey(final Date date)
  {
    this.date = date;
    this.text = this.formatDate(this.date);
  }

  /**
   * Initializes a date key.
   * 
   * @param date
   *          Date in milliseconds to format as date key.
   */
  public DateKey(final long date)
  {
    this(new Date(date));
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
   * Formats the date into a compact form of year, month and day of the month.
   * 
   * @param date
   *          Date to format.
   * @return Formatted date.
   */
  protected String formatDate(final Date date)
  {
    if (date != null)
    {
      final Calendar c = Calendar.getInstance();
      String str;

      c.setTime(date);

      final int year = c.get(Calendar.YEAR);
      int month = c.get(Calendar.MONTH);
      final int day = c.get(Calendar.DAY_OF_MONTH);

      month++;

      // Year.
      str = Integer.toString(year);

      // Month.
      str += month < 10 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("");
      str += month;

      // Day of the month.
      str += day < 10 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("");
      str += day;

      return str;
    }
    return null;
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
}
