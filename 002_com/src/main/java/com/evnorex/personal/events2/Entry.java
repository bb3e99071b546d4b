/*
 * Caches expanded calendar event occurrences for one database and serves them by day or as a flat
 * list. getInstance shares one instance per database path. getEventsOnDay reads a month table
 * through getMonthEvents, which calls ensureMonthsCached to create empty tables for a seven-month
 * window and fill them by expanding every stored event on a thread pool. expandRecurrence
 * dispatches on the recurrence type to methods that clone the event once per occurrence. Each
 * clone is then added to or removed from the day lists, or, in removeProcessed mode, appended to
 * the flat events list that getCachedEvents rebuilds. Changing or clearing entries resets
 * lastQueryTime, so the next getCachedEvents call rebuilds that list.
 */
package com.evnorex.personal.events2;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.events.ConnectionState;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.StateChecks;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.cache.Record;
import com.evnorex.personal.cache.TableColumns;
import com.evnorex.personal.calendar.Event;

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

/**
 * Instances come only from getInstance, because the constructor is private.
 */
public final class Entry {

    /**
     * Size of the fixed thread pool that each submitExpansions call creates.
     */
    private static int threadCount = 4;

    /**
     * Shared instances keyed by DatabaseManager.getPath(); entries stay until evictCalculator
     * removes them.
     */
    private static Hashtable<String, Entry> calculators = new Hashtable<String, Entry>();
    
    /**
     * Looks up ScheduleEntry objects by Node2 and reports whether an occurrence is excluded.
     */
    private EventRepository2 eventLoader;

    /**
     * Flat occurrence list filled only in removeProcessed mode and returned as-is by
     * getCachedEvents, so callers hold the same object that the next rebuild clears.
     */
    private List<Event> events;
    /**
     * Outer key is the year, a string from StringDecryptor, and the zero-based Calendar.MONTH;
     * inner key is the day of month as decimal text. A month table must exist before addToCache
     * will put anything in it.
     */
    private Hashtable<String, Hashtable<String, List<Event>>> monthlyEvents;
    /**
     * Record store queried for the event sources by refreshCache and loadAllEvents.
     */
    private PageCache eventStorage;
    /**
     * Supplies the column that both record queries filter on.
     */
    private TableColumns idProvider;
    /**
     * Gives the Item for an event's calendar, which refreshCache uses to skip events.
     */
    private ModelStore accountModel;
    
    /**
     * Start date of the last rebuild in epoch milliseconds; -1 forces the next getCachedEvents
     * call to rebuild.
     */
    private long lastQueryTime;
    /**
     * Clock minute of the last rebuild; the cached list is reused only within the same minute.
     */
    private int lastMinute;
    
    /**
     * Fixed at construction to the current year plus or minus 50. Months must lie strictly between
     * these bounds to get a table, so in year Y only Y-49 to Y+49 qualify. maxYear is also the
     * default upper year for expansion.
     */
    private final int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 50;
    private final int minYear = Calendar.getInstance().get(Calendar.YEAR) - 50;
    private final int maxRetries = 3;
    /**
     * monthlyEvents size seen by the last trimCache call; -1 makes the first call count entries.
     */
    private int lastSize;

    /**
     * Returns the shared instance for the manager's path, creating and storing one on a miss.
     */
    public static Entry getInstance(DatabaseManager dbManager){
        
        Entry calc = null;
        
        // With connections disabled, each call gets a new instance with empty caches that is not
        // stored.
        if(ConnectionState.isDisabled()){
            calc = new Entry(dbManager);
        } else {
            
            // The lookup is done only for a non-null path.
            if(dbManager.getPath() != null){
                calc = (Entry) ((Hashtable) calculators).get(dbManager.getPath());
            }
            // Storing the new instance makes later calls with the same path share it and its
            // caches.
            if(calc == null){
                calc = new Entry(dbManager);
                ((Hashtable) calculators).put(dbManager.getPath(), calc);
            }   
        }
        
        return calc;
    }
    
    /**
     * Drops the shared instance for a path, so the next getInstance call builds one with empty
     * caches.
     */
    public static void evictCalculator(String path){
        
        // A null path is ignored, because Hashtable.remove rejects null keys.
        if(path == null){
            return;
        }
        
        calculators.remove(path);
    }
    
    /**
     * Starts with empty caches and -1 markers, so the first getCachedEvents call rebuilds and the
     * first trimCache call counts.
     */
    private Entry(DatabaseManager dbManager){

        this.monthlyEvents = new Hashtable<String, Hashtable<String, List<Event>>>();
        this.events = new ArrayList<Event>();
        this.lastQueryTime = -1;
        this.lastMinute = -1;
        this.lastSize = -1;
        
        // The page cache is built first because TableColumns takes it as an argument.
        this.eventStorage = new PageCache(dbManager);
        this.idProvider = new TableColumns(eventStorage);
        this.accountModel = new ModelStore(dbManager);
        this.eventLoader = EventRepository2.getInstance(dbManager);
    }

    /**
     * Removes the event's occurrences through expandEvent, which uses removeEvent true. It then
     * adds them again with null toDate and filter, so the new occurrences go into every month
     * table that exists. It ends by invalidating the flat list.
     */
    public void updateEvent(ScheduleEntry event){

        expandEvent(event);
        expandRecurrence(event, null, null, false, false);
        resetQueryTime();
    }
    
