/*
 * Synchronizes locally stored schedule entries with the events of the user's Google calendar
 * through the GData calendar service. The static factory authenticates the service and sets the
 * calendar-list URL. sync then loads every local event into a pending list, picks the owned
 * calendar, loads per-calendar last-sync times and exclusion mappings, and downloads each
 * calendar's events page by page. Each remote event is reconciled against the pending list: newer
 * remote data is copied locally, while newer local data and changed local entries are queued as
 * batch inserts, updates or deletes. The batch is then sent, and local entries still pending
 * afterwards are removed. A static flag marks a sync in progress.
 */
package com.evnorex.personal.gcal.sync;

import com.google.gdata.client.batch.BatchInterruptedException;
import com.google.gdata.client.calendar.CalendarQuery;
import com.google.gdata.client.calendar.CalendarService;
import com.google.gdata.data.Content;
import com.google.gdata.data.DateTime;
import com.google.gdata.data.ILink;
import com.google.gdata.data.Link;
import com.google.gdata.data.OtherContent;
import com.google.gdata.data.OutOfLineContent;
import com.google.gdata.data.TextConstruct;
import com.google.gdata.data.TextContent;
import com.google.gdata.data.batch.BatchOperationType;
import com.google.gdata.data.batch.BatchStatus;
import com.google.gdata.data.batch.BatchUtils;
import com.google.gdata.data.calendar.CalendarEntry;
import com.google.gdata.data.calendar.CalendarEventEntry;
import com.google.gdata.data.calendar.CalendarEventFeed;
import com.google.gdata.data.calendar.CalendarFeed;
import com.google.gdata.data.extensions.OriginalEvent;
import com.google.gdata.data.extensions.Recurrence;
import com.google.gdata.data.extensions.Reminder;
import com.google.gdata.data.extensions.When;
import com.google.gdata.data.extensions.Where;
import com.google.gdata.util.AuthenticationException;
import com.google.gdata.util.ServiceException;
import com.evnorex.bfc.id.ID;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.NodeModel;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.archive2.ProgressWorker;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.ProjectSession;
import com.evnorex.personal.sync.task.TaskManager;
import com.evnorex.personal.cache.ConfigSection;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.cache.Record;
import com.evnorex.personal.calendar.Event;
import com.evnorex.personal.calendar.googledata.CalendarExclusion;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.events2.Entry;
import com.evnorex.personal.events2.EventRepository2;
import com.evnorex.personal.events2.ScheduleEntry;
import com.evnorex.personal.view.EncodedStrings;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.StringDecryptor;

public final class GoogleCalendarSync
{
    /**
     * Event key to exclusion mapping, loaded by indexCalendars. Mappings consumed during
     * reconciliation are removed, and whatever is left is handed to deleteEvents by saveExclusions
     * at the end of a run.
     */
    private HashMap< String, CalendarExclusion > exclusions;

    private String username;

    private static final String baseUrl = StringDecryptor.decrypt(
        "" );

    /**
     * Set from sync's argument and may be null; every use checks for null first.
     */
    private ProgressWorker progressListener;

    private EncodedStrings progressView = EncodedStrings.getInstance();

    /**
     * These three constants are used only by addDefaultReminder to split a reminder lead time into
     * days, hours and minutes.
     */
    private static final long MINUTE_MILLIS = 60 * 1000;

    /**
     * Facade for the sync target. It supplies the editor host and is used to read and set dates
     * and to remove local entries.
     */
    private PersonalFacade syncService;

    /**
     * Holds the operation built by the most recent createBatch call; all queue methods add to this
     * one instance.
     */
    private CalendarEventBatchOperation batchOperation;

    /**
     * Model store over the project storage, recreated by each sync. It serves node lookups,
     * per-key dates and the one-time flag checked by hasOrphanEvents.
     */
    private ModelStore dataStore;

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000;

    private static final long HOUR_MILLIS = 60 * 60 * 1000;

    private static final String ownerPath = StringDecryptor.decrypt(
        "" );

    private static final String ownerSuffix = StringDecryptor.decrypt(
        "" );

    /**
     * Static, so it is shared by all instances; sync sets it for the length of a run and isSyncing
     * reports it.
     */
    private static boolean syncing = false;

    public static final int MAX_ATTEMPTS = 4;

    /**
     * Set by loadExistingIds from the default event feed's id; processPending uses it as the
     * target calendar for newly pushed events.
     */
    private String calendarId = null;

    /**
     * Assigned only in create and read by findOwnCalendars, so instances must be obtained through
     * create.
     */
    private URL calendarFeedUrl = null;

    private EventRepository2 eventStore;

    /**
     * Starts each run as every local event. Matching removes an event, so what remains at
     * flushPendingEvents had no remote counterpart or was re-added as remotely cancelled.
     */
    private List< Event > pendingEvents = null;

    private Entry idStore;

    /**
     * Calendar id to time of the last successful batch, parsed from stored status records; rebuilt
     * by indexCalendars on each run.
     */
    private Hashtable< String, Date > lastSyncTimes;

    /**
     * Keys of local entries to push as new. On a first or full sync this is every pending event's
     * key; otherwise it is the keys the model reports as changed since the last sync time.
     */
    private List< ID > pendingIds = null;

    /**
     * Captured once at the start of sync. It is written as the sync time, stamped on entries
     * created from remote events, and used as the creation cutoff in processPending.
     */
    private long syncStartMillis;

    /**
     * Page cache over the editor host session storage; holds the sync status records and is passed
     * to the exclusion-mapping helpers.
     */
    private PageCache syncState;

    /**
     * The constructor argument is the application name reported to the service; credentials are
     * set later, in create.
     */
    private CalendarService service = new CalendarService(
        StringDecryptor.decrypt( "" ) );

    private ProjectSession syncContext;

    /**
     * Default zone captured once at class load; used whenever local dates are converted to GData
     * DateTime values.
     */
    private static final TimeZone timeZone = Calendar.getInstance().getTimeZone();

    static final Logger log = LoggerFactory.getLogger( GoogleCalendarSync.class );

