/*
 * Models one calendar entry, answering the CalendarEntry2 and Event queries about times, text,
 * colors and styling. Its times live in plain Date fields: start, deadline (the end), displayDate
 * (the day it is shown on, carrying start's time of day), limitDate and originalDate. Eight
 * further settings are packed into the single delimited string record, which each record setter
 * rebuilds by splitting it and passing the pieces, with one replaced, to writeRecord. loadFields
 * fills the fields from the repository's rows for the key, and assignKey hands the entry to the
 * repository and keeps the node it returns as the key. A static clock, when set, supplies the
 * current time that new entries are rounded from.
 */
package com.evnorex.personal.events2;

import com.evnorex.personal.calendar.Event;
import com.evnorex.calendar.CalendarEntry2;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.archive2.DateFormats;
import com.evnorex.personal.cache.Record;
import com.evnorex.personal.cache.TableColumns;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.sync.task.CalendarClock;
import com.evnorex.personal.view.EncodedStrings;

import java.awt.Color;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Mutable entry bound to one EventRepository2, which it uses to read its stored rows, write itself
 * back, look up its source event and load its calendar's name.
 */
public final class ScheduleEntry implements CalendarEntry2, Event {

    /**
     * Base text of getDetail.
     */
    private String notes = null;
    private Date deadline;
    private String comment;
    /**
     * Latched by setScheduledDate when a new start falls on another day than displayDate; nothing
     * here clears it, so from then on displayDate follows every new start instead of keeping its
     * own day.
     */
    private boolean dayChanged = false;
    private String title = null;
    private String subject = null;
    /**
     * Scheduled start; formatDate and getTitle fill it lazily from deadline when it is null.
     */
    private Date start = null;
    /**
     * Day the entry is shown on; setScheduledDate and assignKey give it start's time of day
     * through copyTimeOfDay.
     */
    private Date displayDate = null;
    /**
     * setLimitDate moves this to the last millisecond of its day, while loadFields stores the
     * loaded value as it is.
     */
    private Date limitDate = null;
    /**
     * Any nonzero value makes isHighlighted true and makes isStruckThrough compare start with the
     * source event's start.
     */
    private int marked = 0;
    /**
     * Three-way flag: null makes isCompleted fall back to the seconds of start.
     */
    private Boolean allDay = null;
    /**
     * Color index, read by getColorIndex and mapped by statusColor (STATUS_GRAY gray,
     * STATUS_NORMAL red, others black).
     */
    public int status = 0;
    private Node2 calendar = null;
    public static final int NOON_HOUR = 12;
    /**
     * Start of the event found by key, fetched once by isStruckThrough and then kept.
     */
    private Date cutoff;
    public static final int FLAG_ON = 1;
    private EventRepository2 store;
    /**
     * Eight fields joined by writeRecord; the setters use index 1 for location, 2 for category, 3
     * for caption, 4 for period, 5 for priority, 6 for a millisecond date and 7 for a stamp.
     * Readers act only when a split gives exactly eight pieces.
     */
    private String record = StringDecryptor.decrypt("");
    public static final int STATUS_NORMAL = 1;
    private Date originalDate = null;
    public static final int SCHEDULE_FOUR = 4;
    public static final int SECOND_INDEX = 13;
    private Node2 key;
    public static final int LEVEL_NONE = 0;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 milliseconds; isPrivate compares spans with it.
     */
    private static final long DAY_MILLIS = 86400000L;
    /**
     * Same one-day value, used by getEffectiveDeadline and describeRelativeDate.
     */
    private static final long ONE_DAY_MILLIS = 86400000L;
    public static final String PRESET_TEXT = StringDecryptor.decrypt("");
    private int progress = PROGRESS_START;
    public static final int DEFAULT_PERIOD = 1;
    /**
     * Static, so one setClockSource call changes the rounding base of every entry built
     * afterwards, including clones.
     */
    private static CalendarClock clockSource = null;
    public static final int DEFAULT_CATEGORY = 0;
    public static final int ORIGIN_INDEX = 0;
    public static final int STATE_QUEUED = 1;
    public static final String DEFAULT_TEXT = StringDecryptor.decrypt("");
    public static final int PROGRESS_START = 0;
    /**
     * Only STATE_DONE (3) is tested: it makes isRecurring true, strikes unmarked entries through
     * and forces progress to 100 in setState.
     */
    private int state = 0;
    public static final int STATE_PAUSED = 2;
    private int revision;
    public static final int STATUS_GRAY = -1;
    public static final int PERIOD_INDEX = 4;
    public static final int STATE_DONE = 3;
    public static final int HOUR_OF_DAY_INDEX = 11;
    public static final int STATE_ACTIVE = 2;
    public static final int HOUR_INDEX = 10;
    public static final String SHARED_TEXT = StringDecryptor.decrypt("");
    public static final int DAY_FIELD_INDEX = 5;
    public static final String FALLBACK_TEXT = StringDecryptor.decrypt("");
    static final Logger log = LoggerFactory.getLogger(ScheduleEntry.class);
    public static final int STATE_NONE = 0;
    public static final int STATE_WAITING = 3;

