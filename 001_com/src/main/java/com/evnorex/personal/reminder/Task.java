/*
 * A task that also serves as a calendar event. It holds start, due, display, end-of-day and
 * deadline dates, plus a packed string of eight text slots, and answers the display queries of
 * CalendarEvent2 and Event: colors, flags, prefixes and relative texts. The constructors seed the
 * dates from the current time, or from the static clock's last sync time, rounded to a half hour.
 * applyProperties then overwrites the fields from the repository's property values for the owner
 * node. Each slot setter splits the packed string, replaces one slot and rebuilds the whole string
 * through applyDefaults. equals and hashCode key on the owner text plus the start time.
 */
package com.evnorex.personal.reminder;

import com.evnorex.personal.calendar.Event;
import com.evnorex.calendar.CalendarEvent2;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.model2.RecordSet;
import com.evnorex.personal.model2.TypedValue;
import com.evnorex.personal.sync.tasks.NoOpSyncListener;
import com.evnorex.personal.support.DateUtils;
import com.evnorex.personal.view.Messages;

import java.awt.Color;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class Task implements CalendarEvent2, Event {
	public static final int STATUS_OPEN = 0;

	public static final int STATUS_ACTIVE = 1;

	public static final int STATUS_PAUSED = 2;

	public static final int STATUS_DONE = 3;

	public static final int STATUS_CANCELLED = 4;

	public static final int STATUS_HIDDEN = 5;

	public static final int STATUS_EXPIRED = 4;

	/**
	 * Shared by every Task and set through setClock. When it reports a last sync time, new tasks
	 * take their base time from a clone of that Calendar instead of the current time.
	 */
	private static NoOpSyncListener clock = null;

	public static final int KIND_UNSET = 0;

	public static final int KIND_BASIC = 0;
	
	public static final int KIND_ALT = 1;

	public static final int KIND_DEFAULT = 0;

	public static final int ALARM_NONE = 0;

	public static final int ALERT_LEVEL = 3;

	public static final int DEFAULT_REPEAT_COUNT = 1;

	public static final String LABEL_TEXT = StringDecryptor.decryptXorString("");

	public static final String CAPTION_TEXT = StringDecryptor.decryptXorString("");

	public static final String HINT_TEXT = StringDecryptor.decryptXorString("");

	public static final String MARKER_TEXT = StringDecryptor.decryptXorString("");

	public static final int PRIORITY_HIGH = 1;

	public static final int PRIORITY_MEDIUM = 2;

	public static final int PRIORITY_LOW = -1;

	/**
	 * 1000 * 60 * 60 * 24 = 86,400,000 milliseconds; getRelativeTime divides by it to count whole
	 * days.
	 */
	private static final long MILLIS_PER_DAY = 1000l * 60l * 60l * 24l;

	/**
	 * The values 10, 12, 13 and 11 equal Calendar.HOUR, Calendar.MINUTE, Calendar.SECOND and
	 * Calendar.HOUR_OF_DAY.
	 */
	public static final int HOUR_FIELD = 10;

	public static final int MINUTE_FIELD = 12;

	public static final int SECOND_FIELD = 13;

	public static final int LAST_HOUR = 11;

	/**
	 * The same 86,400,000 ms span, used by getEffectiveDate and isAllDay.
	 */
	private static final long ONE_DAY_MILLIS = 1000l * 60l * 60l * 24l;

	static final Logger logger = LoggerFactory.getLogger(Task.class);

	/**
	 * Filled lazily by isStrikethrough with the start date of the task the repository finds for
	 * the owner. It is not cleared afterwards, and clone does not copy it.
	 */
	private Date cutoff;

	/**
	 * scheduledDate is the start reported by getStartDate and dueDate is the end reported by
	 * getEndDate. displayDate keeps its own calendar day. endOfDay is normalised to 23:59:59.999,
	 * and deadline feeds getReminderDate and isDeadlinePassed.
	 */
	private Date scheduledDate, dueDate, displayDate, endOfDay, deadline;

	// eight values joined by a separator, see applyDefaults
	private String fields = StringDecryptor.decryptXorString("");

	private String title = null;

	private String location = null;

	private String category = null;

	private String description;

	/**
	 * Three states. TRUE or FALSE decides isReadOnly directly, while null makes isReadOnly inspect
	 * the seconds of scheduledDate.
	 */
	private Boolean flagged;

	private int sequence;

	public int priority;

	/**
	 * A nonzero count makes isMarked true and switches isStrikethrough from the status check to
	 * the cutoff comparison.
	 */
	private int count, progress, status;

	private Node2 owner, group;

	/**
	 * Set to true by updateDate once a new date falls on a different calendar day; it is not reset
	 * to false anywhere in this class. After that, every updateDate replaces displayDate outright
	 * instead of syncing its time of day.
	 */
	private boolean dateChanged = false;

	/**
	 * Supplies the node lookup for getTitle, the owner and task lookups, and the property store
	 * and record descriptor read by applyProperties.
	 */
	private EventStore repository;

	public String getDateText() {
		// Falls back to the due date and stores it in scheduledDate, so this getter can change the
		// start date.
		if (scheduledDate == null)
			scheduledDate = dueDate;
		if (scheduledDate == null)
			return StringDecryptor.decryptXorString("");

		return DateUtils.formatRelativeDate(scheduledDate, false);
	}

	public boolean hasLink() {
		String[] list = fields.split(StringDecryptor.decryptXorString(""));

		if (list.length == 8 && !list[1].equals(StringDecryptor.decryptXorString("")))
			if (list[1].equals(StringDecryptor.decryptXorString("")))
				return true;

		return false;
	}

	public String getCategory() {
		return category;
	}

	public Color getDefaultColor(boolean isSelected) {
		return Color.black;
	}

	public EventStore getRepository() {
		return repository;
	}

	/**
	 * A read-only task reports one day past its due date. For example, a due date of 10:00 on the
	 * 5th yields 10:00 on the 6th. dueDate must be non-null.
	 */
	public Date getEffectiveDate() {
		if (isReadOnly())
			return new Date(dueDate.getTime() + ONE_DAY_MILLIS);
		else
			return dueDate;
	}

	public Color getHighlightColor(boolean selected) {
		if (selected)
			return Color.lightGray;
		else
			return Color.white;
	}

	@Override
	public boolean isReadOnly() {
		// An explicit flag wins. Otherwise a start whose seconds field is exactly 1, such as
		// 09:00:01, counts as read-only, and scheduledDate must then be non-null.
		if (flagged != null)
			return flagged;

		Calendar c = Calendar.getInstance();
		c.setTime(scheduledDate);

		if (c.get(Calendar.SECOND) == 1)
			return true;

		return false;
	}

	public void setGroup(Node2 group) {
		this.group = group;
	}

	/** The notes of the task (kept as its category text). */
	public String getNotes() {
		return getCategory();
	}

	public String getDescriptionText() {
		return getCategory();
	}

	public void setParent(Node2 parent) {
		setGroup(parent);
	}

	public String getRelativeTime() {
		Messages m = Messages.getInstance();

		Calendar c2 = Calendar.getInstance();
		c2.set(Calendar.HOUR_OF_DAY, c2.getActualMaximum(Calendar.HOUR_OF_DAY));
		c2.set(Calendar.HOUR_OF_DAY, c2.getActualMaximum(Calendar.MINUTE));
		c2.set(Calendar.HOUR_OF_DAY, c2.getActualMaximum(Calendar.SECOND));
		c2.set(Calendar.HOUR_OF_DAY, c2.getActualMaximum(Calendar.MILLISECOND));


		Calendar c1 = Calendar.getInstance();
		c1.setTime(scheduledDate);

		c1.set(Calendar.HOUR_OF_DAY, c2.getActualMaximum(Calendar.HOUR_OF_DAY));
		c1.set(Calendar.HOUR_OF_DAY, c2.getActualMaximum(Calendar.MINUTE));
		c1.set(Calendar.HOUR_OF_DAY, c2.getActualMaximum(Calendar.SECOND));
		c1.set(Calendar.HOUR_OF_DAY, c2.getActualMaximum(Calendar.MILLISECOND) - 1);

		// Integer division truncates to whole days. The count is positive when the start lies
		// before the reference time in c2. The thresholds go days, then weeks, then 30-day months,
		// then years derived from weeks. For example, 45 days gives 6 weeks, so the result is "6"
		// plus the plural week label. 50 days gives 7 weeks and 1 month, so the single-month label
		// is returned. 800 days gives 26 months (at least 24), so the year count is 114 / 53 = 2.
		long days = (c2.getTimeInMillis() - c1.getTimeInMillis()) / MILLIS_PER_DAY;

		if (days < 0)
			return StringDecryptor.decryptXorString("");
		if (days == 0)
			return m.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

		if (days == 1)
			return m.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

		if (days < 7)
			return days + StringDecryptor.decryptXorString("") + m.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

		long weeks = days / 7;

		if (weeks == 1)
			return m.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

		if (weeks <= 6)
			return weeks + StringDecryptor.decryptXorString("") + m.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

		long months = days / 30;

		if (months == 1)
			return m.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

		if (months < 24)
			return months + StringDecryptor.decryptXorString("") + m.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

		long years = weeks / 53;

		if (years == 1)
			return m.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

		return years + StringDecryptor.decryptXorString("") + m.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getLocation() {
		return this.location;
	}

	/**
	 * Slot 7, when numeric, is read as epoch milliseconds. Otherwise the result is one millisecond
	 * before the deadline, which must then be set.
	 */
	public Date getReminderDate() {
		String[] list = fields.split(StringDecryptor.decryptXorString(""));

		if (list.length == 8 && StringUtils.isNumeric(list[7]))
			return new Date(Long.parseLong(list[7]));

		return new Date(deadline.getTime() - 1);
	}

	/**
	 * Every null or blank argument is replaced by a fixed fallback text, so each of the eight
	 * slots holds a value before joining. The slot order fixes the indexes the getters and setters
	 * use: 0 assignee, 1 group or link, 2 code, 3 time slot, 4 repeat count, 5 repeat interval, 6
	 * snooze time, 7 reminder time.
	 */
	public void applyDefaults(String assignee, String group, String code, String timeCost, String recurCount,
			String recurGap, String snoozeUntil, String reminderTime) {
		if (assignee == null || assignee.trim().equals(StringDecryptor.decryptXorString("")))
			assignee = StringDecryptor.decryptXorString("");

		if (group == null || group.trim().equals(StringDecryptor.decryptXorString("")))
			group = StringDecryptor.decryptXorString("");

		if (code == null || code.trim().equals(StringDecryptor.decryptXorString("")))
			code = StringDecryptor.decryptXorString("");

		if (timeCost == null || timeCost.trim().equals(StringDecryptor.decryptXorString("")))
			timeCost = StringDecryptor.decryptXorString("");

		if (recurCount == null || recurCount.trim().equals(StringDecryptor.decryptXorString("")))
			recurCount = StringDecryptor.decryptXorString("");

		if (recurGap == null || recurGap.trim().equals(StringDecryptor.decryptXorString("")))
			recurGap = StringDecryptor.decryptXorString("");

		if (snoozeUntil == null || snoozeUntil.trim().equals(StringDecryptor.decryptXorString("")))
			snoozeUntil = StringDecryptor.decryptXorString("");

		if (reminderTime == null || reminderTime.trim().equals(StringDecryptor.decryptXorString("")))
			reminderTime = StringDecryptor.decryptXorString("");

		fields = assignee + StringDecryptor.decryptXorString("") + group + StringDecryptor.decryptXorString("")
				+ code + StringDecryptor.decryptXorString("") + timeCost + StringDecryptor.decryptXorString("") + recurCount
				+ StringDecryptor.decryptXorString("") + recurGap + StringDecryptor.decryptXorString("") + snoozeUntil
				+ StringDecryptor.decryptXorString("") + reminderTime;

	}

	/**
	 * A public entry point with the same effect as the string form of applyDefaults.
	 */
	public void buildFields(String assignee, String group, String code, String timeCost, String recurCount,
			String recurGap, String snoozeUntil, String reminderTime) {
		applyDefaults(assignee, group, code, timeCost, recurCount, recurGap, snoozeUntil, reminderTime);
	}

	/**
	 * Seeds the given task's dates. The base time is now, or a clone of the clock's last sync
	 * time, with the date taken from hint when one is given. Seconds are zeroed and the minute is
	 * rounded up to a half hour: 10:17 becomes 10:30 and 10:45 becomes 11:00, while exactly 10:30
	 * stays. The start is set through updateDate and the due time lands one hour later. The end of
	 * day is taken from the current time plus one month, not from the clock. Owner is written to
	 * this object only when non-null.
	 */
	private void applyDefaults(Node2 owner, Node2 group, Task task, Calendar hint) {
		Calendar c = Calendar.getInstance();
		if (clock != null && clock.lastSyncTime() != null)
			c = (Calendar) clock.lastSyncTime().clone();

		if (hint != null) {
			c.set(Calendar.YEAR, hint.get(Calendar.YEAR));
			c.set(Calendar.MONTH, hint.get(Calendar.MONTH));
			c.set(Calendar.DAY_OF_MONTH, hint.get(Calendar.DAY_OF_MONTH));
		}

		c.set(Calendar.SECOND, 0);

		if (c.get(Calendar.MINUTE) > 30) {
			c.set(Calendar.MINUTE, 0);
			// Minute is already zero here, so adding an hour lands on the next full hour.
			c.add(Calendar.HOUR, 1);
		} else
			c.set(Calendar.MINUTE, 30);

		task.updateDate(c.getTime(), true);

		c.add(Calendar.HOUR, 1);
		task.setDueDate(c.getTime());

		c = Calendar.getInstance();
		c.add(Calendar.MONTH, 1);
		task.setEndOfDay(c.getTime());

		task.group = group;

		if (owner != null)
			this.owner = owner;
	}

	@Override
	public String getTitle() {
		String title = this.title;
		if (group != null)
			title += StringDecryptor.decryptXorString("") + repository.getNodeLookup().lookupName(com.evnorex.common.model.ValueUtil.intOrDefault(group));
		return title;
	}

	/**
	 * Aligns the display time with the start first, which needs both displayDate and
	 * scheduledDate. It then replaces owner with whatever the repository finds for this task.
	 */
	public Node2 resolveOwner() {
		syncTimeOfDay();
		owner = repository.findOwner(this);
		return owner;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Node2 getGroup() {
		return group;
	}

	/**
	 * Leaves owner null; equals and hashCode dereference it, so it must be set before either is
	 * used.
	 */
	public Task(Node2 group, EventStore repository, Calendar hint) {
		this.repository = repository;
		applyDefaults(null, group, this, hint);
	}

	/**
	 * Each non-null value is matched by field id against the descriptor's records in a fixed
	 * order, and the first match wins; unmatched ids are logged as warnings. Numeric values go
	 * through Double.parseDouble and then an int cast, so "3.0" gives 3 and "2.7" gives 2. The
	 * start, display and end-of-day dates are assigned directly, bypassing updateDate and
	 * setEndOfDay. The title record's text is unpacked with parseFields.
	 */
	protected void applyProperties() {
		TypedValue[] values = repository.getPropertyStore().getValues(owner);

		RecordSet descriptor = repository.getRecordSet();

		for (int i=0;i<values.length; i++) {
			if (values[i] == null)
				continue;

			if (values[i].getFieldId() == descriptor.getHeaderRecord().getId())
				this.setLocation((String) values[i].getValue());
			else if (values[i].getFieldId() == descriptor.getSummaryRecord().getId())
				this.scheduledDate = (Date) values[i].getValue();
			else if (values[i].getFieldId() == descriptor.getFooterRecord().getId())
				this.displayDate = (Date) values[i].getValue();
			else if (values[i].getFieldId() == descriptor.getDetailRecord().getId())
				this.endOfDay = (Date) values[i].getValue();
			else if (values[i].getFieldId() == descriptor.getTotalRecord().getId())
				setDueDate((Date) (values[i].getValue()));
			else if (values[i].getFieldId() == descriptor.getNoteRecord().getId())
				setDeadline((Date) values[i].getValue());
			else if (values[i].getFieldId() == descriptor.getAuthorRecord().getId())
				this.count = (int) Double.parseDouble(values[i].getValue().toString());
			else if (values[i].getFieldId() == descriptor.getBalanceRecord().getId())
				this.priority = (int) Double.parseDouble(values[i].getValue().toString());
			else if (values[i].getFieldId() == descriptor.getAccountRecord().getId())
				flagged = new Boolean(values[i].getValue().toString());
			else if (values[i].getFieldId() == descriptor.getTaxRecord().getId())
				sequence = (int) Double.parseDouble(values[i].getValue().toString());
			else if (values[i].getFieldId() == descriptor.getDateRecord().getId())
				status = (int) Double.parseDouble(values[i].getValue().toString());
			else if (values[i].getFieldId() == descriptor.getAmountRecord().getId())
				setProgress((int) Double.parseDouble(values[i].getValue().toString()));
			else if (values[i].getFieldId() == descriptor.getTitleRecord().getId())
				parseFields((String) values[i].getValue());
			else
				logger.warn(StringDecryptor.decryptXorString("") + values[i].getFieldId());
		}
	}

	public Task(Node2 owner, Node2 group, EventStore repository, Calendar hint) {
		this.repository = repository;
		applyDefaults(owner, group, this, hint);
	}

	/**
	 * Affects only tasks constructed after the call.
	 */
	public static void setClock(NoOpSyncListener clock) {
		Task.clock = clock;
	}

	/**
	 * Replaces slot 5 and keeps the other seven. If the packed string does not split into eight
	 * parts, it is rebuilt with fallback texts in every other slot. The slot setters below follow
	 * the same pattern.
	 */
	public void setRepeatInterval(int interval) {
		String[] list = fields.split(StringDecryptor.decryptXorString(""));

		if (list.length != 8) {
			applyDefaults(null, null, null, null, null, String.valueOf(interval), null, null);
			return;
		}
		applyDefaults(list[0], list[1], list[2], list[3], list[4], String.valueOf(interval), list[6],
				list[7]);
	}

	public void setDeadline(Date delta) {
		this.deadline = delta;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setOwner(Node2 owner) {
		this.owner = owner;
	}

	/**
	 * Writes slot 3.
	 */
	public void setTimeSlot(String timeSlot) {
		String[] list = fields.split(StringDecryptor.decryptXorString(""));

		if (list.length != 8) {
			applyDefaults(null, null, null, timeSlot, null, null, null, null);
			return;
		}
		applyDefaults(list[0], list[1], list[2], timeSlot, list[4], list[5], list[6], list[7]);
	}

	public void setFlagged(boolean flag) {
		this.flagged = new Boolean(flag);
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Writes slot 4 as decimal text.
	 */
	public void setRepeatCount(int count) {
		String[] list = fields.split(StringDecryptor.decryptXorString(""));

		if (list.length != 8) {
			applyDefaults(null, null, null, null, String.valueOf(count), null, null, null);
			return;
		}
		applyDefaults(list[0], list[1], list[2], list[3], String.valueOf(count), list[5], list[6],
				list[7]);
	}

	/**
	 * Writes slot 2.
	 */
	public void setCode(String code) {
		String[] list = fields.split(StringDecryptor.decryptXorString(""));

		if (list.length != 8) {
			applyDefaults(null, null, code, null, null, null, null, null);
			return;
		}
		applyDefaults(list[0], list[1], code, list[3], list[4], list[5], list[6], list[7]);
	}

	/**
	 * Writes slot 1.
	 */
	public void setLink(String link) {
		String[] list = fields.split(StringDecryptor.decryptXorString(""));

		if (list.length != 8) {
			applyDefaults(null, link, null, null, null, null, null, null);
			return;
		}
		applyDefaults(list[0], link, list[2], list[3], list[4], list[5], list[6], list[7]);
	}

	/**
	 * Writes slot 6 as epoch milliseconds. A null date makes applyDefaults store its fallback
	 * text.
	 */
	public void setSnoozeDate(Date snoozeUntil) {
		String[] list = fields.split(StringDecryptor.decryptXorString(""));
		String s = null;
		if (snoozeUntil != null)
			s = String.valueOf(snoozeUntil.getTime());

		if (list.length != 8) {
			applyDefaults(null, null, null, null, null, null, s, null);
			return;
		}
		applyDefaults(list[0], list[1], list[2], list[3], list[4], list[5], s, list[7]);
	}

	/**
	 * Writes slot 7 as epoch milliseconds.
	 */
	public void setReminderTime(long time) {
		String[] list = fields.split(StringDecryptor.decryptXorString(""));

		if (list.length != 8) {
			applyDefaults(null, null, null, null, null, null, null, String.valueOf(time));
			return;
		}
		applyDefaults(list[0], list[1], list[2], list[3], list[4], list[5], list[6], String.valueOf(time));
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Keeps the calendar day and moves the time to 23:59:59.999. For example, 3 May 08:15 becomes
	 * 3 May 23:59:59.999. Only endOfDay is written, despite the parameter name.
	 */
	public void setEndOfDay(Date dueDate) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dueDate);

		cal.set(Calendar.AM_PM, Calendar.PM);
		cal.set(Calendar.HOUR, 11);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MILLISECOND, 999);

		this.endOfDay = cal.getTime();
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	/**
	 * Sets the start; with keepDuration the due date moves along by the same span.
	 */
	public void setStartDate(Date startDate, boolean keepDuration) {
		// Example: a task from 09:00 to 10:00 moved to 13:00 gets a due time of 14:00. The shift
		// is skipped if any of the three dates is null. displayDate is untouched, unlike in
		// updateDate.
		if (keepDuration && startDate != null && scheduledDate != null && dueDate != null) {
			dueDate = new Date(dueDate.getTime() + (startDate.getTime() - scheduledDate.getTime()));
		}
		this.scheduledDate = startDate;
	}

	public Date getEndOfDay() {
		return endOfDay;
	}

	public void setDescription(String description) {
		// Cuts the text to at most 128 characters; description must be non-null.
		if (description.length() > 128)
			description = description.substring(0, 128);
		this.description = description;
	}

	public String getEventTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public int getPriority() {
		return 1;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	/**
	 * overrides default implementation to hash the owner and start date
	 */
	@Override
	public int hashCode() {
		// Uses the same owner-plus-start key as equals, so owner and scheduledDate must both be
		// non-null.
		return (owner.toString() + scheduledDate.getTime()).hashCode();
	}

	@Override
	public Object clone() {
		// The constructor reseeds default dates from the current time or clock, which the copies
		// below then overwrite. owner is copied but cutoff and dateChanged are not. parseFields
		// reparses the packed string, which also replaces blank slots with fallback texts.
		Task clone = new Task(group, this.repository, null);
		clone.category = category;
		clone.dueDate = dueDate;
		clone.owner = owner;

		clone.description = description;
		clone.endOfDay = endOfDay;
		clone.progress = progress;
		clone.priority = priority;

		clone.flagged = flagged;
		clone.sequence = sequence;
		clone.count = count;
		clone.deadline = deadline;
		clone.displayDate = displayDate;
		clone.scheduledDate = scheduledDate;
		clone.status = status;
		clone.title = title;
		clone.location = location;

		clone.parseFields(fields);

		return clone;
	}

	/**
	 * A null string, or one that does not split into eight parts, resets all slots to fallback
	 * texts; otherwise the slots are rejoined unchanged apart from blank ones.
	 */
	public void parseFields(String fields) {
		String[] list = null;
		if (fields != null) {
			list = fields.split(StringDecryptor.decryptXorString(""));
		}

		if (list == null || list.length != 8) {
			applyDefaults(null, null, null, null, null, null, null, null);
			return;
		}

		applyDefaults(list[0], list[1], list[2], list[3], list[4], list[5], list[6], list[7]);
	}

	public String getFields() {
		return fields;
	}

	public String getTimeSlot() {
		String[] list = fields.split(StringDecryptor.decryptXorString(""));

		// Slot 3 is returned unless it equals a fixed text, in which case a fixed text is returned
		// instead.
		if (list.length == 8 && !list[3].equals(StringDecryptor.decryptXorString("")))
			return list[3];
		return StringDecryptor.decryptXorString("");
	}

	public String getDisplayDateText() {
		// Falls back to the start date and stores it in displayDate.
		if (displayDate == null) {
			displayDate = scheduledDate;
		}

		if (displayDate == null)
			return StringDecryptor.decryptXorString("");

		return DateUtils.formatRelativeDate(displayDate, false);
	}

	@Override
	public boolean isAllDay() {
		// True when the span is under one day. For example, 09:00 to 10:00 gives true, while
		// exactly 24 hours (86,400,000 ms, not less) gives false. Both dates must be set.
		if (dueDate.getTime() - scheduledDate.getTime() < ONE_DAY_MILLIS)
			return true;

		return false;
	}

	public String getCode() {
		String[] list = fields.split(StringDecryptor.decryptXorString(""));

		if (list.length == 8 && !list[2].equals(StringDecryptor.decryptXorString("")))
			return list[2];
		return null;
	}

	@Override
	public int getColorIndex() {
		return priority;
	}

	public int getProgress() {
		return progress;
	}

	/**
	 * Marking a task done forces progress to 100. Any other status resets a progress of 100 or
	 * more to 0 but keeps partial progress, so progress 60 set to paused stays 60.
	 */
	public void setStatus(int status) {
		if (status == STATUS_DONE)
			setProgress(100);
		else if (getProgress() >= 100)
			setProgress(0);

		this.status = status;
	}

	@Override
	public boolean isHidden() {
		// Only STATUS_DONE hides a task.
		if (status == STATUS_DONE)
			return true;

		return false;
	}

	@Override
	public boolean isBold() {
		// Bold when the task's group equals the node active in the main frame.
		if (group == null)
			return false;

		Node2 linkedGroup = Launcher.getMainFrame().getActiveNode();

		if (group.equals(linkedGroup))
			return true;

		return false;
	}

	@Override
	public boolean isStrikethrough() {
		// A task with count zero is struck through only when done. A task with a nonzero count is
		// struck through when its start precedes the cached cutoff. A failure during that
		// comparison, such as a null date, is logged and treated as false.
		if (count == 0) {
			if (status == STATUS_DONE)
				return true;

			return false;
		}

		if (cutoff == null) {
			Task complete = this.repository.findTask(this.owner);
			cutoff = complete.getStartDate();
		}

		try {
			if (scheduledDate.getTime() < cutoff.getTime())
				return true;
		} catch (Exception e) {
			logger.error(StringDecryptor.decryptXorString(""), e);
		}

		return false;
	}

	@Override
	public Date getStartDate() {
		return scheduledDate;
	}

	@Override
	public Date getEndDate() {
		return dueDate;
	}

	public String getDurationText() {
		if (displayDate == null) {
			displayDate = scheduledDate;
		}

		if (displayDate == null)
			displayDate = dueDate;

		// The due-minus-start span is added to the display date, shifting it by the task's length.
		// The int cast keeps spans intact only up to Integer.MAX_VALUE ms, about 24.8 days.
		long diff = dueDate.getTime() - scheduledDate.getTime();

		Calendar c = Calendar.getInstance();
		c.setTime(displayDate);

		c.add(Calendar.MILLISECOND, (int) diff);

		return DateUtils.formatRelativeDate(c.getTime(), false);
	}

	@Override
	public String getPrefix() {
		// Missing start dates are filled from dueDate, then from the current time, and stored.
		if (scheduledDate == null)
			scheduledDate = dueDate;

		if (scheduledDate == null)
			scheduledDate = Calendar.getInstance().getTime();

		if (isReadOnly())
			return StringDecryptor.decryptXorString("");

		String s = DateUtils.formatShortTime(scheduledDate);

		// When the short time text contains neither marker text, it is returned as is; otherwise a
		// compact form is built below.
		if (s.indexOf(StringDecryptor.decryptXorString("")) == -1 && s.indexOf(StringDecryptor.decryptXorString("")) == -1)
			return s;

		Calendar c = Calendar.getInstance();
		c.setTime(scheduledDate);

		String prefix;

		// Calendar.HOUR is on a 12-hour clock, so hour 0 is replaced by a fixed text. Minutes are
		// appended only when nonzero and are not zero-padded. For example, 14:05 gives "2", the
		// separator, "5" and the PM suffix. An AM_PM value of 0 means AM.
		int hour = c.get(Calendar.HOUR);
		if (hour == 0)
			prefix = StringDecryptor.decryptXorString("");
		else
			prefix = String.valueOf(hour);

		int minutes = c.get(Calendar.MINUTE);

		if (minutes != 0)
			prefix += StringDecryptor.decryptXorString("") + minutes;

		if (c.get(Calendar.AM_PM) == 0)
			prefix += StringDecryptor.decryptXorString("");
		else
			prefix += StringDecryptor.decryptXorString("");

		return prefix;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Synchronizes the time-of-day values on the displayDate to the values from
	 * scheduledDate
	 */
	private void syncTimeOfDay() {
		Calendar first = Calendar.getInstance();
		Calendar second = Calendar.getInstance();

		first.setTime(displayDate);
		second.setTime(scheduledDate);

		first.set(Calendar.AM_PM, second.get(Calendar.AM_PM));
		first.set(Calendar.HOUR, second.get(Calendar.HOUR));
		first.set(Calendar.MINUTE, second.get(Calendar.MINUTE));
		first.set(Calendar.SECOND, second.get(Calendar.SECOND));
		first.set(Calendar.MILLISECOND, second.get(Calendar.MILLISECOND));

		this.displayDate = first.getTime();
	}

	public void updateDate(Date date, boolean forDateChange) {
		if (displayDate != null) {
			Calendar newDateCalendar = Calendar.getInstance();
			Calendar oldDateCalendar = Calendar.getInstance();

			newDateCalendar.setTime(date);
			oldDateCalendar.setTime(displayDate);

			// Only a call with forDateChange that lands on a different year, month or day sets the
			// flag. Once set, it stays set.
			if (forDateChange) {
				if (newDateCalendar.get(Calendar.YEAR) != oldDateCalendar.get(Calendar.YEAR)
						|| newDateCalendar.get(Calendar.MONTH) != oldDateCalendar.get(Calendar.MONTH)
						|| newDateCalendar.get(Calendar.DAY_OF_MONTH) != oldDateCalendar.get(Calendar.DAY_OF_MONTH)) {
					dateChanged = true;
				}
			}
		}

		// A first date or a day change replaces displayDate wholesale. Otherwise only its time of
		// day is synced, before scheduledDate takes the new value.
		if (displayDate == null || dateChanged)
			displayDate = date;
		else
			syncTimeOfDay();

		this.scheduledDate = date;
	}

	public String getScheduledText(boolean relative) {
		String s = DateUtils.formatShortTime(scheduledDate);
		// A read-only task shows a fixed text in relative mode.
		if (isReadOnly() && relative)
			s = StringDecryptor.decryptXorString("");
		return s;
	}

	public String getDueTimeText() {
		return DateUtils.formatRelativeDate(dueDate, false);
	}

	public String getDueDateString(boolean relative) {
		String s = DateUtils.formatShortTime(dueDate);
		if (relative && isReadOnly())
			s = StringDecryptor.decryptXorString("");

		return s;
	}

	public Color getPriorityColor(boolean selected) {
		// The selected argument is ignored. Low priority is gray, high is red, and medium or any
		// other value is black.
		if (priority == PRIORITY_LOW)
			return Color.gray;
		else if (priority == PRIORITY_HIGH)
			return Color.red;

		return Color.black;
	}

	@Override
	public Object getData() {
		return owner;
	}

	public Date getSnoozeDate() {
		String list[] = fields.split(StringDecryptor.decryptXorString(""));

		if (list.length != 8 || list[6].equals(StringDecryptor.decryptXorString("")))
			return null;
		try {
			Calendar c = Calendar.getInstance();
			Date d = null;

			// A slot containing the marker text is split, and its second part is read as epoch
			// milliseconds. Otherwise the whole slot is read as milliseconds. Parse failures are
			// logged and yield null.
			if (list[6].indexOf(StringDecryptor.decryptXorString("")) != -1) {
				String[] l = list[6].split(StringDecryptor.decryptXorString(""));
				c.setTimeInMillis(Long.parseLong(l[1]));
				d = c.getTime();
			} else {
				c.setTimeInMillis(Long.parseLong(list[6]));
				d = c.getTime();
			}

			return d;
		} catch (Exception e) {
			logger.error(StringDecryptor.decryptXorString(""), e);
		}

		return null;
	}

	@Override
	public boolean isMarked() {
		if (count != 0)
			return true;

		return false;
	}

	public int getRepeatCount() {
		String[] list = fields.split(StringDecryptor.decryptXorString(""));

		// Defaults to 1 when the slot is absent or equals the fixed text. Non-numeric text makes
		// Integer.parseInt throw.
		if (list.length != 8 || list[4].equals(StringDecryptor.decryptXorString("")))
			return 1;

		return Integer.parseInt(list[4]);
	}

	public int getRepeatInterval() {
		String[] list = fields.split(StringDecryptor.decryptXorString(""));

		// Defaults to -1 when the slot is absent or equals the fixed text.
		if (list.length != 8 || list[5].equals(StringDecryptor.decryptXorString("")))
			return -1;

		return Integer.parseInt(list[5]);
	}

	public boolean isRepeating() {
		String[] list = fields.split(StringDecryptor.decryptXorString(""));

		// Repeating needs slot 5 to be numeric and positive. For example, "7" gives true while "0"
		// gives false.
		if (list.length != 8 || list[5].equals(StringDecryptor.decryptXorString("")) || !StringUtils.isNumeric(list[5])
				|| Integer.parseInt(list[5]) <= 0)
			return false;

		return true;
	}

	public Date getDisplayDate() {
		// Falls back to the start date and stores it in displayDate.
		if (displayDate == null)
			displayDate = scheduledDate;
		
		return displayDate;
	}

	public boolean isDeadlinePassed() {
		if (deadline == null)
			return false;

		try {
			// Compares the deadline with the start date, not with the current time. A null start
			// makes before throw, which is logged and treated as false.
			if (deadline.before(scheduledDate))
				return true;

			return false;
		} catch (Exception e) {
			logger.error(StringDecryptor.decryptXorString(""), e);
		}

		return false;
	}

	public Date getDeadline() {
		return deadline;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Task))
			return false;

		// Two tasks are equal when their owner text and start time match. Both tasks need a
		// non-null owner and start date.
		String hash = owner.toString() + scheduledDate.getTime();
		Task other = (Task) o;
		String otherHash = other.getOwner().toString() + other.getStartDate().getTime();
		return hash.equals(otherHash);
	}

	public Node2 getOwner() {
		return owner;
	}

	/** The node of the task (as the search index names it). */
	public Node2 getId() {
		return owner;
	}

	/** The node the task is linked to (its group), or null. */
	public Node2 getLink() {
		return group;
	}

	public String getName() {
		return getTitle();
	}

	/** KIND_ALT for a repeating task, else KIND_BASIC. */
	public int getKind() {
		return isRepeating() ? KIND_ALT : KIND_BASIC;
	}

	public Date getDate() {
		// Read-only tasks therefore report the day after their due date.
		return getEffectiveDate();
	}

}