    /**
     * Computed by hasOrphanEvents. When true, reconcileEvent imports unmatched remote events
     * instead of deleting them, and takeLocalEventById also tries a normalized id match.
     */
    private boolean fullResync;

    /**
     * Queues the entry for a batch UPDATE; queueEntry tags it with its iCal UID as batch id.
     */
    private void queueUpdate( String calendarId, CalendarEventEntry entry )
    {
        batchOperation.queueEntry( entry, BatchOperationType.UPDATE );
    }

    /**
     * Stores calendarId + separator + syncStartMillis as a status record, reusing the record
     * findStatusEntry finds or adding one on a named page. loadSyncTimestamp parses this same
     * format on the next run. Called only after every entry of a batch succeeded.
     */
    private void writeSyncStatus( String calendarId )
    {
        ConfigSection fields = syncState.findPageByName( StringDecryptor.decrypt( "" ) );
        Record record;
        if ( null == ( record = findStatusEntry( calendarId ) ) )
        {
            record = syncState.addEntry( fields, null, calendarId + StringDecryptor.decrypt( "" ) + syncStartMillis );
        }
        else
        {
            record.setValue( (Object) ( calendarId + StringDecryptor.decrypt( "" ) + syncStartMillis ) );
        }
        syncState.saveEntry( record, 3 );
    }

