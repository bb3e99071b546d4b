/*
 * Pairs a cached Google event record with the cached record of the local event it came from,
 * identified by event ID plus start date. `loadMappings` builds an ID-keyed map from the cache,
 * and `fromOriginalEvent` rebuilds one mapping from a gdata `OriginalEvent`, normalising the day
 * to midnight. `buildOriginalEvent` works the other way: it finds the recurring instance on the
 * mapping's day and fills in an `OriginalEvent`. `deleteEvents` removes the Google-side records
 * from the cache. All fields are final and set once in the private constructor.
 */
package com.evnorex.personal.gcal.sync;

import com.evnorex.personal.calendar.googledata.CalendarExclusion;
import com.google.gdata.data.DateTime;
import com.google.gdata.data.calendar.CalendarEventEntry;
import com.google.gdata.data.extensions.OriginalEvent;
import com.google.gdata.data.extensions.When;
import com.evnorex.common.model.ModelStore;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.cache.Record;
import com.evnorex.personal.events2.Entry;
import com.evnorex.personal.events2.ScheduleEntry;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Maps google event to thoughts event.
 * 
 */
public final class GoogleEventMapping implements CalendarExclusion {

  static final Logger LOG = LoggerFactory.getLogger(GoogleEventMapping.class);

  /**
   * Record of the local event. Its string value becomes the href in `buildOriginalEvent`.
   */
  private final Record originalEvent;

  private final Record googleEvent;

  /**
   * Comes from the cached value in `loadMappings`, or from the original start time truncated to
   * midnight in `fromOriginalEvent`.
   */
  private final Date startDate;