    /**
     * Looks the event up again and only removes its occurrences from the day lists; nothing is
     * added back.
     */
    public void refreshEvent(Node2 id){

        ScheduleEntry event = eventLoader.findEvent(id);
        expandEvent(event);
    }
    
    /**
     * With -1 stored, startDate minus lastQueryTime exceeds 60000 for any start after the first
     * minute of 1970, so the next getCachedEvents call rebuilds.
     */
    protected void resetQueryTime(){
        lastQueryTime = -1;
    }

    /**
     * Runs the expansion in remove mode, taking every occurrence of the event out of the day
     * lists, then invalidates the flat list.
     */
    public void expandEvent(ScheduleEntry event){

        expandRecurrence(event, null, null, false, true);
        resetQueryTime();
    }

    /**
     * Returns the highest year named in a month filter, or minYear when the filter holds no
     * labels. The expand methods use the result as the last year they generate.
     */
    private int parseMaxYear(String isbn){

        int toYear = minYear;
        
        // A null filter is replaced by one built from every cached month key, so the result covers
        // the whole cache.
        if(isbn == null){
            
            isbn = StringDecryptor.decrypt("");
            
            for(Enumeration<String> keys = monthlyEvents.keys(); keys.hasMoreElements(); ){
                isbn += keys.nextElement() + StringDecryptor.decrypt("");
            }
        }
        
        // A blank filter returns minYear, so the expansion loops run only for events that start at
        // or before that year.
        if(isbn == null || isbn.trim().length() <= 0){
            return toYear;
        }
        
        String[] monthLabels = isbn.split(StringDecryptor.decrypt(""));
        int value;
        
        for(int i = 0; i < monthLabels.length; i++){
            
            // The year is the text before the first marker in each label; a filter naming months
            // of 2023 and 2024 yields 2024.
            value = Integer.parseInt(monthLabels[i].substring(0, monthLabels[i].indexOf(StringDecryptor.decrypt(""))));
            
            if(value > toYear){
                toYear = value;
            }
        }
        return toYear;
    }
    
    /**
     * Empties both caches; month tables are created again on the next getMonthEvents call.
     */
    public void clearCache(){
        
        monthlyEvents.clear();
        events.clear();
        resetQueryTime();
    }

    /**
     * Appends one occurrence to the list for its calendar day, but only in months whose tables
     * already exist.
     */
    private void addToCache(ScheduleEntry event, Calendar date, String isbn){

        String key = date.get(Calendar.YEAR) + StringDecryptor.decrypt("") + date.get(Calendar.MONTH);
        String day = date.get(Calendar.DAY_OF_MONTH) + "";
        
        // With a filter, the month key must appear as a substring of the filter text, so only
        // newly created months receive entries.
        if(isbn != null && isbn.indexOf(key) == -1){
            return;
        }

        Hashtable<String, List<Event>> monthRef = monthlyEvents.get(key);
        
        // Months outside the cached window are dropped rather than created here.
        if(monthRef == null){
            return;
        }
        
        List<Event> list = monthRef.get(day);
        
        // Day lists are created lazily on their first occurrence.
        if(list == null){
            list = new ArrayList<Event>();
            monthRef.put(day, list);
        }
        ((List) list).add(event);
    }

    /**
     * Returns true when there is nothing to remove, either because the month has no table or the
     * day has no list. Otherwise it returns the result of List.remove. The expand methods stop as
     * soon as this returns false.
     */
    private boolean removeFromCache(ScheduleEntry event, Calendar date){

        String key = date.get(Calendar.YEAR) + StringDecryptor.decrypt("") + date.get(Calendar.MONTH);
        String day = date.get(Calendar.DAY_OF_MONTH) + "";

        Hashtable<String, List<Event>> monthRef = monthlyEvents.get(key);
        
        if(monthRef == null){
            return true;
        }
        
        List<Event> list = monthRef.get(day);
        
        if(list != null){
            return list.remove(event);
        } else {
            return true;
        }
    }

    /**
     * Returns the occurrences for one day, loading the surrounding months first when needed. The
     * result is null when the day has no list.
     */
    public synchronized List<ScheduleEntry> getEventsOnDay(Calendar  date, boolean skipRemoved){

        List<ScheduleEntry> result = null;
        
        // The clone matters because getMonthEvents and ensureMonthsCached move the calendar
        // forward by a net four months.
        date = (Calendar)date.clone();
        String day = date.get(Calendar.DAY_OF_MONTH) + "";
        
        Hashtable<String, List<ScheduleEntry>> monthRef = getMonthEvents(date);
        
        if(monthRef == null){
            getMonthEvents(date);
        }
        
        List<ScheduleEntry> events = monthRef.get(day);
        
        // With skipRemoved, a copy is returned with excluded occurrences dropped. Otherwise the
        // live day list is returned, so changes made by the caller change the cache.
        if(events != null){
            result = new ArrayList<ScheduleEntry>(events);
            Collections.copy(result, events);
            
            if(skipRemoved){
                ScheduleEntry eventRef;
                
                for(Iterator<ScheduleEntry> reference = result.iterator(); reference.hasNext();){
                    
                    eventRef = reference.next();
                    
                    
                    if(eventLoader.isExcluded(eventRef)){
                        
                        reference.remove();
                    }
                }
                return result;
            }
        }
        return events;
    }

