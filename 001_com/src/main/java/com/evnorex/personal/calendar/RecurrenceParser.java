/*
 * Converts between a Task's repeat settings and the text value of a GData Recurrence, in both
 * directions. To read, tryParse has the Recurrence write itself as XML and feeds that text back
 * through this XmlParser subclass: characters fills a shared buffer, and endElement passes it to
 * parseBuffer when one element closes. parseBuffer splits the buffer into tokens, takes the first
 * start, end and rule tokens, and writes dates, repeat kind, count, interval and link onto the
 * target task. To write, createRecurrence and fillRecurrence pick a rule builder from the task's
 * getCount value (1 to 4), join the start, end and rule pieces into one string and store it as the
 * recurrence value.
 */
package com.evnorex.personal.calendar;

import com.google.gdata.data.ExtensionProfile;
import com.google.gdata.data.extensions.Recurrence;
import com.google.gdata.util.ParseException;
import com.google.gdata.util.XmlParser;
import com.google.gdata.util.common.xml.XmlWriter;
import com.evnorex.personal.reminder.Task;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import unnamed.StringDecryptor;

/**
 * Each instance serves one parse, holding the task to update and the recurrence to read. The
 * private constructor means instances come only from tryParse or main.
 */
public final class RecurrenceParser extends XmlParser {
   /**
    * Holds character data since the last closing tag. It is cleared after every end tag, so text
    * from one element never reaches the next parse.
    */
   private StringBuilder text = 
            new StringBuilder();
   /**
    * Task that parseBuffer writes to. It is null when the class is run through main.
    */
   private Task target;
   /**
    * Recurrence that reparse serializes; no other method reads it.
    */
   private Recurrence recurrence;
   // Decoded when the class is loaded; not referenced by the parser itself
   private static final String DECODED_KEY = 
            StringDecryptor.decryptXorString("");
   private static final String DECODED_LABEL = StringDecryptor.decryptXorString("");
   private static final String DECODED_MARK = 
            StringDecryptor.decryptXorString("");
   private static final String DECODED_NAME = 
            StringDecryptor.decryptXorString("");
   private static final String DECODED_TAG = 
            StringDecryptor.decryptXorString("");
   private static final String DECODED_TERM = 
            StringDecryptor.decryptXorString("");
   private static final String DECODED_WORD = StringDecryptor.decryptXorString("");
   /**
    * Shared logger for rule, parse and date errors.
    */
   final static Logger LOG = LoggerFactory.getLogger(RecurrenceParser.class);

   private RecurrenceParser(Task target, Recurrence recurrence) {
      this.target = target;
      this.recurrence = recurrence;
   }

   /**
    * Nothing is done on element start; all work happens in characters and endElement.
    */
   public void startElement(String uri, String lName, String name, 
            Attributes attrs) throws SAXException {
   }
   
   public void characters(char buf[], int offset, int len)
        throws SAXException {
      // SAX may deliver one element's text in several chunks, so each chunk is appended instead of
      // replacing the buffer.
      text.append(new String(buf, offset, len));
   }

   public void endElement(String uri, String localName, String name)
        throws SAXException {
      // Only an element whose local name equals this fixed text triggers parsing; text of other
      // elements is dropped.
      if (localName.equals(StringDecryptor.decryptXorString(""))) {
         parseBuffer();
      }
      // The buffer is reset after every end tag, matched or not, so whitespace of enclosing
      // elements is not carried into a later parse.
      text.setLength(0);
   }

   /**
    * Parse a built-in recurrence text
    *
    * @param args ignored
    */

   public static void main(String[] args) {
      // Parses a built-in text with no task or recurrence attached, logging either failure type
      // separately.
      String value = StringDecryptor.decryptXorString("");
      RecurrenceParser parser = new RecurrenceParser(null, null);
      try {
         parser.parse(new InputSource(new StringReader(value)));
      } catch (ParseException e) {
         LOG.error(StringDecryptor.decryptXorString(""), e);
      } catch (IOException e) {
         LOG.error(StringDecryptor.decryptXorString(""), e);
      }
   }