    /**
     * Leaves key null until setKey or assignKey gives it one.
     */
    public ScheduleEntry(Node2 calendar, EventRepository2 store, Calendar baseDate) {
        super();
        this.store = store;
        initialize(null, calendar, this, baseDate);
    }

    /**
     * Same as the other constructor but takes the key as well; initialize stores it only when it
     * is non-null.
     */
    public ScheduleEntry(Node2 key, Node2 calendar, EventRepository2 eventStore, Calendar baseDate) {
        super();
        this.store = eventStore;
        initialize(key, calendar, this, baseDate);
    }

    @Override
    public Object clone() {
        // Built with a null base date, so initialize first fills the times from the current time;
        // the copies below then overwrite them. calendar, store and key are shared references,
        // while dayChanged and cutoff start fresh on the copy.
        ScheduleEntry instance = new ScheduleEntry(this.calendar, this.store, null);
        instance.status = this.status;
        instance.state = this.state;
        instance.originalDate = this.originalDate;
        instance.subject = this.subject;
        instance.marked = this.marked;
        instance.allDay = this.allDay;
        instance.key = this.key;
        instance.progress = this.progress;
        instance.notes = this.notes;
        instance.displayDate = this.displayDate;
        instance.comment = this.comment;
        instance.title = this.title;
        instance.start = this.start;
        instance.limitDate = this.limitDate;
        instance.revision = this.revision;
        instance.deadline = this.deadline;
        // Goes through loadRecord so that a record without exactly eight pieces is rebuilt with
        // every field blank.
        instance.loadRecord(this.record);
        return instance;
    }

    public Node2 assignKey() {
        // Gives displayDate start's time of day before the repository sees the entry; needs both
        // dates to be set.
        this.copyTimeOfDay();
        this.key = this.store.toCalendarEntry(this);
        return this.key;
    }

    protected void loadFields() {
        // Each row's status says which column its value belongs to, matched against the column
        // values of the repository's table.
        Record[] calendarEntries = this.store.getCalendarSync().getRecords(this.key);
        TableColumns tbl = this.store.getColumns();
        for (int i = 0; i < calendarEntries.length; i++) {
            // Null rows are skipped rather than ending the load.
            if (calendarEntries[i] == null) {
                continue;
            }
            if (calendarEntries[i].getStatus() == tbl.getAuthorColumn().getValue()) {
                this.setSubject((String) calendarEntries[i].getValue());
            } else if (calendarEntries[i].getStatus() == tbl.getCountColumn().getValue()) {
                this.start = (Date) calendarEntries[i].getValue();
            } else if (calendarEntries[i].getStatus() == tbl.getTagsColumn().getValue()) {
                this.displayDate = (Date) calendarEntries[i].getValue();
            } else if (calendarEntries[i].getStatus() == tbl.getIdColumn().getValue()) {
                this.limitDate = (Date) calendarEntries[i].getValue();
            } else if (calendarEntries[i].getStatus() == tbl.getTitleColumn().getValue()) {
                this.setDeadline((Date) calendarEntries[i].getValue());
            } else if (calendarEntries[i].getStatus() == tbl.getYearColumn().getValue()) {
                this.setOriginalDate((Date) calendarEntries[i].getValue());
            } else if (calendarEntries[i].getStatus() == tbl.getIsbnColumn().getValue()) {
                // Numbers go through Double.parseDouble so that a stored value such as "2.0" still
                // becomes 2; the cast drops any fraction.
                this.marked = (int) Double.parseDouble(calendarEntries[i].getValue().toString());
            } else if (calendarEntries[i].getStatus() == tbl.getPagesColumn().getValue()) {
                this.status = (int) Double.parseDouble(calendarEntries[i].getValue().toString());
            } else if (calendarEntries[i].getStatus() == tbl.getLangColumn().getValue()) {
                this.allDay = new Boolean(calendarEntries[i].getValue().toString());
            } else if (calendarEntries[i].getStatus() == tbl.getRatingColumn().getValue()) {
                this.revision = (int) Double.parseDouble(calendarEntries[i].getValue().toString());
            } else if (calendarEntries[i].getStatus() == tbl.getDateColumn().getValue()) {
                this.state = (int) Double.parseDouble(calendarEntries[i].getValue().toString());
            } else if (calendarEntries[i].getStatus() == tbl.getPublisherColumn().getValue()) {
                this.setProgress((int) Double.parseDouble(calendarEntries[i].getValue().toString()));
            } else if (calendarEntries[i].getStatus() == tbl.getLengthColumn().getValue()) {
                // The record column goes through loadRecord, so a value that does not split into
                // eight pieces resets all record fields.
                this.loadRecord((String) calendarEntries[i].getValue());
            } else {
                // Statuses that match no column are logged and the row is ignored.
                log.warn(StringDecryptor.decrypt("") + calendarEntries[i].getStatus());
            }
        }
    }

