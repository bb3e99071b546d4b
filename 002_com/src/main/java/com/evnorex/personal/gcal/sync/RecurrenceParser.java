/*
 * Converts between a ScheduleEntry's repeat settings and a GData Recurrence value, in both
 * directions. To read, tryFillRecurrence binds a parser to one entry and one recurrence, and
 * parseGenerated writes the recurrence out as XML and feeds it back through the inherited SAX
 * parse. characters collects text, endElement hands the matching element's text to parseBuffer,
 * and parseBuffer writes start, end, frequency, interval and end condition onto the entry. To
 * write, fillRecurrence picks a rule builder from the entry's marked code (1 daily, 2 weekly, 3
 * monthly, 4 yearly) and joins start, end and rule into one string. The instance fields hold the
 * state of a single parse, so each parser serves one recurrence.
 */
package com.evnorex.personal.gcal.sync;

import com.google.gdata.data.ExtensionProfile;
import com.google.gdata.data.extensions.Recurrence;
import com.google.gdata.util.ParseException;
import com.google.gdata.util.XmlParser;
import com.google.gdata.util.common.xml.XmlWriter;
import com.evnorex.personal.events2.ScheduleEntry;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import unnamed.StringDecryptor;

public final class RecurrenceParser extends XmlParser {

	
	static final Logger LOG = LoggerFactory.getLogger(RecurrenceParser.class);

	private static final String RULE_TOKEN = StringDecryptor.decrypt("");


	private static final String LIMIT_TOKEN = StringDecryptor.decrypt("");


	private static final String VALUE_TOKEN = StringDecryptor.decrypt("");


	private static final String KIND_TOKEN = StringDecryptor.decrypt("");


	private static final String STEP_TOKEN = StringDecryptor.decrypt("");


	private static final String LINE_TOKEN = StringDecryptor.decrypt("");


	private static final String MARK_TOKEN = StringDecryptor.decrypt("");


	/**
	 * Stores the until date as the limit date, but first moves it back one day when the entry has
	 * no location and is not completed, and the until time of day is earlier than the start's or
	 * has the same hour and minute. For example, a start at 10:30 with an until of 09:00 on the
	 * 12th gives the 11th at 09:00, and an until of 10:30 on the 12th also becomes the 11th.
	 */
	private static void adjustEndDate(ScheduleEntry e, Date end) {
		if (!e.hasLocation() && !e.isCompleted()) {

			Calendar proposed = Calendar.getInstance();
			proposed.setTime(end);

			Calendar old = Calendar.getInstance();
			old.setTime(e.getStart());

			if (proposed.get(Calendar.HOUR_OF_DAY) < old
					.get(Calendar.HOUR_OF_DAY)
					|| (proposed.get(Calendar.HOUR_OF_DAY) == old
							.get(Calendar.HOUR_OF_DAY) && proposed
							.get(Calendar.MINUTE) == old.get(Calendar.MINUTE))) {

				// subtract a day
				proposed.add(Calendar.DAY_OF_MONTH, -1);
				end = proposed.getTime();
			}
		}

		e.setLimitDate(end);
	}


	/**
	 * Marks the entry monthly (3) and stores one of two captions, depending on whether a month-day
	 * part was present; monthlyRule later compares the caption to choose which monthly form to
	 * write.
	 */
	private static void applyMonthly(ScheduleEntry e, String ordinalDay, String byDay) {

		e.setMarked(3);

		if (ordinalDay != null) {
			e.setCaption(StringDecryptor.decrypt(""));

		} else {

			e.setCaption(StringDecryptor.decrypt(""));
		}
	}

