/*
 * Keeps a per-session cache of stored tasks expanded onto calendar days, and builds a list of
 * tasks due for reminders. Day lookups run getEventsForDay, then getMonthCache, then loadMonths,
 * which registers empty month tables around the requested month, loads every stored task in sorted
 * order and expands each one through addEvents on a thread pool, either waiting for the pool or
 * leaving it to a background thread. addEvents picks a walker by repeat kind, and each walker
 * steps through occurrences and either files clones into day lists, takes them out, or appends
 * them to eventList. getEvents rebuilds eventList at most about once a minute unless
 * invalidateCache resets its timestamp, and addEvent and removeEvent patch the day cache and then
 * reset it. Instances are shared per session name through a static table.
 */
package com.evnorex.personal.reminder;

import com.evnorex.common.events.LicenseState;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.calendar.Event;
import com.evnorex.personal.backup.SettingChecker;
import com.evnorex.personal.model2.RecordSet;
import com.evnorex.personal.model2.RecordStore;
import com.evnorex.personal.model2.TypedValue;

import unnamed.StringDecryptor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class EventCache
{
	/**
	 * Bounds of a window of years around the year the instance was created. loadMonths only
	 * registers months whose year lies strictly inside it, so for creation year Y the years Y-49
	 * through Y+49 qualify. maxYear is also the default end of an expansion when no month keys or
	 * stop are given.
	 */
	private final int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 50;
	private final int minYear = Calendar.getInstance().get(Calendar.YEAR) - 50;

	/**
	 * Size of each fixed pool created by submitEventActions; every load gets its own pool.
	 */
	private static int threadPoolSize = 4;
	/**
	 * Months loaded on each side of the requested month, so one load covers 2 * 3 + 1 = 7 months.
	 */
	private final int cacheMonths = 3;
	private ItemStore modelLoader;
	private EventStore eventStore;
	/**
	 * Outer key is the year, a decoded string and the zero-based month; the inner table maps the
	 * day of month, as a decimal string, to the tasks on that day. An empty inner table means the
	 * month is registered and may still be filling.
	 */
	private Hashtable<String, Hashtable<String, List<Event>>> monthCache;
	/**
	 * Reminder list built by pruneEvents. getEvents returns this list itself, so a caller's
	 * reference is cleared and refilled by the next rebuild.
	 */
	private List<Event> eventList;
	/**
	 * Record store queried by pruneEvents and loadSortedEvents; queryBuilder supplies the query
	 * both of them run.
	 */
	private RecordStore eventQuery;
	private RecordSet queryBuilder;
	
	//ensure at most one calculator per session
	private static Hashtable<String, EventCache> calculators = new Hashtable<String, EventCache>();

	/**
	 * Instances come only through getInstance. Starting lastLoadMillis, lastMinute and
	 * lastCacheSize at -1 makes the first getEvents rebuild and the first trimCache measure.
	 */
	private EventCache(DbSession session)
	{
		monthCache = new Hashtable<String, Hashtable<String, List<Event>>>();
		eventList = new ArrayList<Event>();
		lastLoadMillis = -1;
		lastMinute = -1;
		lastCacheSize = -1;
		this.eventQuery = new RecordStore(session);
		queryBuilder = new RecordSet(eventQuery);
		modelLoader = new ItemStore(session);
		eventStore = EventStore.getInstance(session);
	}

	/**
	 * Month count seen by the previous trimCache, letting it skip the full count when no month was
	 * added or removed since.
	 */
	private int lastCacheSize;

	/**
	 * Clears the whole cache rather than single months. Below 10 months nothing is trimmed;
	 * otherwise the cache is dropped when it holds more than 6000 day entries or more than 200
	 * months. Example: 12 months of 30 days with 20 tasks a day gives 7200 entries, so everything
	 * is cleared and later lookups reload.
	 */
	private void trimCache() {

		int cacheAfter = monthCache.size();
		if (cacheAfter == lastCacheSize) //cache size unchanged since last check
			return;
		lastCacheSize = cacheAfter;
		if (monthCache.size() < 10) { //do not trim fewer than 10 months
			return;
		}
		// Counts entries, not distinct tasks: a task spanning three days counts three times.
		int cacheSize = 0;
		Enumeration days;
		Enumeration months = monthCache.elements();
		while (months.hasMoreElements()) {
			days = ((Hashtable) months.nextElement()).elements();
			while (days.hasMoreElements()) {
				cacheSize += ((List) days.nextElement()).size();
			}
		}
		if (cacheSize > 6000 || monthCache.size() > 200) {
			monthCache.clear();
		}
	}

	/**
	 * With no stop and no month keys the walk runs up to maxYear and visits every registered
	 * month; resetting the timestamp makes the next getEvents rebuild the reminder list.
	 */
	public void removeEvent(Task removedEvent) {
		addEvents(removedEvent, null, null, false, true);
		invalidateCache();
	}

	/**
	 * Handles a task that does not repeat: in day mode it visits each day the single occurrence
	 * covers, in list mode it may append the task once. List mode needs a non-null stop.
	 */
	private void addOnce(Task event, Calendar stop, String monthKeys, boolean isEventList, boolean removeFromCache)
	{
		Calendar firstDay = Calendar.getInstance();
		Calendar lastDay = Calendar.getInstance();

		firstDay.setTime(event.getStartDate());
		lastDay.setTime(event.getEndDate());
		event = (Task) event.clone();

		if (!isEventList) //add to day cache
		{
			Calendar eventDate = (Calendar) firstDay.clone();
			// The time fields are zeroed so stepping by whole days walks the covered days.
			// Example: a task from 09:00 to midnight of the next day starts at 00:00, is filed on
			// its own day, and the next step is no longer before the end.
			eventDate.set(Calendar.HOUR, 0);
			eventDate.set(Calendar.MINUTE, 0);
			eventDate.set(Calendar.SECOND, 0);
			eventDate.set(Calendar.MILLISECOND, 0);
			while (eventDate.before(lastDay)) {
				if (removeFromCache)
				{
					// uncacheEvent answers false only when a registered day list lacked the
					// occurrence; that ends the whole walk for this task, while absent months or
					// days let it go on.
					if (!uncacheEvent(event, eventDate))
						return;
				}
				else
					cacheEvent(event, eventDate, monthKeys);
				eventDate.add(Calendar.DAY_OF_MONTH, 1);
			}
			return;
		}
		// Only tasks that are not hidden and whose deadline falls before the stop reach the
		// reminder list.
		if (!event.isHidden() && event.getDeadline().before(stop.getTime())) //add to event list
			((List) eventList).add(event);
	}

	/**
	 * Walks occurrences every getRepeatCount days, moving start, end and deadline together so each
	 * clone keeps the same span and deadline offset.
	 */
	private void addDaily(Task event, Calendar stop, String monthKeys, boolean isEventList, boolean remove)
	{
		Calendar firstDay = Calendar.getInstance();
		Calendar lastDay = Calendar.getInstance();
		Calendar deadlineDay = Calendar.getInstance();

		firstDay.setTime(event.getStartDate());
		lastDay.setTime(event.getEndDate());
		deadlineDay.setTime(event.getDeadline());

		boolean isRepeating = event.isRepeating();
		int repeatCount = 0;
		// The expansion ends at the latest year among the month keys when months are being loaded,
		// else at the stop's year, else at maxYear.
		int endYear = maxYear;
		if (monthKeys != null)
			endYear = maxYearIn(monthKeys);
		else if (stop != null)
			endYear = stop.get(Calendar.YEAR);

		// The last clause increments repeatCount, so a repeating task consumes one count per
		// occurrence. Example: with getRepeatInterval 3 the counts 0, 1 and 2 pass, the fourth
		// test sees 3 < 3 fail and the walk stops after three occurrences. The clauses
		// short-circuit, so the count only moves once every earlier clause holds. The loop also
		// ends once the start passes the stop or endYear.
		while (endYear >= firstDay.get(Calendar.YEAR) && ((isRepeating && repeatCount < event.getRepeatInterval()) || event.hasLink() || event.getEndOfDay().after(firstDay.getTime())) && (stop == null || (firstDay.before(stop))) && (deadlineDay.before(stop) || !isEventList) && (!isRepeating || repeatCount++ < event.getRepeatInterval()))
		{
			// Each occurrence is a fresh clone given the current start, end and deadline, so the
			// day lists hold one object per occurrence.
			event = (Task) event.clone();
			event.updateDate(firstDay.getTime(), false);
			event.setDueDate(lastDay.getTime());
			event.setDeadline(deadlineDay.getTime());
			if (!isEventList)
			{
				Calendar eventDate = (Calendar) firstDay.clone();
				eventDate.set(Calendar.HOUR, 0);
				eventDate.set(Calendar.MINUTE, 0);
				eventDate.set(Calendar.SECOND, 0);
				eventDate.set(Calendar.MILLISECOND, 0);
				while (eventDate.before(lastDay)) {
					if (remove)
					{
						if (!uncacheEvent(event, eventDate))
							return;
					}
					else
						cacheEvent(event, eventDate, monthKeys);
					eventDate.add(Calendar.DAY_OF_MONTH, 1);
				}
			}
			else if (event.getDeadline().getTime() > event.getReminderDate().getTime())
				((List) eventList).add(event);

			//calculate next date
			for (int i = 0; i < event.getRepeatCount(); ++i) {
				firstDay.add(Calendar.DAY_OF_MONTH, 1);
				lastDay.add(Calendar.DAY_OF_MONTH, 1);
				deadlineDay.add(Calendar.DAY_OF_MONTH, 1);
			}
		}
	}

	/**
	 * Walks the weekdays named in the task code, repeating every getRepeatCount weeks.
	 */
	private void addWeekly(Task event, Calendar stop, String monthKeys, boolean isEventList, boolean remove)
	{
		Calendar firstDay = Calendar.getInstance();
		Calendar lastDay = Calendar.getInstance();
		Calendar deadlineDay = Calendar.getInstance();

		firstDay.setTime(event.getStartDate());
		lastDay.setTime(event.getEndDate());
		deadlineDay.setTime(event.getDeadline());

		boolean isRepeating = event.isRepeating();
		int repeatCount = 0;
		int endYear = maxYear;
		if (monthKeys != null)
			endYear = maxYearIn(monthKeys);
		else if (stop != null)
			endYear = stop.get(Calendar.YEAR);

		// The code is searched for the Calendar.DAY_OF_WEEK number as text, 1 for Sunday through 7
		// for Saturday; a code of "26" yields Mondays and Fridays.
		String dayStrings = event.getCode();
		while (endYear >= firstDay.get(Calendar.YEAR) && ((isRepeating && repeatCount < event.getRepeatInterval()) || event.hasLink() || event.getEndOfDay().after(firstDay.getTime())) && (stop == null || (firstDay.before(stop))) && (deadlineDay.before(stop) || !isEventList) && (!isRepeating || repeatCount++ < event.getRepeatInterval()))
		{
			event = (Task) event.clone();
			event.updateDate(firstDay.getTime(), false);
			event.setDueDate(lastDay.getTime());
			event.setDeadline(deadlineDay.getTime());
			if (!isEventList) //add to day cache
			{
				Calendar eventDate = (Calendar) firstDay.clone();
				eventDate.set(Calendar.HOUR, 0);
				eventDate.set(Calendar.MINUTE, 0);
				eventDate.set(Calendar.SECOND, 0);
				eventDate.set(Calendar.MILLISECOND, 0);
				while (eventDate.before(lastDay)) {
					if (remove)
					{
						if (!uncacheEvent(event, eventDate))
							return;
					}
					else
						cacheEvent(event, eventDate, monthKeys);
					eventDate.add(Calendar.DAY_OF_MONTH, 1);
				}
			}
			else if (event.getDeadline().getTime() > event.getReminderDate().getTime()) //add to event list
				((List) eventList).add(event);

			//reschedule
			do
			{
				firstDay.add(Calendar.DAY_OF_MONTH, 1);
				lastDay.add(Calendar.DAY_OF_MONTH, 1);
				deadlineDay.add(Calendar.DAY_OF_MONTH, 1);
				// Each time stepping reaches a Sunday, getRepeatCount - 1 extra weeks are skipped.
				// Example: with count 2 and code "26", after a Friday the walk reaches Saturday,
				// then Sunday, jumps seven days and lands on the following Monday two weeks after
				// the previous one.
				if (firstDay.get(Calendar.DAY_OF_WEEK) == java.util.Calendar.SUNDAY) // skip the extra weeks of the repeat interval at each week start
					for (int i = 1; i < event.getRepeatCount(); ++i)
					{
						firstDay.add(Calendar.DAY_OF_MONTH, 7);
						lastDay.add(Calendar.DAY_OF_MONTH, 7);
						deadlineDay.add(Calendar.DAY_OF_MONTH, 7);
					}
			}
			while (dayStrings.indexOf("" + firstDay.get(Calendar.DAY_OF_WEEK)) == -1);
		}
	}

	/**
	 * Returns the largest year among the keys, or minYear when there are none. With null keys the
	 * keys of monthCache are used. Each key is split off by one decoded string and its year is the
	 * text before another; a key without that text or with a non-numeric year makes substring or
	 * parseInt throw.
	 */
	private int maxYearIn(String monthKeys)
	{
		int maxYear = minYear;
		if (monthKeys == null)
		{
			monthKeys = StringDecryptor.decryptXorString("");
			for (Enumeration e1 = monthCache.keys(); e1.hasMoreElements();)
				monthKeys += (String) e1.nextElement() + StringDecryptor.decryptXorString("");
		}
		if (monthKeys != null && monthKeys.trim().length() > 0) {
			String[] monthArray = monthKeys.split(StringDecryptor.decryptXorString(""));
			for (int i = 0; i < monthArray.length; ++i) {
				int monthYear = Integer.parseInt(monthArray[i].substring(0, monthArray[i].indexOf(StringDecryptor.decryptXorString(""))));
				if (monthYear > maxYear)
					maxYear = monthYear;
			}
		}
		return maxYear;
	}

	/**
	 * Picks the walker from getCount: 0 once, 1 daily, 2 weekly, 3 monthly, 4 yearly. Any other
	 * value expands nothing.
	 */
	private void addEvents(Task event, Calendar stop, String monthKeys, boolean isEventList, boolean remove)
	{
		int interval;
		if ((interval = event.getCount()) == 0)
			addOnce(event, stop, monthKeys, isEventList, remove);
		else if (interval == 1)
			addDaily(event, stop, monthKeys, isEventList, remove);
		else if (interval == 2)
			addWeekly(event, stop, monthKeys, isEventList, remove);
		else if (interval == 3)
		{
			// getTimeSlot must be non-null here; a match with the decoded string chooses the
			// weekday-of-month walk, anything else the day-of-month walk.
			if (event.getTimeSlot().equals(StringDecryptor.decryptXorString("")))
				addMonthlyWeekday(event, stop, monthKeys, isEventList, remove);
			else
				addMonthly(event, stop, monthKeys, isEventList, remove);
		}
		else if (interval == 4)
			addYearly(event, stop, monthKeys, isEventList, remove);
	}

	/**
	 * Walks occurrences on the same day of month every getRepeatCount months.
	 */
	private void addMonthly(Task event, Calendar stop, String monthKeys, boolean isEventList, boolean remove)
	{
		Calendar firstDay = Calendar.getInstance();
		Calendar lastDay = Calendar.getInstance();
		Calendar deadlineDay = Calendar.getInstance();

		firstDay.setTime(event.getStartDate());
		lastDay.setTime(event.getEndDate());
		deadlineDay.setTime(event.getDeadline());
		// Despite its name startTime is the span from start to end, and deadlineTime the offset
		// from start to deadline; both are reapplied after the day is restored so end and deadline
		// follow the start.
		long startTime = lastDay.getTimeInMillis() - firstDay.getTimeInMillis();
		long deadlineTime = deadlineDay.getTimeInMillis() - firstDay.getTimeInMillis();

		boolean isRepeating = event.isRepeating();
		int repeatCount = 0;
		int endYear = maxYear;
		if (monthKeys != null)
			endYear = maxYearIn(monthKeys);
		else if (stop != null)
			endYear = stop.get(Calendar.YEAR);

		// Day of month of the first occurrence, restored after every step.
		int dayOfMonth = firstDay.get(Calendar.DAY_OF_MONTH);
		while (endYear >= firstDay.get(Calendar.YEAR) && ((isRepeating && repeatCount < event.getRepeatInterval()) || event.hasLink() || event.getEndOfDay().after(firstDay.getTime())) && (stop == null || (firstDay.before(stop))) && (deadlineDay.before(stop) || !isEventList) && (!isRepeating || repeatCount++ < event.getRepeatInterval()))
		{
			event = (Task) event.clone();
			event.updateDate(firstDay.getTime(), false);
			event.setDueDate(lastDay.getTime());
			event.setDeadline(deadlineDay.getTime());
			// only process if date is valid (e.g. don't try to add 30th Feb.)
			if (firstDay.getActualMaximum(Calendar.DAY_OF_MONTH) >= dayOfMonth)
			{
				if (!isEventList)
				{
					Calendar eventDate = (Calendar) firstDay.clone();
					eventDate.set(Calendar.HOUR, 0);
					eventDate.set(Calendar.MINUTE, 0);
					eventDate.set(Calendar.SECOND, 0);
					eventDate.set(Calendar.MILLISECOND, 0);
					while (eventDate.before(lastDay)) {
						if (remove)
						{
							if (!uncacheEvent(event, eventDate))
								return;
						}
						else
							cacheEvent(event, eventDate, monthKeys);
						eventDate.add(Calendar.DAY_OF_MONTH, 1);
					}
				}
				else if (event.getDeadline().getTime() > event.getReminderDate().getTime())
					((List) eventList).add(event);
			}

			// wind dates forward by required interval
			for (int i = 0; i < event.getRepeatCount(); ++i)
			{
				firstDay.add(Calendar.MONTH, 1);
				lastDay.add(Calendar.MONTH, 1);
				deadlineDay.add(Calendar.MONTH, 1);
			}

			// restore the day of month if it exists, else the skipped month does not count
			if (firstDay.getActualMaximum(Calendar.DAY_OF_MONTH) >= dayOfMonth) {

				firstDay.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				// End and deadline are rebuilt from the restored start; keeping the clamped values
				// would shift them by the days lost to clamping.
				lastDay.setTimeInMillis(firstDay.getTimeInMillis() + startTime);
				deadlineDay.setTimeInMillis(firstDay.getTimeInMillis() + deadlineTime);
			}
			else
				repeatCount--;
		}
	}

	/**
	 * Walks occurrences on the same weekday in the same week of month, moving getRepeatCount
	 * months at a time.
	 */
	private void addMonthlyWeekday(Task event, Calendar stop, String monthKeys, boolean isEventList, boolean remove)
	{
		Calendar firstDay = Calendar.getInstance();
		Calendar lastDay = Calendar.getInstance();
		Calendar deadlineDay = Calendar.getInstance();

		firstDay.setTime(event.getStartDate());
		lastDay.setTime(event.getEndDate());
		deadlineDay.setTime(event.getDeadline());
		boolean isRepeating = event.isRepeating();
		int repeatCount = 0;
		int endYear = maxYear;
		if (monthKeys != null)
			endYear = maxYearIn(monthKeys);
		else if (stop != null)
			endYear = stop.get(Calendar.YEAR);

		int dayOfWeek = firstDay.get(Calendar.DAY_OF_WEEK);
		// WEEK_OF_MONTH depends on the default locale's first day of week, so the week found each
		// month follows that locale.
		int searchWeek = firstDay.get(Calendar.WEEK_OF_MONTH);

		int searchMonth;
		int searchYear;

		while (endYear >= firstDay.get(Calendar.YEAR) && ((isRepeating && repeatCount < event.getRepeatInterval()) || event.hasLink() || event.getEndOfDay().after(firstDay.getTime())) && (stop == null || (firstDay.before(stop))) && (deadlineDay.before(stop) || !isEventList) && (!isRepeating || repeatCount++ < event.getRepeatInterval()))
		{
			event = (Task) event.clone();
			event.updateDate(firstDay.getTime(), false);
			event.setDueDate(lastDay.getTime());
			event.setDeadline(deadlineDay.getTime());
			if (!isEventList)
			{
				Calendar eventDate = (Calendar) firstDay.clone();
				eventDate.set(Calendar.HOUR, 0);
				eventDate.set(Calendar.MINUTE, 0);
				eventDate.set(Calendar.SECOND, 0);
				eventDate.set(Calendar.MILLISECOND, 0);
				while (eventDate.before(lastDay)) {

					if (remove)
					{
						if (!uncacheEvent(event, eventDate))
							return;
					}
					else
						cacheEvent(event, eventDate, monthKeys);
					eventDate.add(Calendar.DAY_OF_MONTH, 1);
				}
			}
			else if (event.getDeadline().getTime() > event.getReminderDate().getTime())
				((List) eventList).add(event);

			// Span and deadline offset are measured before the start moves and reapplied once the
			// new start is found.
			long startTime = lastDay.getTimeInMillis() - firstDay.getTimeInMillis();
			long deadlineTime = deadlineDay.getTimeInMillis() - firstDay.getTimeInMillis();

			for (int i = 0; i < event.getRepeatCount(); ++i)
				firstDay.add(Calendar.MONTH, 1);

			searchMonth = firstDay.get(Calendar.MONTH);
			searchYear = firstDay.get(Calendar.YEAR);

			// Resolving day 1, then weekday and week of month leans on lenient Calendar field
			// resolution; when the result slips into another month the walk steps back to the
			// nearest earlier matching weekday.
			firstDay.set(Calendar.DAY_OF_MONTH, 1);
			firstDay.set(Calendar.DAY_OF_WEEK, dayOfWeek);
			firstDay.set(Calendar.WEEK_OF_MONTH, searchWeek);
			if (firstDay.get(Calendar.MONTH) != searchMonth) {

				do
				{
					firstDay.add(Calendar.DAY_OF_MONTH, -1);
				}
				while (firstDay.get(Calendar.DAY_OF_WEEK) != dayOfWeek);
			}

			// move forward to the matching weekday in the searched month
			while (firstDay.get(Calendar.MONTH) < searchMonth || firstDay.get(Calendar.YEAR) < searchYear || firstDay.get(Calendar.DAY_OF_WEEK) != dayOfWeek)
			{
				// Steps forward a day at a time until the date is in the searched month and year
				// and on the anchored weekday.
				firstDay.add(Calendar.DAY_OF_MONTH, 1);
			}

			lastDay.setTimeInMillis(firstDay.getTimeInMillis() + startTime);
			deadlineDay.setTimeInMillis(firstDay.getTimeInMillis() + deadlineTime);
		}
	}

	/**
	 * A missing month is loaded before returning; a present one returns at once while its
	 * neighbours load in the background. The result is null when the month's year lies outside the
	 * year window, because loadMonths never registers it. Either path moves desiredDate forward.
	 */
	private Hashtable<String, List<Task>> getMonthCache(final Calendar desiredDate)
	{
		final String desiredMonth = desiredDate.get(Calendar.YEAR) + StringDecryptor.decryptXorString("") + desiredDate.get(Calendar.MONTH);
		Hashtable cachedDay = monthCache.get(desiredMonth);
		if (cachedDay == null) { //current month not cached

			//load events now
			loadMonths(desiredDate, false);
			cachedDay = monthCache.get(desiredMonth);
		}
		else
		{
			//load missing surrounding months in the background
			loadMonths(desiredDate, true);
		}
		return cachedDay;
	}

	/**
	 * Refills eventList from every stored task. A task is skipped when it has a deadline and
	 * either its group node is absent or SettingChecker.hasEntry accepts the group; the rest are
	 * expanded in list mode only when their deadline's millisecond field is 10 through 13, with
	 * startDate as the stop.
	 */
	private void pruneEvents(Calendar startDate)
	{
		TypedValue[] relevantEntries = eventQuery.queryRecordsByName(queryBuilder.buildQuery(), StringDecryptor.decryptXorString(""), Integer.valueOf(-1), null);
		if (relevantEntries != null)
		{
			for (int i = 0; i < relevantEntries.length; i++)
			{
				Task event;
				if ((event = eventStore.findEvent(relevantEntries[i].getSource())) != null)
				{
					com.evnorex.bfc.brain.Thought group = modelLoader.getNode(event.getGroup(), true, false);
					if (!(event.getDeadline() != null && (group == null || SettingChecker.hasEntry(group))))
					{
						int delimiter;
						Calendar due = Calendar.getInstance();
						due.setTime(event.getDeadline());
						if ((delimiter = due.get(Calendar.MILLISECOND)) == 10 || delimiter == 11 || delimiter == 12 || delimiter == 13)
							addEvents(event, startDate, null, true, false);
					}
				}
			}
		}

		//remove snoozed events from the event list
		for (int i = eventList.size() - 1; i >= 0 && eventList.size() >= 1; --i)
		{
			Task e = (Task) ((List) eventList).get(i);
			Date e2 = e.getSnoozeDate();
			Calendar c = null;

			if (e.getDeadline() != null)
			{
				c = Calendar.getInstance();
				c.setTime(e.getDeadline());
				if (c.get(Calendar.MILLISECOND) == 0) {

					c = null; //no marker in the deadline
				}
			}
			if (e2 != null && (e2.after(startDate.getTime()) || c == null))
				eventList.remove(i);
		}
	}

	/**
	 * lastMinute holds the wall-clock minute of the last rebuild, lastLoadMillis the startDate of
	 * that rebuild; invalidateCache sets lastLoadMillis to -1.
	 */
	private int lastMinute;
	private long lastLoadMillis;

	/**
	 * The list is reused while startDate is less than a minute past the last rebuild's startDate
	 * and the clock minute is unchanged. Example: after a rebuild at startDate T in minute 10, a
	 * call with T plus 30 seconds in minute 10 gets the old list; the same call in minute 11
	 * rebuilds.
	 */
	public synchronized List<Task> getEvents(Calendar startDate)
	{
		if (startDate.getTimeInMillis() - lastLoadMillis < (60 * 1000) && Calendar.getInstance().get(Calendar.MINUTE) == lastMinute)
			return (List<Task>) (List) eventList;
		lastLoadMillis = startDate.getTimeInMillis();
		lastMinute = Calendar.getInstance().get(Calendar.MINUTE);
		eventList.clear();
		pruneEvents(startDate);
		return (List<Task>) (List) eventList;
	}

	/**
	 * Removing first keeps the day lists from holding the task twice; the add then fills every
	 * registered month up to maxYear.
	 */
	public void addEvent(Task addedEvent) {
		removeEvent(addedEvent);
		addEvents(addedEvent, null, null, false, false);
		invalidateCache();
	}

	/**
	 * Looks up the stored task for the node, files it and returns it.
	 */
	public Task addEventFor(Node2 source) {
		Task event = eventStore.findEvent(source);
		addEvent(event);
		return event;
	}

	public void removeEventFor(Node2 source) {
		removeEvent(eventStore.findEvent(source));
	}

	protected void invalidateCache()
	{
		lastLoadMillis = -1;
	}

	/**
	 * A load covers the requested month and three on each side. Missing months are registered as
	 * empty tables before any task is expanded, so later lookups treat them as present.
	 * desiredDate is moved: after the loop it sits four months past where it started and becomes
	 * the stop for every expansion, so nothing is filed past the window.
	 */
	private void loadMonths(final Calendar desiredDate, final boolean background)
	{
		trimCache();
		boolean firstMonthsCached = false;
		// Loading may go to the background only when firstMonthsCached ends up true, that is in
		// background mode or when tables are found for the previous, current and next month.
		if (!background)
		{
			desiredDate.add(Calendar.MONTH, -1);
			String lastCacheDate = "" + desiredDate.get(Calendar.YEAR) + desiredDate.get(Calendar.MONTH);
			desiredDate.add(Calendar.MONTH, 1);
			String nextCacheDate = "" + desiredDate.get(Calendar.YEAR) + desiredDate.get(Calendar.MONTH);
			desiredDate.add(Calendar.MONTH, 1);
			String nextCacheDate1 = "" + desiredDate.get(Calendar.YEAR) + desiredDate.get(Calendar.MONTH);
			desiredDate.add(Calendar.MONTH, -1);

			if (monthCache.get(lastCacheDate) != null && monthCache.get(nextCacheDate) != null && monthCache.get(nextCacheDate1) != null)
			{
				firstMonthsCached = true;
			}
		}
		else
			firstMonthsCached = true;

		desiredDate.add(Calendar.MONTH, -cacheMonths);
		String monthKeys = StringDecryptor.decryptXorString("");

		for (int i = 0; i < (2 * cacheMonths) + 1; ++i)
		{
			String desiredMonth = desiredDate.get(Calendar.YEAR) + StringDecryptor.decryptXorString("") + desiredDate.get(Calendar.MONTH);

			int year = desiredDate.get(Calendar.YEAR);
			// Only months that are new and inside the year window are registered and listed in
			// monthKeys; cacheEvent fills nothing else.
			if (monthCache.get(desiredMonth) == null && (year < maxYear && year > minYear))
			{
				Hashtable months = new Hashtable();

				monthCache.put(desiredMonth, months);
				monthKeys += desiredMonth + StringDecryptor.decryptXorString("");
			}
			desiredDate.add(Calendar.MONTH, 1);
		}
		// No new months means nothing to expand, so the records are not read.
		if (monthKeys.length() == 0)
			return;

		final List<Task> sorted = loadSortedEvents();

		final String keysCopy = monthKeys;
		// In the background the call returns before the months are filled; otherwise each future
		// is awaited in submission order and failures are printed and passed over.
		if (firstMonthsCached)
		{
			Thread loadMonthThread = new Thread()
			{
				@Override
				public void run()
				{
					submitEventActions(sorted, desiredDate, keysCopy);
				}
			};
			loadMonthThread.start();
		}
		else
		{
			List<Future<Boolean>> addActions = submitEventActions(sorted, desiredDate, keysCopy);
			while (!addActions.isEmpty()) {
				try
				{
					Future<Boolean> finishedAction;
					finishedAction = addActions.remove(0);
					finishedAction.get();
				}
				catch (InterruptedException ex)
				{
					ex.printStackTrace();
				}
				catch (ExecutionException ex)
				{
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Each sorted task becomes one EventAction on a new pool. The returned futures let the caller
	 * wait; each action shares the same stop calendar and key string.
	 */
	private List<Future<Boolean>> submitEventActions(List<Task> sorted, Calendar startDate, String keysCopy) {
		ExecutorService executor = Executors.newFixedThreadPool(threadPoolSize);
		List<Future<Boolean>> addActions = new ArrayList<Future<Boolean>>();
		for (int i = 0; i < sorted.size(); ++i)
		{
			Task event = sorted.get(i);
			Future<Boolean> addAction = executor.submit(new EventAction(event, startDate, keysCopy));
			addActions.add(addAction);
		}
		// submitted actions still run; the pool threads end afterwards
		executor.shutdown();
		return addActions;
	}

	/**
	 * Runs one task's day-mode expansion limited to the given month keys; an exception inside
	 * reaches the caller as an ExecutionException from Future.get.
	 */
	private final class EventAction implements Callable<Boolean>
	{
		private Task event;
		private Calendar startDate;
		private String keysCopy;

		public EventAction(Task event, Calendar startDate, String keysCopy) {

			this.event = event;
			this.startDate = startDate;
			this.keysCopy = keysCopy;
		}

		@Override
		public Boolean call()
		{
			addEvents(event, startDate, keysCopy, false, false);
			return true;
		}
	}

	/**
	 * Reads every record matching the query, keeps those that map to a stored task and orders them
	 * with EventComparator.
	 */
	private List<Task> loadSortedEvents()
	{
		TypedValue[] relevantEntries = eventQuery.queryRecordsByName(queryBuilder.buildQuery(), StringDecryptor.decryptXorString(""), Integer.valueOf(-1), null);

		List<Task> sortedEvents = new ArrayList<Task>();
		for (int i = 0; i < relevantEntries.length; i++)
		{
			Task event = eventStore.findEvent(relevantEntries[i].getSource());
			if (event != null)
				sortedEvents.add(event);
		}
		Collections.sort(sortedEvents, new EventComparator());
		return sortedEvents;
	}

	/**
	 * Returns true when the month or day has no list, so a removal walk goes on past unloaded
	 * days; otherwise returns whether List.remove found an equal entry.
	 */
	private boolean uncacheEvent(Task event, Calendar eventDate) {

		final String desiredMonth = eventDate.get(Calendar.YEAR) + StringDecryptor.decryptXorString("") + eventDate.get(Calendar.MONTH);
		final String desiredDate = "" + eventDate.get(Calendar.DAY_OF_MONTH);
		Hashtable cachedMonth = monthCache.get(desiredMonth);
		if (cachedMonth == null)
			return true;
		List cachedDay;
		if ((cachedDay = (List) cachedMonth.get(desiredDate)) != null)
			return cachedDay.remove(event);
		return true;
	}

	/**
	 * Walks occurrences every getRepeatCount years; a day missing in the target year is clamped to
	 * the month's last day and later years keep the clamped day.
	 */
	private void addYearly(Task event, Calendar stop, String monthKeys, boolean isEventList, boolean removeFromCache)
	{

		Calendar firstDay = Calendar.getInstance();
		Calendar lastDay = Calendar.getInstance();
		Calendar deadlineDay = Calendar.getInstance();

		firstDay.setTime(event.getStartDate());
		lastDay.setTime(event.getEndDate());
		deadlineDay.setTime(event.getDeadline());

		boolean isRepeating = event.isRepeating();
		int repeatCount = 0;
		int endYear = maxYear;
		if (monthKeys != null)
			endYear = maxYearIn(monthKeys);
		else if (stop != null)
			endYear = stop.get(Calendar.YEAR);

		while (endYear >= firstDay.get(Calendar.YEAR) && ((isRepeating && repeatCount < event.getRepeatInterval()) || event.hasLink() || event.getEndOfDay().after(firstDay.getTime())) && (stop == null || (firstDay.before(stop))) && (deadlineDay.before(stop) || !isEventList) && (!isRepeating || repeatCount++ < event.getRepeatInterval()))
		{
			event = (Task) event.clone();
			event.updateDate(firstDay.getTime(), false);
			event.setDueDate(lastDay.getTime());
			event.setDeadline(deadlineDay.getTime());

			if (!isEventList)
			{
				Calendar eventDate = (Calendar) firstDay.clone();
				eventDate.set(Calendar.HOUR, 0);
				eventDate.set(Calendar.MINUTE, 0);
				eventDate.set(Calendar.SECOND, 0);
				eventDate.set(Calendar.MILLISECOND, 0);
				while (eventDate.before(lastDay)) {
					if (removeFromCache)
					{
						if (!uncacheEvent(event, eventDate))
							return;
					}
					else
						cacheEvent(event, eventDate, monthKeys);
					eventDate.add(Calendar.DAY_OF_MONTH, 1);
				}
			}
			else if (event.getDeadline().getTime() > event.getReminderDate().getTime())
				((List) eventList).add(event);

			//calculate next date
			for (int i = 0; i < event.getRepeatCount(); ++i) {

				firstDay.add(Calendar.YEAR, 1);
				lastDay.add(Calendar.YEAR, 1);
				deadlineDay.add(Calendar.YEAR, 1);
			}
		}
	}

	/**
	 * While LicenseState.isDisabled is true every call builds a new, unshared instance. Otherwise
	 * the instance is shared per session name; a session without a name gets a new one that is not
	 * registered.
	 */
	public static EventCache getInstance(DbSession session)
	{
		EventCache calculator = null;
		if (LicenseState.isDisabled())
			calculator = new EventCache(session);
		else
		{
			if (session.getCurrentName() != null)
				calculator = calculators.get(session.getCurrentName());

			if (calculator == null)
			{
				calculator = new EventCache(session);
				if (session.getCurrentName() != null)
					calculators.put(session.getCurrentName(), calculator);
			}
		}
		return calculator;
	}

	public static EventCache create(DbSession session) {
		return getInstance(session);
	}

	public static EventCache open(DbSession session) {
		return getInstance(session);
	}

	public static EventCache forDatabase(DbSession session) {
		return getInstance(session);
	}

	public List<Task> getTasksOn(Calendar startDate) {
		return getEvents(startDate);
	}

	public List<Task> findTasks(Calendar date, boolean removeNonEvents) {
		return getEventsForDay(date, removeNonEvents);
	}

	/**
	 * Takes the stored task of an item out of the cache.
	 */
	public void evict(Node2 item) {
		Task event = eventStore.findEvent(item);
		if (event != null)
			removeEvent(event);
	}

	/**
	 * Loads the stored task of an item into the cache again.
	 */
	public void refresh(Node2 item) {
		Task event = eventStore.findEvent(item);
		if (event != null)
			addEvent(event);
	}

	/** Keeps the task of an item out of the cache while it is synchronized. */
	public void beginSync(Node2 item) {
		evict(item);
	}

	/** Brings the task of an item back after its synchronization. */
	public void endSync(Node2 item) {
		refresh(item);
	}

	/**
	 * Later getInstance calls for the name build a new instance; references to the old one keep
	 * working on their own cache.
	 */
	public static void evictCalculator(String sessionName) {

		if (sessionName == null)
			return;
		calculators.remove(sessionName);
	}

	/**
	 * Works on a clone because loadMonths moves the calendar it is given; the day key is read
	 * before that move. The result is a new list, so filtering with removeNonEvents leaves the
	 * cached day list intact, and a day with no entries yields null.
	 */
	public synchronized List<Task> getEventsForDay(Calendar date, final boolean removeNonEvents)
	{
		date = (Calendar) date.clone();
		String desiredDate = "" + date.get(Calendar.DAY_OF_MONTH);
		Hashtable<String, List<Task>> cachedDay = getMonthCache(date);
		if (cachedDay == null) { //month not cached

			cachedDay = getMonthCache(date);
		}
		List<Task> eventList = cachedDay.get(desiredDate);
		if (eventList != null)
		{
			List<Task> eventListCopy = new ArrayList<Task>(eventList);
			Collections.copy(eventListCopy, eventList);
			eventList = eventListCopy;
			if (removeNonEvents) //drop events the store excludes
			{
				for (Iterator<Task> listIterator = eventList.iterator(); listIterator.hasNext();)
				{
					Task task = listIterator.next();
					if (eventStore.isExcluded(task))
						listIterator.remove();
				}
			}
		}
		return eventList;
	}

	/**
	 * Empties both caches and forces the next getEvents to rebuild; lastCacheSize keeps its value.
	 */
	public void clearAll() {

		monthCache.clear();
		eventList.clear();
		invalidateCache();
	}

	private void cacheEvent(final Task event, final Calendar desiredDate, String uncachingMonthKeys)
	{
		final String desiredMonth = desiredDate.get(Calendar.YEAR) + StringDecryptor.decryptXorString("") + desiredDate.get(Calendar.MONTH);
		final String desiredDay = "" + desiredDate.get(Calendar.DAY_OF_MONTH);

		// With keys, only the months listed in them are filled, matched by substring; without
		// keys, as from addEvent, every registered month is. Months never registered are skipped,
		// and a day list is created on first use. Filing the same occurrence twice adds it twice.
		if (uncachingMonthKeys != null && uncachingMonthKeys.indexOf(desiredMonth) == -1)
			return; //month outside the requested keys
		Hashtable cachedDay = monthCache.get(desiredMonth);
		if (cachedDay == null)
			return;
		List eventList = (List) cachedDay.get(desiredDay);
		if (eventList == null)
		{
			eventList = new ArrayList();
			cachedDay.put(desiredDay, eventList);
		}
		eventList.add(event);
	}

}