    private void initialize(Node2 key, Node2 calendar, ScheduleEntry instance, Calendar baseDate) {
        // Clones the clock's calendar so that the shared clock is never changed by the adjustments
        // below.
        Calendar calendarDate = Calendar.getInstance();
        if (clockSource != null && clockSource.getCalendar() != null) {
            calendarDate = (Calendar) clockSource.getCalendar().clone();
        }
        if (baseDate != null) {
            calendarDate.set(Calendar.YEAR, baseDate.get(Calendar.YEAR));
            calendarDate.set(Calendar.MONTH, baseDate.get(Calendar.MONTH));
            // DAY_FIELD_INDEX is Calendar.DATE, so year, month and day come from baseDate while
            // the time of day stays the current one.
            calendarDate.set(DAY_FIELD_INDEX, baseDate.get(DAY_FIELD_INDEX));
        }
        // SECOND_INDEX is Calendar.SECOND; the seconds are cleared before rounding.
        calendarDate.set(SECOND_INDEX, 0);
        // Round the start up to the next half hour
        if (calendarDate.get(Calendar.MINUTE) > 30) {
            // Worked cases: 10:40 becomes 11:00 and 10:15 becomes 10:30; a minute of exactly 30
            // stays at 30, and a minute of 0 also becomes 30.
            calendarDate.set(Calendar.MINUTE, 0);
            calendarDate.add(Calendar.HOUR, 1);
        } else {
            calendarDate.set(Calendar.MINUTE, 30);
        }
        // At construction displayDate is still null, so setScheduledDate sets displayDate and
        // start to the same rounded time.
        instance.setScheduledDate(calendarDate.getTime(), true);
        // Default length is one hour: a start of 11:00 gives a deadline of 12:00.
        calendarDate.add(Calendar.HOUR, 1);
        instance.setDeadline(calendarDate.getTime());
        // The limit is one month from the system time, not from clockSource, and setLimitDate
        // moves it to the end of that day.
        Calendar deadline = Calendar.getInstance();
        deadline.add(Calendar.MONTH, 1);
        instance.setLimitDate(deadline.getTime());
        instance.calendar = calendar;
        // Applies only to the second constructor; the first passes null and key stays unset.
        if (key != null) {
            this.key = key;
        }
    }

    // Joins the eight record fields; blank fields are replaced before joining.
    public void writeRecord(String startDate, String caption, String shortDate, String notes, String period, String priority, String milliseconds, String recordDate) {
        if (startDate == null || startDate.trim().equals(StringDecryptor.decrypt(""))) {
            startDate = StringDecryptor.decrypt("");
        }
        if (caption == null || caption.trim().equals(StringDecryptor.decrypt(""))) {
            caption = StringDecryptor.decrypt("");
        }
        if (shortDate == null || shortDate.trim().equals(StringDecryptor.decrypt(""))) {
            shortDate = StringDecryptor.decrypt("");
        }
        if (notes == null || notes.trim().equals(StringDecryptor.decrypt(""))) {
            notes = StringDecryptor.decrypt("");
        }
        if (period == null || period.trim().equals(StringDecryptor.decrypt(""))) {
            period = StringDecryptor.decrypt("");
        }
        if (priority == null || priority.trim().equals(StringDecryptor.decrypt(""))) {
            priority = StringDecryptor.decrypt("");
        }
        if (milliseconds == null || milliseconds.trim().equals(StringDecryptor.decrypt(""))) {
            milliseconds = StringDecryptor.decrypt("");
        }
        if (recordDate == null || recordDate.trim().equals(StringDecryptor.decrypt(""))) {
            recordDate = StringDecryptor.decrypt("");
        }
        // Every reader splits this string on the same delimiter and counts on eight pieces, so a
        // field value containing the delimiter shifts the positions and makes readers fall back to
        // their defaults.
        this.record = startDate + StringDecryptor.decrypt("") + caption + StringDecryptor.decrypt("") + shortDate + StringDecryptor.decrypt("") + notes + StringDecryptor.decrypt("") + period + StringDecryptor.decrypt("") + priority + StringDecryptor.decrypt("") + milliseconds + StringDecryptor.decrypt("") + recordDate;
    }

    @Override
    public boolean isRecurring() {
        boolean value = false;
        if (this.state == STATE_DONE) {
            value = true;
        }
        return value;
    }

