/*
 * Loads, expands, dismisses and saves calendar reminders that are stored as thoughts with
 * attribute values in one brain's database. The constructor caches every reminder whose repeat
 * type is non-zero in the events list. The date queries combine attribute lookups for single
 * events with expansion of those cached repeating events into dated clones over a window.
 * Expansion can first advance a clone's start toward a window start, then walks forward by days,
 * weeks, months or years, emitting one Reminder per occurrence. Inserts, updates and deletes run
 * as commands on the main window's CommandManager, while addEvent and removeFromList keep the
 * cache in step with saved events.
 */
package com.evnorex.personal.calendar;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.database.schema.BrainDatabase;
import com.evnorex.database.schema.PooledStatement;
import com.evnorex.database.schema.SqlQueries;
import com.evnorex.store.phoenix.PhoenixBrainStore;
import com.evnorex.store.phoenix.ThoughtIdConverter;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.attribute.AttributeData;
import com.evnorex.personal.model.attribute.AttributeHelper;
import com.evnorex.personal.model.attribute.AttributeManager;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.undoredo.CommandManager;
import com.evnorex.personal.model.phoenix.undoredo.InsertEventCommand;
import com.evnorex.personal.model.phoenix.undoredo.RemoveThoughtCommand;
import com.evnorex.personal.model.phoenix.undoredo.UpdateEventCommand;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

/**
 * One instance serves one brain: the constructor gives the database and brainId to the attribute
 * store, its key helper and the thought loader.
 */
public class EventManager {

	BrainDatabase database;
	int brainId;
	AttributeManager attributeTable;
	AttributeHelper attributeKeys;
	PhoenixBrainStore thoughtLoader;

	/**
	 * Cache of repeating reminders, read by expandRepeats and edited by addEvent and
	 * removeFromList; it stays null until loadEvents runs in the constructor.
	 */
	List events = null;

	/**
	 * Besides bounding the look-back, the same span is subtracted and then added back in
	 * getEventsOnDate, so both steps must use this one constant.
	 */
	public static final int MAX_DAYS_BACK = 31;

	public EventManager(BrainDatabase database, int brainId) {
		this.database = database;
		this.brainId = brainId;
		attributeTable = new AttributeManager(database, brainId);
		attributeKeys = new AttributeHelper(attributeTable);
		thoughtLoader = new PhoenixBrainStore(database, brainId);
		// Must run last, because queryAllEvents and findEvent use the attribute store, key helper
		// and thought loader created just above.
		loadEvents();
	}

