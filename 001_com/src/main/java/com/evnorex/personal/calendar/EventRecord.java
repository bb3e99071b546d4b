/*
 * Pairs a uid and a date with two stored TypedValue records, a key entry and an originalEntry, and
 * moves them between a RecordStore and Google Calendar OriginalEvent objects. loadRecords builds
 * records from key records and their value records, labelling each by the ItemStore and mapping it
 * by uid. storeRecords and deleteAll write them back. buildOriginalEvent matches a cached task for
 * the record's day to make an OriginalEvent, and fromOriginalEvent goes the other way by looking
 * records up by owner, start time and href. Equality and hashing depend only on uid and date.
 */
package com.evnorex.personal.calendar;

import com.google.gdata.data.DateTime;
import com.google.gdata.data.calendar.CalendarEventEntry;
import com.google.gdata.data.extensions.OriginalEvent;
import com.google.gdata.data.extensions.When;
import com.evnorex.common.model.ItemStore;
import com.evnorex.personal.calendar.googledata.CalendarExclusion;
import com.evnorex.personal.model2.RecordStore;
import com.evnorex.personal.model2.TypedValue;
import com.evnorex.personal.reminder.EventCache;
import com.evnorex.personal.reminder.Task;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class EventRecord implements CalendarExclusion {
	
	static final Logger log = LoggerFactory.getLogger(EventRecord.class);
	private final String uid;
	private final Date date;
	/**
	 * Its text becomes the OriginalEvent href in buildOriginalEvent, and fromOriginalEvent finds
	 * it again by that href.
	 */
	private final TypedValue originalEntry;
	
	/**
	 * Returns null when no cached task matches. On a match it also sets the id and iCal UID of
	 * eventEntry to that task's description as a side effect.
	 */
	public static OriginalEvent buildOriginalEvent(EventCache cache, CalendarEventEntry eventEntry, Task recurrence, EventRecord eventRecord) {
		
		Calendar cal = Calendar.getInstance();
		cal.setTime(eventRecord.getDate());
		final List<Task> eventsForDay = cache.getEventsForDay(cal,false);
		
		// The first task whose description is a prefix of the recurrence's description wins, so
		// list order decides among several matches.
		for(int i = 0; i < eventsForDay.size(); i++) {
			Task event = eventsForDay.get(i);
			
			if(recurrence.getDescription().startsWith(event.getDescription())) {
				eventEntry.setId(event.getDescription());
				eventEntry.setIcalUID(event.getDescription());
				
				final OriginalEvent original = new OriginalEvent();
				// The original id keeps the description up to, but not including, the last
				// occurrence of the separator string.
				original.setOriginalId(event.getDescription().substring(0,event.getDescription().lastIndexOf(StringDecryptor.decryptXorString(""))));
				final When time = new When();
				time.setStartTime(new DateTime(event.getStartDate().getTime()));
				time.setEndTime(new DateTime(event.getEndDate().getTime()));
				original.setOriginalStartTime(time);
				original.setHref(eventRecord.originalEntry.asText());
				
				return original;
			}
		}
		
		return null;
	}

	/**
	 * Halves the millisecond time until it is below Integer.MAX_VALUE, then casts it. For example,
	 * 1,000,000,000,000 is halved nine times to 1,953,125,000. Equal dates give equal hashes, as
	 * equals requires.
	 */
	@Override
	public int hashCode() {
		long value;
		for(value = date.getTime(); value >= Integer.MAX_VALUE; value /= 2);
		return (int) value;
	}

	/**
	 * A key record with no value records is logged and skipped. A later record with the same uid
	 * replaces the earlier one in the map.
	 */
	public static HashMap<String,EventRecord> loadRecords(ItemStore itemStore, RecordStore recordStore) {
		
		final HashMap<String,EventRecord> eventRecords = new HashMap<String,EventRecord>();
		final Calendar minDate = Calendar.getInstance();
		// Only the year is set, so the lower bound keeps today's month, day and time in 1920.
		minDate.set(Calendar.YEAR, 1920);
		final TypedValue[] recordCalendarKeys = 
					recordStore.findRecordByType(
						StringDecryptor.decryptXorString(""), 
						StringDecryptor.decryptXorString(""),
						minDate.getTime(), null);
		
		for(int i = 0; i < recordCalendarKeys.length; i++) {
			
			final TypedValue[] recordCalendarValues = recordStore.findRecordByType(
					StringDecryptor.decryptXorString(""), 
					recordCalendarKeys[i].getSource());

			if(recordCalendarValues.length > 0) {
				final String summary = itemStore.getLabel(recordCalendarKeys[i].getSource());
				// The key record's value must be a Date, or the cast throws ClassCastException.
				final EventRecord eventRecord = new EventRecord(summary, (Date)recordCalendarKeys[i].getValue(), recordCalendarKeys[i], recordCalendarValues[0]);
				eventRecords.put(eventRecord.uid, eventRecord);
			} else {
				log.warn(StringDecryptor.decryptXorString(""));
			}
			
		}

		return eventRecords;
	}

	private EventRecord(String uid, Date date, TypedValue entry, TypedValue originalEntry) {

		// The uid must not be null because equals and the map in loadRecords depend on it.
		if(uid == null) throw new NullPointerException(StringDecryptor.decryptXorString(""));
		this.uid = uid;
		this.date = date;
		this.entry = entry;
		this.originalEntry = originalEntry;
	}
	
	public void update(String entryTitle, String calendarName, Date date) {
		// intentionally does nothing
	}

	@Override
	public boolean equals(Object o) {
		// The entry fields are ignored, so two records with the same uid and date are equal even
		// if their stored entries differ.
		if((o instanceof EventRecord) == false) return false;
		
		EventRecord event = (EventRecord)o;
		
		if(event.uid.equals(this.uid) == false) return false;
		if(event.date.equals(this.date) == false) return false;
		
		return true;
	}

	public Date getDate() {
		return date;
	}

	/** Stores the entries of the records (the date of each and its original event). */
	public static void storeRecords(RecordStore recordStore, EventRecord[] records) {
		// Entry is saved before originalEntry, and null entries are skipped.
		for(int i = 0; i < records.length; i++) {
			if(records[i].entry != null) recordStore.save(records[i].entry);
			if(records[i].originalEntry != null) recordStore.save(records[i].originalEntry);
		}
	}

	public static void deleteAll(RecordStore recordStore, EventRecord[] eventsBefore) {
		
		for(int i = 0; i < eventsBefore.length; i++) {
			// Only the key entry is deleted, and the originalEntry stays in the store.
			recordStore.deleteRecord(eventsBefore[i].entry);
		}
	}

	private final TypedValue entry;

	public TypedValue getEntry() {
		return entry;
	}
	
	/**
	 * Truncates to local midnight in the default time zone. Any two times on the same day with
	 * prefix p give the same key, p followed by that midnight's millis.
	 */
	public static String buildKey(String prefix, long date) {
		final Calendar rounded = Calendar.getInstance();
		rounded.setTimeInMillis(date);
		rounded.set(Calendar.HOUR_OF_DAY, 0);
		rounded.set(Calendar.MINUTE, 0);
		rounded.set(Calendar.SECOND, 0);
		rounded.set(Calendar.MILLISECOND, 0);
		rounded.set(Calendar.AM_PM, Calendar.AM);
		return prefix+rounded.getTimeInMillis();
	}

	public static EventRecord fromOriginalEvent(RecordStore recordStore, Task task, OriginalEvent originalEvent) {

		if(originalEvent == null) return null;
		
		final Calendar cal = Calendar.getInstance();
		// The day is truncated here as in buildKey, but the lookup below uses the exact,
		// untruncated start time.
		cal.setTimeInMillis(originalEvent.getOriginalStartTime().getStartTime().getValue());
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		cal.set(Calendar.AM_PM, Calendar.AM);

		final Date originalEventTime = new Date(originalEvent.getOriginalStartTime().getStartTime().getValue());
		final TypedValue entry = 
			recordStore.findRecordByValue(StringDecryptor.decryptXorString(""), task.getOwner(), originalEventTime);
		final TypedValue originalEntry =
			recordStore.findRecordByValue(StringDecryptor.decryptXorString(""), task.getOwner(), originalEvent.getHref());
		
		// The uid comes from the task description, and the date is the start time's midnight.
		return new EventRecord(task.getDescription(), cal.getTime(), entry, originalEntry);
	}

	public String getUid() {
		return this.uid;
	}
}