	/**
	 * Marks the entry weekly (2) and builds its category as a string of digits, one appended per
	 * day fragment found in byday. The additions are string concatenation, so a blank start and
	 * the first and third checks matching give "13". With no byday, the string starts from the
	 * start date's DAY_OF_WEEK (Calendar uses 1 for Sunday through 7 for Saturday).
	 */
	private static void applyWeekly(ScheduleEntry e, String byday) {

		String weekIndex = StringDecryptor.decrypt("");
		e.setMarked(2);

		if (byday== null || byday.trim().length()==0) {
			//grab the day of week from the event start time..
			Calendar c = Calendar.getInstance();
			c.setTime(e.getStart());
			weekIndex = c.get(Calendar.DAY_OF_WEEK) + "";
			byday = StringDecryptor.decrypt("");
		}

		if (byday.indexOf(StringDecryptor.decrypt("")) != -1) {
			weekIndex = weekIndex + 1;
		}

		if (byday.indexOf(StringDecryptor.decrypt("")) != -1) {
			weekIndex = weekIndex + 2;
		}

		if (byday.indexOf(StringDecryptor.decrypt("")) != -1) {
			weekIndex = weekIndex + 3;
		}

		if (byday.indexOf(StringDecryptor.decrypt("")) != -1) {
			weekIndex = weekIndex + 4;
		}

		if (byday.indexOf(StringDecryptor.decrypt("")) != -1) {
			weekIndex = weekIndex + 5;
		}

		if (byday.indexOf(StringDecryptor.decrypt("")) != -1) {
			weekIndex = weekIndex + 6;
		}

		if (byday.indexOf(StringDecryptor.decrypt("")) != -1) {
			weekIndex = weekIndex + 7;
		}
		// weeklyRule reads this category back with the same kind of indexOf checks when the entry
		// is serialized.
		e.setCategory(weekIndex);
	}

	/**
	 * Returns true only when the whole parse finishes. Any exception, including the SAXException
	 * from parseDate or a runtime error in parseBuffer, is logged with the raw recurrence value
	 * and yields false. The entry may already hold the new start and end dates when false is
	 * returned.
	 */
	public static boolean tryFillRecurrence(ScheduleEntry apptActivity, Recurrence re) {

		try {

			RecurrenceParser recurrenceParser = new RecurrenceParser(apptActivity, re);

			recurrenceParser.parseGenerated();
			return true;

		} catch (Exception e) {

			LOG.error(StringDecryptor.decrypt("") + re.getValue() + StringDecryptor.decrypt(""));
		}
		return false;
	}


	public static Recurrence toRecurrence(ScheduleEntry e) {

		return fillRecurrence(e, new Recurrence());
	}


	/**
	 * Fills and returns the Recurrence it is given. The date pattern depends on isCompleted, and
	 * for entries that are not completed the JVM default time zone ID is written in front of both
	 * formatted dates. A marked code outside 1 to 4 leaves the rule at its initial value.
	 */
	public static Recurrence fillRecurrence(ScheduleEntry e, Recurrence rec) {

		DateFormat utc = null;

		if (e.isCompleted()) {

			utc = new SimpleDateFormat(StringDecryptor.decrypt(""));
		} else {

			utc = new SimpleDateFormat(StringDecryptor.decrypt(""));
		}

		String rule = StringDecryptor.decrypt("");

		// These codes are the ones set by markDaily, applyWeekly, applyMonthly and markYearly
		// while parsing, so a parsed entry is written back with the same frequency.
		if (e.getMarked() == 1) {

			rule = dailyRule(e);
		} else if (e.getMarked() == 2) {

			rule = weeklyRule(e);
		} else if (e.getMarked() == 3) {

			rule = monthlyRule(e);
		} else if (e.getMarked() == 4) {

			rule = yearlyRule(e);
		}

		String dateStart = null;
		if (e.isCompleted()) {

			dateStart = StringDecryptor.decrypt("") + utc.format(e.getStart());

		} else {

			// includes the default time zone id

			dateStart = StringDecryptor.decrypt("") + java.util.TimeZone.getDefault().getID() + utc.format(e.getStart());

		}

		String dateEnd = null;

		Calendar us = Calendar.getInstance();

		// With no end, the end part repeats the start instant; otherwise the effective deadline is
		// used.
		if (e.getEnd() == null) {

			us.setTime(e.getStart());
		} else {

			us.setTime(e.getEffectiveDeadline());
		}

		if (e.isCompleted()) {

			dateEnd = StringDecryptor.decrypt("") + utc.format(us.getTime());

		} else {

			dateEnd = StringDecryptor.decrypt("") + java.util.TimeZone.getDefault().getID() + utc.format(us.getTime());
		}

		// The value is assembled in a fixed order: the start part, then the end part, then the
		// rule.
		String fullRule = StringDecryptor.decrypt("") + dateStart + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + dateEnd
				+ StringDecryptor.decrypt("") + rule + StringDecryptor.decrypt("");

		rec.setValue(fullRule);

		return rec;
	}