    /**
     * Handles a local event already matched to a remote one. A remote status equal to the fixed
     * value puts the event back into pendingEvents, so flushPendingEvents removes it locally.
     * Otherwise edit times decide the direction. For example, remote 1000 and local 2000 with an
     * editable entry means push; remote 3000 and local 2000 means copy. Equal times, or a newer
     * local edit on a read-only entry, change nothing. Returns false only when copying fails.
     */
    private boolean syncExistingEvent( String calendarId, ScheduleEntry event, CalendarEventEntry googleEvent )
    {
        if ( googleEvent.getStatus() != null
                && googleEvent.getStatus().getValue() != null
                && googleEvent.getStatus().getValue().equals( StringDecryptor.decrypt( "" ) ) )
        {
            pendingEvents.add( event );
            return true;
        }

        long remoteEdited = googleEvent.getEdited().getValue();
        long localEdited = syncContext.getModifiedDate( event.getKey() ).getTime();

        if ( remoteEdited < localEdited && googleEvent.getCanEdit() )
        {
            pushLocalToRemote( calendarId, event, googleEvent );
        }
        else if ( remoteEdited > localEdited )
        {
            if ( !copyRemoteToLocal( event, googleEvent ) )
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Drains pendingEvents from the front into an array and removes all of those entries through
     * the facade in one call; an empty list passes an empty array.
     */
    private void flushPendingEvents()
    {
        ScheduleEntry[] entries = new ScheduleEntry[pendingEvents.size()];
        for ( int i = 0; pendingEvents.size() > 0; i++ )
        {
            entries[i] = (ScheduleEntry) pendingEvents.remove( 0 );
        }
        syncService.removeEntries( entries, false );
    }

    /**
     * Only an exception from sending makes this return false; the boolean returned by the inner
     * executeBatch is not consulted.
     */
    private boolean executeBatch( String calendarId )
    {
        try
        {
            batchOperation.executeBatch();
        }
        catch ( BatchInterruptedException e )
        {
            log.error( StringDecryptor.decrypt( "" ), e );
            return false;
        }
        catch ( IOException e )
        {
            log.error( StringDecryptor.decrypt( "" ), e );
            return false;
        }
        catch ( ServiceException e )
        {
            log.error( StringDecryptor.decrypt( "" ), e );
            return false;
        }

        return true;
    }

    /**
     * calendars and feedSets must be parallel lists, with feed i belonging to calendar i.
     * Reconciliation must finish first because it removes matched events from pendingEvents before
     * processPending and flushPendingEvents read the list. A failed reconcile returns false at
     * once, so nothing is sent, removed or saved.
     */
    private boolean applyRemoteChanges(
        List< CalendarEntry > calendars,
        List< List< CalendarEventEntry > > feedSets )
    {
        if ( progressListener != null )
        {
            progressListener.setMessage( progressView.getStringWithoutMnemonic( "" ) );
            progressListener.refresh();
        }

        String calendarId[] = new String[calendars.size()];

        for ( int i = 0; i < calendars.size(); i++ )
        {
            CalendarEntry calendar = calendars.get( i );
            calendarId[i] = lastIdSegment( calendar.getId() );

            List< CalendarEventEntry > feed = feedSets.get( i );

            if ( progressListener != null )
            {
                progressListener.setMessage( progressView.getStringWithoutMnemonic( "" ) );
                progressListener.refresh();
            }

            for ( int j = 0; j < feed.size(); j++ )
            {
                if ( !reconcileEvent( calendarId[i], feed.get( j ) ) )
                {
                    return false;
                }
            }

            if ( progressListener != null )
            {
                progressListener.setMessage( progressView.getStringWithoutMnemonic( "" ) );
                progressListener.refresh();
            }
        }

        processPending();

        // The results are ignored, so local removal and exclusion saving proceed even if a batch
        // failed.
        for ( int i = 0; i < calendarId.length; i++ )
        {
            executeBatch( calendarId[i] );
        }

        flushPendingEvents();

        saveExclusions();

        return true;
    }

    /**
     * Builds the feed URL from a fixed prefix, the calendar id and a fixed suffix, and limits
     * start times to a fixed window. Pages are read by start index until a page comes back empty.
     * For example, pages of 50000, 120 and 0 entries query indices 1, 50001 and 50121, then stop.
     * Exceptions propagate to fetchAllEvents.
     */
    private List< CalendarEventEntry > fetchEvents( CalendarEntry calendar )
        throws IOException,
            ServiceException
    {
        List< CalendarEventEntry > events = new ArrayList< CalendarEventEntry >();
        String id = lastIdSegment( calendar.getId() );

        URL feedUrl = new URL( StringDecryptor.decrypt( "" ) + id + StringDecryptor.decrypt( "" ) );

        CalendarQuery feedQuery = new CalendarQuery( feedUrl );
        feedQuery.setMinimumStartTime( DateTime.parseDateTime( StringDecryptor.decrypt( "" ) ) );
        feedQuery.setMaximumStartTime( DateTime.parseDateTime( StringDecryptor.decrypt( "" ) ) );
        feedQuery.setMaxResults( 50000 );

        for ( int startIndex = 1;; )
        {
            feedQuery.setStartIndex( startIndex );
            CalendarEventFeed eventFeed = service.query( feedQuery, CalendarEventFeed.class );
            int size = eventFeed.getEntries().size();
            if ( size == 0 )
            {
                break;
            }

            events.addAll( eventFeed.getEntries() );
            startIndex += size;
        }
        return events;
    }

    /**
     * Parses a record written by writeSyncStatus. Without a record, or when the split does not
     * give exactly two parts with the first starting with the calendar id, nothing is stored, and
     * getLastSyncTime then returns null, which callers treat as never synced. A non-numeric second
     * part throws NumberFormatException.
     */
    private void loadSyncTimestamp( String calendarId )
    {
        Record entry;
        if ( null == ( entry = findStatusEntry( calendarId ) ) )
        {
            return;
        }

        String[] parts = entry.valueAsString().split( StringDecryptor.decrypt( "" ) );
        if ( !parts[0].trim().startsWith( calendarId ) || parts.length != 2 )
        {
            return;
        }

        lastSyncTimes.put( calendarId, new Date( Long.parseLong( parts[1] ) ) );
    }

    /**
     * Drops every explicit When and sets a recurrence built from the local event.
     * pushLocalToRemote uses this when the local event's marked value is non-zero.
     */
    private void resetRecurrence( ScheduleEntry event, CalendarEventEntry googleEvent )
    {
        while ( googleEvent.getTimes().size() > 0 )
        {
            googleEvent.getTimes().remove( 0 );
        }
        Recurrence r = RecurrenceParser.toRecurrence( event );
        googleEvent.setRecurrence( r );
    }

    /**
     * Strips a fixed suffix when present, then returns the text after the last occurrence of a
     * fixed separator. If the separator is absent, lastIndexOf gives -1 and the whole stripped id
     * is returned.
     */
    private static String lastIdSegment( String id )
    {
        if ( id.endsWith( StringDecryptor.decrypt( "" ) ) )
        {
            id = id.substring(
                0,
                id.length() - StringDecryptor.decrypt( "" ).length() );
        }
        return id.substring( id.lastIndexOf( StringDecryptor.decrypt( "" ) ) + 1 );
    }

    /**
     * The only way to obtain an instance, since the constructor is private. Trims the credentials,
     * authenticates the service (bad credentials raise AuthenticationException), and builds the
     * calendar-list URL from a fixed prefix and the username. The password is not kept in any
     * field.
     */
    public static GoogleCalendarSync create( SyncTarget syncTarget, String username, String password )
        throws MalformedURLException,
            AuthenticationException
    {
        username = username.trim();
        password = password.trim();

        GoogleCalendarSync sync = new GoogleCalendarSync( syncTarget, username, password );
        CalendarService service = sync.service;
        service.setUserCredentials( username, password );

        sync.calendarFeedUrl = new URL( StringDecryptor.decrypt( "" ) + username );

        return sync;
    }

    /**
     * Returns one list per calendar in the same order. A failed fetch is logged and contributes an
     * empty list, which keeps indexes aligned for applyRemoteChanges.
     */
    private List< List< CalendarEventEntry > > fetchAllEvents( List< CalendarEntry > calendars )
    {

        List< List< CalendarEventEntry > > feeds = new ArrayList< List< CalendarEventEntry > >();

        for ( int i = 0; i < calendars.size(); i++ )
        {
            CalendarEntry calendar = calendars.get( i );
            try
            {
                List< CalendarEventEntry > entries = fetchEvents( calendar );
                feeds.add( entries );
            }
            catch ( Exception e )
            {
                feeds.add( new ArrayList< CalendarEventEntry >() );
                log.error( StringDecryptor.decrypt( "" ), e );
            }
        }

        return feeds;
    }

    /**
     * Linear scan of the records on a named page. Matching is by prefix, so the first record whose
     * text begins with the id is returned; null if none does.
     */
    private Record findStatusEntry( String calendarId )
    {
        Record[] syncleEntries = syncState.loadEntriesForPage( StringDecryptor.decrypt( "" ) );

        for ( int i = 0; i < syncleEntries.length; i++ )
        {
            if ( syncleEntries[i].valueAsString().startsWith( calendarId ) )
            {
                return syncleEntries[i];
            }
        }
        return null;
    }

    /**
     * Skipped for highlighted events. The first ALERT or ALL reminder is subtracted from the
     * scheduled date and stored as the original date. A null minutes value counts as one minute,
     * and the millisecond field ends as 10, 11 or 12 depending on the last unit applied. For
     * example, 10:00 with 30 minutes gives 09:30:00.010; with hours 2 and minutes null it gives
     * 07:59:00.011.
     */
    private void applyReminders( ScheduleEntry event, CalendarEventEntry googleEvent )
    {
        if ( event.isHighlighted() )
        {
            return;
        }

        List< Reminder > reminders = googleEvent.getReminder();

        for ( int i = 0; i < reminders.size(); i++ )
        {
            Reminder r;
            boolean done = false;

            if ( ( ( r = reminders.get( i ) ).getMethod() == Reminder.Method.ALERT )
                    || ( r.getMethod() == Reminder.Method.ALL ) )
            {
                Calendar c = Calendar.getInstance();
                c.setTime( event.getScheduledDate() );
                c.set( Calendar.MILLISECOND, 10 );

                if ( r.getMinutes() != null )
                {
                    c.add( Calendar.MINUTE, r.getMinutes().intValue() * -1 );
                }
                else
                {
                    c.add( Calendar.MINUTE, -1 );
                }
                if ( r.getHours() != null )
                {
                    c.add( Calendar.HOUR, r.getHours().intValue() * -1 );
                    c.set( Calendar.MILLISECOND, 11 );
                }
                if ( r.getDays() != null )
                {
                    c.add( Calendar.DATE, r.getDays().intValue() * -1 );
                    c.set( Calendar.MILLISECOND, 12 );
                }

                event.setOriginalDate( c.getTime() );
                done = true;
            }
            if ( done )
            {
                break;
            }
        }
    }

    public static boolean isSyncing()
    {
        return syncing;
    }

    /**
     * Null means no parsed status record exists for this calendar in the current run.
     */
    private Date getLastSyncTime( String calendarId )
    {
        return lastSyncTimes.get( (Object) calendarId );
    }

    /**
     * Copies title, edit time, location (into the first Where or a new one) and non-empty notes to
     * the remote entry. A marked value of 0 means explicit times; then, if the entry has no
     * original event and an exclusion mapping exists for the event key, that mapping is consumed
     * to attach one. Any other marked value sends a recurrence instead. Highlighted events get a
     * default reminder.
     */
    private void pushLocalToRemote( String calendarId, ScheduleEntry event, CalendarEventEntry googleEvent )
    {
        googleEvent.setTitle( TextConstruct.plainText( event.getEventTitle() ) );
        Date d = syncService.getModifiedDate( event.getKey() );
        googleEvent.setEdited( new com.google.gdata.data.DateTime( d, timeZone ) );

        if ( googleEvent.getLocations() != null
                && googleEvent.getLocations().size() > 0 )
        {
            ( googleEvent.getLocations().get( 0 ) ).setValueString( event.getSubject() );
        }
        else
        {
            Where l = new Where( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ), event.getSubject() );
            googleEvent.getLocations().add( l );
        }

        String notes = event.getNotes();
        if ( notes != null && notes.length() > 0 )
        {
            googleEvent.setContent( TextConstruct.plainText( notes ) );
        }

        if ( event.getMarked() == 0 )
        {
            setWhenTimes( event, googleEvent );

            if ( googleEvent.getOriginalEvent() == null )
            {
                GoogleEventMapping mapping = (GoogleEventMapping) exclusions.remove( event
                    .getComment() );
                if ( mapping != null )
                {
                    OriginalEvent orig = GoogleEventMapping.buildOriginalEvent( idStore, googleEvent, event, mapping );
                    if ( orig != null )
                    {
                        googleEvent.setOriginalEvent( orig );
                    }
                }
            }
        }
        else
        {
            resetRecurrence( event, googleEvent );
        }

        if ( event.isHighlighted() )
        {
            addDefaultReminder( event, googleEvent );
        }

        // queueNewEvent sets the UID to this fixed value, so equality marks an entry created in
        // this run. Such entries get the local key as UID and id and are inserted; all others are
        // updated.
        if ( !googleEvent.getIcalUID().equals( StringDecryptor.decrypt( "" ) ) )
        {
            queueUpdate( calendarId, googleEvent );
        }
        else
        {
            googleEvent.setIcalUID( event.getComment() );
            googleEvent.setId( event.getComment() );
            queueInsert( calendarId, googleEvent );
        }
    }

    /**
     * Derives the key and takes the matching pending local event. With no match, the remote event
     * is deleted when it needs no update and no full resync is running; otherwise it is imported
     * through resolveLocalEvent, whose null result aborts the run. A matched exception occurrence
     * drops its exclusion mapping so saveExclusions does not delete it.
     */
    private boolean reconcileEvent( String calendarId, CalendarEventEntry googleEvent )
    {
        String key = getEventKey( googleEvent );
        ScheduleEntry event;

        if ( null == ( event = takeLocalEventById( key ) ) )
        {
            if ( !needsUpdate( calendarId, googleEvent, key ) && !fullResync )
            {
                queueDelete( calendarId, googleEvent );
            }
            else
            {
                if ( null == ( event = resolveLocalEvent( googleEvent ) ) )
                {
                    return false;
                }
                if ( event.getComment().equals( StringDecryptor.decrypt( "" ) ) )
                {
                    return true;
                }
            }
        }
        else
        {
            if ( !syncExistingEvent( calendarId, event, googleEvent ) )
            {
                return false;
            }
            if ( googleEvent.getOriginalEvent() != null )
            {
                exclusions.remove( event.getComment() );
            }
        }

        return true;
    }

    /**
     * Reads the user's default event feed to set calendarId, then fills pendingIds. Must run after
     * indexCalendars, because it reads lastSyncTimes and fullResync, and after pendingEvents is
     * loaded. Exceptions while fetching the feed are logged.
     */
    private void loadExistingIds()
    {
        URL calendarUrl = null;
        CalendarEventFeed feed = null;
        try
        {
            calendarUrl = new URL( StringDecryptor.decrypt( "" ) + username + StringDecryptor.decrypt( "" ) );
            feed = service.getFeed( calendarUrl, CalendarEventFeed.class );
            calendarId = lastIdSegment( feed.getId() );
        }
        catch ( MalformedURLException e1 )
        {
            log.error( StringDecryptor.decrypt( "" ), e1 );
        }
        catch ( IOException e )
        {
            log.error( StringDecryptor.decrypt( "" ), e );
        }
        catch ( ServiceException e )
        {
            log.error( StringDecryptor.decrypt( "" ), e );
        }

        Date lastSyncTime;
        if ( null == ( lastSyncTime = getLastSyncTime( lastIdSegment( feed.getId() ) ) )
                || fullResync )
        {
            pendingIds = new ArrayList< ID >();

            for ( int i = 0; i < pendingEvents.size(); i++ )
            {
                ScheduleEntry event = (ScheduleEntry) pendingEvents.get( i );
                ( (List) pendingIds ).add( event.getKey() );
            }
        }
        else
        {
            pendingIds = new ArrayList< ID >( syncContext.getModel().findChangedSince( lastSyncTime ) );
        }
    }

    /**
     * Order matters: local events are loaded before indexCalendars, because hasOrphanEvents scans
     * them. Indexing precedes loadExistingIds, which needs sync times and fullResync, and fetching
     * precedes reconciliation. Exceptions inside the try are logged, and the task manager is
     * resumed and the flag cleared after the catch, so both happen even when a step throws.
     */
    public void sync( ProgressWorker listener )
        throws IOException,
            ServiceException
    {
        dataStore = new ModelStore( syncContext.getStorage() );
        syncState = new PageCache( syncService.getEditorHost().getSession().getStorage() );
        // Background tasks on the session storage are suspended for the whole run and resumed
        // after the try block.
        TaskManager.forHost( syncService.getEditorHost() ).suspend(
            syncService.getEditorHost().getSession().getStorage() );

        syncing = true;
        try
        {
            progressListener = listener;
            if ( listener != null )
            {
                listener.setMessage( progressView.getStringWithoutMnemonic( "" ) );
            }

            syncStartMillis = Calendar.getInstance().getTimeInMillis();

            // Every local event starts as pending; reconciliation removes the ones it matches.
            pendingEvents = (List< Event >) (List) eventStore.loadAllEvents( true );

            if ( listener != null )
            {
                listener.setMessage( progressView.getStringWithoutMnemonic( "" ) );
                listener.refresh();
            }

            // findOwnCalendars returns a single-element list or throws, so the later steps handle
            // one calendar.
            List< CalendarEntry > calendars = findOwnCalendars();
            indexCalendars( calendars );

            loadExistingIds();

            List< List< CalendarEventEntry > > feedSets = fetchAllEvents( calendars );

            if ( !applyRemoteChanges( calendars, feedSets ) )
            {
                // Reached when a reconcile step failed; the user is told through an information
                // dialog.
                Launcher.showInfo( progressView.getStringWithoutMnemonic( "" ) );
            }
        }
        catch ( Exception e )
        {
            log.error( StringDecryptor.decrypt( "" ), e );
        }

        TaskManager.forHost( syncService.getEditorHost() ).resume();

        syncing = false;
    }

    /**
     * A false result means the remote rule could not be applied, which makes copyRemoteToLocal
     * fail and aborts the run.
     */
    private boolean applyRecurrence( ScheduleEntry event, Recurrence rule )
    {
        return RecurrenceParser.tryFillRecurrence( event, rule );
    }

    /**
     * Skips entries whose status equals the fixed value and entries the user cannot edit; only the
     * rest are queued for DELETE.
     */
    private void queueDelete( String calendarId, CalendarEventEntry entry )
    {
        if ( entry.getStatus() != null
                && entry.getStatus().getValue() != null
                && entry.getStatus().getValue().equals( StringDecryptor.decrypt( "" ) ) )
        {
            return;
        }
        else if ( entry.getCanEdit() == false )
        {
            return;
        }
        batchOperation.queueEntry( entry, BatchOperationType.DELETE );
    }

    /**
     * Builds a fresh entry keyed by the remote event. For a status equal to the fixed value, it
     * returns that unsaved entry at once. Otherwise, when the entry has no key, a node found under
     * the same key is locked, and an existing repository event with that id is returned as is,
     * without copying remote data. Failing that, remote fields are copied in and both stored dates
     * are stamped with the sync start. Returns null if copying fails.
     */
    private ScheduleEntry resolveLocalEvent( CalendarEventEntry googleEvent )
    {
        ScheduleEntry event = new ScheduleEntry( null, eventStore, null );
        event.setComment( getEventKey( googleEvent ) );
        if ( googleEvent.getStatus() != null
                && googleEvent.getStatus().getValue() != null
                && googleEvent.getStatus().getValue().equals( StringDecryptor.decrypt( "" ) ) )
        {
            return event;
        }

        Node2 node = null;

        boolean brainMapped = false;

        if ( event.getKey() == null )
        {
            node = dataStore.findNode( event.getComment() );
            log.debug( StringDecryptor.decrypt( "" ) + ( node == null ) );
            if ( node != null )
            {
                NodeModel model = new NodeModel( dataStore );
                model.lockAll( ValueHelper.idOf( node ), true );
            }
        }

        if ( !brainMapped )
        {
            if ( event.getKey() == null )
            {
                ScheduleEntry ret;
                if ( null != ( ret = eventStore.findEventById( event.getComment() ) ) )
                {
                    return ret;
                }
            }
        }
        if ( !copyRemoteToLocal( event, googleEvent ) )
        {
            return null;
        }
        syncService.setDate( event.getKey(), new Timestamp( syncStartMillis ) );
        PageCache.setDates(
            syncContext.getStorage(),
            event.getKey(),
            new Timestamp( syncStartMillis ) );
        return event;
    }

    /**
     * The fixed UID and id mark the entry as new, so pushLocalToRemote queues it as an INSERT
     * rather than an UPDATE.
     */
    private void queueNewEvent( String calendarId, ScheduleEntry event )
    {
        CalendarEventEntry entry = new CalendarEventEntry();
        entry.setIcalUID( StringDecryptor.decrypt( "" ) );
        entry.setId( StringDecryptor.decrypt( "" ) );

        pushLocalToRemote( calendarId, event, entry );
    }

    private void queueInsert( String calendarId, CalendarEventEntry entry )
    {
        batchOperation.queueEntry( entry, BatchOperationType.INSERT );
    }

    /**
     * Removes any recurrence extension, then reuses the first When or adds one. Start is the
     * scheduled date and end the effective deadline; both are date-only exactly when isCompleted
     * is true.
     */
    private void setWhenTimes( ScheduleEntry event, CalendarEventEntry googleEvent )
    {
        Recurrence recur;
        if ( null != ( recur = googleEvent.getRecurrence() ) )
        {
            googleEvent.removeExtension( recur );
        }
        When times = null;
        if ( googleEvent.getTimes().size() > 0 )
        {
            times = googleEvent.getTimes().get( 0 );
        }
        else
        {
            times = new When();
            googleEvent.getTimes().add( times );
        }

        com.google.gdata.data.DateTime start = new com.google.gdata.data.DateTime( event.getScheduledDate(), timeZone );
        com.google.gdata.data.DateTime end = new com.google.gdata.data.DateTime( event.getEffectiveDeadline(), timeZone );

        if ( event.isCompleted() )
        {
            start.setDateOnly( true );
            end.setDateOnly( true );
        }
        else
        {
            start.setDateOnly( false );
            end.setDateOnly( false );
        }

        times.setStartTime( start );
        times.setEndTime( end );
    }

    /**
     * Consumes the mapping for the event key. When none existed, a mapping is recorded from the
     * remote original event. Called for every copied event, including ones without an original
     * event.
     */
    private void removeOriginalEvent( ScheduleEntry event, CalendarEventEntry googleEvent )
    {
        GoogleEventMapping mapping = (GoogleEventMapping) exclusions.remove( event
            .getComment() );
        OriginalEvent original = googleEvent.getOriginalEvent();
        if ( mapping == null )
        {
            GoogleEventMapping.fromOriginalEvent( syncState, event, original );
        }
    }

    /**
     * Returns the first calendar whose id ends with the username after a fixed substring
     * replacement. If none matches, every id is logged; a feed with exactly one calendar falls
     * back to that calendar, and any other count throws, which sync catches and logs.
     */
    private List< CalendarEntry > findOwnCalendars()
        throws Exception
    {
        List< CalendarEntry > ret = new ArrayList< CalendarEntry >();

        CalendarFeed resultFeed = service.getFeed( calendarFeedUrl, CalendarFeed.class );
        for ( int i = 0; i < resultFeed.getEntries().size(); i++ )
        {
            CalendarEntry entry = resultFeed.getEntries().get( i );
            if ( entry.getId().endsWith(
                StringUtils.replace(
                    username,
                    StringDecryptor.decrypt( "" ),
                    StringDecryptor.decrypt( "" ) ) ) )
            {
                ret.add( entry );
                return ret;
            }
        }

        log.error( StringDecryptor.decrypt( "" ) );
        log.error( StringDecryptor.decrypt( "" ) );
        for ( int i = 0; i < resultFeed.getEntries().size(); i++ )
        {
            CalendarEntry entry = resultFeed.getEntries().get( i );
            log.error( i + StringDecryptor.decrypt( "" ) + entry.getId() );
        }

        if ( resultFeed.getEntries().size() == 1 )
        {
            ret.add( resultFeed.getEntries().get( 0 ) );
            return ret;
        }
        else
        {
            throw new Exception( StringDecryptor.decrypt( "" ) );
        }
    }

    /**
     * Plain events use their iCal UID. Exception occurrences combine the UID with the original
     * start millis through buildKey. A date-only original start is shifted back by the local
     * offset at that instant; in a zone at UTC+2, for example, 7,200,000 ms are subtracted before
     * the key is built.
     */
    private String getEventKey( CalendarEventEntry googleEvent )
    {
        String id = googleEvent.getIcalUID();
        if ( googleEvent.getOriginalEvent() != null )
        {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis( googleEvent
                .getOriginalEvent()
                .getOriginalStartTime()
                .getStartTime()
                .getValue() );
            if ( googleEvent.getOriginalEvent().getOriginalStartTime().getStartTime().isDateOnly() )
            {
                c.add( Calendar.MILLISECOND, -1 * c.getTimeZone().getOffset(
                    c.getTimeInMillis() ) );
            }

            id = GoogleEventMapping.buildKey( id, c.getTimeInMillis() );
        }
        return id;
    }

    /**
     * Private; create is the entry point. The session, event repository and id store all come from
     * the facade's editor host, which is expected to be a ProjectSession.
     */
    private GoogleCalendarSync( SyncTarget syncTarget, String username, String password )
    {
        syncService = PersonalFacade.forTarget( syncTarget );
        syncContext = (ProjectSession) syncService.getEditorHost();
        eventStore = EventRepository2.getInstance( syncContext.getStorage() );
        idStore = Entry.getInstance( syncContext.getStorage() );
        this.username = username;
    }

    /**
     * Only TextContent changes the event, replacing its notes with the plain text. Null content
     * and the other content kinds leave the notes unchanged.
     */
    private void applyContent( ScheduleEntry event, Content content )
    {

        if ( content == null )
        {
            return;
        }

        if ( content instanceof TextContent )
        {
            TextContent tc = (TextContent) content;

            event.setNotes( tc.getContent().getPlainText() );

        }
        else if ( content instanceof OutOfLineContent )
        {
            OutOfLineContent filelink = (OutOfLineContent) content;
        }
        else if ( content instanceof OtherContent )
        {
            OtherContent fileinline = (OtherContent) content;
        }
    }

    /**
     * Decides whether an unmatched remote event is imported (true) or deleted (false). A
     * cancelled-style status on an exception occurrence imports it. Without a sync time or a
     * stored date for the key, it is imported unless a named item already exists. Otherwise it is
     * imported if published or edited after the last sync. For example, with a last sync of 1000,
     * published 900 and edited 1500 give true, while both at or below 1000 give false.
     */
    private boolean needsUpdate( String calendarId, CalendarEventEntry googleEvent, String key )
    {
        if ( googleEvent.getStatus() != null
                && googleEvent.getStatus().getValue() != null
                && googleEvent.getStatus().getValue().equals( StringDecryptor.decrypt( "" ) ) )
        {
            if ( googleEvent.getOriginalEvent() != null )
            {
                return true;
            }
        }
        Date lastSync;
        if ( ( lastSync = getLastSyncTime( calendarId ) ) == null
                || dataStore.getDateByKey( key ) == null )
        {
            if ( dataStore.existsByName( key ) )
            {
                return false;
            }
            else
            {
                return true;
            }
        }

        boolean ret = false;
        if ( lastSync.getTime() < googleEvent.getPublished().getValue() )
        {
            ret = true;
        }

        if ( googleEvent.getEdited() != null
                && lastSync.getTime() < googleEvent.getEdited().getValue() )
        {
            ret = true;
        }

        return ret;
    }

    /**
     * For each calendar, loads its last-sync time and builds a batch; then loads exclusion
     * mappings and computes fullResync. Relies on pendingEvents already being loaded.
     */
    private void indexCalendars( List< CalendarEntry > calendars )
    {
        lastSyncTimes = new Hashtable< String, Date >();
        for ( int i = 0; i < calendars.size(); i++ )
        {
            String calendarId = lastIdSegment( calendars.get( i ).getId() );
            loadSyncTimestamp( calendarId );
            createBatch( calendarId );
        }

        exclusions = (HashMap< String, CalendarExclusion >) (HashMap) GoogleEventMapping.loadMappings( dataStore, syncState );

        fullResync = hasOrphanEvents();
    }

    /**
     * Removes and returns the first pending event whose key ends with the id, which is a suffix
     * match. During a full resync, the id is normalized by three replacements and the scan is
     * repeated; a match then takes the normalized id as its key and gets a new key assigned.
     * Returns null when nothing matches.
     */
    private ScheduleEntry takeLocalEventById( String id )
    {
        for ( int i = 0; i < pendingEvents.size(); i++ )
        {
            ScheduleEntry event = (ScheduleEntry) pendingEvents.get( i );
            if ( event.getComment().endsWith( id ) )
            {
                return (ScheduleEntry) pendingEvents.remove( i );
            }
        }
        if ( fullResync )
        {
            id = StringUtils.replace( id, StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) );
            id = StringUtils.replace( id, StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) );
            id = StringUtils.replace( id, username, StringDecryptor.decrypt( "" ) );

            for ( int i = 0; i < pendingEvents.size(); i++ )
            {
                ScheduleEntry event = (ScheduleEntry) pendingEvents.get( i );
                String idLookup = event.getComment();
                idLookup = StringUtils.replace( idLookup, StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) );
                idLookup = StringUtils.replace( idLookup, StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) );
                idLookup = StringUtils.replace( idLookup, username, StringDecryptor.decrypt( "" ) );