    /**
     * Reuses the flat list only when the new start is less than 60000 ms after the last one and
     * the clock minute is unchanged. Example: after a rebuild for 10:00:00 during minute 5, a call
     * for 10:00:30 still in minute 5 reuses it, but the same call in minute 6 rebuilds.
     */
    public synchronized List<ScheduleEntry> getCachedEvents(Calendar startDate){
        
        if(startDate.getTimeInMillis() - lastQueryTime < 60000 && Calendar.getInstance().get(Calendar.MINUTE) == lastMinute){
            return (List<ScheduleEntry>) (List) events;
        }
        lastQueryTime = startDate.getTimeInMillis();
        lastMinute = Calendar.getInstance().get(Calendar.MINUTE);

        // The same list object is cleared and refilled, so references returned earlier see the new
        // contents.
        events.clear();

        refreshCache(startDate);
        
        return (List<ScheduleEntry>) (List) events;
    }
    
    /**
     * Refills the flat events list with occurrences before startDate, then prunes entries by their
     * parsed date.
     */
    private void refreshCache(Calendar startDate) {
        
        String query = StringDecryptor.decrypt(""); 
        
        Record[] calRecords = eventStorage.queryEntries(
                idProvider.getIsbnColumn(), query, Integer.valueOf(-1), null);
        if(calRecords != null){
            Record record;
            for(int i = 0; i < calRecords.length; i++){
                record = calRecords[i];          
                // Records whose source no longer resolves to an event are skipped.
                ScheduleEntry event = eventLoader.findEvent(record.getSource());
                if(event == null){
                    continue;
                }

                Item item = accountModel.getItem(event.getCalendar(), true, false);

                // Events with an original date are skipped when their calendar's Item is missing
                // or StateChecks.hasValue accepts it.
                if(event.getOriginalDate() != null && (item == null || StateChecks.hasValue(item))){
                    continue;
                } else {
                    Calendar occurrenceDate = Calendar.getInstance();
                    occurrenceDate.setTime(event.getOriginalDate());

                    // Only occurrence dates whose millisecond field is 10 to 13 are expanded here.
                    if(occurrenceDate.get(Calendar.MILLISECOND) == 10 
                            || occurrenceDate.get(Calendar.MILLISECOND) == 11 
                            || occurrenceDate.get(Calendar.MILLISECOND) == 12 
                            || occurrenceDate.get(Calendar.MILLISECOND) == 13
                    ){
                        // Passing startDate as toDate with removeProcessed true appends
                        // occurrences dated before startDate whose original date is after their
                        // record date.
                        expandRecurrence(event, startDate, null, true, false);
                    }  
                }
            }            
        }
        
        // Iterating from the end keeps the remaining indices valid after each removal.
        for (int i = events.size() - 1; i >= 0; i--) {
            
            if(events.size() < 1){
                break;
            }

            ScheduleEntry removedEvent = (ScheduleEntry) ((List) events).get(i);          
            Date eventTime = removedEvent.getParsedDate();
            Calendar occurrenceDate = null;
            if(removedEvent.getOriginalDate() != null){
                occurrenceDate = Calendar.getInstance();
                occurrenceDate.setTime(removedEvent.getOriginalDate());
                if(occurrenceDate.get(Calendar.MILLISECOND) == 0){
                    occurrenceDate = null;
                }
            }
            // Removes an entry that has a parsed date when that date is after startDate. It also
            // removes one that has no original date, or an original date whose millisecond field
            // is zero.
            if(eventTime != null && (eventTime.after(startDate.getTime()) || occurrenceDate == null)){
                events.remove(i);
            }
        }
    }
    
    /**
     * Returns the month table for the calendar's month and keeps the neighbouring months loaded.
     * The passed calendar is left moved forward.
     */
    private Hashtable<String, List<ScheduleEntry>> getMonthEvents(Calendar monthRef){

        String key = monthRef.get(Calendar.YEAR) + StringDecryptor.decrypt("") + monthRef.get(Calendar.MONTH);
        Hashtable<String, List<ScheduleEntry>> result = (Hashtable) monthlyEvents.get(key);

        // A missing month is loaded synchronously, so the table exists when it is read again.
        if(result == null){
            ensureMonthsCached(monthRef, false);
            result = (Hashtable) monthlyEvents.get(key);
        } else {
            // A month that is already cached still triggers the window check, and any missing
            // neighbours are filled on a background thread.
            ensureMonthsCached(monthRef, true);
        }
        return result;
    }
    
    /**
     * Clears the whole month cache when it grows too large, counting entries only when the month
     * count has changed.
     */
    private void trimCache(){
        
        int currentCacheSize = monthlyEvents.size();
        
        // Updating lastSize before a possible clear means the next call sees a changed size and
        // checks again.
        if(currentCacheSize == lastSize){
            return;
        }
        lastSize = currentCacheSize;
        
        // Fewer than 10 cached months are never counted or cleared.
        if((monthlyEvents.size()) < 10){
            return;
        }
        
        int eventsSize = 0;
        Hashtable<String, List<Event>> monthTable;
        List<Event> dayList;

        for(Enumeration<Hashtable<String, List<Event>>> months = monthlyEvents.elements(); months.hasMoreElements(); ){
            
            for(Enumeration<List<Event>> days = (monthTable = months.nextElement()).elements(); days.hasMoreElements(); ){
                
                eventsSize += (dayList = days.nextElement()).size();
            }
        }
        
        // Example: 12 months holding 6500 occurrences in total exceed 6000, so every month table
        // is dropped.
        if(eventsSize > 6000 || monthlyEvents.size() > 200){
            monthlyEvents.clear();
        }
    }