	/**
	 * A positive priority is written and takes precedence over the until date. The until date is
	 * written only when there is no such priority and the entry has no location. The period is
	 * always appended. weeklyRule, monthlyRule and yearlyRule start with this same pattern.
	 */
	private static String dailyRule(ScheduleEntry e) {

		String rep = StringDecryptor.decrypt("");
		if (e.hasPositivePriority()) {
			rep += StringDecryptor.decrypt("") + e.getPriority();

		} else if (!e.hasLocation()) {
			rep += StringDecryptor.decrypt("") + formatUntilDate(e);
		}

		rep += StringDecryptor.decrypt("") + e.getPeriod();
		return rep;
	}

	/**
	 * Appends one fragment for each day found in the category, which applyWeekly built. The
	 * category must not be null, because indexOf is called on it directly.
	 */
	private static String weeklyRule(ScheduleEntry e) {

		String rep = StringDecryptor.decrypt("");

		// handle forever

		if (e.hasPositivePriority()) {
			rep += StringDecryptor.decrypt("") + e.getPriority();

		} else if (!e.hasLocation()) {
			rep += StringDecryptor.decrypt("") + formatUntilDate(e);

		}

		rep += StringDecryptor.decrypt("") + e.getPeriod();

		String by = e.getCategory();

		rep += StringDecryptor.decrypt("");

		if (by.indexOf(StringDecryptor.decrypt("")) != -1) {
			rep += StringDecryptor.decrypt("");
		}

		if (by.indexOf(StringDecryptor.decrypt("")) != -1) {
			rep += StringDecryptor.decrypt("");
		}

		if (by.indexOf(StringDecryptor.decrypt("")) != -1) {
			rep += StringDecryptor.decrypt("");
		}

		if (by.indexOf(StringDecryptor.decrypt("")) != -1) {
			rep += StringDecryptor.decrypt("");
		}

		if (by.indexOf(StringDecryptor.decrypt("")) != -1) {
			rep += StringDecryptor.decrypt("");
		}

		if (by.indexOf(StringDecryptor.decrypt("")) != -1) {
			rep += StringDecryptor.decrypt("");
		}

		if (by.indexOf(StringDecryptor.decrypt("")) != -1) {
			rep += StringDecryptor.decrypt("");
		}

		rep = rep.substring(0, rep.length() - 1); // drop the trailing separator
		return rep;
	}

	/**
	 * The caption set by applyMonthly decides the form. One form writes the start's day of month,
	 * so a start on the 17th writes 17. The other writes the start's WEEK_OF_MONTH followed by a
	 * weekday fragment.
	 */
	private static String monthlyRule(ScheduleEntry e) {

		String rep = StringDecryptor.decrypt("");

		if (e.hasPositivePriority()) {
			rep += StringDecryptor.decrypt("") + e.getPriority();

		} else if (!e.hasLocation()) {
			rep += StringDecryptor.decrypt("") + formatUntilDate(e);
		}

		rep += StringDecryptor.decrypt("") + e.getPeriod();

		Calendar c = Calendar.getInstance();
		c.setTime(e.getStart());

		if (e.getCaption().equals(StringDecryptor.decrypt(""))) {

			rep += StringDecryptor.decrypt("") + c.get(Calendar.DATE);

		} else {

			// WEEK_OF_MONTH depends on the default locale's first day of week, so the same date
			// can give different week numbers under different locales.
			int weeks = c.get(Calendar.WEEK_OF_MONTH);

			// the fifth week is written as -1
			if (weeks == 5) {

				weeks = -1;
			}

			String weeksInMonth = StringDecryptor.decrypt("") + weeks;

			if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {

				weeksInMonth = weeksInMonth + StringDecryptor.decrypt("");
			} else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {

				weeksInMonth = weeksInMonth + StringDecryptor.decrypt("");
			} else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {

				weeksInMonth = weeksInMonth + StringDecryptor.decrypt("");
			} else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {

				weeksInMonth = weeksInMonth + StringDecryptor.decrypt("");
			} else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {

				weeksInMonth = weeksInMonth + StringDecryptor.decrypt("");
			} else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {

				weeksInMonth = weeksInMonth + StringDecryptor.decrypt("");
			} else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {

				weeksInMonth = weeksInMonth + StringDecryptor.decrypt("");
			}

			rep = rep + StringDecryptor.decrypt("") + weeksInMonth;
		}

		return rep;
	}