                if ( event.getComment().endsWith( id ) )
                {
                    event = (ScheduleEntry) pendingEvents.remove( i );
                    event.setComment( id );
                    event.assignKey();
                    return event;
                }
            }
            return null;
        }
        else
        {
            return null;
        }
    }

    /**
     * When the named value is absent, it is recorded first, so later runs return false; the result
     * is then true if any pending event key contains a fixed marker. A full resync can therefore
     * happen at most once while that value stays stored.
     */
    private boolean hasOrphanEvents()
    {
        if ( dataStore.lookupValue( StringDecryptor.decrypt( "" ) ) == null )
        {
            NodeModel nodeModel = new NodeModel( dataStore );
            nodeModel.updateEntry(
                StringDecryptor.decrypt( "" ),
                0,
                0,
                StringDecryptor.decrypt( "" ),
                Calendar.getInstance().getTime() );

            for ( int i = 0; i < pendingEvents.size(); i++ )
            {
                ScheduleEntry event = (ScheduleEntry) pendingEvents.get( i );
                if ( event.getComment().indexOf( StringDecryptor.decrypt( "" ) ) != -1 )
                {
                    return true;
                }
            }
            return false;
        }
        else
        {
            return false;
        }
    }

    /**
     * Mappings consumed during this run were already removed, so only unmatched ones are passed to
     * deleteEvents.
     */
    private void saveExclusions()
    {
        GoogleEventMapping.deleteEvents(
            syncState,
            exclusions.values().toArray(
                new GoogleEventMapping[exclusions.size()] ) );
    }

    /**
     * Each key's pending event is taken out of pendingEvents and pushed as new only if it was
     * created at or before the sync start. Either way it has left the list, so flushPendingEvents
     * never removes it. An exception is logged and ends the loop, and entries already queued stay
     * queued.
     */
    private void processPending()
    {
        try
        {
            for ( int i = 0; i < pendingIds.size(); i++ )
            {
                Node2 key = (Node2) pendingIds.get( i );
                ScheduleEntry event;

                if ( null != ( event = takeLocalEventByStored( key ) ) )
                {
                    if ( syncService.getCreated( event.getKey() ).getTime() <= syncStartMillis )
                    {
                        queueNewEvent( calendarId, event );
                    }
                }
            }
        }
        catch ( Exception e )
        {
            log.error( StringDecryptor.decrypt( "" ), e );
        }
    }

    /**
     * Copies title (a fixed default when blank), first location, times, content, recurrence and
     * reminders into the local event. A failed recurrence returns false before a key is assigned,
     * so nothing is stored. When key assignment throws, the key is taken from the existing entry
     * found by the same id and assigned again. Finally the local modified date is set to the
     * remote edit time and written through an SQL update, and cache dates at that time are
     * removed.
     */
    private boolean copyRemoteToLocal( ScheduleEntry event, CalendarEventEntry googleEvent )
    {
        // copy event entries
        String title;
        if ( ( title = googleEvent.getTitle().getPlainText() ) != null
                && title.trim().length() >= 1 )
        {
            event.setTitle( googleEvent.getTitle().getPlainText() );
        }
        else
        {
            event.setTitle( StringDecryptor.decrypt( "" ) );
        }
        if ( googleEvent.getLocations() != null
                && googleEvent.getLocations().size() > 0 )
        {
            event.setSubject( ( googleEvent.getLocations().get( 0 ) ).getValueString() );
        }
        if ( googleEvent.getTimes().size() > 0 )
        {
            copyTimes( event, googleEvent );
        }
        applyContent( event, googleEvent.getContent() );
        if ( googleEvent.getRecurrence() != null )
        {
            if ( !applyRecurrence( event, googleEvent.getRecurrence() ) )
            {
                return false;
            }
        }
        applyReminders( event, googleEvent );
        try
        {
            event.assignKey();
            removeOriginalEvent( event, googleEvent );
        }
        catch ( Exception e )
        {
            log.error( StringDecryptor.decrypt( "" )
                + event.getSubject()
                + StringDecryptor.decrypt( "" ) );
            ScheduleEntry existing = syncService.findUser( event.getComment() );
            event.setKey( existing.getKey() );
            event.assignKey();
        }

        Timestamp remoteDate = new Timestamp( googleEvent.getEdited().getValue() );
        syncService.setModified( event.getKey(), remoteDate );
        syncContext.getStorage().execute(
            MessageBuilder.updateEditedSql(),
            remoteDate,
            syncService.getDefaultId(),
            ValueHelper.toIntChecked( event.getKey() ) );

        PageCache.removeDates(
            syncContext.getStorage(),
            event.getKey(),
            remoteDate );

        return true;
    }

    /**
     * Removes and returns the first pending event whose key equals the given key, or null.
     */
    private ScheduleEntry takeLocalEventByStored( Node2 key )
    {
        for ( int i = 0; i < pendingEvents.size(); i++ )
        {
            ScheduleEntry event = (ScheduleEntry) pendingEvents.get( i );
            if ( event.getKey().equals( key ) )
            {
                return (ScheduleEntry) pendingEvents.remove( i );
            }
        }
        return null;
    }

    /**
     * Replaces the shared batchOperation; entries queued earlier stay in the operation that is
     * replaced.
     */
    private void createBatch( String calendarId )
    {
        CalendarEventBatchOperation operation = new CalendarEventBatchOperation( calendarId );
        batchOperation = operation;
    }

    /**
     * Sets marked to 0, the value pushLocalToRemote reads as explicit times. Start comes from the
     * first When, and end from its end time or, when absent, the same Calendar as start. All-day
     * values are shifted back by the default zone offset; at UTC+1 that is 3,600,000 ms. The limit
     * date is then taken from the event's end.
     */
    private void copyTimes( ScheduleEntry event, CalendarEventEntry googleEvent )
    {
        event.setMarked( 0 );

        When times = googleEvent.getTimes().get( 0 );
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis( times.getStartTime().getValue() );
        boolean allDay = times.getStartTime().isDateOnly();
        Calendar end = null;

        if ( times.getEndTime() != null )
        {
            end = Calendar.getInstance();
            end.setTimeInMillis( times.getEndTime().getValue() );
        }
        else
        {
            end = start;
        }

        if ( allDay )
        {
            int offset;
            offset =
                TimeZone.getDefault().getOffset( start.getTimeInMillis() )
                    * -1;
            start.add( Calendar.MILLISECOND, offset );

            offset =
                TimeZone.getDefault().getOffset( end.getTimeInMillis() )
                    * -1;
            end.add( Calendar.MILLISECOND, offset );
        }

        event.setScheduledDate( start.getTime(), true );
        event.setDeadline( end.getTime() );
        if ( end != null && end.getTimeInMillis() < start.getTimeInMillis() )
        {
            Calendar temp = start;
            start = end;
            end = temp;
        }

        event.setLimitDate( event.getEnd() );

        event.setAllDay( allDay );
    }

    /**
     * Adds a reminder only to highlighted events with none yet. The lead time, scheduled minus
     * reminder date, is split greedily into days, hours and minutes. For example, 90,000,000 ms
     * gives 1 day, 1 hour and 0 minutes. A negative lead skips days and hours and gives negative
     * minutes.
     */
    private void addDefaultReminder( ScheduleEntry event, CalendarEventEntry googleEvent )
    {
        if ( googleEvent.getReminder().size() > 0 )
        {
            return;
        }

        if ( !event.isHighlighted() )
        {
            return;
        }

        long startMillis = event.getScheduledDate().getTime();
        long dueMillis = event.getReminderDate().getTime();

        long targetMillis = startMillis - dueMillis;
        long mod;

        Reminder r = new Reminder();

        if ( ( mod = ( targetMillis / DAY_MILLIS ) ) > 0 )
        {
            r.setDays( new Integer( (int) mod ) );
            targetMillis = targetMillis - mod * DAY_MILLIS;
        }
        if ( ( mod = ( targetMillis / HOUR_MILLIS ) ) > 0 )
        {
            r.setHours( new Integer( (int) mod ) );
            targetMillis = targetMillis - mod * HOUR_MILLIS;
        }
        mod = ( targetMillis ) / MINUTE_MILLIS;
        r.setMinutes( new Integer( (int) mod ) );

        r.setMethod( Reminder.Method.ALERT );

        googleEvent.getReminder().add( r );
    }

    /**
     * Collects queued entries in one feed and posts them to a calendar's batch URL. The
     * constructor looks up the batch link on the calendar's event feed; a failure is logged and
     * leaves feedUrl null. A batch writes the sync status only when every returned entry
     * succeeded, so a failed entry leaves the previous sync time in place.
     */
    private final class CalendarEventBatchOperation
    {
        private String calendarId;

        private URL feedUrl;

        private CalendarEventFeed batchFeed = new CalendarEventFeed();

        public CalendarEventBatchOperation( String calendarId )
        {
            this.calendarId = calendarId;
            try
            {
                URL calendarUrl = new URL( StringDecryptor.decrypt( "" ) + calendarId
                    + StringDecryptor.decrypt( "" ) );
                CalendarEventFeed feed = service.getFeed( calendarUrl, CalendarEventFeed.class );
                Link batchLink = feed.getLink( StringDecryptor.decrypt( "" ), ILink.Type.ATOM );
                feedUrl = new URL( batchLink.getHref() );
            }
            catch ( Exception e )
            {
                log.error( StringDecryptor.decrypt( "" ) + calendarId
                    + StringDecryptor.decrypt( "" ), e );
            }
        }

        public boolean executeBatch()
            throws BatchInterruptedException,
                IOException,
                ServiceException
        {
            CalendarEventFeed feed = service.batch( feedUrl, batchFeed );
            for ( CalendarEventEntry entry_ : feed.getEntries() )
            {
                String batchId = BatchUtils.getBatchId( entry_ );

                if ( !BatchUtils.isSuccess( entry_ ) )
                {
                    BatchStatus status = BatchUtils.getBatchStatus( entry_ );
                    log.error( StringDecryptor.decrypt( "" ) + batchId
                        + StringDecryptor.decrypt( "" ) + status.getReason()
                        + StringDecryptor.decrypt( "" ) + status.getContent()
                        + StringDecryptor.decrypt( "" ) + status.getCode() );
                    // Returns at the first failed entry, so later failures are not logged and
                    // writeSyncStatus is skipped.
                    return false;
                }
            }
            GoogleCalendarSync.this.writeSyncStatus( calendarId );
            return true;
        }

        public void queueEntry( CalendarEventEntry entry, BatchOperationType operation )
        {
            // The iCal UID becomes the batch id, which is the id shown in the failure log; entries
            // from queueNewEvent carry the local key there.
            BatchUtils.setBatchId( entry, entry.getIcalUID() );
            BatchUtils.setBatchOperationType( entry, operation );
            batchFeed.getEntries().add( entry );
        }
    }
}