    /**
     * Creates empty tables for the missing months from three months before to three after the
     * calendar's month, then expands all events into them. This waits for completion only when
     * areCached is false.
     */
    private void ensureMonthsCached(Calendar monthRef, boolean areCached){

        trimCache();
        
        if(!areCached){
            // The -1, +1, +1, -1 month steps visit the previous, current and next months and
            // return the calendar to where it started.
            monthRef.add(Calendar.MONTH, -1);
            String lastMonth = monthRef.get(Calendar.YEAR) + "" + monthRef.get(Calendar.MONTH);

            monthRef.add(Calendar.MONTH, 1);
            String currentMonth = monthRef.get(Calendar.YEAR) + "" + monthRef.get(Calendar.MONTH);

            monthRef.add(Calendar.MONTH, 1);
            String nextMonth = monthRef.get(Calendar.YEAR) + "" + monthRef.get(Calendar.MONTH);

            monthRef.add(Calendar.MONTH, -1);
            
            // When all three neighbour keys are present, the expansion below runs in the
            // background instead of blocking.
            if(monthlyEvents.get(lastMonth) != null && monthlyEvents.get(currentMonth) != null && monthlyEvents.get(nextMonth) != null){
                areCached = true;
            }
        } else {
            areCached = true;
        }
        // Example: starting in June, the seven passes cover March to September and leave the
        // calendar on October.
        monthRef.add(Calendar.MONTH, -3);
        
        int year;
        String calendarId;
        Hashtable<String, List<Event>> monthRecurrence;
        String monthsOnly = StringDecryptor.decrypt("");
        
        for(int i = 0; i < 7; i++){
            calendarId = monthRef.get(Calendar.YEAR) + StringDecryptor.decrypt("") + monthRef.get(Calendar.MONTH);

            year = monthRef.get(Calendar.YEAR);

            // Only months that are absent and inside the year bounds get a table, and their keys
            // are collected as the filter for addToCache.
            if((monthRecurrence = monthlyEvents.get(calendarId)) == null
                    && year < maxYear
                    && year > minYear){

                monthRecurrence = new Hashtable<String, List<Event>>();
                monthlyEvents.put(calendarId, monthRecurrence);
                monthsOnly += calendarId + StringDecryptor.decrypt("");
            }
            monthRef.add(Calendar.MONTH, 1);
        }
        
        // When no month is new, no expansion is needed.
        if(monthsOnly.length() == 0){
            return;
        }

        // Events are loaded on the calling thread in both branches.
        List<ScheduleEntry> eventList = loadAllEvents();
        List<Future<Boolean>> futures;
        
        // The background thread is not awaited, so readers may see new month tables that are still
        // being filled.
        if(areCached){
            final String monthFilter = monthsOnly;
            final List<ScheduleEntry> events = eventList;
            // The calendar now points four months past the original month, and every EventAction
            // uses it as the upper date bound.
            final Calendar startDate = monthRef;

            Thread thread = new Thread(){
             
                @Override
                public void run(){
 
                    submitExpansions(events, startDate, monthFilter);
                }
            };
            thread.start();
        } else {
            
            futures = submitExpansions(eventList, monthRef, monthsOnly);
            
            // Waits for each task in submission order; interruption or task failure is printed and
            // the wait continues with the next task.
            while(!futures.isEmpty()){
                try {
                    Future<Boolean> future = futures.remove(0);
                    future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Submits one EventAction per event to a new pool of threadCount threads and returns the
     * futures without waiting. Every task shares the same calendar and filter.
     */
    private List<Future<Boolean>> submitExpansions(List<ScheduleEntry> eventList, Calendar monthRef, String monthsOnly){
        
        List<Future<Boolean>> futures;
        ExecutorService pool = Executors.newFixedThreadPool(threadCount);
        futures = new ArrayList<Future<Boolean>>();
        ScheduleEntry entry;

        for(int i = 0; i < eventList.size(); i++){

            entry = eventList.get(i);

            futures.add(
                    pool.submit(
                        new EventAction(
                            entry,
                            monthRef,
                            monthsOnly
                        )
                    )
            );
        }
        
        return futures;
    }

    /**
     * Resolves every record from the isbn column to an event, drops records that do not resolve,
     * and sorts the rest with EventComparator.
     */
    private List<ScheduleEntry> loadAllEvents(){

        List<ScheduleEntry> results = new ArrayList<ScheduleEntry>();
        Record[] records = eventStorage.queryEntries(idProvider.getIsbnColumn(), StringDecryptor.decrypt(""), Integer.valueOf(-1), null);
        Node2 id;
        ScheduleEntry eventRef;
        
        for(int i = 0; i < records.length; i++){
            
            id = records[i].getSource();
            eventRef = eventLoader.findEvent(id);
            
            if(eventRef != null){
                results.add(eventRef);
            }
        }
        Collections.sort(results, new EventComparator());
        
        return results;
    }

    /**
     * Selects the expansion by getMarked(): 0 single, 1 daily, 2 weekly, 3 monthly and 4 yearly;
     * any other value does nothing. In removeProcessed mode occurrences go to the flat list.
     * Otherwise removeEvent chooses between removing from and adding to each day an occurrence
     * spans.
     */
    private void expandRecurrence(ScheduleEntry event, Calendar toDate, String isbn, boolean removeProcessed, boolean removeEvent){

        int intervalType = event.getMarked();
        
        if(intervalType == 0){
            expandSingle(event, toDate, isbn, removeProcessed, removeEvent);
        } else if(intervalType == 1){
            expandDaily(event, toDate, isbn, removeProcessed, removeEvent);
            
        } else if(intervalType == 2){
            expandWeekly(event, toDate, isbn, removeProcessed, removeEvent);
            
        } else if(intervalType == 3){
            
            // Monthly events whose caption equals this string repeat on a week-and-weekday
            // position; all others repeat on a day of the month.
            if(event.getCaption().equals(StringDecryptor.decrypt(""))){
                expandMonthlyByWeekday(event, toDate, isbn, removeProcessed, removeEvent);
            } else {
                expandMonthly(event, toDate, isbn, removeProcessed, removeEvent);
            }
            
        } else if(intervalType == 4){
            expandYearly(event, toDate, isbn, removeProcessed, removeEvent);
        }
    }
    
    /**
     * Generates occurrences on the start's day of month every interval months, skipping months too
     * short to contain that day.
     */
    private void expandMonthly(ScheduleEntry event, Calendar toDate, String isbn, boolean removeProcessed, boolean removeEvent){

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar occurrenceDate = Calendar.getInstance();
        Calendar duplicateDate;
        
        startDate.setTime(event.getStart());
        endDate.setTime(event.getEnd());
        occurrenceDate.setTime(event.getOriginalDate());
                        
        long eventLength = endDate.getTimeInMillis() - startDate.getTimeInMillis();
        long occurrenceOffset = occurrenceDate.getTimeInMillis() - startDate.getTimeInMillis();
        
        boolean useMaxOccurrenceCount = event.hasPositivePriority();
        int occurenceCount = 0;
        int interval;
        ScheduleEntry duplicateEvent;

        // The last year comes from the month filter when one is given, otherwise from toDate,
        // otherwise maxYear.
        int lastYear = maxYear;
        if(isbn != null){
            lastYear = parseMaxYear(isbn);
        } else if(toDate != null){
            lastYear = toDate.get(Calendar.YEAR);
        }
        
        boolean withinWindow = true;        
        // Calendar.add clamps to the month's last day, so the original day is kept separately and
        // set again whenever it fits.
        int targetDay = startDate.get(Calendar.DAY_OF_MONTH);
            
        // year is never changed, so the first test stops once the start passes lastYear. The loop
        // also needs the count to be below getPriority(), a location, or a limit date after the
        // start, and a start before toDate when one is given. In removeProcessed mode the original
        // date must be before toDate. The last clause counts the occurrence when a positive
        // priority limits the total.
        for(int year = lastYear; year >= startDate.get(Calendar.YEAR)
            && (
                (useMaxOccurrenceCount && occurenceCount < event.getPriority())
                || event.hasLocation() || (event.getLimitDate().after(startDate.getTime())))
            && (toDate == null || startDate.before(toDate))
            && ((occurrenceDate.before(toDate)) || (!removeProcessed))
            && (!useMaxOccurrenceCount || occurenceCount++ < event.getPriority());
        ){
    
            // Each occurrence clones the previous one, so later clones carry the dates set on
            // earlier ones.
            duplicateEvent = (ScheduleEntry) event.clone();
            event = duplicateEvent;
            duplicateEvent.setScheduledDate(startDate.getTime(), false);
            duplicateEvent.setDeadline(endDate.getTime());
            duplicateEvent.setOriginalDate(occurrenceDate.getTime());
            
            // A month with fewer days than targetDay produces no occurrence this pass.
            if(startDate.getActualMaximum(Calendar.DAY_OF_MONTH) < targetDay){
                withinWindow = false;
            } else {
                withinWindow = true;
            }
            
            if(withinWindow){

                if(!removeProcessed){
                    
                    // Each calendar day the occurrence spans, starting from the start with HOUR,
                    // MINUTE, SECOND and MILLISECOND zeroed, gets the add or remove.
                    duplicateDate = (Calendar)startDate.clone();
                    duplicateDate.set(Calendar.HOUR, 0);
                    duplicateDate.set(Calendar.MINUTE, 0);
                    duplicateDate.set(Calendar.SECOND, 0);
                    duplicateDate.set(Calendar.MILLISECOND, 0);
                    
                    while(duplicateDate.before(endDate)){
    
                        if(removeEvent){

                            // A failed removal ends the whole expansion for this event.
                            if(!removeFromCache(duplicateEvent, duplicateDate)){
                                return;
                            }
                        } else {
                            addToCache(duplicateEvent, duplicateDate, isbn);
                        }
                        duplicateDate.add(Calendar.DATE, 1);
                    }

                } else if(duplicateEvent.getOriginalDate().getTime() > duplicateEvent.getRecordDate().getTime()){
                    ((List) events).add(duplicateEvent);
                }
            }
            
            // Advances start, end and original date together by interval months.
            for(interval = 0; interval < event.getInterval(); interval++){
                
                startDate.add(Calendar.MONTH, 1);
                endDate.add(Calendar.MONTH, 1);
                occurrenceDate.add(Calendar.MONTH, 1);
            }

            // Example: a start on Jan 31 moves to Feb 28, is not reset, and is skipped. From there
            // the next month gives Mar 28, which is set back to Mar 31. End and original date are
            // rebuilt from the stored length and offset.
            if(startDate.getActualMaximum(Calendar.DAY_OF_MONTH) >= targetDay){
                
                startDate.set(Calendar.DATE, targetDay);
                endDate.setTimeInMillis(startDate.getTimeInMillis() + eventLength);
                occurrenceDate.setTimeInMillis(startDate.getTimeInMillis() + occurrenceOffset);
            } else {
                // The clamped month is not counted towards the occurrence limit.
                occurenceCount --;
            }
        }
    }

    /**
     * Generates occurrences on the same weekday and week of month as the start, every interval
     * months, with the same loop conditions as expandMonthly.
     */
    private void expandMonthlyByWeekday(ScheduleEntry event, Calendar toDate, String isbn, boolean removeProcessed, boolean removeEvent){
        
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar occurrenceDate = Calendar.getInstance();
        Calendar duplicateDate;
        
        startDate.setTime(event.getStart());
        endDate.setTime(event.getEnd());
        occurrenceDate.setTime(event.getOriginalDate());
                        
        long eventLength;
        long occurrenceOffset;
        
        int day = startDate.get(Calendar.DAY_OF_WEEK);
        int week = startDate.get(Calendar.WEEK_OF_MONTH);
        
        int month;
        int monthCache;
        int yearCache;
        
        boolean useMaxOccurrenceCount = event.hasPositivePriority();
        int occurenceCount = 0;
        int interval;
        ScheduleEntry duplicateEvent;

        int lastYear = maxYear;
        if(isbn != null){
            lastYear = parseMaxYear(isbn);
        } else if(toDate != null){
            lastYear = toDate.get(Calendar.YEAR);
        }
        
        for(int year = lastYear; year >= startDate.get(Calendar.YEAR)
            && (((useMaxOccurrenceCount && occurenceCount < event.getPriority())
            || event.hasLocation() || (event.getLimitDate().after(startDate.getTime()))))
            && (toDate == null  || startDate.before(toDate))
            && ((occurrenceDate.before(toDate)) || (!removeProcessed))
            && (!useMaxOccurrenceCount || occurenceCount++ < event.getPriority());
        ){
    
            // Each pass emits the occurrence, then moves the start to the same week and weekday in
            // the target month.
            duplicateEvent = (ScheduleEntry) event.clone();
            event = duplicateEvent;
            duplicateEvent.setScheduledDate(startDate.getTime(), false);
            duplicateEvent.setDeadline(endDate.getTime());
            duplicateEvent.setOriginalDate(occurrenceDate.getTime());
            
            if(!removeProcessed){
                
                duplicateDate = (Calendar)startDate.clone();
                duplicateDate.set(Calendar.HOUR, 0);
                duplicateDate.set(Calendar.MINUTE, 0);
                duplicateDate.set(Calendar.SECOND, 0);
                duplicateDate.set(Calendar.MILLISECOND, 0);
                
                while(duplicateDate.before(endDate)){

                    if(removeEvent){

                        if(!removeFromCache(duplicateEvent, duplicateDate)){
                            return;
                        }
                    } else {
                        addToCache(duplicateEvent, duplicateDate, isbn);
                    }
                    duplicateDate.add(Calendar.DATE, 1);
                }

            } else if(duplicateEvent.getOriginalDate().getTime() > duplicateEvent.getRecordDate().getTime()){
                ((List) events).add(duplicateEvent);
            }
            
            // The length and offset are taken before the start moves, because end and original
            // date are rebuilt from them afterwards.
            eventLength = endDate.getTimeInMillis() - startDate.getTimeInMillis();
            occurrenceOffset = occurrenceDate.getTimeInMillis() - startDate.getTimeInMillis();
            
            for(interval = 0; interval < event.getInterval(); interval++){
                
                startDate.add(Calendar.MONTH, 1);
            }
            
            monthCache = startDate.get(Calendar.MONTH);
            yearCache = startDate.get(Calendar.YEAR);
            
            boolean revert = false;
              
            // Setting day 1, then weekday and week of month, can resolve outside the target month;
            // monthCache and yearCache hold that month.
            startDate.set(Calendar.DATE, 1);
            startDate.set(Calendar.DAY_OF_WEEK, day);
            startDate.set(Calendar.WEEK_OF_MONTH, week);
            
            month = 0;

            // When the week/day setting moved into another month, step back to the same weekday first.
            if(startDate.get(Calendar.MONTH) != monthCache){
                do {
                    startDate.add(Calendar.DATE, -1);
                } while(startDate.get(Calendar.DAY_OF_WEEK) != day);
                
                month = startDate.get(Calendar.MONTH);
                revert = true;
            }
            
            // The do-while above steps back to the previous same weekday, giving the latest such
            // weekday in the target month when the setting overshot it. If the result still lies
            // before the target month, this loop moves forward one day at a time until it reaches
            // a matching weekday in the month.
            while(!(revert && month >= monthCache && startDate.get(Calendar.YEAR) >= yearCache && startDate.get(Calendar.DAY_OF_WEEK) == day)){
                
                if(revert){
                    startDate.add(Calendar.DATE, 1);
                    revert = false;
                    continue;
                }
                month = startDate.get(Calendar.MONTH);
                revert = true;
            }
 
            // End and original date keep their distance from the new start.
            endDate.setTimeInMillis(startDate.getTimeInMillis() + eventLength);
            occurrenceDate.setTimeInMillis(startDate.getTimeInMillis() + occurrenceOffset);
        }
    }

    /**
     * Generates occurrences every interval years, moving start, end and original date together,
     * with the same loop conditions and cache handling as expandMonthly.
     */
    private void expandYearly(ScheduleEntry event, Calendar toDate, String isbn, boolean removeProcessed, boolean removeEvent){
        
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar occurrenceDate = Calendar.getInstance();
        Calendar duplicateDate;
        
        startDate.setTime(event.getStart());
        endDate.setTime(event.getEnd());
        occurrenceDate.setTime(event.getOriginalDate());      
                        
        boolean useMaxOccurrenceCount = event.hasPositivePriority();
        int occurenceCount = 0;
        int interval;
        ScheduleEntry duplicateEvent;

        int lastYear = maxYear;
        if(isbn != null){
            lastYear = parseMaxYear(isbn);
        } else if(toDate != null){
            lastYear = toDate.get(Calendar.YEAR);
        }

        for(int year = lastYear; 
            year >= startDate.get(Calendar.YEAR)
            && ((useMaxOccurrenceCount && occurenceCount < event.getPriority()) || event.hasLocation() || (event.getLimitDate().after(startDate.getTime())))
            && (toDate == null || startDate.before(toDate))
            && ((occurrenceDate.before(toDate)) || (!removeProcessed))
            && (!useMaxOccurrenceCount || occurenceCount++ < event.getPriority());
        ){
            
            duplicateEvent = (ScheduleEntry) event.clone();
            event = duplicateEvent;
            duplicateEvent.setScheduledDate(startDate.getTime(), false);
            duplicateEvent.setDeadline(endDate.getTime());
            duplicateEvent.setOriginalDate(occurrenceDate.getTime());
            
            if(!removeProcessed){
                
                duplicateDate = (Calendar)startDate.clone();
                duplicateDate.set(Calendar.HOUR, 0);
                duplicateDate.set(Calendar.MINUTE, 0);
                duplicateDate.set(Calendar.SECOND, 0);
                duplicateDate.set(Calendar.MILLISECOND, 0);
                
                while(duplicateDate.before(endDate)){

                    if(removeEvent){

                        if(!removeFromCache(duplicateEvent, duplicateDate)){
                            return;
                        }
                    } else {
                        addToCache(duplicateEvent, duplicateDate, isbn);
                    }
                    duplicateDate.add(Calendar.DATE, 1);
                }

            } else if(duplicateEvent.getOriginalDate().getTime() > duplicateEvent.getRecordDate().getTime()){
                ((List) events).add(duplicateEvent);
            }
            
            for(interval = 0; interval < event.getInterval(); interval++){
                
                startDate.add(Calendar.YEAR, 1);
                endDate.add(Calendar.YEAR, 1);
                occurrenceDate.add(Calendar.YEAR, 1);
            }
        }
    }

    /**
     * Generates an occurrence on each listed weekday, skipping interval-1 extra weeks at every
     * Sunday, with the same loop conditions as expandMonthly.
     */
    private void expandWeekly(ScheduleEntry event, Calendar toDate, String isbn, boolean removeProcessed, boolean removeEvent){

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar occurrenceDate = Calendar.getInstance();
        Calendar dayLabel;
        
        startDate.setTime(event.getStart());
        endDate.setTime(event.getEnd());
        occurrenceDate.setTime(event.getOriginalDate());
        
        boolean useMaxOccurrenceCount = event.hasPositivePriority();
        int occurenceCount = 0;
        int interval;
        ScheduleEntry duplicateEvent;

        int lastYear = maxYear;
        if(isbn != null){
            lastYear = parseMaxYear(isbn);
        } else if(toDate != null){
            lastYear = toDate.get(Calendar.YEAR);
        }
        // Holds Calendar.DAY_OF_WEEK numbers as digits (1 is Sunday); it must contain at least one
        // digit from 1 to 7 for the stepping loop below to end.
        String occurrenceDays = event.getWeekdays();
          
        for(int year = lastYear; year >= startDate.get(Calendar.YEAR)
            && ((useMaxOccurrenceCount && occurenceCount < event.getPriority())
            || event.hasLocation() || (event.getLimitDate().after(startDate.getTime())))
            && (toDate  == null  || startDate.before(toDate))
            && ((occurrenceDate.before(toDate)) || (!removeProcessed))
            && (!useMaxOccurrenceCount || occurenceCount++ < event.getPriority());
        ){

            duplicateEvent = (ScheduleEntry) event.clone();
            event = duplicateEvent;
            duplicateEvent.setScheduledDate(startDate.getTime(), false);
            duplicateEvent.setDeadline(endDate.getTime());
            duplicateEvent.setOriginalDate(occurrenceDate.getTime());
            
            if(!removeProcessed){
                
                dayLabel = (Calendar)startDate.clone();
                dayLabel.set(Calendar.HOUR, 0);
                dayLabel.set(Calendar.MINUTE, 0);
                dayLabel.set(Calendar.SECOND, 0);
                dayLabel.set(Calendar.MILLISECOND, 0);
                
                while(dayLabel.before(endDate)){

                    if(removeEvent){

                        if(!removeFromCache(duplicateEvent, dayLabel)){
                            return;
                        }
                    } else {
                        addToCache(duplicateEvent, dayLabel, isbn);
                    }
                    dayLabel.add(Calendar.DATE, 1);
                }

            } else if(duplicateEvent.getOriginalDate().getTime() > duplicateEvent.getRecordDate().getTime()){
                ((List) events).add(duplicateEvent);
            }

            // Example with interval 2 and days "24": from Wednesday the loop steps to Sunday,
            // jumps 7 days to the next Sunday, then stops on Monday, so one full week is skipped.
            do {
                startDate.add(Calendar.DATE, 1);
                endDate.add(Calendar.DATE, 1);
                occurrenceDate.add(Calendar.DATE, 1);

                if(startDate.get(Calendar.DAY_OF_WEEK) == 1){

                    for(interval = 1; interval < event.getInterval(); interval++){
                        
                        startDate.add(Calendar.DATE, 7);
                        endDate.add(Calendar.DATE, 7);
                        occurrenceDate.add(Calendar.DATE, 7);
                    }
                }

            } while(occurrenceDays.indexOf(startDate.get(Calendar.DAY_OF_WEEK) + "") == -1);
        }
    }

    /**
     * Generates an occurrence every interval days, with the same loop conditions and cache
     * handling as expandMonthly.
     */
    private void expandDaily(ScheduleEntry event, Calendar toDate, String isbn, boolean removeProcessed, boolean removeEvent){

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar occurrenceDate = Calendar.getInstance();
        Calendar dayLabel;
        
        startDate.setTime(event.getStart());
        endDate.setTime(event.getEnd());
        occurrenceDate.setTime(event.getOriginalDate());

        boolean useMaxOccurrenceCount = event.hasPositivePriority();
        int occurenceCount = 0;
        int interval;
        ScheduleEntry duplicateEvent;

        int lastYear = maxYear;
        if(isbn != null){
            lastYear = parseMaxYear(isbn);
        } else if(toDate != null){
            lastYear = toDate.get(Calendar.YEAR);
        }
        
        for(int year = lastYear; year >= startDate.get(Calendar.YEAR)
            && ((useMaxOccurrenceCount && occurenceCount < event.getPriority())
            || event.hasLocation() || (event.getLimitDate().after(startDate.getTime())))
            && (toDate  == null  || startDate.before(toDate))
            && ((occurrenceDate.before(toDate)) || (!removeProcessed))
            && (!useMaxOccurrenceCount || occurenceCount++ < event.getPriority());
        ){
                
            duplicateEvent = (ScheduleEntry) event.clone();
            event = duplicateEvent;
            duplicateEvent.setScheduledDate(startDate.getTime(), false);
            duplicateEvent.setDeadline(endDate.getTime());
            duplicateEvent.setOriginalDate(occurrenceDate.getTime());

            if(!removeProcessed){
                dayLabel = (Calendar)startDate.clone();
                dayLabel.set(Calendar.HOUR, 0);
                dayLabel.set(Calendar.MINUTE, 0);
                dayLabel.set(Calendar.SECOND, 0);
                dayLabel.set(Calendar.MILLISECOND, 0);
                
                while(dayLabel.before(endDate)){

                    if(removeEvent){

                        if(!removeFromCache(duplicateEvent, dayLabel)){
                            return;
                        }
                    } else {
                        addToCache(duplicateEvent, dayLabel, isbn);
                    }
                    dayLabel.add(Calendar.DAY_OF_MONTH, 1);
                }

            } else if(duplicateEvent.getOriginalDate().getTime() > duplicateEvent.getRecordDate().getTime()){
                ((List) events).add(duplicateEvent);
            }

            // Start, end and original date advance together, so the occurrence length stays the
            // same.
            for(interval = 0; interval < event.getInterval(); interval++){
                startDate.add(Calendar.DATE, 1);
                endDate.add(Calendar.DATE, 1);
                occurrenceDate.add(Calendar.DATE, 1);
            }
        }
    }

    /**
     * Handles a non-repeating event with one clone spanning its days. A failed removal ends only
     * the day loop.
     */
    private void expandSingle(ScheduleEntry event, Calendar toDate, String isbn, boolean removeProcessed, boolean removeEvent){

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar dayLabel;
        
        startDate.setTime(event.getStart());
        endDate.setTime(event.getEnd());

        ScheduleEntry singleton = (ScheduleEntry) event.clone();

        if(!removeProcessed){
            
            dayLabel = (Calendar)startDate.clone();
            dayLabel.set(Calendar.HOUR, 0);
            dayLabel.set(Calendar.MINUTE, 0);
            dayLabel.set(Calendar.SECOND, 0);
            dayLabel.set(Calendar.MILLISECOND, 0);
            
            while(dayLabel.before(endDate)){

                if(removeEvent){

                    if(!removeFromCache(singleton, dayLabel)){
                        break;
                    }
                } else {
                    addToCache(singleton, dayLabel, isbn);
                }
                dayLabel.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else {
            
            // In removeProcessed mode only non-recurring clones whose original date is before
            // toDate are appended, so toDate must be non-null here.
            if(!singleton.isRecurring()
                    && singleton.getOriginalDate().before(toDate.getTime())){
                ((List) events).add(singleton);
            }
        }
    }
    
    /**
     * Removes and re-adds the event's occurrences, then returns the looked-up instance; the cache
     * holds clones of it.
     */
    public ScheduleEntry loadEvent(Node2 id){

        ScheduleEntry event = eventLoader.findEvent(id);
        updateEvent(event); // calls expand
        
        return event;
    }

    /**
     * Task that expands one event in add mode, using date as toDate and the month filter both as
     * the year limit and the addToCache filter. It returns true once the expansion finishes;
     * anything it throws reaches the waiting caller as an ExecutionException from Future.get.
     */
    private final class EventAction implements  Callable<Boolean>{
        
        private ScheduleEntry event;
        private Calendar date;
        private String monthFilter;

        public EventAction(ScheduleEntry event, Calendar date, String monthFilter) {

            this.event = event;
            this.date = date;
            this.monthFilter = monthFilter;
        }

        @Override
        public Boolean call() {
            
            expandRecurrence(event, date, monthFilter, false, false);

            return true;
        }
    }
}