    @Override
    public boolean isCompleted() {
        boolean value = false;
        if (this.allDay != null) {
            return this.allDay.booleanValue();
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(this.start);
            if (calendar.get(Calendar.SECOND) == FLAG_ON) {
                value = true;
            }
        }
        return value;
    }

    public String formatDate() {
        // Copies deadline into start for good, not just for this call.
        if (this.start == null) {
            this.start = this.deadline;
        }
        if (this.start == null) {
            return StringDecryptor.decrypt("");
        }
        return DateFormats.formatDate(this.start, false);
    }

    public String formatDeadline() {
        // Formats deadline as it is, with no fallback when it is null.
        return DateFormats.formatDate(this.deadline, false);
    }

    public String formatDisplayDate() {
        if (this.displayDate == null) {
            this.displayDate = this.start;
        }
        if (this.displayDate == null) {
            return StringDecryptor.decrypt("");
        }
        return DateFormats.formatDate(this.displayDate, false);
    }

    /**
     * Shows the end on the display day: displayDate plus the span from start to deadline, so a
     * display day at 09:00 with start 09:00 and deadline 10:30 gives 10:30 on the display day.
     * Needs deadline and start to be set.
     */
    public String formatEndTime() {
        if (this.displayDate == null) {
            this.displayDate = this.start;
        }
        if (this.displayDate == null) {
            this.displayDate = this.deadline;
        }
        long value = this.deadline.getTime() - this.start.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.displayDate);
        calendar.add(Calendar.MILLISECOND, (int) value);
        return DateFormats.formatDate(calendar.getTime(), false);
    }

    public String formatScheduledDate(boolean elapsedFormat) {
        // Formats start, while formatStart formats deadline; with elapsedFormat, completed entries
        // get a fixed text instead.
        String value = DateFormats.formatShortTime(this.start);
        if (this.isCompleted() && elapsedFormat) {
            value = StringDecryptor.decrypt("");
        }
        return value;
    }

    public String formatStart(boolean elapsedFormat) {
        // Formats deadline; completed entries with elapsedFormat get a fixed text instead.
        String value = DateFormats.formatShortTime(this.deadline);
        if (elapsedFormat && this.isCompleted()) {
            value = StringDecryptor.decrypt("");
        }
        return value;
    }

    public Date getDisplayDate() {
        // Fills displayDate from start on first use and keeps it.
        if (this.displayDate == null) {
            this.displayDate = this.start;
        }
        return this.displayDate;
    }

    public Date getEffectiveDeadline() {
        // Completed entries reach one day further: a deadline at midnight becomes the next
        // midnight.
        if (this.isCompleted()) {
            return new Date(this.deadline.getTime() + ONE_DAY_MILLIS);
        }
        return this.deadline;
    }

    @Override
    public Date getEnd() {
        return this.deadline;
    }

    @Override
    public Date getStart() {
        return this.start;
    }

    @Override
    public String getTitle() {
        // Fills start first from deadline, then from the current time, so the label always has a
        // time to format.
        if (this.start == null) {
            this.start = this.deadline;
        }
        if (this.start == null) {
            this.start = Calendar.getInstance().getTime();
        }
        if (this.isCompleted()) {
            return StringDecryptor.decrypt("");
        } else {
            String shortTime = DateFormats.formatShortTime(this.start);
            // When the short time contains either marker, the label is rebuilt from the 12-hour
            // fields below instead.
            if (shortTime.indexOf(StringDecryptor.decrypt("")) != -1 || shortTime.indexOf(StringDecryptor.decrypt("")) != -1) {
                // Build a compact hour/minute label with a day-half suffix
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(this.start);
                // HOUR_INDEX is Calendar.HOUR (0 to 11), so 14:05 gives hour 2; hour 0 is written
                // as a fixed text.
                int hour = calendar.get(HOUR_INDEX);
                String displayStr = null;
                if (hour == 0) {
                    displayStr = StringDecryptor.decrypt("");
                } else {
                    displayStr = String.valueOf(hour);
                }
                int minute;
                // Minutes are added only when nonzero: 14:05 gives 2, separator and 5, while 15:00
                // gives just 3, before the day-half suffix.
                if ((minute = calendar.get(Calendar.MINUTE)) != 0) {
                    displayStr += StringDecryptor.decrypt("") + minute;
                }
                // Calendar.AM_PM is 0 before noon and 1 after, which picks the suffix.
                if (calendar.get(Calendar.AM_PM) == 0) {
                    displayStr += StringDecryptor.decrypt("");
                } else {
                    displayStr += StringDecryptor.decrypt("");
                }
                shortTime = displayStr;
            }
            return shortTime;
        }
    }

    /**
     * Static setter; a null source makes later entries use the system time.
     */
    public static void setClockSource(CalendarClock source) {
        clockSource = source;
    }

    public String getRecord() {
        return record;
    }

    /** The kind the event is stored with for a thought: 1 for a repeating event, else 0. */
    public int getKind() {
        // Follows isRecurring, so only STATE_DONE entries give 1.
        return isRecurring() ? 1 : 0;
    }

    public int getPeriod() {
        // Field 4 of the record, or 1 when the record lacks eight pieces or the field is empty; a
        // non-numeric field makes Integer.parseInt throw NumberFormatException.
        int result = DEFAULT_PERIOD;
        String[] time = this.record.split(StringDecryptor.decrypt(""));
        if (time.length == 8 && !time[4].equals(StringDecryptor.decrypt(""))) {
            result = Integer.parseInt(time[4]);
        }
        return result;
    }

    /** The number of repeats: the period of the record. */
    public int getInterval() {
        return getPeriod();
    }

    /** The days of the week (Calendar.DAY_OF_WEEK digits) the event falls on: the stored ones, else its start's day. */
    public String getWeekdays() {
        // A stored category wins; it is null when the record lacks eight pieces or the field is
        // empty.
        if (getCategory() != null) {
            return getCategory();
        }
        if (getStart() == null) {
            return "";
        }
        Calendar day = Calendar.getInstance();
        day.setTime(getStart());
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Wednesday start
        // gives "3".
        return String.valueOf(day.get(Calendar.DAY_OF_WEEK));
    }

    public void setPeriod(int period) {
        // A record without eight pieces is rebuilt with only this field set and the rest left for
        // writeRecord to fill; otherwise every other piece is copied back unchanged. The other
        // record setters below repeat this pattern for their own index.
        String[] values = this.record.split(StringDecryptor.decrypt(""));
        if (values.length != 8) {
            this.writeRecord(null, null, null, null, String.valueOf(period), null, null, null);
        } else {
            this.writeRecord(values[0], values[1], values[2], values[3], String.valueOf(period), values[5], values[6], values[7]);
        }
    }

    public Date getParsedDate() {
        Date date = null;
        String[] values = this.record.split(StringDecryptor.decrypt(""));
        // Reads field 6 as epoch milliseconds; when it contains a marker, the millisecond value is
        // the second part after splitting on that marker.
        if (values.length == 8 && !values[6].equals(StringDecryptor.decrypt(""))) {
            try {
                Calendar calendar = Calendar.getInstance();
                if (values[6].indexOf(StringDecryptor.decrypt("")) != -1) {
                    values = values[6].split(StringDecryptor.decrypt(""));
                    calendar.setTimeInMillis(Long.parseLong(values[1]));
                    date = calendar.getTime();
                } else {
                    calendar.setTimeInMillis(Long.parseLong(values[6]));
                    date = calendar.getTime();
                }
            } catch (Exception exc) {
                log.error(StringDecryptor.decrypt(""), exc);
            }
        }
        return date;
    }

    public void setParsedDate(Date date) {
        String[] values = this.record.split(StringDecryptor.decrypt(""));
        String value = null;
        // A null date passes null on, and writeRecord then stores its blank value for field 6.
        if (date != null) {
            value = String.valueOf(date.getTime());
        }
        if (values.length != 8) {
            this.writeRecord(null, null, null, null, null, null, value, null);
        } else {
            this.writeRecord(values[0], values[1], values[2], values[3], values[4], values[5], value, values[7]);
        }
    }

    public void setCaption(String title1) {
        // Writes field 3, which getCaption reads back.
        String[] values = this.record.split(StringDecryptor.decrypt(""));
        if (values.length != 8) {
            this.writeRecord(null, null, null, title1, null, null, null, null);
        } else {
            this.writeRecord(values[0], values[1], values[2], title1, values[4], values[5], values[6], values[7]);
        }
    }

    @Override
    public boolean isPrivate() {
        boolean value = false;
        // True when the entry spans less than one day: 09:00 to 17:00 is 8 hours and counts,
        // exactly 24 hours does not. Needs deadline and start to be set.
        if (this.deadline.getTime() - this.start.getTime() < DAY_MILLIS) {
            value = true;
        }
        return value;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String title) {
        // Cuts the comment to its first 128 characters; a null argument throws
        // NullPointerException here.
        if (title.length() > 128) {
            title = title.substring(0, 128);
        }
        this.comment = title;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setPriority(int value) {
        // Writes field 5, which getPriority, getRepeatCount and hasPositivePriority read.
        String[] values = this.record.split(StringDecryptor.decrypt(""));
        if (values.length != 8) {
            this.writeRecord(null, null, null, null, null, String.valueOf(value), null, null);
        } else {
            this.writeRecord(values[0], values[1], values[2], values[3], values[4], String.valueOf(value), values[6], values[7]);
        }
    }

    public boolean hasMovedEarlier() {
        if (this.originalDate == null) {
            return false;
        }
        try {
            // True only when originalDate lies strictly before start; the catch turns a failure
            // such as a null start into false.
            if (this.originalDate.before(this.start)) {
                return true;
            }
        } catch (Exception exc) {
            log.error(StringDecryptor.decrypt(""), exc);
        }
        return false;
    }

    public void setAllDay(boolean title) {
        // Once set, this value decides isCompleted instead of the seconds of start.
        this.allDay = new Boolean(title);
    }

    @Override
    public int getColorIndex() {
        return this.status;
    }

    public void setCategory(String title) {
        // Writes field 2, which getCategory, getRecurrence and getWeekdays read.
        String[] values = this.record.split(StringDecryptor.decrypt(""));
        if (values.length != 8) {
            this.writeRecord(null, null, title, null, null, null, null, null);
        } else {
            this.writeRecord(values[0], values[1], title, values[3], values[4], values[5], values[6], values[7]);
        }
    }

    public void setCalendar(Node2 calendar) {
        this.calendar = calendar;
    }

    public void setDeadline(Date endTime) {
        this.deadline = endTime;
    }

    public void setLimitDate(Date endTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endTime);
        // AM_PM 1 with hour 11 is 23 on the 24-hour clock, so any time on the day, say 10:15,
        // becomes 23:59:59.999 of that day.
        calendar.set(Calendar.AM_PM, 1);
        calendar.set(HOUR_INDEX, 11);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        this.limitDate = calendar.getTime();
    }

    public void loadRecord(String record1) {
        String[] values = null;
        // A null record and one that does not split into exactly eight pieces both reset all eight
        // fields through writeRecord with nulls.
        if (record1 != null) {
            values = record1.split(StringDecryptor.decrypt(""));
        }
        if (values != null && values.length == 8) {
            this.writeRecord(values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7]);
        } else {
            this.writeRecord(null, null, null, null, null, null, null, null);
        }
    }

    public void setOriginalDate(Date date) {
        this.originalDate = date;
    }

    public void setNotes(String notes1) {
        this.notes = notes1;
    }

    public void setScheduledDate(Date date, boolean checkDayChange) {
        // The day check runs only when a display day already exists; at construction it is
        // skipped.
        if (this.displayDate != null) {
            Calendar to = Calendar.getInstance();
            Calendar from = Calendar.getInstance();
            to.setTime(date);
            from.setTime(this.displayDate);
            // Year, month and Calendar.DATE are compared, so a move from Monday 09:00 to Tuesday
            // 10:00 latches dayChanged and displayDate becomes Tuesday 10:00.
            if (checkDayChange && (to.get(Calendar.YEAR) != from.get(Calendar.YEAR) || to.get(Calendar.MONTH) != from.get(Calendar.MONTH) || to.get(DAY_FIELD_INDEX) != from.get(DAY_FIELD_INDEX))) {
                this.dayChanged = true;
            }
        }
        if (this.displayDate == null || this.dayChanged) {
            this.displayDate = date;
        } else {
            // Runs before start is replaced, so displayDate takes the time of day of the previous
            // start.
            this.copyTimeOfDay();
        }
        this.start = date;
    }

    public void setMarked(int marked1) {
        this.marked = marked1;
    }

    public void setKey(Node2 key) {
        this.key = key;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int st) {
        // STATE_DONE forces progress to 100; any other state resets a progress of 100 or more to
        // 0, so progress 100 with setState(1) becomes 0.
        if (st == STATE_DONE) {
            this.setProgress(100);
        } else if (this.getProgress() >= 100) {
            this.setProgress(0);
        }
        this.state = st;
    }

    public void setStampMillis(long millis) {
        // Writes field 7, which getRecordDate reads as epoch milliseconds.
        String[] values = this.record.split(StringDecryptor.decrypt(""));
        if (values.length != 8) {
            this.writeRecord(null, null, null, null, null, null, null, String.valueOf(millis));
        } else {
            this.writeRecord(values[0], values[1], values[2], values[3], values[4], values[5], values[6], String.valueOf(millis));
        }
    }

    public String describeRelativeDate() {
        String value;
        EncodedStrings strings = EncodedStrings.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(HOUR_OF_DAY_INDEX));
        calendar.set(HOUR_OF_DAY_INDEX, calendar.getActualMaximum(Calendar.MINUTE));
        calendar.set(HOUR_OF_DAY_INDEX, calendar.getActualMaximum(SECOND_INDEX));
        calendar.set(HOUR_OF_DAY_INDEX, calendar.getActualMaximum(Calendar.MILLISECOND));
        Calendar value2 = Calendar.getInstance();
        value2.setTime(this.start);
        value2.set(HOUR_OF_DAY_INDEX, calendar.getActualMaximum(HOUR_OF_DAY_INDEX));
        value2.set(HOUR_OF_DAY_INDEX, calendar.getActualMaximum(Calendar.MINUTE));
        value2.set(HOUR_OF_DAY_INDEX, calendar.getActualMaximum(SECOND_INDEX));
        value2.set(HOUR_OF_DAY_INDEX, calendar.getActualMaximum(Calendar.MILLISECOND) - FLAG_ON);
        // Whole days between the two calendars, truncated by integer division; it is positive when
        // start lies before the current day.
        long dayDiff = (calendar.getTimeInMillis() - value2.getTimeInMillis()) / ONE_DAY_MILLIS;
        // Express the elapsed time in days, then weeks, months and years
        if (dayDiff < 0L) {
            // A start after the current day gives a fixed text.
            value = StringDecryptor.decrypt("");
        } else {
            if (dayDiff == 0L) {
                value = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            } else if (dayDiff == 1L) {
                value = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            } else if (dayDiff < 7L) {
                value = dayDiff + StringDecryptor.decrypt("") + strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            } else if (dayDiff / 7L == 1L) {
                value = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            } else if (dayDiff / 7L <= 6L) {
                value = dayDiff / 7L + StringDecryptor.decrypt("") + strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            } else if (dayDiff / 30L == 1L) {
                value = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            } else if (dayDiff / 30L < 24L) {
                value = dayDiff / 30L + StringDecryptor.decrypt("") + strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            } else if (dayDiff / 7L / 53L == 1L) {
                value = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            } else {
                value = dayDiff / 7L / 53L + StringDecryptor.decrypt("") + strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            }
        }
        return value;
    }

    public boolean hasLocation() {
        boolean value = false;
        String[] time = this.record.split(StringDecryptor.decrypt(""));
        // True only when field 1 is non-empty and equals one fixed text.
        if (time.length == 8 && !time[1].equals(StringDecryptor.decrypt("")) && time[1].equals(StringDecryptor.decrypt(""))) {
            value = true;
        }
        return value;
    }

    public void setLocation(String title) {
        // Writes field 1, which hasLocation reads.
        String[] values = this.record.split(StringDecryptor.decrypt(""));
        if (values.length != 8) {
            this.writeRecord(null, title, null, null, null, null, null, null);
        } else {
            this.writeRecord(values[0], title, values[2], values[3], values[4], values[5], values[6], values[7]);
        }
    }

    public boolean hasPositivePriority() {
        boolean value = false;
        String[] time = this.record.split(StringDecryptor.decrypt(""));
        // StringUtils.isNumeric accepts digits only, so "-1" is false here before Integer.parseInt
        // is reached; "3" gives true and "0" false.
        if (time.length == 8 && !time[5].equals(StringDecryptor.decrypt("")) && StringUtils.isNumeric(time[5]) && Integer.parseInt(time[5]) > 0) {
            value = true;
        }
        return value;
    }

    @Override
    public int getSpanDays() {
        // Always DEFAULT_PERIOD, one day, whatever the dates are.
        return DEFAULT_PERIOD;
    }

    private void copyTimeOfDay() {
        Calendar back = Calendar.getInstance();
        Calendar forward = Calendar.getInstance();
        back.setTime(this.displayDate);
        forward.setTime(this.start);
        // AM_PM is set before HOUR_INDEX (Calendar.HOUR) so the pair gives the right hour of day;
        // a display day at 08:00 with start at 14:30 becomes 14:30 on the display day.
        back.set(Calendar.AM_PM, forward.get(Calendar.AM_PM));
        back.set(HOUR_INDEX, forward.get(HOUR_INDEX));
        back.set(Calendar.MINUTE, forward.get(Calendar.MINUTE));
        back.set(Calendar.SECOND, forward.get(Calendar.SECOND));
        back.set(Calendar.MILLISECOND, forward.get(Calendar.MILLISECOND));
        this.displayDate = back.getTime();
    }

    public Color statusColor(boolean refreshing) {
        // Worked cases: status -1 gives gray, 1 gives red, 0 or any other value gives black.
        if (this.status == STATUS_GRAY) {
            return Color.gray;
        }
        if (this.status == STATUS_NORMAL) {
            return Color.red;
        }
        return Color.black;
    }

    public Color textColor(boolean refreshing) {
        return Color.black;
    }

    public Color backgroundColor(boolean refreshing) {
        // Light gray while refreshing, white otherwise.
        if (refreshing) {
            return Color.lightGray;
        }
        return Color.white;
    }

    @Override
    public String getDetail() {
        // String concatenation turns a null notes value into the text "null" whenever a calendar
        // is set.
        String detail = this.notes;
        if (this.calendar != null) {
            // Loads the calendar node's entry through the repository's event model and appends its
            // name after a separator.
            detail += StringDecryptor.decrypt("") + this.store.getEventModel().loadEntry(this.calendar, true, false).getName();
        }
        return detail;
    }

    @Override
    public Object getOwner() {
        // The owner is the key node.
        return this.key;
    }

    public Date getRecordDate() {
        Date date = null;
        String[] values = this.record.split(StringDecryptor.decrypt(""));
        // Field 7 holds epoch milliseconds when it is all digits; otherwise the date is one
        // millisecond before originalDate, which must then be set.
        if (values.length == 8 && StringUtils.isNumeric(values[7])) {
            date = new Date(Long.parseLong(values[7]));
        } else {
            date = new Date(originalDate.getTime() - FLAG_ON);
        }
        return date;
    }

    @Override
    public boolean isBold() {
        if (this.calendar == null) {
            return false;
        }
        // Bold only when this entry's calendar equals the node selected in the main window.
        Node2 selected = Launcher.getMainWindow().getSelectedNode();
        if (this.calendar.equals(selected)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isHighlighted() {
        // Any nonzero marked value highlights.
        if (this.marked != 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isStruckThrough() {
        // Unmarked entries are struck through only in STATE_DONE.
        if (this.marked == 0) {
            if (this.state == STATE_DONE) {
                return true;
            }
            return false;
        }
        if (this.cutoff == null) {
            // Loads the source event by key once and keeps its start; the findEvent result must
            // not be null.
            ScheduleEntry event = this.store.findEvent(this.key);
            this.cutoff = event.getStart();
        }
        try {
            // A marked entry starting strictly before its source event's start is struck through;
            // failures are logged and give false.
            if (this.start.getTime() < this.cutoff.getTime()) {
                return true;
            }
        } catch (Exception exc) {
            log.error(StringDecryptor.decrypt(""), exc);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the key's text joined with start's milliseconds, the same string equals compares,
        // so equal entries hash alike; needs key and start.
        return ((this.key.toString()) + this.start.getTime()).hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ScheduleEntry)) {
            return false;
        }
        // Two entries are equal when key text and start milliseconds match: a key "k" with start
        // 1000 gives "k1000". Other fields such as deadline and record are ignored.
        String key1 = ((this.key.toString()) + this.start.getTime());
        ScheduleEntry event = (ScheduleEntry) o;
        String key2 = (event.getKey().toString()) + event.getStart().getTime();
        return key1.equals(key2);
    }

    public Date getOriginalDate() {
        return this.originalDate;
    }

    public Date getLimitDate() {
        return this.limitDate;
    }

    public Date getScheduledDate() {
        return this.start;
    }

    /** When the reminder of the event is due: the date it is shown on. */
    public Date getReminderDate() {
        return getDisplayDate();
    }

    public Node2 getKey() {
        return this.key;
    }

    public Node2 getCalendar() {
        return this.calendar;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCaption() {
        // Field 3 when the record has eight pieces and the field is non-empty, otherwise a fixed
        // default.
        String value = StringDecryptor.decrypt("");
        String[] time = this.record.split(StringDecryptor.decrypt(""));
        if (time.length == 8 && !time[3].equals(StringDecryptor.decrypt(""))) {
            value = time[3];
        }
        return value;
    }

    public String getEventTitle() {
        return this.title;
    }

    public String getCategory() {
        String value = null;
        String[] values = this.record.split(StringDecryptor.decrypt(""));
        // Null rather than a default, which lets getWeekdays fall back to the start's weekday.
        if (values.length == 8 && !values[2].equals(StringDecryptor.decrypt(""))) {
            value = values[2];
        }
        return value;
    }

    public EventRepository2 getStore() {
        return this.store;
    }

    public int getPriority() {
        // -1 when the record lacks eight pieces or field 5 is empty; non-numeric text makes
        // Integer.parseInt throw NumberFormatException.
        int value = -1;
        String[] values = this.record.split(StringDecryptor.decrypt(""));
        if (values.length == 8 && !values[5].equals(StringDecryptor.decrypt(""))) {
            value = Integer.parseInt(values[5]);
        }
        return value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotes() {
        return this.notes;
    }

    public int getMarked() {
        return marked;
    }

    /** The weekdays the event repeats on (the record's third field), or null. */
    public String getRecurrence() {
        return getCategory();
    }

    /** The number of repeats (the record's sixth field); -1 when the event repeats until a date. */
    public int getRepeatCount() {
        return getPriority();
    }

    /** The repeat unit, counted from 1 (the record's fifth field). */
    public int getCacheIndex() {
        // Reads field 4, the same value as getPeriod and getInterval.
        return getPeriod();
    }

    /** The percentage done. */
    public int getCount() {
        return getProgress();
    }

    /** The key the entry is selected by; the occurrences of a repeating event share it. */
    public Node2 getBookmark() {
        return this.key;
    }

    /** The key of the event this occurrence comes from. */
    public Node2 getSourceBookmark() {
        // Returns the same key as getBookmark and getKey.
        return this.key;
    }

}