	/**
	 * Code 4 makes fillRecurrence choose yearlyRule.
	 */
	private static void markYearly(ScheduleEntry e) {

		e.setMarked(4);

	}


	/**
	 * Code 1 makes fillRecurrence choose dailyRule.
	 */
	private static void markDaily(ScheduleEntry e) {

		e.setMarked(1);

	}

	/**
	 * Writes only the common end condition and period, with no day parts; the compound assignment
	 * returns the extended string.
	 */
	private static String yearlyRule(ScheduleEntry e) {

		String rep = StringDecryptor.decrypt("");

		if (e.hasPositivePriority()) {
			rep += StringDecryptor.decrypt("") + e.getPriority();

		} else if (!e.hasLocation()) {
			rep += StringDecryptor.decrypt("") + formatUntilDate(e);
		}

		return rep += StringDecryptor.decrypt("") + e.getPeriod();
		
	}

	/**
	 * The pattern depends on isCompleted, in the same way as in fillRecurrence, and the entry's
	 * limit date is what gets formatted.
	 */
	private static String formatUntilDate(ScheduleEntry e) {

		DateFormat f = null;

		if (e.isCompleted()) {

			f = new java.text.SimpleDateFormat(StringDecryptor.decrypt(""));
		} else {

			f = new java.text.SimpleDateFormat(StringDecryptor.decrypt(""));
		}

		// end of the day of the recurrence end date; the result below formats the unadjusted date
		Calendar c = Calendar.getInstance();

		c.setTime(e.getLimitDate());

		c.set(Calendar.HOUR, c.getActualMaximum(Calendar.HOUR));
		c.set(Calendar.MINUTE, c.getActualMaximum(Calendar.MINUTE));
		c.set(Calendar.SECOND, c.getActualMaximum(Calendar.SECOND));
		c.set(Calendar.MILLISECOND, c.getActualMaximum(Calendar.MILLISECOND));

		return f.format(e.getLimitDate());
	}

	/**
	 * Collects character data since the last end tag, because it is cleared at every endElement.
	 */
	private StringBuilder textBuffer = new StringBuilder();
	private Recurrence recurrence;
	private ScheduleEntry event;

	/**
	 * Private, so instances come only from tryFillRecurrence and main, each bound to a single
	 * entry and recurrence.
	 */
	private RecurrenceParser(ScheduleEntry event, Recurrence recurrence) {

		this.event = event;
		this.recurrence = recurrence;
	}