   /**
    * Extract recurrence rule into a task
    *
    * @param target task to set rule for
    * @param rule recurrence rule to read
    * @return true if the rule was parsed
    */

   public static boolean tryParse(Task target, Recurrence rule) {
      // Any exception from serializing or parsing, including runtime errors inside parseBuffer, is
      // caught and turned into false, so callers never see it. parseBuffer updates the task step
      // by step, so a failure partway can leave some task fields already changed.
      try {
         (new RecurrenceParser(target, rule)).reparse();
         return true;
      } catch (Exception e) {
         // The log message places the rule's raw value between two fixed strings so the failing
         // text can be seen.
         LOG.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(rule.getValue()).append(
                  StringDecryptor.decryptXorString("")).toString());
         return false;
      }
   }

   /**
    * Write the recurrence as XML and parse it back
    *
    * @exception IOException on write or read error
    * @exception ParseException on parse error
    */

   private void reparse() throws IOException, ParseException {
      // Recurrence.generate writes the element as XML into an in-memory string. Parsing that
      // string then drives characters and endElement on this same instance, so the buffer and
      // target are shared by both steps.
      StringWriter writer = new StringWriter();
      recurrence.generate(new XmlWriter(writer), new ExtensionProfile());
      InputSource source = new InputSource(new StringReader(writer.toString()));
      // Parsing must follow generate because the reader wraps the finished string.
      parse(source);
   }

   /**
    * Parse text content
    *
    * @exception SAXException on parse error
    */

   private void parseBuffer() throws SAXException {
      // Each part starts as null and is filled only once. The null checks in the loop make the
      // first matching token win and skip later duplicates.
      String dtstart =  null;
      String dtend = null;
      String rrule = null;
      Date startDate =  null;
      Date endDate = null;
      String freqValue = null;
      String countValue = null;
      String weekdays = null;
      String interval = null;
      String ordinal = null;
      Date until =  null;
      boolean allDay = false;

      // After the split, every token goes through replaceAll, so the first argument there is
      // treated as a regular expression.
      String[] tokens = text.toString().split(StringDecryptor.decryptXorString(""));
      for (int i = 0; i < tokens.length; i++) {
         tokens[i] = tokens[i].replaceAll(
                  StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
      }

      // Each token is tested against the start, end and rule prefixes in that order. A token
      // matching none is ignored, and continue stops further tests once a token is used.
      for (int i = 0; i < tokens.length; i++) {
         if (dtstart == null && tokens[i].startsWith(StringDecryptor.decryptXorString(""))) {
            dtstart = tokens[i].replaceAll(StringDecryptor.decryptXorString(""),
                     StringDecryptor.decryptXorString("")).trim();
            // A start value without the marker must end with a required suffix, or parsing stops
            // with SAXException. Otherwise the default time zone ID is spliced in and the last
            // character is cut off.
            if (dtstart.indexOf(StringDecryptor.decryptXorString("")) == -1) {
               if (! dtstart.endsWith(StringDecryptor.decryptXorString(""))) {
                  LOG.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(dtstart).toString());
                  throw new SAXException(
                           StringDecryptor.decryptXorString(""));
               }
               dtstart = dtstart.replaceAll(StringDecryptor.decryptXorString(""), 
                        new StringBuilder(StringDecryptor.decryptXorString("")).append(
                                 TimeZone.getDefault().getID()).toString());
               dtstart = dtstart.substring(0, dtstart.length() - 1);
            }
            // Keeps the text after the first separator. If the separator is absent, indexOf gives
            // -1 and the +1 keeps the whole string.
            dtstart = dtstart.substring(dtstart.indexOf(
                     StringDecryptor.decryptXorString("")) + 1);
            if (dtstart.startsWith(StringDecryptor.decryptXorString("")))
               allDay = true;
            startDate = parseDate(dtstart);
            if (endDate == null)
               endDate = startDate;
            continue;
         }
         if (dtend == null && tokens[i].startsWith(StringDecryptor.decryptXorString(""))) {
            // Takes the text after the last separator; with no separator, lastIndexOf gives -1 and
            // the whole token is used.
            dtend = tokens[i].substring(tokens[i].lastIndexOf(
                     StringDecryptor.decryptXorString("")) + 1);
            endDate = parseDate(dtend);
            continue;
         }
         if (rrule == null && tokens[i].startsWith(StringDecryptor.decryptXorString(""))) {
            // The rule text after its first separator is split into parts, and each part is sorted
            // by its prefix.
            rrule = tokens[i].substring(tokens[i].indexOf(
                     StringDecryptor.decryptXorString("")) + 1);
            String[] rrules = rrule.split(StringDecryptor.decryptXorString(""));
            for (int j = 0; j < rrules.length; j++) {
               if (rrules[j].startsWith(StringDecryptor.decryptXorString(""))) {
                  // split(...)[1] takes the value after the first separator. A part without one
                  // throws ArrayIndexOutOfBoundsException, which leaves parseBuffer and makes
                  // tryParse return false. Only the count part has its own catch, which logs and
                  // continues.
                  freqValue = rrules[j].split(StringDecryptor.decryptXorString(""))[1];
               } else if (rrules[j].startsWith(
                        StringDecryptor.decryptXorString(""))) {
                  try {
                     countValue = rrules[j].split(
                              StringDecryptor.decryptXorString(""))[1];
                  } catch (Exception e) {
                     LOG.error(StringDecryptor.decryptXorString(""), e);
                  }
               } else if (rrules[j].startsWith(
                        StringDecryptor.decryptXorString(""))) {
                  interval = rrules[j].split(
                           StringDecryptor.decryptXorString(""))[1];
               } else if (rrules[j].startsWith(
                        StringDecryptor.decryptXorString(""))) {
                  weekdays = rrules[j].split(
                           StringDecryptor.decryptXorString(""))[1];
               } else if (rrules[j].startsWith(
                        StringDecryptor.decryptXorString(""))) {
                  ordinal = rrules[j].split(
                           StringDecryptor.decryptXorString(""))[1];
               } else if (rrules[j].startsWith(StringDecryptor.decryptXorString(""))) {
                  try {
                     // The whole part, prefix included, goes to parseDate, which strips its own
                     // prefixes. A failure is logged and until stays null.
                     until = parseDate(rrules[j]);
                  } catch (Exception e) {
                     LOG.error(
                              new StringBuilder(StringDecryptor.decryptXorString("")).append(rrules[j]).toString(),
                              e);
                  }
               }
            }
            continue;
         }
      }

      // The start date is set before anything that reads getStartDate, such as setFrequencyRule
      // and setUntilDate.
      setStartDate(target, startDate);
      // The due date is taken from endDate, which equals the start date when no end token was
      // found.
      setStartTime(target, endDate);

      // A rule must contain a frequency part. Otherwise freqValue is null, equals throws, and
      // tryParse reports false.
      if (freqValue.equals(StringDecryptor.decryptXorString(""))) {
         setCountNone(target);
      }

      // The kinds set here (1 to 4) are the same values fillRecurrence switches on, so a parsed
      // task can be written back with the matching rule builder.
      if (freqValue.equals(StringDecryptor.decryptXorString(""))) {
         setFrequencyRule(target, weekdays);
      } else if (freqValue.equals(StringDecryptor.decryptXorString(""))) {
         setWeekdays(target, ordinal, weekdays);
      } else if (freqValue.equals(StringDecryptor.decryptXorString(""))) {
         setPatternNone(target);
      }

      // The task flag mirrors allDay.
      target.setFlagged(allDay);

      // A count is applied only when it is above 1, so 0 or 1 leaves the task's repeat count
      // unchanged. A non-numeric count throws NumberFormatException.
      if (countValue != null) {
         int count = Integer.parseInt(countValue);
         if (count > 1)
            target.setRepeatCount(count);
      }

      // -1 stands for no interval. StringUtils.isNumeric(null) is false, so a missing interval
      // part keeps -1, and the trimmed comparison rejects one further value before parseInt.
      int intvl = -1;
      if (StringUtils.isNumeric(interval)
               && ! interval.trim().equals(StringDecryptor.decryptXorString(""))) {
         intvl = Integer.parseInt(interval);
      }
      target.setRepeatInterval(intvl);

      // The link value is chosen in this order: an until date, then a numeric interval, then the
      // fallback. In the first branch setLink runs before setUntilDate, which reads hasLink.
      if (until != null) {
         target.setLink(StringDecryptor.decryptXorString(""));
         setUntilDate(target, until);
      } else if (interval != null && StringUtils.isNumeric(interval)) {
         target.setLink(StringDecryptor.decryptXorString(""));
      } else {
         target.setLink(StringDecryptor.decryptXorString(""));
      }
   }

   /**
    * Validate and set until date
    *
    * @param target task to set until date for
    * @param date until date
    */

   private static void setUntilDate(Task target, Date date) {
      // The date is adjusted only for a task that has no link and is not read-only. It moves back
      // one day when its hour is before the start's hour, or when hour and minute both match the
      // start's. Example: with a 09:30 start, an until of 09:30 or 08:00 moves back a day, and
      // 10:00 is kept.
      if (! target.hasLink() && ! target.isReadOnly()) {
         Calendar cal = Calendar.getInstance();
         cal.setTime(date);
         Calendar startTime = Calendar.getInstance();
         startTime.setTime(target.getStartDate());
         // && binds tighter than ||, so this reads as an earlier hour OR (the same hour AND the
         // same minute).
         if (cal.get(Calendar.HOUR_OF_DAY) < startTime.get(Calendar.HOUR_OF_DAY)
                  || cal.get(Calendar.HOUR_OF_DAY) == 
                  startTime.get(Calendar.HOUR_OF_DAY)
                           && cal.get(Calendar.MINUTE) == startTime.get(Calendar.MINUTE)) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
            date = cal.getTime();
         }
      }
      // setEndOfDay is called in every case, with either the adjusted or the original date.
      target.setEndOfDay(date);
   }

   /**
    * Set start time
    *
    * @param target task to set start time for
    * @param date date to get time from
    */

   private static void setStartTime(Task target, Date date) {
      // Seconds and milliseconds are zeroed so the due date holds whole minutes.
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);
      cal.set(Calendar.SECOND, 0);
      cal.set(Calendar.MILLISECOND, 0);
      target.setDueDate(cal.getTime());
      // The end-of-day value is set again from the task's current end date after the due date
      // changes.
      target.setEndOfDay(target.getEndDate());
   }

   /**
    * Fill recurrence rule from task
    *
    * @param task task to extract rule from
    * @param recurrence recurrence rule to fill
    * @return recurrence rule with task data
    */

   public static Recurrence fillRecurrence(Task task, Recurrence recurrence) {
      // Read-only tasks use one date pattern and all others another. Read-only start and end
      // values also leave out the time zone ID.
      DateFormat format;
      if (task.isReadOnly()) {
         format = new SimpleDateFormat(StringDecryptor.decryptXorString(""));
      } else {
         format = new SimpleDateFormat(StringDecryptor.decryptXorString(""));
      }

      // This default stays in place when getCount is outside 1 to 4.
      String rrule = StringDecryptor.decryptXorString("");
      // Count 1 uses formatStartLine, 2 formatByDayRule, 3 formatMonthPosition and 4
      // formatPatternRule, matching the kinds parseBuffer sets.
      if (task.getCount() == 1) {
         rrule = formatStartLine(task);
      } else if (task.getCount() == 2) {
         rrule = formatByDayRule(task);
      } else if (task.getCount() == 3) {
         rrule = formatMonthPosition(task);
      } else if (task.getCount() == 4) {
         rrule = formatPatternRule(task);
      }

      String dtstart = null;
      if (task.isReadOnly()) {
         dtstart = new StringBuilder(StringDecryptor.decryptXorString("")).append(
                  format.format(task.getStartDate())).toString();
      } else {
         // Non-read-only values put the default time zone ID between the prefix and the formatted
         // date.
         dtstart = new StringBuilder(StringDecryptor.decryptXorString("")).append(
                  TimeZone.getDefault().getID()).append(
                  format.format(task.getStartDate())).toString();
      }
      String dtend = null;
      Calendar cal = Calendar.getInstance();
      // The end value falls back to the start date when the task has no end date; otherwise
      // getEffectiveDate is used.
      if (task.getEndDate() == null) {
         cal.setTime(task.getStartDate());
      } else {
         cal.setTime(task.getEffectiveDate());
      }
      if (task.isReadOnly()) {
         dtend = new StringBuilder(StringDecryptor.decryptXorString("")).append(
                  format.format(cal.getTime())).toString();
      } else {
         dtend = new StringBuilder(StringDecryptor.decryptXorString("")).append(
                  TimeZone.getDefault().getID()).append(
                  format.format(cal.getTime())).toString();
      }
      // Joins the prefix, start, separators, end, rule and suffix into one string. setValue
      // replaces any earlier value, and the same object passed in is returned.
      String info = new StringBuilder(StringDecryptor.decryptXorString("")).append(dtstart).append(
               StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(
               dtend).append(StringDecryptor.decryptXorString("")).append(rrule).append(
               StringDecryptor.decryptXorString("")).toString();
      recurrence.setValue(info);
      return recurrence;
   }

   /**
    * Create recurrence object from task
    *
    * @param task task to extract recurrence rule from
    * @return recurrence rule from task
    */

   public static Recurrence createRecurrence(Task task) {
      // A fresh Recurrence is filled through fillRecurrence, so both entry points build the same
      // value.
      Recurrence retValue = new Recurrence();
      return fillRecurrence(task, retValue);
   }

   /**
    * Add postfix data to recurrence info
    *
    * @param task task to get data from
    * @return postfix string for recurrence info
    */

   private static String formatStartLine(Task task) {
      // Adds either the interval, for a repeating task, or the until date, for a task without a
      // link, but never both. The repeat count is appended in every case. Example: a repeating
      // task with interval 2 and count 5 gives base, interval piece, 2, count piece, 5.
      String str = StringDecryptor.decryptXorString("");
      if (task.isRepeating()) {
         str = new StringBuilder(str).append(StringDecryptor.decryptXorString("")).append(
                  task.getRepeatInterval()).toString();
      } else if (! task.hasLink()) {
         str = new StringBuilder(str).append(StringDecryptor.decryptXorString("")).append(formatUntil(task)).toString();
      }
      str = new StringBuilder(str).append(StringDecryptor.decryptXorString("")).append(
               task.getRepeatCount()).toString();
      return str;
   }

   /**
    * Format until date of a task
    *
    * @param task task to get date from
    * @return until date formatted for the recurrence rule
    */

   private static String formatUntil(Task task) {
      // Picks the pattern by the read-only flag, the same choice fillRecurrence makes for start
      // and end values.
      DateFormat format;
      if (task.isReadOnly()) {
         format = new SimpleDateFormat(StringDecryptor.decryptXorString(""));
      } else {
         format = new SimpleDateFormat(StringDecryptor.decryptXorString(""));
      }
      Calendar cal = Calendar.getInstance();
      cal.setTime(task.getEndOfDay());
      cal.set(Calendar.HOUR, cal.getActualMaximum(Calendar.HOUR));
      cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));
      cal.set(Calendar.SECOND, cal.getActualMaximum(Calendar.SECOND));
      cal.set(Calendar.MILLISECOND, cal.getActualMaximum(Calendar.MILLISECOND));
      return format.format(task.getEndOfDay());
   }

   /**
    * Create postfix string including the weekdays from the task code
    *
    * @param task task to get data from
    * @return weekday info string from task
    */

   private static String formatByDayRule(Task task) {
      // Starts with the same interval-or-until and count pieces as formatStartLine. It then
      // appends one piece for each of seven markers found in the task code that setFrequencyRule
      // writes. getCode must not be null.
      String str = StringDecryptor.decryptXorString("");
      if (task.isRepeating()) {
         str = new StringBuilder(str).append(StringDecryptor.decryptXorString("")).append(
                  task.getRepeatInterval()).toString();
      } else if (! task.hasLink()) {
         str = new StringBuilder(str).append(StringDecryptor.decryptXorString("")).append(formatUntil(task)).toString();
      }
      str = new StringBuilder(str).append(StringDecryptor.decryptXorString("")).append(
               task.getRepeatCount()).toString();
      String after = task.getCode();
      str = new StringBuilder(str).append(StringDecryptor.decryptXorString("")).toString();
      if (after.indexOf(StringDecryptor.decryptXorString("")) != -1) {
         str = new StringBuilder(str).append(StringDecryptor.decryptXorString("")).toString();
      }
      if (after.indexOf(StringDecryptor.decryptXorString("")) != -1) {
         str = new StringBuilder(str).append(StringDecryptor.decryptXorString("")).toString();
      }
      if (after.indexOf(StringDecryptor.decryptXorString("")) != -1) {
         str = new StringBuilder(str).append(StringDecryptor.decryptXorString("")).toString();
      }
      if (after.indexOf(StringDecryptor.decryptXorString("")) != -1) {
         str = new StringBuilder(str).append(StringDecryptor.decryptXorString("")).toString();
      }
      if (after.indexOf(StringDecryptor.decryptXorString("")) != -1) {
         str = new StringBuilder(str).append(StringDecryptor.decryptXorString("")).toString();
      }
      if (after.indexOf(StringDecryptor.decryptXorString("")) != -1) {
         str = new StringBuilder(str).append(StringDecryptor.decryptXorString("")).toString();
      }
      if (after.indexOf(StringDecryptor.decryptXorString("")) != -1) {
         str = new StringBuilder(str).append(StringDecryptor.decryptXorString("")).toString();
      }
      return str = str.substring(0, str.length() - 1);
   }

   /**
    * Postfix recurrence specification for recurring tasks
    *
    * @param task task to get recurrence settings from
    * @return postfix data for recurring task
    */

   private static String formatPatternRule(Task task) {
      // Has the same interval-or-until and count pieces as the other builders, with no day part.
      String retValue = StringDecryptor.decryptXorString("");
      if (task.isRepeating()) {
         retValue = new StringBuilder(retValue).append(StringDecryptor.decryptXorString("")).append(
                  task.getRepeatInterval()).toString();
      } else if (! task.hasLink()) {
         retValue = new StringBuilder(retValue).append(StringDecryptor.decryptXorString("")).append(formatUntil(task)).toString();
      }
      retValue = new StringBuilder(retValue).append(StringDecryptor.decryptXorString("")).append(
               task.getRepeatCount()).toString();
      return retValue;
   }

   /**
    * Set start date of task, dropping seconds and milliseconds
    *
    * @param task task to set start date for
    * @param startDate start date from recurrence
    */

   private static void setStartDate(Task task, Date startDate) {
      // Seconds and milliseconds are zeroed so the start date holds whole minutes. Callers such as
      // setStartTime and setUntilDate read this value later.
      Calendar cal = Calendar.getInstance();
      cal.setTime(startDate);
      cal.set(Calendar.SECOND, 0);
      cal.set(Calendar.MILLISECOND, 0);
      task.setStartDate(cal.getTime(), true);
   }

   /**
    * Set recurrence for a monthly task
    *
    * @param task task to set pattern for
    */

   private static void setWeekdays(Task task, String days, String count) {
      // Sets kind 3. The time slot records whether the rule had a position part, and
      // formatMonthPosition reads it back to choose between day-of-month and weekday-position
      // output.
      task.setCount(3);
      if (days != null) {
         task.setTimeSlot(StringDecryptor.decryptXorString(""));
      } else {
         task.setTimeSlot(StringDecryptor.decryptXorString(""));
      }
   }

   /**
    * Set recurrence code from the given weekdays, or from the start date's weekday if none are given
    *
    * @param task task to set code for
    * @param weekdays weekdays from the recurrence rule
    */

   private static void setFrequencyRule(Task task, String weekdays) {
      // Sets kind 2 and builds a digit code from the weekdays.
      String code = StringDecryptor.decryptXorString("");
      task.setCount(2);

      // With no weekdays given, the code starts as the start date's DAY_OF_WEEK (1 for Sunday up
      // to 7 for Saturday). weekdays is then replaced by a fixed string that the checks below
      // still scan. Example: a Wednesday start gives 4 before those checks.
      if (weekdays == null || weekdays.trim().length() <= 0) {
         Calendar startDate = Calendar.getInstance();
         startDate.setTime(task.getStartDate());
         code = String.valueOf(startDate.get(Calendar.DAY_OF_WEEK));
         weekdays = StringDecryptor.decryptXorString("");
      }

      // Each marker found appends its digit, 1 to 7, always in this order, so the code lists days
      // in ascending order whatever order the rule gave them in.
      if (weekdays.indexOf(StringDecryptor.decryptXorString("")) != -1) {
         code = new StringBuilder(code).append(1).toString();
      }
      if (weekdays.indexOf(StringDecryptor.decryptXorString("")) != -1) {
         code = new StringBuilder(code).append(2).toString();
      }
      if (weekdays.indexOf(StringDecryptor.decryptXorString("")) != -1) {
         code = new StringBuilder(code).append(3).toString();
      }
      if (weekdays.indexOf(StringDecryptor.decryptXorString("")) != -1) {
         code = new StringBuilder(code).append(4).toString();
      }
      if (weekdays.indexOf(StringDecryptor.decryptXorString("")) != -1) {
         code = new StringBuilder(code).append(5).toString();
      }
      if (weekdays.indexOf(StringDecryptor.decryptXorString("")) != -1) {
         code = new StringBuilder(code).append(6).toString();
      }
      if (weekdays.indexOf(StringDecryptor.decryptXorString("")) != -1) {
         code = new StringBuilder(code).append(7).toString();
      }
      task.setCode(code);
   }

   /**
    * Set recurrence type of task
    *
    * @param task task to set pattern for
    */

   private static void setCountNone(Task task) {
      // Kind 1, which fillRecurrence writes back with formatStartLine.
      task.setCount(1);
   }

   /**
    * Set recurrence type of task
    *
    * @param task task to set pattern for
    */

   private static void setPatternNone(Task task) {
      // Kind 4, which fillRecurrence writes back with formatPatternRule.
      task.setCount(4);
   }

   /**
    * Create postfix string for monthly tasks by day of month or weekday position
    * 
    * @param task task to get data from
    * @return monthly recurrence info string from task
    */

   private static String formatMonthPosition(Task task) {
      // Has the same interval-or-until and count pieces as the other builders, followed by a
      // monthly part taken from the start date.
      String str = StringDecryptor.decryptXorString("");
      if (task.isRepeating()) {
         str = new StringBuilder(str).append(StringDecryptor.decryptXorString("")).append(
                  task.getRepeatInterval()).toString();
      } else if (! task.hasLink()) {
         str = new StringBuilder(str).append(StringDecryptor.decryptXorString("")).append(formatUntil(task)).toString();
      }
      str = new StringBuilder(str).append(StringDecryptor.decryptXorString("")).append(
               task.getRepeatCount()).toString();

      Calendar cal = Calendar.getInstance();
      cal.setTime(task.getStartDate());

      // getTimeSlot must not be null. A match writes the day of month; for example, a start on the
      // 17th appends the piece followed by 17.
      if (task.getTimeSlot().equals(StringDecryptor.decryptXorString(""))) {
         str = new StringBuilder(str).append(StringDecryptor.decryptXorString("")).append(
                  cal.get(Calendar.DAY_OF_MONTH)).toString();
      } else {
         String days = StringDecryptor.decryptXorString("");
         // Week 5 of the month is written as -1. Other values, such as 6, are written unchanged,
         // and WEEK_OF_MONTH depends on the default locale's first day of the week.
         int week = cal.get(Calendar.WEEK_OF_MONTH);
         if (week == 5)
            week = -1;
         days = new StringBuilder(days).append(week).toString();
         // One of seven weekday pieces follows the week number, chosen by the start date's
         // DAY_OF_WEEK.
         if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            days = new StringBuilder(days).append(StringDecryptor.decryptXorString("")).toString();
         } else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            days = new StringBuilder(days).append(StringDecryptor.decryptXorString("")).toString();
         } else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            days = new StringBuilder(days).append(StringDecryptor.decryptXorString("")).toString();
         } else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            days = new StringBuilder(days).append(StringDecryptor.decryptXorString("")).toString();
         } else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            days = new StringBuilder(days).append(StringDecryptor.decryptXorString("")).toString();
         } else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            days = new StringBuilder(days).append(StringDecryptor.decryptXorString("")).toString();
         } else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            days = new StringBuilder(days).append(StringDecryptor.decryptXorString("")).toString();
         }
         str = new StringBuilder(str).append(StringDecryptor.decryptXorString("")).append(days).toString();
      }

      return str;
   }

   /**
    * Parse date from recurrence value
    *
    * @param date string to parse from
    * @return date instance
    */

   private static Date parseDate(String date) throws SAXException {
      // Each of the three prefix branches strips its prefix with replaceFirst, which treats the
      // pattern as a regular expression, and then picks a date pattern. If no prefix matches,
      // format stays null and the first parse throws, which falls through to the fallback below.
      DateFormat format = null;
      Date retVal = null;
      if (date.startsWith(StringDecryptor.decryptXorString(""))) {
         date = date.replaceFirst(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
         if (date.indexOf(StringDecryptor.decryptXorString("")) != -1) {
            format = new SimpleDateFormat(
                     StringDecryptor.decryptXorString(""));
         } else {
            format = new SimpleDateFormat(StringDecryptor.decryptXorString(""));
         }
      } else if (date.startsWith(StringDecryptor.decryptXorString(""))) {
         date = date.replaceFirst(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
         format = new SimpleDateFormat(StringDecryptor.decryptXorString(""));
      } else if (date.startsWith(StringDecryptor.decryptXorString(""))) {
         date = date.replaceFirst(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
         // Exactly two parts are read as zone and date. Any other count leaves the date unchanged
         // and zone null, so the default time zone applies.
         String[] values = date.split(StringDecryptor.decryptXorString(""));
         String zone = null;
         if (values.length == 2) {
            zone = values[0];
            date = values[1];
         }
         format = new SimpleDateFormat(StringDecryptor.decryptXorString(""));
         if (zone != null) {
            // TimeZone.getTimeZone returns GMT for an unknown ID instead of failing.
            format.setTimeZone(TimeZone.getTimeZone(zone));
         }
      }
      try {
         // Errors are swallowed so the later attempts can run.
         retVal = new Date(format.parse(date).getTime());
      } catch (Exception e) {
      }
      if (retVal == null) {
         try {
            // The second attempt uses a fixed fallback pattern on the already stripped text.
            format = new SimpleDateFormat(StringDecryptor.decryptXorString(""));
            retVal = new Date(format.parse(date).getTime());
         } catch (Exception e) {
         }
      }
      if (retVal == null) {
         // The third attempt runs only for values with the required start and end marks: the last
         // character is cut, a pattern is replaced, and the text is parsed again.
         if (date.startsWith(StringDecryptor.decryptXorString("")) 
               && date.endsWith(StringDecryptor.decryptXorString(""))) {
            date = date.substring(0, date.length() - 1);
            date = date.replaceAll(StringDecryptor.decryptXorString(""), 
                     StringDecryptor.decryptXorString(""));
            try {
               format = new SimpleDateFormat(StringDecryptor.decryptXorString(""));
               retVal = new Date(format.parse(date).getTime());
            } catch (Exception e) {
            }
         }
      }
      // When all three attempts fail, the error is logged and a SAXException thrown. The until
      // branch of parseBuffer catches it; elsewhere it reaches tryParse, which returns false.
      if (retVal == null) {
         LOG.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(date).toString());
         throw new SAXException(StringDecryptor.decryptXorString(""));
      }
      return retVal;
   }
}