  private final String eventId;

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof GoogleEventMapping)) {
      return false;
    }
    GoogleEventMapping that = (GoogleEventMapping) obj;
    // Equality needs both the ID and the start date to match. A null argument fails the
    // `instanceof` check and returns false.
    if (that.eventId.equals(this.eventId) && that.startDate.equals(this.startDate)) {
      return true;
    }
    return false;
  }

  /**
   * Loads mappings from cache.
   * 
   * @param store
   *          <code>ModelStore</code> to retrieve event.
   * @param cache
   *          <code>PageCache</code> holding mappings.
   * @return <code>HashMap</code> of mappings keyed by event id.
   */
  public static HashMap<String, GoogleEventMapping> loadMappings(ModelStore store, PageCache cache) {
    HashMap<String, GoogleEventMapping> mapping = new HashMap<String, GoogleEventMapping>();

    Calendar cal = Calendar.getInstance();
    // Field 1 is `Calendar.YEAR`, so the query's lower bound is the current date and time moved to
    // 1920. The upper bound is null.
    cal.set(1, 1920);
    Record[] googleEvents = cache.queryEntriesByName(unnamed.z.c(""), unnamed.z.c(""), cal.getTime(), null);
    for (int i = 0; i < googleEvents.length; i++) {

      // Only the first linked record is used. A Google record with no linked record is skipped
      // after a warning.
      Record[] originalEvents = cache.findEntryByPath(unnamed.z.c(""), googleEvents[i].getKey());
      if (originalEvents.length > 0) {
        // The event ID is the store's text for the record key. A later record with the same ID
        // replaces an earlier one in the map.
        String basePath = store.textOfNode(googleEvents[i].getKey());
        GoogleEventMapping record = new GoogleEventMapping(basePath, (Date) googleEvents[i].getValue(), googleEvents[i],
            originalEvents[0]);
        mapping.put(record.eventId, record);
      } else {
        LOG.warn(unnamed.z.c(""));
      }
    }
    return mapping;
  }

  /**
   * Halves the start time until it fits below <code>Integer.MAX_VALUE</code>.
   */
  @Override
  public int hashCode() {
    // Only the start date feeds the hash. For example, 4,294,967,294 halves to 2,147,483,647,
    // which is still not below `MAX_VALUE`, so it halves again to 1,073,741,823. Negative times
    // pass through unchanged.
    long res = startDate.getTime();
    while (res >= Integer.MAX_VALUE) {
      res /= 2;
    }

    return (int) (res);
  }

  public Record getGoogleEvent() {
    return this.googleEvent;
  }

  /**
   * @param millisInDay
   *          <code>long</code> any moment in day denoted by this mapping.
   * @return <code>String</code> unique event id.
   */
  public static String buildKey(String id, long millisInDay) {
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(millisInDay);
    // Truncates to local midnight in the default time zone, so any two moments on the same day
    // give the same key, made of the ID followed by those milliseconds.
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    cal.set(Calendar.AM_PM, Calendar.AM);
    return id + cal.getTimeInMillis();
  }

  /**
   * @return <code>Date</code> date as this event keeps track.
   */
  public Date getStartDate() {
    return this.startDate;
  }

  /**
   * @return <code>String</code> unique event id
   */
  public String getEventId() {
    return this.eventId;
  }

  public void recordChange(String id, String basePath, Date date) {
  }

  public static OriginalEvent buildOriginalEvent(Entry eventCache, CalendarEventEntry entry, ScheduleEntry record,
      GoogleEventMapping mapping) {
    Calendar recurrentDate = Calendar.getInstance();
    recurrentDate.setTime(mapping.getStartDate());
    // Looks up the events on the mapping's start day, passing false as the flag.
    List<ScheduleEntry> recurrentEvents = eventCache.getEventsOnDay(recurrentDate, false);
    for (int i = 0; i < recurrentEvents.size(); i++) {
      ScheduleEntry e = recurrentEvents.get(i);
      // The first event whose comment is a prefix of the record's comment wins. That comment
      // becomes the entry's ID and iCal UID.
      if (record.getComment().startsWith(e.getComment())) {
        entry.setId(e.getComment());
        entry.setIcalUID(e.getComment());
        OriginalEvent originalEvent = new OriginalEvent();
        // The original ID is the comment up to the last occurrence of the separator.
        originalEvent.setOriginalId(e.getComment().substring(0, e.getComment().lastIndexOf(unnamed.z.c(""))));

        When originalStartTime = new When();
        originalStartTime.setStartTime(new DateTime(e.getStart().getTime()));
        originalStartTime.setEndTime(new DateTime(e.getEnd().getTime()));
        originalEvent.setOriginalStartTime(originalStartTime);

        originalEvent.setHref(mapping.originalEvent.valueAsString());
        return originalEvent;
      }
    }
    // Returns null when no event on that day matches.
    return null;
  }

  public static void deleteEvents(PageCache cache, GoogleEventMapping[] eventsToDelete) {
    for (int i = 0; i < eventsToDelete.length; i++) {
      // Only the Google-side records are removed. The linked local records stay in the cache.
      cache.removeRecord(eventsToDelete[i].googleEvent);
    }
  }

  public static GoogleEventMapping fromOriginalEvent(PageCache cache, ScheduleEntry entry, OriginalEvent originalEvent) {
    if (originalEvent == null) {
      return null;
    }
    Calendar cal = Calendar.getInstance();
    // The calendar is truncated to midnight to produce the mapping's start date. The cache lookup
    // below uses the exact, untruncated start.
    cal.setTimeInMillis(originalEvent.getOriginalStartTime().getStartTime().getValue());
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    cal.set(Calendar.AM_PM, Calendar.AM);
    Date date = new Date(originalEvent.getOriginalStartTime().getStartTime().getValue());
    // Both lookups are keyed by the entry's key, and their results are passed to the constructor
    // unchecked.
    Record storedGoogleEvent = cache
        .findRecord(unnamed.z.c(""), entry.getKey(), date);
    Record storedOriginalEvent = cache.findRecordByHref(unnamed.z.c(""), entry.getKey(),
        originalEvent.getHref());

    return new GoogleEventMapping(entry.getComment(), cal.getTime(), storedGoogleEvent, storedOriginalEvent);
  }

  /**
   * @param id
   *          <code>String</code> unique google event id
   * @param date
   *          <code>Date</code> date denoted by record or record change.
   * @param googleEvent
   *          <code>Record</code> record representing google event or <code>null</code>.
   * @param originalEvent
   *          <code>Record</code> record representing thoughts event or <code>null</code>.
   */
  private GoogleEventMapping(String id, Date date, Record googleEvent, Record originalEvent) {
    // Only the ID is validated; the date and both records are stored as given.
    if (id == null) {
      throw new NullPointerException(unnamed.z.c(""));
    }
    this.eventId = id;
    this.startDate = date;
    this.googleEvent = googleEvent;
    this.originalEvent = originalEvent;
  }

}