	/**
	 * SAX may deliver one text node in several chunks, so chunks are appended rather than
	 * replacing the buffer.
	 */
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		textBuffer.append(new String(ch, start, length));
	}

	/**
	 * Only the matching element triggers parseBuffer. The buffer is reset after every element so
	 * text from one element never reaches the next.
	 */
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		if (localName.equals(StringDecryptor.decrypt(""))) {
			parseBuffer();
		}
		textBuffer.setLength(0);
	}


	/**
	 * Three prefix cases each strip their prefix and choose a pattern; the third also splits off a
	 * time zone ID when the split gives exactly two parts. If no prefix matches, f stays null and
	 * the NullPointerException from f.parse is caught, so the first fallback pattern is still
	 * tried. Throws SAXException only when every attempt fails.
	 */
	private static Date parseDate(String date) throws SAXException {

		DateFormat f = null;
		Date parsed = null;

		if (date.startsWith(StringDecryptor.decrypt(""))) {

			date = date.replaceFirst(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

			if (date.indexOf(StringDecryptor.decrypt("")) != -1) {

				f = new java.text.SimpleDateFormat(StringDecryptor.decrypt(""));
			} else {

				f = new java.text.SimpleDateFormat(StringDecryptor.decrypt(""));
			}

		} else if (date.startsWith(StringDecryptor.decrypt(""))) {

			date = date.replaceFirst(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			f = new java.text.SimpleDateFormat(StringDecryptor.decrypt(""));

		} else if (date.startsWith(StringDecryptor.decrypt(""))) {

			date = date.replaceFirst(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

			String[] parts = date.split(StringDecryptor.decrypt(""));

			String tz = null;
			if (parts.length == 2) {

				tz = parts[0];
				date = parts[1];

			}

			f = new java.text.SimpleDateFormat(StringDecryptor.decrypt(""));

			if (tz != null) {

				f.setTimeZone(java.util.TimeZone.getTimeZone(tz));
			}

		}

		try {
			parsed = new Date(f.parse(date).getTime());
		} catch (Exception e) {
		}

		if (parsed == null) {

			try {
				f = new java.text.SimpleDateFormat(StringDecryptor.decrypt(""));
				parsed = new Date(f.parse(date).getTime());
			} catch (Exception e) {
			}
		}

		// The last attempt runs only when the text has the required start and end, and it drops
		// the final character before parsing.
		if (parsed == null && date.startsWith(StringDecryptor.decrypt("")) && date.endsWith(StringDecryptor.decrypt(""))) {

			date = date.substring(0, date.length() - 1).replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

			try {
				f = new java.text.SimpleDateFormat(StringDecryptor.decrypt(""));
				parsed = new Date(f.parse(date).getTime());
			} catch (Exception e) {
			}
		}

		if (parsed == null) {
			LOG.error(StringDecryptor.decrypt("") + date);
			throw new SAXException(StringDecryptor.decrypt(""));
		}
		return parsed;
	}

	/**
	 * Clears seconds and milliseconds before storing, so 10:30:45.123 is stored as 10:30:00.000.
	 */
	private static void setStartDate(ScheduleEntry e, Date start) {

		Calendar c = Calendar.getInstance();
		c.setTime(start);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);

		e.setScheduledDate(c.getTime(), true);

	}

	/**
	 * Truncates the end the same way as the start. The limit date is then copied from getEnd()
	 * after the deadline is written; adjustEndDate may overwrite it later.
	 */
	private static void setEndDate(ScheduleEntry e, Date end) {

		Calendar c = Calendar.getInstance();
		c.setTime(end);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);

		e.setDeadline(c.getTime());
		e.setLimitDate(e.getEnd());
	}

	/**
	 * Splits the collected text into lines, cleans each one, then scans them. Only the first start
	 * line, end line and rule line are used, because each branch requires its variable to still be
	 * null. Errors in the interval and until parts are logged and skipped, but an invalid start or
	 * end date ends the parse.
	 */
	private void parseBuffer() throws SAXException {

		Date startDate = null;
		Date endDate = null;

		String endLine = null;
		String by = null;
		String frequency = null;
		String interval = null;
		String priority = null;
		String byday = null;
		String bymonthday = null;
		Date untilDate = null;

		boolean wholeDay = false;

		String buf = textBuffer.toString();

		String[] lines = buf.split(StringDecryptor.decrypt(""));

		for (int i = 0; i < lines.length; i++) {

			lines[i] = lines[i].replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		}

		for (int i = 0; i < lines.length; i++) {

			if (startDate == null && lines[i].startsWith(StringDecryptor.decrypt(""))) {

				String tz = lines[i].replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).trim();
				String strDate = null;

				if (tz.indexOf(StringDecryptor.decrypt("")) == -1) {

					// A start line without the expected marker must end with the expected suffix,
					// otherwise the parse stops. The default zone ID is then inserted and that
					// last character removed.
					if (!tz.endsWith(StringDecryptor.decrypt(""))) {
						LOG.error(StringDecryptor.decrypt("") + tz);
						throw new SAXException(StringDecryptor.decrypt(""));
					}

					tz = tz.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + java.util.TimeZone.getDefault().getID());

					tz = tz.substring(0, tz.length() - 1);

				}

				strDate = tz.substring(tz.indexOf(StringDecryptor.decrypt("")) + 1);

				if (strDate.startsWith(StringDecryptor.decrypt(""))) {

					wholeDay = true;
				}

				startDate = parseDate(strDate);

				// without an end line, fall back to the start date
				if (endDate == null) {
					// A later end line replaces this fallback.
					endDate = startDate;
				}

			} else if (endLine == null && lines[i].startsWith(StringDecryptor.decrypt(""))) {

				endLine = lines[i].substring(lines[i].lastIndexOf(StringDecryptor.decrypt("")) + 1);
				endDate = parseDate(endLine);

			} else if (by == null && lines[i].startsWith(StringDecryptor.decrypt(""))) {

				by = lines[i].substring(lines[i].indexOf(StringDecryptor.decrypt("")) + 1);

				String[] parts = by.split(StringDecryptor.decrypt(""));

				for (int j = 0; j < parts.length; j++) {

					if (parts[j].startsWith(StringDecryptor.decrypt(""))) {

						// Each rule part is split and element [1] is taken as its value.
						frequency = parts[j].split(StringDecryptor.decrypt(""))[1];

					} else if (parts[j].startsWith(StringDecryptor.decrypt(""))) {

						try {

							interval = parts[j].split(StringDecryptor.decrypt(""))[1];

						} catch (Exception e) {

							LOG.error(StringDecryptor.decrypt(""), e);
						}

					} else if (parts[j].startsWith(StringDecryptor.decrypt(""))) {

						priority = parts[j].split(StringDecryptor.decrypt(""))[1];
					} else if (parts[j].startsWith(StringDecryptor.decrypt(""))) {

						byday = parts[j].split(StringDecryptor.decrypt(""))[1];

					} else if (parts[j].startsWith(StringDecryptor.decrypt(""))) {

						bymonthday = parts[j].split(StringDecryptor.decrypt(""))[1];
					} else if (parts[j].startsWith(StringDecryptor.decrypt(""))) {

						try {

							untilDate = parseDate(parts[j]);

						} catch (Exception x) {

							LOG.error(StringDecryptor.decrypt("") + parts[j], x);
						}

					}
				}

			}

		}

		setStartDate(event, startDate);
		setEndDate(event, endDate);

		if (frequency.equals(StringDecryptor.decrypt(""))) {

			markDaily(event);

		}

		if (frequency.equals(StringDecryptor.decrypt(""))) {

			applyWeekly(event, byday);

		} else if (frequency.equals(StringDecryptor.decrypt(""))) {

			applyMonthly(event, bymonthday, byday);
		} else if (frequency.equals(StringDecryptor.decrypt(""))) {

			markYearly(event);
		}

		event.setAllDay(wholeDay);

		// Only values above 1 are applied, so 0 or 1 keeps the entry's current period. Non-numeric
		// text throws NumberFormatException, which tryFillRecurrence turns into false.
		if (interval != null) {

			int i = Integer.parseInt(interval);

			if (i > 1) {

				event.setPeriod(i);
			}
		}

		// -1 stands for no priority. Commons Lang isNumeric returns false for null, so a missing
		// part gives -1; "3" gives 3 and "x" gives -1.
		int p = -1;

		boolean nopriority = (!StringUtils.isNumeric(priority) || priority
				.trim().equals(StringDecryptor.decrypt("")));
		if (!nopriority) {

			p = Integer.parseInt(priority);
		}

		event.setPriority(p);

		// The location is set before adjustEndDate runs, so its hasLocation check sees the value
		// just written. The rule builders' hasLocation checks also depend on this choice.
		if (untilDate != null) {

			event.setLocation(StringDecryptor.decrypt(""));

			adjustEndDate(event, untilDate);

		} else if (priority != null && StringUtils.isNumeric(priority)) {

			event.setLocation(StringDecryptor.decrypt(""));

		} else {

			event.setLocation(StringDecryptor.decrypt(""));
		}

	}

	/**
	 * Writes the recurrence as XML with an empty ExtensionProfile and parses that text with the
	 * inherited parse, so the callbacks in this class receive its content.
	 */
	private void parseGenerated() throws IOException, ParseException {

		StringWriter sb = new StringWriter();

		XmlWriter xw = new XmlWriter(sb);
		recurrence.generate(xw, new ExtensionProfile());

		Reader r = new StringReader(sb.toString());

		InputSource is = new InputSource(r);

		parse(is);
	}

	/**
	 * Parses a fixed string with no entry or recurrence attached; parse and I/O errors are logged,
	 * not rethrown.
	 */
	public static void main(String[] args) {

		String r = StringDecryptor.decrypt("");

		RecurrenceParser parser = new RecurrenceParser(null, null);
		try {

			parser.parse(new InputSource(new StringReader(r)));

		} catch (ParseException e) {

			LOG.error(StringDecryptor.decrypt(""), e);
		} catch (IOException e) {

			LOG.error(StringDecryptor.decrypt(""), e);
		}

	}

	/**
	 * Does nothing; collecting the text depends only on characters and endElement.
	 */
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

	}





}
