package com.evnorex.personal.dates;

import com.evnorex.personal.view.LocalizedStrings;

import java.util.Calendar;
import java.util.Date;

import unnamed.StringDecryptor;

/**
 * This class formats dates into long form dates made of the day of the week,
 * the month, the day of the month and the year.
 */
public final class LongDate
{
  /**
   * Text representation of the date.
   */
  protected String text;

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
   * Raw date.
   */
  protected Date date;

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
   * Initializes a long date.
   * 
   * @param date
   *          Date to format as a long date.
   */
  public LongDate(final Date date)
  {
    this.date = date;
    this.text = this.formatDate(this.date);
  }

  /**
   * Formats the date into a long form with the day of the week, the month, the
   * day of the month and the year.
   * 
   * @param date
   *          Date to format.
   * @return Formatted date.
   */
  private String formatDate(final Date date)
  {
    if (date != null)
    {
      final Calendar c = Calendar.getInstance();
      String str;

      c.setTime(date);

      final int year = c.get(Calendar.YEAR);
      final int month = c.get(Calendar.MONTH);
      final int day = c.get(Calendar.DAY_OF_MONTH);
      final int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

      final LocalizedStrings strings = LocalizedStrings.getInstance();

      // Day of the week.
      str = StringDecryptor.decryptXorString("");
      switch (dayOfWeek)
      {
        case Calendar.SUNDAY:
          str = strings
                  .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
          break;

        case Calendar.MONDAY:
          str = strings
                  .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
          break;

        case Calendar.TUESDAY:
          str = strings
                  .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
          break;

        case Calendar.WEDNESDAY:
          str = strings
                  .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
          break;

        case Calendar.THURSDAY:
          str = strings
                  .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
          break;

        case Calendar.FRIDAY:
          str = strings
                  .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");

          break;

        case Calendar.SATURDAY:
          if (false)
          {
            break;
          }
          str = strings
                  .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");

          break;
      }

      // Month.
      switch (month)
      {
        case Calendar.JANUARY:
          str += strings
                  .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");

          break;

        case Calendar.FEBRUARY:
          str += strings
                  .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");

          break;

        case Calendar.MARCH:
          str += strings
                  .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");

          break;

        case Calendar.APRIL:
          str += strings
                  .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");

          break;

        case Calendar.MAY:
          str += strings
                  .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");

          break;

        case Calendar.JUNE:
          str += strings
                  .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");

          break;

        case Calendar.JULY:
          str += strings
                  .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");

          break;

        case Calendar.AUGUST:
          str += strings
                  .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");

          break;

        case Calendar.SEPTEMBER:
          str += strings
                  .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");

          break;

        case Calendar.OCTOBER:
          str += strings
                  .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");

          break;

        case Calendar.NOVEMBER:
          str += strings
                  .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");

          break;

        case Calendar.DECEMBER:
          if (false)
          {
            break;
          }
          str += strings
                  .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");

          break;
      }
      // Day of the month.
      str += day > 9 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("");
      str += Integer.toString(day);
      str += StringDecryptor.decryptXorString("");

      // Year.
      str += Integer.toString(year);

      return str;
    }
    return null;
  }
}