	/**
	 * Builds one Reminder per row, with the ID column as parent and the name column as title. A
	 * row is skipped entirely if its parent lookup throws. If only getEventId throws, the event is
	 * kept with the row's own id as parent.
	 */
	public List readEvents(ResultSet result, Date upToDate)
			throws SQLException {
		List eventList = new ArrayList();
		while (result.next()) {
			Reminder event = new Reminder(this);
			// For now the parent slot holds the row's own thought id, so that getParents can look
			// up the thought this event hangs from.
			event.setParent(ThoughtIdConverter.fromId(result.getInt("ID")));
			event.setTitle(result.getString("name"));

			// Get the parent thought.
			Enumeration e;
			try {
				e = thoughtLoader.getParents(event.getParent());
			} catch (Exception e1) {
				e1.printStackTrace();
				continue;
			}
			// Only the first parent is used; if there is none, thought is not set here.
			if (e.hasMoreElements()) {
				event.thought = (Thought) e.nextElement();
			}

			// Runs while the parent slot still holds the row id, before it is replaced below.
			event.loadFromAttributes();

			// Now set the ID, not the parent.
			try {
				event.setParent(thoughtLoader.getEventId(event.getParent()));
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			eventList.add(event);
		}

		return eventList;
	}

	/**
	 * Only the instant is passed on, and getEventsOnDate clears its time of day.
	 */
	public List getEventsForDay(Calendar date) {
		return getEventsOnDate(date.getTime());
	}

	// The query looks back MAX_DAYS_BACK days so that non-repeating events
	// that started earlier but are still due on the given day are found.
	public List getEventsOnDate(Date dateOfDayToRetrieve) {
		// For 31 July 10:30 the steps give startTime 31 July 00:00:00.000, queryStartTime 30 June
		// 00:00 (31 days back), and endTime 31 July 23:59:59.999. One calendar is reused, so the
		// steps must run in this order.
		Calendar calendarDate = Calendar.getInstance();
		calendarDate.setTime(dateOfDayToRetrieve);
		calendarDate.set(Calendar.HOUR_OF_DAY, 0);
		calendarDate.set(Calendar.MINUTE, 0);
		calendarDate.set(Calendar.SECOND, 0);
		calendarDate.set(Calendar.MILLISECOND, 0);
		Date startTime = calendarDate.getTime();
		calendarDate.add(Calendar.DATE, -MAX_DAYS_BACK);
		Date queryStartTime = calendarDate.getTime();
		calendarDate.add(Calendar.DATE, MAX_DAYS_BACK);
		calendarDate.set(Calendar.HOUR_OF_DAY, 23);
		calendarDate.set(Calendar.MINUTE, 59);
		calendarDate.set(Calendar.SECOND, 59);
		calendarDate.set(Calendar.MILLISECOND, 999);
		Date endTime = calendarDate.getTime();

		// First, get all the Events that lie between the query start time and
		// end time.
		AttributeData[] attributeDatas = attributeTable.query(
				attributeKeys.getEventDateKey(), "BETWEEN", queryStartTime, endTime);

		// Rows with a non-zero repeat type are skipped here because expandRepeats adds their
		// occurrences from the cache. A single event due on 30 July is dropped, while one that
		// started 29 July and is due 31 July 09:00 is kept.
		ArrayList eventList = new ArrayList();
		for (int i = 0; i < attributeDatas.length; i++) {
			Reminder event = findEvent(attributeDatas[i].getThoughtId());
			if (event.getRepeatType() == 0 && !event.getDueDate().before(startTime)) {
				eventList.add(event);
			}
		}

		// Now get all the repeating Events up to the endTime.
		List recurringEventsList = expandRepeats(startTime, endTime, null,
				false);
		if (recurringEventsList != null) {
			eventList.addAll(recurringEventsList);
		}

		return eventList;
	}

	/**
	 * Changes and returns the list it is given. It first appends repeating occurrences whose
	 * reminder falls by reminderTime, then removes entries that are snoozed past reminderTime, are
	 * in stage 3, or have no reminder type. A second pass then drops entries whose snooze end is
	 * after reminderTime.
	 */
	private List filterDueReminders(List nonRepeatingEventsDue,
			Date reminderTime) {
		List recurringEventsList = expandRepeats(null, reminderTime, null, true);

		if (recurringEventsList != null) {
			nonRepeatingEventsDue.addAll(recurringEventsList);
		}

		for (int x = 0; x < nonRepeatingEventsDue.size(); x++) {
			Reminder event = (Reminder) nonRepeatingEventsDue.get(x);
			boolean hasReminder = false;

			if (event.getSnoozedUntil() != null) {
				Calendar reminderCalendar = Calendar.getInstance();
				reminderCalendar.setTime(event.getSnoozedUntil());

				// The millisecond field of the reminder date holds the
				// reminder type.
				int reminderType = reminderCalendar.get(Calendar.MILLISECOND);
				// Only millisecond values 10 to 13 count as a reminder. A value such as .000
				// leaves hasReminder false, and the event is removed just below.
				if (reminderType == 10
						|| reminderType == 11
						|| reminderType == 12
						|| reminderType == 13) {
					hasReminder = true;
				}
			}

			if ((event.getSnoozedUntil() != null && event.getSnoozedUntil().after(reminderTime))
					|| event.getStage() == 3
					|| !hasReminder) {
				nonRepeatingEventsDue.remove(x);
				// Stepping back keeps the element that slid into slot x from being skipped.
				x--;
			}
		}

		// Drop the events that are snoozed past the reminder time.
		for (int x = nonRepeatingEventsDue.size() - 1; x >= 0
				&& nonRepeatingEventsDue.size() >= 1; x--) {
			Reminder currentEvent = (Reminder) nonRepeatingEventsDue.get(x);
			Date snoozeDate = currentEvent.getSnoozeEnd();

			if (snoozeDate != null && snoozeDate.after(reminderTime)) {
				nonRepeatingEventsDue.remove(x);
			}
		}

		return nonRepeatingEventsDue;
	}

	/**
	 * Works only from the cached events list. specificId limits the walk to events with that
	 * parent, a null startDate skips the advance step, and includeReminderTimes stretches upToDate
	 * per event by the gap between its reminder and its start.
	 */
	private List expandRepeats(Date startDate, Date upToDate,
			ThoughtId specificId, boolean includeReminderTimes) {
		List eventList = new ArrayList();

		// Handle the events that repeat.
		for (int x = 0; x < events.size(); x++) {
			Reminder currentEvent = (Reminder) events.get(x);

			// If reminder times are to be included, get the difference
			// between the reminder and start time and add it in.
			Date currentUpToDate = upToDate;
			if (includeReminderTimes) {
				// The gap is start minus reminder. With a start of 10:00 and a reminder of 09:45
				// it is +15 minutes, so a reminderTime of 09:55 admits occurrences starting up to
				// 10:10, whose reminder is already due.
				long increaseTime = currentEvent.getStartDate().getTime()
						- currentEvent.getSnoozedUntil().getTime();
				currentUpToDate = new Date(upToDate.getTime() + increaseTime);
			}

			// We create specific date adjustments here if the startDate
			// variable has been set.

			// Check for specific ID as well.
			if (specificId == null || currentEvent.getParent().equals(specificId)) {
				int repeatType = currentEvent.getRepeatType();
				// Repeat type 1 is advanced with advanceDaily and expanded by expandHourly, which
				// steps in whole days.
				if (repeatType == 1) {
					if (startDate != null) {
						currentEvent = advanceDaily(currentEvent, startDate);
					}
					eventList.addAll(expandHourly(currentEvent,
							currentUpToDate));
				} else if (repeatType == 2) {
					// Walked from the stored start, so the weeks keep their phase and every chosen
					// weekday is met (the daily advance moved the start by the interval in days);
					// occurrences due before startDate are dropped, as the advance dropped them.
					List weekly = expandWeekly(currentEvent, currentUpToDate);
					// The startDate check sits in the loop condition, so with no startDate nothing
					// is filtered; w-- makes the element that slid into place get checked next.
					for (int w = 0; startDate != null && w < weekly.size(); w++) {
						if (((Reminder) weekly.get(w)).getDueDate().before(startDate)) {
							weekly.remove(w--);
						}
					}
					eventList.addAll(weekly);
				} else if (repeatType == 3) {
					Calendar c = Calendar.getInstance();
					c.setTime(currentEvent.getStartDate());
					// The anchors are read from the stored start before any advance. A rule on the
					// 31st therefore stays on the 31st after a month where it was clamped to 28 or
					// 30.
					int weekOfMonth = c.get(Calendar.DAY_OF_WEEK_IN_MONTH);
					int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
					int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
					if (startDate != null) {
						currentEvent = advanceMonthly(currentEvent, startDate,
								dayOfMonth, weekOfMonth, dayOfWeek);
					}
					eventList.addAll(expandMonthlyOccurrences(currentEvent,
							currentUpToDate, dayOfMonth, weekOfMonth, dayOfWeek));
				} else if (repeatType == 4) {
					if (startDate != null) {
						currentEvent = advanceYearly(currentEvent, startDate);
					}
					eventList.addAll(expandYearlyOccurrences(currentEvent,
							currentUpToDate));
				}
			}
		}
		return eventList;
	}

	static long lastCheckTime = 0;

	/**
	 * Returns the same instance when its due date already reaches afterDate; otherwise it works on
	 * a clone, leaving the cached event unchanged. The due and reminder times keep fixed
	 * millisecond offsets from the start. For example, with a start of 1 May 09:00, a due time of
	 * 10:00, an interval of 2 and afterDate 6 May 00:00, the start moves to 3, 5 and then 7 May,
	 * where the due time is no longer before afterDate.
	 */
	private static Reminder advanceDaily(Reminder currentEvent,
			Date afterDate) {
		if (currentEvent.getDueDate().getTime() >= afterDate.getTime()) {
			return currentEvent;
		}
		currentEvent = (Reminder) currentEvent.clone();
		long newStart = currentEvent.getStartDate().getTime();
		final long endTimeDifference = currentEvent.getDueDate().getTime()
				- newStart;
		final long reminderTimeDifference = currentEvent.getSnoozedUntil()
				.getTime()
				- newStart;
		final long lastEvent = currentEvent.getLastEventDate().getTime();
		final long after = afterDate.getTime();
		final int days = currentEvent.getRepeatInterval();
		// One step is interval calendar days at the same wall-clock time. For example, an
		// interval of 2 moves the start two days on.
		Calendar stepCalendar = Calendar.getInstance();
		stepCalendar.setTime(currentEvent.getStartDate());
		// When isAlarmSet is true the last event date does not bound the loop; otherwise stepping
		// stops once the start reaches it.
		boolean forever = currentEvent.isAlarmSet();
		while ((forever || lastEvent > newStart)
				&& (newStart + endTimeDifference < after)) {
			stepCalendar.add(Calendar.DATE, days);
			newStart = stepCalendar.getTimeInMillis();
		}
		currentEvent.setStartDate(new Date(newStart));
		currentEvent.setDueDate(new Date(newStart + endTimeDifference));
		currentEvent.setSnoozedUntil(new Date(newStart + reminderTimeDifference));
		return currentEvent;
	}

	/**
	 * Advances a clone month by month while the occurrence's due time is still before afterDate,
	 * bounded as in advanceDaily. Here the reminder offset is stored as start minus reminder, so
	 * it is subtracted when applied, the opposite sign to advanceDaily.
	 */
	private static Reminder advanceMonthly(Reminder currentEvent,
			Date afterDate, int dayOfMonth, int weekOfMonth, int dayOfWeek) {
		if (currentEvent.getDueDate().getTime() >= afterDate.getTime()) {
			return currentEvent;
		}
		currentEvent = (Reminder) currentEvent.clone();

		GregorianCalendar newStartCalendar = new GregorianCalendar();
		newStartCalendar.setTime(currentEvent.getStartDate());
		final long endTime = currentEvent.getDueDate().getTime()
				- currentEvent.getStartDate().getTime();
		final long reminderTime = currentEvent.getStartDate().getTime()
				- currentEvent.getSnoozedUntil().getTime();

		boolean dayOfMonthBoolean = true;
		// The value DAY_OF_WEEK selects the nth-weekday rule; any other unit keeps the
		// day-of-month rule.
		if (currentEvent.getRecurrenceUnit().equals("DAY_OF_WEEK")) {
			dayOfMonthBoolean = false;
		}

		while (currentEvent.isAlarmSet()
				|| currentEvent.getLastEventDate().after(
						newStartCalendar.getTime())) {
			if (newStartCalendar.getTime().getTime() + endTime < afterDate
					.getTime()) {
				// The interval is applied as repeated one-month adds, so an interval of 3 moves
				// the calendar three months.
				for (int x = 0; x < currentEvent.getRepeatInterval(); x++) {
					newStartCalendar.add(Calendar.MONTH, 1);
				}
				if (dayOfMonthBoolean) {
					int thisDayOfMonth = dayOfMonth;
					// A day past the month's end is clamped, so the 31st becomes 30 April or 28
					// February (29 in a leap year).
					if (thisDayOfMonth > newStartCalendar
							.getActualMaximum(Calendar.DAY_OF_MONTH)) {
						thisDayOfMonth = newStartCalendar
								.getActualMaximum(Calendar.DAY_OF_MONTH);
					}
					newStartCalendar.set(Calendar.DAY_OF_MONTH, thisDayOfMonth);
				} else {
					newStartCalendar.set(Calendar.DAY_OF_MONTH,
							getDayOfMonthForWeek(newStartCalendar, weekOfMonth,
									dayOfWeek));
				}
				if (newStartCalendar.after(afterDate)) {
					break;
				}
				currentEvent.setStartDate(newStartCalendar.getTime());
				currentEvent.setDueDate(new Date(newStartCalendar.getTime()
						.getTime()
						+ endTime));
				currentEvent.setSnoozedUntil(new Date(newStartCalendar.getTime()
						.getTime()
						- reminderTime));
			} else {
				break;
			}
		}
		return currentEvent;
	}

	/**
	 * Steps the start, due and reminder calendars each by the interval in years while both start
	 * and due are before afterDate. Each date moves on its own calendar rather than by a fixed
	 * offset, so Calendar's year add turns 29 February into 28 February in a non-leap year.
	 */
	private static Reminder advanceYearly(Reminder currentEvent,
			Date afterDate) {
		if (currentEvent.getDueDate().getTime() >= afterDate.getTime()) {
			return currentEvent;
		}
		currentEvent = (Reminder) currentEvent.clone();

		Calendar newStartCalendar = Calendar.getInstance();
		Calendar newEndCalendar = Calendar.getInstance();
		Calendar newReminderCalendar = Calendar.getInstance();
		newStartCalendar.setTime(currentEvent.getStartDate());
		newEndCalendar.setTime(currentEvent.getDueDate());
		newReminderCalendar.setTime(currentEvent.getSnoozedUntil());

		// Number of years in the repeat.
		final int days = currentEvent.getRepeatInterval();

		while (currentEvent.isAlarmSet()
				|| currentEvent.getLastEventDate().after(
						newStartCalendar.getTime())) {
			if (newStartCalendar.getTime().before(afterDate)
					&& newEndCalendar.getTime().before(afterDate)) {
				newStartCalendar.add(Calendar.YEAR, days);
				newEndCalendar.add(Calendar.YEAR, days);
				newReminderCalendar.add(Calendar.YEAR, days);
				currentEvent.setStartDate(newStartCalendar.getTime());
				currentEvent.setDueDate(newEndCalendar.getTime());
				currentEvent.setSnoozedUntil(newReminderCalendar.getTime());
			} else {
				break;
			}
		}
		return currentEvent;
	}

	/**
	 * Emits a clone for each occurrence whose start is at or before upToDate. All three dates move
	 * by one day per unit of the repeat interval, so an interval of 3 from 1 May up to 8 May gives
	 * 1, 4 and 7 May. The walk is bounded by the last event date unless isAlarmSet is true.
	 */
	private static List expandHourly(Reminder currentEvent, Date upToDate) {
		Calendar newStartCalendar = Calendar.getInstance();
		Calendar newEndCalendar = Calendar.getInstance();
		Calendar newReminderCalendar = Calendar.getInstance();
		newStartCalendar.setTime(currentEvent.getStartDate());
		newEndCalendar.setTime(currentEvent.getDueDate());
		newReminderCalendar.setTime(currentEvent.getSnoozedUntil());
		List eventList = new ArrayList();

		while (currentEvent.isAlarmSet()
				|| currentEvent.getLastEventDate().after(
						newStartCalendar.getTime())) {
			if (newStartCalendar.getTime().getTime() <= upToDate.getTime()) {
				// Each occurrence is cloned from the previous one before its dates are set, so
				// list entries do not share one Reminder.
				currentEvent = (Reminder) currentEvent.clone();
				currentEvent.setStartDate(newStartCalendar.getTime());
				currentEvent.setDueDate(newEndCalendar.getTime());
				currentEvent.setSnoozedUntil(newReminderCalendar.getTime());
				eventList.add(currentEvent);

				// Advance all by one day per step of the repeat interval.
				for (int x = 0; x < currentEvent.getRepeatInterval(); x++) {
					newStartCalendar.add(Calendar.DATE, 1);
					newEndCalendar.add(Calendar.DATE, 1);
					newReminderCalendar.add(Calendar.DATE, 1);
				}
			} else {
				break;
			}
		}

		return eventList;
	}

	/**
	 * Walks one day at a time from the stored start. It emits the days whose Calendar DAY_OF_WEEK
	 * number (1 for Sunday to 7 for Saturday) appears in getRecurrenceDays. With days "26" and an
	 * interval of 2, starting on a Monday the 1st, it emits Mon 1 and Fri 5; after Sat 6 it skips
	 * 7 days and resumes on Sun 14.
	 */
	private static List expandWeekly(Reminder currentEvent, Date upToDate) {
		String repeatDays = currentEvent.getRecurrenceDays();
		// An interval of 1 gives 0, so no weeks are skipped.
		int daysToSkip = (currentEvent.getRepeatInterval() - 1) * 7;

		Calendar newStartCalendar = Calendar.getInstance();
		Calendar newEndCalendar = Calendar.getInstance();
		Calendar newReminderCalendar = Calendar.getInstance();
		newStartCalendar.setTime(currentEvent.getStartDate());
		newEndCalendar.setTime(currentEvent.getDueDate());
		newReminderCalendar.setTime(currentEvent.getSnoozedUntil());

		List eventList = new ArrayList();

		while (currentEvent.isAlarmSet()
				|| currentEvent.getLastEventDate().after(
						newStartCalendar.getTime())) {
			if (newStartCalendar.getTime().getTime() <= upToDate.getTime()) {
				String currentDay = new StringBuffer(String
						.valueOf(newStartCalendar.get(Calendar.DAY_OF_WEEK)))
						.toString();
				currentEvent = (Reminder) currentEvent.clone();
				currentEvent.setStartDate(newStartCalendar.getTime());
				currentEvent.setDueDate(newEndCalendar.getTime());
				currentEvent.setSnoozedUntil(newReminderCalendar.getTime());
				if (repeatDays.indexOf(currentDay) != -1) {
					eventList.add(currentEvent);
				}
				// The skip happens only after a Saturday, so weeks are counted from Sunday to
				// Saturday.
				if (daysToSkip > 0
						&& newStartCalendar.get(Calendar.DAY_OF_WEEK) == 7) {
					newStartCalendar.add(Calendar.DATE, daysToSkip);
					newEndCalendar.add(Calendar.DATE, daysToSkip);
					newReminderCalendar.add(Calendar.DATE, daysToSkip);
				}
				newStartCalendar.add(Calendar.DATE, 1);
				newEndCalendar.add(Calendar.DATE, 1);
				newReminderCalendar.add(Calendar.DATE, 1);
			} else {
				break;
			}
		}

		return eventList;
	}

	/**
	 * The due and reminder times are rebuilt from each start using fixed offsets taken from the
	 * passed event, unlike the daily and yearly expanders, which move separate calendars. After
	 * each step the day is re-anchored with the same clamp or nth-weekday rule that advanceMonthly
	 * uses.
	 */
	private static List expandMonthlyOccurrences(Reminder currentEvent,
			Date upToDate, int dayOfMonth, int weekOfMonth, int dayOfWeek) {
		GregorianCalendar newStartCalendar = new GregorianCalendar();
		newStartCalendar.setTime(currentEvent.getStartDate());
		final long endTime = currentEvent.getDueDate().getTime()
				- currentEvent.getStartDate().getTime();
		final long reminderTime = currentEvent.getStartDate().getTime()
				- currentEvent.getSnoozedUntil().getTime();
		boolean dayOfMonthBoolean = true;
		if (currentEvent.getRecurrenceUnit().equals("DAY_OF_WEEK")) {
			dayOfMonthBoolean = false;
		}
		List eventList = new ArrayList();

		while (currentEvent.isAlarmSet()
				|| currentEvent.getLastEventDate().after(
						newStartCalendar.getTime())) {
			if (newStartCalendar.getTime().getTime() <= upToDate.getTime()) {
				currentEvent = (Reminder) currentEvent.clone();
				currentEvent.setStartDate(newStartCalendar.getTime());
				currentEvent.setDueDate(new Date(newStartCalendar.getTime()
						.getTime()
						+ endTime));
				currentEvent.setSnoozedUntil(new Date(newStartCalendar.getTime()
						.getTime()
						- reminderTime));
				eventList.add(currentEvent);

				for (int x = 0; x < currentEvent.getRepeatInterval(); x++) {
					newStartCalendar.add(Calendar.MONTH, 1);
				}
				if (dayOfMonthBoolean) {
					int thisDayOfMonth = dayOfMonth;
					if (thisDayOfMonth > newStartCalendar
							.getActualMaximum(Calendar.DAY_OF_MONTH)) {
						thisDayOfMonth = newStartCalendar
								.getActualMaximum(Calendar.DAY_OF_MONTH);
					}
					newStartCalendar.set(Calendar.DAY_OF_MONTH, thisDayOfMonth);
				} else {
					newStartCalendar.set(Calendar.DAY_OF_MONTH,
							getDayOfMonthForWeek(newStartCalendar, weekOfMonth,
									dayOfWeek));
				}
			} else {
				break;
			}
		}
		return eventList;
	}

	/**
	 * Works like expandHourly but in years; each date moves on its own calendar, so a 29 February
	 * start lands on 28 February in non-leap years.
	 */
	private static List expandYearlyOccurrences(Reminder currentEvent,
			Date upToDate) {
		Calendar newStartCalendar = Calendar.getInstance();
		Calendar newEndCalendar = Calendar.getInstance();
		Calendar newReminderCalendar = Calendar.getInstance();
		newStartCalendar.setTime(currentEvent.getStartDate());
		newEndCalendar.setTime(currentEvent.getDueDate());
		newReminderCalendar.setTime(currentEvent.getSnoozedUntil());

		List eventList = new ArrayList();

		while (currentEvent.isAlarmSet()
				|| currentEvent.getLastEventDate().after(
						newStartCalendar.getTime())) {
			if (newStartCalendar.getTime().getTime() <= upToDate.getTime()) {
				currentEvent = (Reminder) currentEvent.clone();
				currentEvent.setStartDate(newStartCalendar.getTime());
				currentEvent.setDueDate(newEndCalendar.getTime());
				currentEvent.setSnoozedUntil(newReminderCalendar.getTime());
				eventList.add(currentEvent);

				for (int x = 0; x < currentEvent.getRepeatInterval(); x++) {
					newStartCalendar.add(Calendar.YEAR, 1);
					newEndCalendar.add(Calendar.YEAR, 1);
					newReminderCalendar.add(Calendar.YEAR, 1);
				}
			} else {
				break;
			}
		}

		return eventList;
	}

	/**
	 * Static, so it reaches the cached repeating events through the session's event store rather
	 * than through an instance. Events are sorted and then handled in order. A single event is put
	 * in stage 3. A repeating event saves its next occurrence, or stage 3 when none is left. If
	 * the user's choice ends the dialog early, the remaining events stay untouched.
	 */
	public static void dismissEvents(List dismissEventList, MainFrame mainFrame) {
		// Sort the events before dismissing them.
		Collections.sort(dismissEventList, new EventComparator());
		for (int x = 0; x < dismissEventList.size(); x++) {
			Reminder currentEvent = (Reminder) dismissEventList.get(x);
			int eventRepeatOption = currentEvent.getRepeatType();

			if (eventRepeatOption == 0) {
				// A non-repeating event is marked as finished.
				currentEvent.setStage(3);
				currentEvent.saveEvent();
			} else {
				// For repeat events, get the occurrences of this event up to
				// a little more than one repeat interval from now.
				int totalDaysForward = 1;
				if (eventRepeatOption == 2) {
					totalDaysForward = 7;
				} else if (eventRepeatOption == 3) {
					totalDaysForward = 31;
				} else if (eventRepeatOption == 4) {
					totalDaysForward = 366;
				}
				// The base day count is multiplied by the interval plus one day; a weekly event
				// with an interval of 2 looks 7 × 2 + 1 = 15 days ahead.
				totalDaysForward = totalDaysForward
						* currentEvent.getRepeatInterval() + 1;
				Calendar eventDateCalendar = Calendar.getInstance();
				eventDateCalendar.add(Calendar.DATE, totalDaysForward);
				Calendar startTime = Calendar.getInstance();
				startTime.setTime(currentEvent.getDueDate());
				startTime.add(Calendar.MINUTE, 1);
				List currentEventList = PhoenixAPI.getInstance(mainFrame)
						.getBrainSession().getDatabase().getEventStore().expandRepeats(
										null, eventDateCalendar.getTime(),
										currentEvent.getParent(), false);

				// A single entry means no later occurrence falls inside the window.
				if (currentEventList.size() == 1) {
					// No further occurrence: the event is finished.
					currentEvent.setStage(3);
				} else {
					// If the first occurrence in the list isn't this one,
					// earlier occurrences are still pending; ask before
					// removing them.
					if (!currentEvent.getStartDate().equals(
							((Reminder) currentEventList.get(0)).getStartDate())) {
						UiTextKeys languageManager = UiTextKeys.getInstance();
						String dialogTitle = languageManager
								.getLabel("EVENT_REMOVE_PREVIOUS_TITLE");
						String dialogMessage = languageManager
								.getLabel("EVENT_REMOVE_PREVIOUS_MESSAGE");
						dialogMessage = languageManager.replaceText(
								dialogMessage, "EVENT_NAME", currentEvent
										.getTitle());
						int choice = App.showConfirmDialog(dialogMessage, dialogTitle,
								2);
						// A choice of 2 returns at once, so events later in the sorted list are
						// not dismissed either.
						if (choice == 2) {
							return;
						}
						// Drops the pending earlier occurrences until the head of the list has
						// this event's start.
						while (!((Reminder) currentEventList.get(0))
								.getStartDate().equals(
										currentEvent.getStartDate())) {
							currentEventList.remove(0);
						}

						if (currentEventList.size() == 1) {
							currentEvent.setStage(3);
						} else if (currentEvent.getStartDate().equals(
								((Reminder) currentEventList.get(0))
										.getStartDate())) {
							// The head now matches this event, so index 1 is the next occurrence
							// and is what gets saved.
							currentEvent = (Reminder) currentEventList.get(1);
						}
					} else {
						// The head is this occurrence, so the next one sits at index 1.
						currentEvent = (Reminder) currentEventList.get(1);
					}
				}
				currentEvent.saveEvent();
			}
		}

	}

	/**
	 * Removing first keeps at most one cached entry per parent. A repeat type of 0 only removes
	 * the entry, which matches queryAllEvents loading only non-zero repeat types.
	 */
	public void addEvent(Reminder event) {
		removeFromList(event.getParent());
		if (event.getRepeatType() == 0) {
			return;
		}
		events.add(event);
	}

	/**
	 * Removes only the first entry with that parent and does nothing when none matches.
	 */
	public void removeFromList(ThoughtId eventId) {
		for (int x = 0; x < events.size(); x++) {
			Reminder thisEvent = (Reminder) events.get(x);
			if (thisEvent.getParent().equals(eventId)) {
				events.remove(x);
				break;
			}
		}
	}

	private void loadEvents() {
		events = queryAllEvents();
	}

	/**
	 * Asks the attribute store for every thought whose repeat-type value is not 0 and loads each
	 * one through findEvent.
	 */
	private List queryAllEvents() {
		AttributeData[] attributeDatas = attributeTable.query(
				attributeKeys.getRepeatTypeKey(), "!=", new Integer(0), null);
		ArrayList eventList = new ArrayList();
		for (int i = 0; i < attributeDatas.length; i++) {
			Reminder event = findEvent(attributeDatas[i].getThoughtId());
			eventList.add(event);
		}
		return eventList;
	}

	/**
	 * Changes the given calendar. It starts from the 1st, walks to the first matching weekday,
	 * then adds a week up to weekOfMonth − 1 times. It stops early if the next week would pass the
	 * month's end, so a fifth-Friday rule yields the fourth Friday in a month with four. The
	 * calendar is left on the returned day.
	 */
	private static int getDayOfMonthForWeek(Calendar currentCalendar,
			int weekOfMonth, int dayOfWeek) {
		currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
		while (currentCalendar.get(Calendar.DAY_OF_WEEK) != dayOfWeek) {
			currentCalendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		for (int x = 1; x < weekOfMonth; x++) {
			if (currentCalendar.get(Calendar.DAY_OF_MONTH) + 7 <= currentCalendar
					.getActualMaximum(Calendar.DAY_OF_MONTH)) {
				currentCalendar.add(Calendar.DAY_OF_MONTH, 7);
			} else {
				break;
			}
		}
		return currentCalendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Collects the owner's child thoughts that pass isTypeTwo. If getChildThoughts throws, the
	 * list stays empty.
	 */
	public List getEventsForThought(ThoughtId ownerThoughtId) {
		List eventList = new ArrayList();
		Enumeration e = null;
		try {
			e = thoughtLoader.getChildThoughts(ownerThoughtId, false).elements();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		while (e != null && e.hasMoreElements()) {
			Thought t = (Thought) e.nextElement();
			if (thoughtLoader.isTypeTwo(t.getId())) {
				Reminder r = createEventFromThought(t);
				eventList.add(r);
			}
		}

		return eventList;
	}

	/**
	 * Attributes are loaded under the thought's own id before the parent slot is switched to the
	 * event id; if getEventId throws, the thought id stays.
	 */
	private Reminder createEventFromThought(Thought thought) {
		Reminder newEvent = new Reminder(this);
		newEvent.setParent(thought.getId());
		newEvent.setTitle(thought.getName());
		newEvent.loadFromAttributes();

		// Now set the ID, not the parent.
		try {
			newEvent.setParent(thoughtLoader
					.getEventId(thought.getId()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newEvent;
	}

	/**
	 * Each parent here was already switched to the event id by createEventFromThought.
	 */
	public Vector getEventIdsForThought(ThoughtId ownerThoughtId) {
		Vector eventIdVector = new Vector();
		try {
			List eventList = getEventsForThought(ownerThoughtId);
			for (int x = 0; x < eventList.size(); x++) {
				Reminder event = (Reminder) eventList.get(x);

				eventIdVector.add(event.getParent());
			}
			return eventIdVector;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return eventIdVector;
	}

	/**
	 * Runs the thought-list query with id and isType = 2. readEvents switches the parent to
	 * getEventId, so the requested id is put back afterwards. Returns null when no row matches or
	 * the query throws.
	 */
	public Reminder findEvent(ThoughtId eventId) {
		Reminder event = null;
		ResultSet resultSet = null;
		PooledStatement psEntry = database.getStatementCache()
				.getStatement(
						SqlQueries.buildThoughtListSql("id = ? AND isType = 2",
								"", "", null), false);
		try {
			psEntry.getPreparedStatement().setInt(1, ThoughtIdConverter.toId(eventId));
			resultSet = psEntry.getPreparedStatement().executeQuery();
			List eventList = readEvents(resultSet, null);
			if (eventList.size() > 0) {
				event = (Reminder) eventList.get(0);
			}
			if (event != null) {
				event.setParent(eventId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (resultSet != null) {
					resultSet.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// Released in finally, so the cached statement is handed back on every path, including
			// a failed query.
			psEntry.release();
		}
		return event;
	}

	public boolean hasEvent(ThoughtId eventId) {
		if (eventId == null)
			return false;
		// Any result other than -1 counts as an existing event; a null id never reaches the query.
		int eventIdInt = database.queryInt(
				SqlQueries.getTypeThoughtIdSql(), eventId);
		if (eventIdInt != -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A non-null parent is updated in place; a null parent inserts under event.thought's id and
	 * returns the new id, or null if the insert fails. Priority comes from status, and
	 * percent-complete from getRecurrence.
	 */
	public ThoughtId saveEvent(Reminder event) {
		ThoughtId eventId = event.getParent();

		if (event.getParent() != null) {
			String whereText = event.getLocation();
			String whatText = event.getTitle();
			String descriptionText = event.getDescription();
			Date startDate = event.getStartDate();
			Date dueDate = event.getDueDate();
			Date reminderDate = event.getSnoozedUntil();
			Date lastEventDate = event.getLastEventDate();
			Integer repeatTypeOption = new Integer(event.getRepeatType());
			Integer priority = new Integer(event.status);
			Integer percentComplete = new Integer(event.getRecurrence());
			Integer status = new Integer(event.getStage());
			String optionsString = event.getOptionsString();
			updateEvent(eventId, whatText, whereText, descriptionText,
					startDate, dueDate, reminderDate, repeatTypeOption,
					priority, percentComplete, status, lastEventDate,
					optionsString);
		} else {
			String whereText = event.getLocation();
			String whatText = event.getTitle();
			String descriptionText = event.getDescription();
			Date startDate = event.getStartDate();
			Date dueDate = event.getDueDate();
			Date reminderDate = event.getSnoozedUntil();
			Date lastEventDate = event.getLastEventDate();
			Integer repeatTypeOption = new Integer(event.getRepeatType());
			Integer priority = new Integer(event.status);
			Integer percentComplete = new Integer(event.getRecurrence());
			String repeatingEventOptions = event.getOptionsString();
			Integer status = new Integer(event.getStage());
			eventId = insertEvent(event.thought.getId(), whereText,
					whatText, descriptionText, startDate, dueDate, reminderDate,
					repeatTypeOption, priority, percentComplete,
					repeatingEventOptions, status, lastEventDate);
		}
		return eventId;
	}

	/**
	 * Runs as an InsertEventCommand so the insert goes through the undo history. The id is
	 * returned only when execute returns true, and any exception gives null. Note that what and
	 * where swap places between this method's parameters and the command's constructor.
	 */
	public ThoughtId insertEvent(ThoughtId sourceThought, String whereText,
			String whatText, String descriptionText, Date startDate,
			Date dueDate, Date reminderDate, Integer repeatTypeOption,
			Integer priority, Integer percentComplete, String eventOptions,
			Integer status, Date lastEventDate){
		ThoughtId eventId = null;
		try {
			MainFrame mainFrame = App.getMainWindow();
			CommandManager commandManager = CommandManager.getInstance(mainFrame);

			Integer brainID = new Integer(brainId);
			InsertEventCommand insertEventCommand = new InsertEventCommand(
					brainID, sourceThought, whatText, whereText,
					descriptionText, startDate, dueDate, reminderDate,
					repeatTypeOption, priority, percentComplete, eventOptions,
					status, lastEventDate, mainFrame);
			if (commandManager.execute(insertEventCommand)) {
				eventId = insertEventCommand.getEventId();
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		return eventId;
	}

	/**
	 * Runs as an UpdateEventCommand on the same CommandManager. The execute result is ignored, and
	 * exceptions are printed rather than thrown.
	 */
	public void updateEvent(ThoughtId eventId, String whatText,
			String whereText, String descriptionText, Date startDate,
			Date dueDate, Date reminderDate, Integer repeatTypeOption,
			Integer priority, Integer percentComplete, Integer status,
			Date lastEventDate, String repeatingEventOptions) {
		try {
			MainFrame mainFrame = App.getMainWindow();
			CommandManager commandManager = CommandManager.getInstance(mainFrame);

			UpdateEventCommand updateReminderCommand = new UpdateEventCommand(
					eventId, whatText, whereText, descriptionText, startDate,
					dueDate, reminderDate, repeatTypeOption, priority,
					percentComplete, status, repeatingEventOptions,
					lastEventDate, mainFrame);
			commandManager.execute(updateReminderCommand);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	public void deleteEventById(ThoughtId eventId) {
		try {
			MainFrame mainFrame = App.getMainWindow();
			CommandManager commandManager = CommandManager.getInstance(mainFrame);

			// The 2 passed here is the same isType value that findEvent queries for.
			RemoveThoughtCommand removeThoughtCommand = new RemoveThoughtCommand(
					eventId, new Integer(2),
					mainFrame);
			commandManager.execute(removeThoughtCommand);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	public void deleteEvent(Reminder event) {
		deleteEventById(event.getParent());
	}

	/**
	 * Each matched id is loaded with findEvent. Repeating rows are skipped here because
	 * filterDueReminders adds their occurrences from the cache.
	 */
	public List getEventsUpTo(Date currentDate) {
		// Get the events whose reminder date is at or before currentDate.
		AttributeData[] attributeDatas = attributeTable.query(
				attributeKeys.getReminderDateKey(), "<=", currentDate, null);

		// Keep only the non-repeating events.
		List eventList = new ArrayList();
		for (int i = 0; i < attributeDatas.length; i++) {
			Reminder event = findEvent(attributeDatas[i].getThoughtId());
			if (event.getRepeatType() == 0) {
				eventList.add(event);
			}
		}

		// Add the due repeating events and drop those that are not due.
		eventList = filterDueReminders(eventList, currentDate);

		return eventList;
	}

	/**
	 * getAttributeManager and getReminderStore return this same object, and getAttributeHelper
	 * returns the same helper as getAttributeKeys.
	 */
	public AttributeManager getAttributeTable() {
		return attributeTable;
	}

	public AttributeHelper getAttributeKeys() {
		return attributeKeys;
	}

	public AttributeManager getAttributeManager() {
		return attributeTable;
	}

	public AttributeHelper getAttributeHelper() {
		return attributeKeys;
	}

	/** The attribute store that holds the reminder values. */
	public AttributeManager getReminderStore() {
		return attributeTable;
	}

	/** Keeps the cached list in step with an event that was just saved. */
	public void updateEvent(Reminder event) {
		// A null is ignored; otherwise addEvent replaces the cached entry, or only drops it when
		// the repeat type is 0.
		if (event != null) {
			addEvent(event);
		}
	}

	/** Puts an event that an undo brought back into the cached list again. */
	public void restoreEvent(Reminder event) {
		// Follows the same path as updateEvent, so a restored single event is not cached.
		updateEvent(event);
	}

	/** Deletes the thought's reminder values and drops its event from the cached list. */
	public void removeEvents(ThoughtId thoughtId) {
		// The attribute values go first, then any cached event whose parent equals this id.
		attributeTable.deleteThoughtAttributes(thoughtId);
		removeFromList(thoughtId);
	}

}
